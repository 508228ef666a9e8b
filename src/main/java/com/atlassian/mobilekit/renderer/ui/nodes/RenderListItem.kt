/*
 * Provides the list style composition local and turns list item numbers into letter and lowercase
 * Roman numeral labels.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.runtime.compositionLocalOf
import java.util.TreeMap

/**
 * Null means there is no enclosing list, which list decorators use to tell top-level lists from
 * nested ones.
 */
val LocalListStyle = compositionLocalOf<ListStyle?> { null }

// 1 -> "a", 26 -> "z", 27 -> "aa", ...
internal fun Int.toCharacter(): String {
    val one = 'a'.toInt() - 1
    // Handles at most two letters: for 27, zValue is 0 and aValue is 1, giving "aa"; for 52 it
    // gives "az".
    val zValue = (this - 1) % 26
    val aValue = (this - 1) / 26
    return if (aValue > 0) "${(aValue + one).toChar()}${(zValue + 'a'.toInt()).toChar()}"
    else "${(zValue + 'a'.toInt()).toChar()}"
}

internal fun Int.toRoman(): String {
    val map = treeMapOf(
        1000 to "m",
        900 to "cm",
        500 to "d",
        400 to "cd",
        100 to "c",
        90 to "xc",
        50 to "l",
        40 to "xl",
        10 to "x",
        9 to "ix",
        5 to "v",
        4 to "iv",
        1 to "i",
    )
    // Takes the largest key not above the number and recurses on the rest, so 14 gives "x" + "iv"
    // = "xiv"; below 1 there is no floor key and the !! throws.
    val floor = map.floorKey(this)!!
    return if (this == floor) map[this]!! else map[floor]!! + (this - floor).toRoman()
}

private fun <K, V> treeMapOf(vararg pairs: Pair<K, V>): TreeMap<K, V> = pairs.toMap(TreeMap())
