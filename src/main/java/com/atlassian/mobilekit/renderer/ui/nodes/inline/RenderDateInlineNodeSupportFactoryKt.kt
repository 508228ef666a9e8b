@file:JvmName("RenderDateInlineNodeSupportFactoryKt")

package com.atlassian.mobilekit.renderer.ui.nodes.inline

import java.util.Locale
import kotlin.text.titlecase

/**
 * Raises the first character to title case in the default locale only if it is lowercase; the rest
 * of the text and empty strings are returned unchanged.
 */
fun String.capitalized(): String {
    return if (isNotEmpty()) {
        val char = get(0)
        (if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()) + substring(1)
    } else {
        this
    }
}
