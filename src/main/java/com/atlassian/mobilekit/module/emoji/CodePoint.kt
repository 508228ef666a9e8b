/*
 * Wraps one Unicode code point with the char indices it covers in its source text, and classifies
 * it with half-open range tests that the emoji grouping code uses to decide where one emoji
 * sequence ends and the next begins.
 */
package com.atlassian.mobilekit.module.emoji

class CodePoint(private val codePoint: Int, val start: Int, val end: Int) {
    fun isEmoji() = codePoint.isEmoji()

    fun isSkinVariation() = codePoint >= 0x1F3FB && codePoint < 0x1F400

    fun isZeroWidthJoiner() = codePoint == 0x200D

    fun isVariationSelector() = codePoint >= 0xFE00 && codePoint < 0xFE10

    fun isRegionalIndicatorSymbol() = codePoint >= 0x1F1E6 && codePoint < 0x1F200

    fun isWavingBlackFlag() = codePoint == 0x1F3F4

    fun isTagUnicode() = codePoint >= 0xE0020 && codePoint < 0xE0080

    fun toHex() = codePoint.toString(16)

    override fun toString() = toHex()

    /**
     * Equality and hash both include start and end, so the same code point at two offsets counts
     * as two distinct values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CodePoint) return false

        if (codePoint != other.codePoint) return false
        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        var result = codePoint.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }
}
