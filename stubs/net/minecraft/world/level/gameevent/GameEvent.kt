// Stand-in: not the real Minecraft.
package net.minecraft.world.level.gameevent

enum class GameEvent { BLOCK_CHANGE }
