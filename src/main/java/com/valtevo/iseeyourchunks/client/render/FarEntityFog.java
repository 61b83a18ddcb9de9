package com.valtevo.iseeyourchunks.client.render;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1297;
import net.minecraft.class_287;
import net.minecraft.class_4597;

public final class FarEntityFog {

    private static final float START = 64, END = 128;
    private static final class_4597.class_4598 BUFFERS = class_4597.method_22991(new class_287(256));

    public static float fogDistance(class_1297 entity, double x, double y, double z, float partialTick) {
        return (float) Math.sqrt(entity.method_30950(partialTick).method_1028(x, y, z));
    }

    public static float fogAmount(float distance) {
        return Math.max(0, Math.min(1, (distance - START) / (END - START)));
    }

    public static class_4597.class_4598 bufferSource() {
        return BUFFERS;
    }

    public static void renderFogged(float fog, float distance, class_1297 entity, Runnable draw) {
        float start = RenderSystem.getShaderFogStart(), end = RenderSystem.getShaderFogEnd();
        // Linear fog from 0 to this end is `fog` at the entity's distance.
        RenderSystem.setShaderFogStart(0);
        RenderSystem.setShaderFogEnd(distance / fog);
        draw.run();
        // Fog applies as the batch is drawn, so that must happen before it is restored.
        BUFFERS.method_22993();
        RenderSystem.setShaderFogStart(start);
        RenderSystem.setShaderFogEnd(end);
    }
}
