// Stand-in: EntityType.
package net.minecraft;

public record class_1299(int method_18387) {}
