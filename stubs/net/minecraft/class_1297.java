// Stand-in: Entity; nothing moves, so the lerped position is the position.
package net.minecraft;

import java.util.*;

public class class_1297 {
    public class_1299 type;
    public double x, y, z;
    public List<class_1297> passengers = new ArrayList<>();
    public class_1299 method_5864() { return type; }
    public List<class_1297> method_5685() { return passengers; }
    public class_243 method_30950(float delta) { return new class_243(x, y, z); }
    public int method_31477() { return (int) Math.floor(x); }
    public int method_31479() { return (int) Math.floor(z); }
}
