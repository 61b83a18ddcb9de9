// Stand-in: ServerWorld.
package net.minecraft;

public record class_3218(class_3215 method_14178) {}
