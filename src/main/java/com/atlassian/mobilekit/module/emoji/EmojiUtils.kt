/*
 * Splits text into emoji sequences in two passes. toCodePoints turns chars into positioned
 * CodePoints by joining surrogate pairs, and the list overload groups them with a buffer. The
 * buffer is flushed whenever a new base emoji arrives that does not follow a zero width joiner,
 * and regional indicators are paired. Modifiers, joiners, selectors and qualifying tags are
 * appended to the current group. Code points that match no category are dropped.
 */
@file:JvmName("EmojiUtils")

package com.atlassian.mobilekit.module.emoji

import java.util.LinkedList

fun CharSequence.toEmojiCodePoints(): List<List<CodePoint>> {
    return this.toCodePoints().toEmojiCodePoints()
}

fun List<CodePoint>.toEmojiCodePoints(): List<List<CodePoint>> {
    val emojiList = mutableListOf<List<CodePoint>>()
    val tempList = LinkedList<CodePoint>()
    this.forEach {
        // Modifiers, joiners and selectors are appended even to an empty buffer, which then starts
        // a group with them.
        if (it.isSkinVariation()) {
            tempList.offer(it)
        } else if (it.isZeroWidthJoiner()) {
            tempList.offer(it)
        } else if (it.isVariationSelector()) {
            tempList.offer(it)
        } else if (it.isTagUnicode()) {
            // Tags survive only after the flag code point or another tag; the flag lies in an
            // isEmoji range, so it opens its own group first.
            if (tempList.isEmpty()) return@forEach
            if (tempList.last.isWavingBlackFlag() || tempList.last.isTagUnicode()) {
                tempList.offer(it)
            }
        } else if (it.isRegionalIndicatorSymbol()) {
            // Two indicators in a row form one group and flush it; an indicator after other
            // content flushes that content and waits for its partner.
            if (tempList.isEmpty()) {
                tempList.offer(it)
            } else {
                if (tempList.last.isRegionalIndicatorSymbol()) {
                    tempList.offer(it)
                    emojiList.add(tempList.toList())
                    tempList.clear()
                } else {
                    emojiList.add(tempList.toList())
                    tempList.clear()
                    tempList.offer(it)
                }
            }
        } else if (it.isEmoji()) {
            // Emoji, ZWJ, emoji stays one group, while two emoji back to back become two groups.
            if (!(tempList.isEmpty()
                        || tempList.last.isZeroWidthJoiner())) {
                emojiList.add(tempList.toList())
                tempList.clear()
            }
            tempList.offer(it)
        }
    }
    // Flushes the last open group, which has no following code point to close it.
    if (!tempList.isEmpty()) {
        emojiList.add(tempList.toList())
    }
    return emojiList.toList()
}

fun CharSequence.toCodePoints(): List<CodePoint> {
    val codePoints = mutableListOf<CodePoint>()
    var i = 0
    while (i < this.length) {
        val char = this[i]
        // A single char yields start == end == i.
        if (!char.isSurrogate()) {
            codePoints.add(CodePoint(char.toInt(), i, i))
        } else if (char.isHighSurrogate() && i + 1 < this.length) {
            val nextChar = this[i + 1]
            val codePoint = Character.toCodePoint(char, nextChar)
            codePoints.add(CodePoint(codePoint, i, i + 1))
            i++
        }
        i++
    }
    return codePoints.toList()
}

/**
 * The ranges are inclusive, and 0x1F300..0x1F5FF overlaps the skin variation range, which is why
 * the grouping tests isSkinVariation first.
 */
fun Int.isEmoji(): Boolean {
    return (this in 0x1F600..0x1F64F)
            || (this in 0x1F300..0x1F5FF)
            || (this in 0x1F680..0x1F6FF)
            || (this in 0x2600..0x26FF)
            || (this in 0x2700..0x27BF)
            || (this in 0x1F900..0x1F9FF)
}
