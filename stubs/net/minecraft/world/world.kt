// Stand-in: not the real Minecraft.
package net.minecraft.world

enum class InteractionHand { MAIN_HAND }

enum class InteractionResult { SUCCESS, CONSUME, PASS }
