package com.atlassian.mobilekit.adf.schema.utils

import com.fleeksoft.ksoup.nodes.Attribute

/**
 * Converts an attribute to an integer
 *
 * @receiver [Attribute]
 * @param default default integer to return if the attribute cannot be converted
 * @return An integer, or null if the attribute is missing or blank
 */
internal fun Attribute?.int(default: Int? = null): Int? = try {
    // A missing attribute or blank value gives null; default is returned only when the value is
    // not a valid integer.
    this?.value?.takeIf { it.isNotBlank() }?.toInt()
} catch (ex: NumberFormatException) {
    default
}
