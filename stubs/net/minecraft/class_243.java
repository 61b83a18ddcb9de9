// Stand-in: Vec3d.
package net.minecraft;

public record class_243(double x, double y, double z) {
    public double method_1028(double a, double b, double c) { return (x - a) * (x - a) + (y - b) * (y - b) + (z - c) * (z - c); }
}
