// Stand-in: not the real Minecraft, shaped as the game's furnace for the mixins.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

public class AbstractFurnaceBlockEntity {
    public final NonNullList<ItemStack> items = new NonNullList<>(2, ItemStack.EMPTY);
    int litTimeRemaining;
    int cookingTimer;

    private boolean isLit() {
        return litTimeRemaining > 0;
    }

    public static void serverTick(ServerLevel level, BlockPos pos, BlockState state, AbstractFurnaceBlockEntity furnace) {
        boolean wasLit = furnace.isLit();
        if (wasLit) furnace.litTimeRemaining--;
        ItemStack fuel = furnace.items.get(1);
        ItemStack input = furnace.items.get(0);
        if (furnace.isLit() || !fuel.isEmpty() && !input.isEmpty()) {
            if (!furnace.isLit() && canBurn(furnace.items, 64, input)) {
                furnace.litTimeRemaining = fuel.getItem().getBurnTime();
                // Only shrinks the fuel; the game swaps a spent lava bucket for a bucket.
                if (furnace.isLit()) fuel.shrink(1);
            }
            if (furnace.isLit() && canBurn(furnace.items, 64, input)) {
                // Fixed at 200 ticks; the game uses the recipe's time.
                if (++furnace.cookingTimer == 200) {
                    furnace.cookingTimer = 0;
                    input.shrink(1);
                }
            } else {
                furnace.cookingTimer = 0;
            }
        } else {
            furnace.cookingTimer = Math.max(furnace.cookingTimer - 2, 0);
        }
        if (wasLit != furnace.isLit()) {
            state = state.setValue(AbstractFurnaceBlock.LIT, furnace.isLit());
            level.setBlockAndUpdate(pos, state);
        }
    }

    // Recipes are not modelled: any input cooks.
    private static boolean canBurn(NonNullList<ItemStack> items, int maxStackSize, ItemStack input) {
        return !input.isEmpty();
    }

    /**
     * Empty; the game reads items and timers here.
     */
    public void loadAdditional(ValueInput input) {
    }

    public void saveAdditional(ValueOutput output) {
    }
}
