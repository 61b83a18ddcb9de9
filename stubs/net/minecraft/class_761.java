// Stand-in: WorldRenderer, recording each entity drawn, its buffer source and fog.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.*;

public class class_761 {
    private final class_4599 field_20951;
    public List<List<Object>> drawn = new ArrayList<>();
    public class_761(class_4599 b) { field_20951 = b; }
    /**
     * This takes the entities as a list and draws each at the origin with partial tick 1 and no
     * matrix stack, unlike WorldRenderer, which gathers them itself.
     */
    public void method_22710(List<class_1297> entities) {
        for (var e : entities) method_22977(e, 0, 0, 0, 1, null, field_20951.method_23000());
    }
    /**
     * This only records the entity, the buffer source and the current fog instead of rendering
     * through the entity dispatcher.
     */
    void method_22977(class_1297 e, double x, double y, double z, float t, class_4587 m, class_4597 b) {
        drawn.add(List.of(e, b, RenderSystem.getShaderFogStart(), RenderSystem.getShaderFogEnd()));
    }
}
