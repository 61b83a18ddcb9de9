/*
 * Stateless static checks on an entity, its type and its direct passengers, with no shared fields
 * between them.
 */
package com.valtevo.iseeyourchunks;

import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3222;

public final class EntityVisibilityRules {

    public static int trackingDistanceBlocks(class_1297 entity) {
        // The type's value is scaled by 16, so a value of 20 gives 320.
        return entity.method_5864().method_18387() * 16;
    }

    public static boolean anchorsOwnTracking(class_1297 entity) {
        return entity instanceof class_3222;
    }

    public static boolean anyPassenger(class_1297 entity, Predicate<class_1297> rule) {
        // Tests only direct passengers, not their passengers; with no passengers the stream is
        // empty and the result is false.
        return entity.method_5685().stream().anyMatch(rule);
    }

    public static boolean appliesTo(class_1297 entity) {
        return entity instanceof class_1309;
    }
}
