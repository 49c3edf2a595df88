// Stand-in: not the real Minecraft.
package net.minecraft.world.level.block.entity

class CampfireBlockEntity
