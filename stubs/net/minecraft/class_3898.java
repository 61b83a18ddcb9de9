// Stand-in: ThreadedAnvilChunkStorage.
package net.minecraft;

public class class_3898 {
    public int viewDistance = 10;
    boolean method_52345(class_3222 p, int x, int z) {
        return Math.max(Math.abs(x - (p.method_31477() >> 4)), Math.abs(z - (p.method_31479() >> 4))) <= viewDistance;
    }
    public class class_3208 {
        private final class_1297 field_18247;
        public int range;
        public class_3208(class_1297 entity) { field_18247 = entity; }
        /**
         * Only stores the capped range; the game's tracker also adds or removes the player as a
         * listener.
         */
        public void method_18736(class_3222 p) { range = Math.min(field_18247.method_5864().method_18387() * 16, viewDistance * 16); }
    }
}
