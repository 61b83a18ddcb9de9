package com.valtevo.iseeyourchunks.client.mixin;

import com.valtevo.iseeyourchunks.client.compat.CachedChunkEditIngest;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Reports every block change the client level applies through
 * {@code method_16109} to {@link CachedChunkEditIngest}, skipping calls where the
 * state did not actually change.
 */
@Mixin(class_638.class)
abstract class ClientLevelEditMixin {

    /**
     * TAIL runs after the level has applied the change, so the ingest sees the block already
     * updated.
     */
    @Inject(method = "method_16109", at = @At("TAIL"))
    private void iSeeYourChunks$noteBlockChanged(final class_2338 pos, final class_2680 oldState,
            final class_2680 newState, final CallbackInfo ci) {
        // Block states are shared instances, so the same reference means nothing changed and no
        // edit is reported.
        if (oldState != newState) {
            CachedChunkEditIngest.noteBlockChanged((class_638) (Object) this, pos);
        }
    }
}
