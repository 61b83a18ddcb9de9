// Stand-in: ServerPlayerEntity.
package net.minecraft;

public class class_3222 extends class_1309 {
    /**
     * Each stub player builds its own world, chunk manager and storage, whereas players in the
     * game share the world they are in.
     */
    public class_3218 world = new class_3218(new class_3215());
    public class_3218 method_51469() { return world; }
}
