package com.valtevo.iseeyourchunks.mixin.server;

import net.minecraft.class_3222;
import net.minecraft.class_3898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Exposes the server chunk map's {@code method_52345(ServerPlayer, int, int)}, which tells
 * whether the chunk at the given coordinates is tracked for the player.
 */
@Mixin(class_3898.class)
public interface ChunkMapAccessor {
    /**
     * The name must match the chunk map's method exactly, or Mixin cannot apply this invoker.
     */
    @Invoker("method_52345")
    boolean iSeeYourChunks$invokeIsChunkTracked(class_3222 player, int chunkX, int chunkZ);
}
