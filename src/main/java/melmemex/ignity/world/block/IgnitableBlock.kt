/*
 * Lets a block carry an ignited flag, set and read through two methods.
 */
package melmemex.ignity.world.block

interface IgnitableBlock {
    fun `ignity$setIgnited`(ignited: Boolean)
    fun `ignity$isIgnited`(): Boolean
}
