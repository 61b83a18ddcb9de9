// Stand-in: RenderSystem.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    /**
     * Fog start and end are plain static fields that only store and return their values, with no
     * render-thread check as in Minecraft's RenderSystem.
     */
    static float start, end;
    public static float getShaderFogStart() { return start; }
    public static void setShaderFogStart(float f) { start = f; }
    public static float getShaderFogEnd() { return end; }
    public static void setShaderFogEnd(float f) { end = f; }
}
