/*
 * Supplies ordered-list prefixes for ListRender. The zero-based item index is made one-based and,
 * depending on the nesting level, written as a decimal, a letter sequence or a lowercase roman
 * numeral, followed by a period; for example, index 2 at SECONDARY gives "c.".
 */
package com.atlassian.mobilekit.renderer.core.render.list

import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.list.ListNestLevel.PRIMARY
import com.atlassian.mobilekit.renderer.core.render.list.ListNestLevel.SECONDARY
import com.atlassian.mobilekit.renderer.core.render.list.ListNestLevel.TERTIARY

import java.util.TreeMap

class OrderedListRender(renderConfig: BaseRenderer) : ListRender(renderConfig) {

    override fun getPrefix(listNestLevel: ListNestLevel, index: Int): String =
        "${getOrderedRepresentation(listNestLevel, index + 1)}."

    private fun getOrderedRepresentation(level: ListNestLevel, index: Int) = when (level) {
        PRIMARY -> "$index"
        SECONDARY -> toCharacter(index)
        TERTIARY -> toRoman(index)
    }

    /**
     * Maps 1..26 to a..z, then puts one leading letter per full run of 26 in front: 27 gives "aa"
     * and 28 gives "ab".
     */
    private fun toCharacter(number: Int): String {
        val charCode = number - 1
        val charOffset = charCode % 26
        val repeat = charCode / 26
        return buildString {
            if (repeat > 0) append('a' + repeat - 1)
            append('a' + charOffset)
        }
    }

    /**
     * Greedy conversion in which floorKey on the sorted TreeMap picks the largest value not above
     * the number and the rest is converted recursively; for example, 14 gives "x" + "iv" = "xiv".
     */
    private fun toRoman(number: Int): String {
        return treeMapOf(
            1000 to "m", 900 to "cm", 500 to "d",
            400 to "cd", 100 to "c", 90 to "xc", 50 to "l",
            40 to "xl", 10 to "x", 9 to "ix", 5 to "v",
            4 to "iv", 1 to "i"
        ).let { nums ->
            val n = nums.floorKey(number)!!
            if (number == n) nums[number]!! else nums[n]!! + toRoman(number - n)
        }
    }

    private fun <K, V> treeMapOf(vararg pairs: Pair<K, V>): TreeMap<K, V> =
        pairs.toMap(TreeMap())
}
