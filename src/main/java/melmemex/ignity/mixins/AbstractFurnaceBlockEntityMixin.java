/*
 * Gives each furnace block entity an ignition flag, which is saved under the key "Ignited" and
 * restored on load. During server ticks of blocks tagged as needing ignition, the first canBurn
 * check only passes once the flag is set, and an item in the self-igniting fuel tag sets it. At
 * the end of every tick, the accessor's timers decide whether the flag is cleared or the lit block
 * state is switched off.
 */
package melmemex.ignity.mixins;

import melmemex.ignity.tags.IgnityBlockTags;
import melmemex.ignity.tags.IgnityItemTags;
import melmemex.ignity.world.block.IgnitableBlock;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractFurnaceBlockEntity.class)
public abstract class AbstractFurnaceBlockEntityMixin implements IgnitableBlock {
    /**
     * Starts false for new block entities; it is set by the tick hooks and the loader, and read
     * through IgnitableBlock.
     */
    @Unique
    private boolean ignity$ignited = false;

    @Override
    public void ignity$setIgnited(boolean ignited) {
        ignity$ignited = ignited;
    }

    @Override
    public boolean ignity$isIgnited() {
        return ignity$ignited;
    }

    // Furnaces tagged as needing ignition only start burning fuel once ignited; self-igniting fuel ignites them.
    @ModifyExpressionValue(method = "serverTick", at = @At(
        value = "INVOKE:FIRST",
        target = "Lnet/minecraft/world/level/block/entity/AbstractFurnaceBlockEntity;canBurn(Lnet/minecraft/core/NonNullList;ILnet/minecraft/world/item/ItemStack;)Z"
    ))
    private static boolean ignity$requiresIgniting(
        boolean original,
        @Local(ordinal = 0, argsOnly = true) BlockState state,
        @Local(ordinal = 0, argsOnly = true) AbstractFurnaceBlockEntity blockEntity,
        @Local(ordinal = 0) ItemStack stack
    ) {
        // Blocks outside the tag keep their vanilla result untouched.
        if (!state.is(IgnityBlockTags.NEEDS_IGNITING)) return original;
        if (stack.is(IgnityItemTags.SELF_IGNITING_FUEL)) {
            ((IgnitableBlock) blockEntity).ignity$setIgnited(true);
        }
        // For example, if canBurn is true but the flag is unset, this gives false, so no fuel is
        // used; setting the flag just above lets the same tick pass.
        return original && ((IgnitableBlock) blockEntity).ignity$isIgnited();
    }

    // An unlit furnace that is no longer cooking loses its ignition; a lit one without burning fuel is turned off.
    @Inject(method = "serverTick", at = @At("TAIL"))
    private static void ignity$setUnignited(
        ServerLevel level,
        BlockPos pos,
        BlockState state,
        AbstractFurnaceBlockEntity blockEntity, CallbackInfo ci) {
        boolean isBurning = ((AbstractFurnaceBlockEntityAccessor) blockEntity).ignity$litTimeRemaining() > 0;

        if (!state.getValue(AbstractFurnaceBlock.LIT)) {
            // A positive cooking timer returns early, so the flag survives until cooking progress
            // drops to zero.
            if (((AbstractFurnaceBlockEntityAccessor) blockEntity).ignity$cookingTimer() > 0) return;
            ((IgnitableBlock) blockEntity).ignity$setIgnited(false);
        } else if (!isBurning) {
            // The reassigned state is what setBlockAndUpdate writes, and the block's other
            // properties stay as they were.
            state = state.setValue(AbstractFurnaceBlock.LIT, false);
            level.setBlockAndUpdate(pos, state);
        }
    }

    @Inject(method = "loadAdditional", at = @At("TAIL"))
    private void ignity$loadAdditional(ValueInput input, CallbackInfo ci) {
        // Data without the key loads as unignited.
        ignity$ignited = input.getBooleanOr("Ignited", false);
    }

    @Inject(method = "saveAdditional", at = @At("TAIL"))
    private void ignity$saveAdditional(ValueOutput output, CallbackInfo ci) {
        output.putBoolean("Ignited", ignity$ignited);
    }
}
