package com.valtevo.iseeyourchunks.mixin.server;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.valtevo.iseeyourchunks.EntityVisibilityRules;
import com.valtevo.iseeyourchunks.server.FarChunkStreamer;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Widens the tracking range of a tracked entity ({@code class_3898$class_3208})
 * for viewers it is revealed to. Inside {@code method_18736}, the
 * {@code Math.min} of the two range values is replaced by
 * {@link EntityVisibilityRules#trackingDistanceBlocks} when the entity anchors its
 * own tracking, carries a passenger that does, or sits in a chunk that
 * {@link FarChunkStreamer} reports as visible to the viewer.
 * <p>
 * The viewer is captured at {@code HEAD} of the same method and kept as instance
 * state for the wrapped call.
 */
@Mixin(targets = "net/minecraft/class_3898$class_3208")
abstract class ChunkMapTrackedEntityRangeMixin {

    @Shadow
    @Final
    private class_1297 field_18247;

    @Unique
    private class_3222 iSeeYourChunks$viewer;

    @Inject(method = "method_18736(Lnet/minecraft/class_3222;)V", at = @At("HEAD"))
    private void iSeeYourChunks$captureViewer(final class_3222 player, final CallbackInfo ci) {
        // Kept as instance state so the wrapped Math.min call below can read it; it still holds
        // the last viewer after the method returns.
        this.iSeeYourChunks$viewer = player;
    }

    @WrapOperation(method = "method_18736(Lnet/minecraft/class_3222;)V",
            at = @At(value = "INVOKE", target = "Ljava/lang/Math;min(II)I"))
    private int iSeeYourChunks$overrideTrackingRange(final int typeRange, final int viewDistance,
            final Operation<Integer> original) {
        // A revealed entity's range depends on the entity alone, replacing both the type range and
        // the view distance.
        if (this.iSeeYourChunks$revealedTo(this.iSeeYourChunks$viewer)) {
            return EntityVisibilityRules.trackingDistanceBlocks(this.field_18247);
        }
        return original.call(typeRange, viewDistance);
    }

    @Unique
    private boolean iSeeYourChunks$revealedTo(final class_3222 viewer) {
        // Anchor checks need no viewer, so they reveal the entity even when the captured viewer is
        // null.
        if (EntityVisibilityRules.anchorsOwnTracking(this.field_18247)) {
            return true;
        }
        // Apply the same anchoring rule to the entity's passengers.
        if (EntityVisibilityRules.anyPassenger(this.field_18247, EntityVisibilityRules::anchorsOwnTracking)) {
            return true;
        }
        if (viewer != null && EntityVisibilityRules.appliesTo(this.field_18247)) {
            // Shifting right by 4 floors division by 16, turning a coordinate into its chunk
            // index: 37 gives 2, -1 gives -1.
            return FarChunkStreamer.isVisibleChunkFor(viewer, this.field_18247.method_31477() >> 4,
                    this.field_18247.method_31479() >> 4);
        }
        return false;
    }
}
