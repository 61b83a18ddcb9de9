// Stand-in: BufferBuilder.
package net.minecraft;

public record class_287(int size) {}
