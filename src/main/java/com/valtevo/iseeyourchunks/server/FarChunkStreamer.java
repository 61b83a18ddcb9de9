/*
 * Asks the viewer's world chunk storage, through a mixin accessor, whether the chunk at the given
 * coordinates is tracked for that viewer.
 */
package com.valtevo.iseeyourchunks.server;

import com.valtevo.iseeyourchunks.mixin.server.ChunkMapAccessor;

import net.minecraft.class_3222;

public final class FarChunkStreamer {

    public static boolean isVisibleChunkFor(class_3222 viewer, int chunkX, int chunkZ) {
        return ((ChunkMapAccessor) viewer.method_51469().method_14178().field_17254)
                .iSeeYourChunks$invokeIsChunkTracked(viewer, chunkX, chunkZ);
    }
}
