/*
 * Exposes a furnace block entity's private cooking timer and remaining lit time as read-only
 * getters for the static tick hooks.
 */
package melmemex.ignity.mixins;

import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractFurnaceBlockEntity.class)
public interface AbstractFurnaceBlockEntityAccessor {
    @Accessor("cookingTimer")
    int ignity$cookingTimer();

    @Accessor("litTimeRemaining")
    int ignity$litTimeRemaining();
}
