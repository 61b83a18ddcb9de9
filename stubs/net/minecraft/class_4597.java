// Stand-in: VertexConsumerProvider.
package net.minecraft;

public interface class_4597 {
    static class_4598 method_22991(class_287 buffer) { return new class_4598(); }
    class class_4598 implements class_4597 {
        /**
         * Empty here, whereas the game's draw flushes the pending layers.
         */
        public void method_22993() {}
    }
}
