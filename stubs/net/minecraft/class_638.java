// Stand-in: ClientWorld, recording the sections it re-renders.
package net.minecraft;

import java.util.*;

public class class_638 {
    Map<class_2338, class_2680> blocks = new HashMap<>();
    public List<List<Integer>> rendered = new ArrayList<>();
    /**
     * Unlike ClientWorld, this ignores the flags, returns nothing, and passes the old state
     * straight on, null for a new position.
     */
    public void method_8652(class_2338 pos, class_2680 state, int flags) { method_16109(pos, blocks.put(pos, state), state); }
    /**
     * This is empty, so nothing reaches a renderer; ClientWorld's version notifies its world
     * renderer.
     */
    public void method_16109(class_2338 pos, class_2680 old, class_2680 state) {}
    public void method_18113(int x, int y, int z) { rendered.add(List.of(x, y, z)); }
}
