// Stand-in: ServerChunkManager.
package net.minecraft;

public class class_3215 {
    public class_3898 field_17254 = new class_3898();
}
