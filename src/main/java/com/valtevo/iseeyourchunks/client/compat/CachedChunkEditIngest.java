/*
 * Block edits add their section to one static set shared by every level, and tick() asks the most
 * recently noted level to re-render each queued section in insertion order. The set is emptied
 * after each tick, and reset() drops both the set and the level. With nothing queued, tick does
 * nothing, even when the level is null.
 */
package com.valtevo.iseeyourchunks.client.compat;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.class_2338;
import net.minecraft.class_638;

/** Re-renders each section that client block edits touched, once a tick. */
public final class CachedChunkEditIngest {

    private static class_638 level;
    // Section coordinates, as block positions.
    private static final Set<class_2338> SECTIONS = new LinkedHashSet<>();

    public static void noteBlockChanged(class_638 level, class_2338 pos) {
        CachedChunkEditIngest.level = level;
        // The shift by 4 floors negative values, so z = 1 and z = 15 both map to section 0, while
        // z = -1 maps to section -1.
        SECTIONS.add(new class_2338(pos.method_10263() >> 4, pos.method_10264() >> 4, pos.method_10260() >> 4));
    }

    public static void tick() {
        for (class_2338 s : SECTIONS) {
            level.method_18113(s.method_10263(), s.method_10264(), s.method_10260());
        }
        SECTIONS.clear();
    }

    public static void reset() {
        SECTIONS.clear();
        level = null;
    }
}
