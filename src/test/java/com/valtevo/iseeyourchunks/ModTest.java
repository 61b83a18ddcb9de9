/*
 * Runs the mod against stub game classes and checks what the stubs recorded. The checks cover
 * three things: which sections are re-rendered after client edits, which buffer and fog each drawn
 * entity gets, and which range each entity tracker picks for a viewer.
 */
package com.valtevo.iseeyourchunks;

import static java.util.List.of;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.systems.RenderSystem;
import com.valtevo.iseeyourchunks.client.render.FarEntityFog;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.Host;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ModTest {

    /**
     * With a type value of 20, both the mod's rule and the stub tracker reach 320 blocks; only x
     * is set, so y and z stay 0.
     */
    static class_1297 at(class_1297 entity, double x) {
        entity.type = new class_1299(20);
        entity.x = x;
        return entity;
    }

    @Test
    void editsRerenderEachSectionOnceATick() throws Exception {
        // Starts the client entrypoints named in fabric.mod.json. The get(0) calls below need
        // those entrypoints to have registered a tick listener and a disconnect listener.
        Host.main(null);
        var level = new class_638();
        var stone = new class_2680();
        for (int z : new int[] {1, 15, -1}) {
            level.method_8652(new class_2338(0, 0, z), stone, 3);
        }
        ClientTickEvents.END_CLIENT_TICK.get(0).accept(null);
        level.method_8652(new class_2338(0, 0, 0), stone, 3);
        ClientPlayConnectionEvents.DISCONNECT.get(0).accept(null, null);
        level.method_8652(new class_2338(0, 0, 0), stone, 3);
        ClientTickEvents.END_CLIENT_TICK.get(0).accept(null);
        // Each section renders only once: z = 1 and z = 15 share section 0, and z = -1 falls in
        // section -1. The disconnect drops the edit made before it, and the last edit repeats a
        // state already in place, so the second tick renders nothing.
        assertEquals(of(of(0, 0, 0), of(0, 0, -1)), level.rendered);
    }

    @Test
    void farEntitiesAreDrawnFogged() {
        var main = new class_4597.class_4598();
        var renderer = new class_761(new class_4599(main));
        var near = at(new class_1297(), 10);
        var far = at(new class_1297(), 96);
        RenderSystem.setShaderFogStart(5);
        renderer.method_22710(of(near, far));
        // The far entity at x = 96 has a fog amount of (96 - 64) / 64 = 0.5. It is drawn into the
        // separate buffer source with fog from 0 to 96 / 0.5 = 192. The near entity at x = 10
        // keeps the main buffer and the fog values 5 and 0.
        assertEquals(of(of(near, main, 5f, 0f), of(far, FarEntityFog.bufferSource(), 0f, 192f)), renderer.drawn);
        // Both fog values must be back to 5 and 0 once drawing is over.
        assertEquals(of(5f, 0f), of(RenderSystem.getShaderFogStart(), RenderSystem.getShaderFogEnd()));
    }

    @Test
    void revealedEntitiesAreTrackedAtTheirOwnRange() {
        var viewer = new class_3222();
        var chunks = viewer.world.method_14178().field_17254;
        var carrier = at(new class_1297(), 200);
        carrier.passengers.add(at(new class_3222(), 200));
        // The viewer is at x = 0 with a view distance of 10, so the stub caps the range at 160.
        // Chunk 170 >> 4 = 10 is visible, while chunk 200 >> 4 = 12 is not. The living entity gets
        // its own 320 only in the visible chunk, and the plain entity stays at 160. The player and
        // the carrier of a player get 320 even at 200.
        assertEquals(of(320, 160, 160, 320, 320), of(at(new class_1309(), 170), at(new class_1309(), 200),
                at(new class_1297(), 170), at(new class_3222(), 200), carrier).stream().map(entity -> {
                    var tracker = chunks.new class_3208(entity);
                    tracker.method_18736(viewer);
                    return tracker.range;
                }).toList());
    }
}
