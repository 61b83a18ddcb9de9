/*
 * Intercepts each entity render call made by the level renderer's frame render method; for
 * entities bound for the main buffer source, FarEntityFog supplies a distance and fog amount, and
 * a positive amount reroutes the original call through FarEntityFog.renderFogged.
 */
package com.valtevo.iseeyourchunks.client.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.valtevo.iseeyourchunks.client.render.FarEntityFog;

import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4599;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

// Wraps the level renderer's per-entity render call so that distant entities are drawn fogged.
// Distance and fog strength come from FarEntityFog.fogDistance/fogAmount.
@Mixin(class_761.class)
abstract class FarEntityFogMixin {

    /**
     * The shadowed render-buffers field; its method_23000 result is compared by identity with the
     * incoming buffer source.
     */
    @Shadow
    @Final
    private class_4599 field_20951;

    @WrapOperation(
            method = "method_22710",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_761;method_22977(Lnet/minecraft/class_1297;DDDFLnet/minecraft/class_4587;Lnet/minecraft/class_4597;)V"))
    private void iSeeYourChunks$fogFarEntity(class_761 levelRenderer, class_1297 entity,
            double cameraX, double cameraY, double cameraZ, float partialTick,
            class_4587 poseStack, class_4597 bufferSource,
            Operation<Void> original) {
        // Only entities rendered into the main buffer source are fogged; any other buffer source
        // passes through untouched.
        if (bufferSource == this.field_20951.method_23000()) {
            float distance = FarEntityFog.fogDistance(entity, cameraX, cameraY, cameraZ, partialTick);
            float fog = FarEntityFog.fogAmount(distance);
            // A fog amount of zero or less falls through to the plain call below.
            if (fog > 0) {
                // renderFogged gets the original call as a lambda, so it controls when the entity
                // is drawn, and that draw targets FarEntityFog.bufferSource() instead.
                FarEntityFog.renderFogged(fog, distance, entity,
                        () -> original.call(levelRenderer, entity, cameraX, cameraY, cameraZ, partialTick,
                                poseStack, FarEntityFog.bufferSource()));
                // Returning here keeps the entity from being drawn a second time, unfogged.
                return;
            }
        }
        original.call(levelRenderer, entity, cameraX, cameraY, cameraZ, partialTick, poseStack, bufferSource);
    }
}
