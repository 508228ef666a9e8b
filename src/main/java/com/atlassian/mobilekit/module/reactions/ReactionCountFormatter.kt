/*
 * Formats a reaction count as a short string. Counts under 1000 stay plain digits; larger ones are
 * divided by the largest matching power of a thousand and get a k, M or G suffix, rounded down and
 * formatted for the default locale.
 */
package com.atlassian.mobilekit.module.reactions

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.TreeMap

class ReactionCountFormatter {

    companion object {
        private val integerFormat = NumberFormat.getInstance().apply {
            maximumFractionDigits = 0
            roundingMode = RoundingMode.FLOOR
        }

        private val decimalFormatter = NumberFormat.getInstance().apply {
            minimumFractionDigits = 1
            maximumFractionDigits = 1
            roundingMode = RoundingMode.FLOOR
        }

        private val suffixes = TreeMap<Int, String>(
            mapOf(
                1_000 to "k",
                1_000_000 to "M",
                1_000_000_000 to "G"
            )
        )
    }

    fun format(count: Int): String {
        if (count < 0) return "-" + format(-count)

        if (count < 1000) return count.toString()

        val (divideBy, suffix) = suffixes.floorEntry(count)
        val truncated = count / divideBy.toDouble()

        // One decimal is kept only below 100 units, and only when the digit after the point is
        // nonzero: 1500 gives 1.5k, 1050 gives 1k, 123456 gives 123k.
        val hasDecimal = truncated < 100 && count % divideBy / (divideBy / 10) > 0

        val formatter = if (hasDecimal) decimalFormatter else integerFormat

        return formatter.format(truncated) + suffix
    }
}
