// Stand-in: not the real Minecraft.
package net.minecraft.core

data class BlockPos(val x: Int, val y: Int, val z: Int)

class NonNullList<E>(size: Int, fill: E) : ArrayList<E>(List(size) { fill })

interface Registry<T>
