// Stand-in: not the real NeoForge.
package net.neoforged.fml.common

annotation class Mod(val value: String)
