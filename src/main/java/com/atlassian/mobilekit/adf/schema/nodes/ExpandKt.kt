/*
 * Builds expand attributes from an element: title comes from data-title and is null when that
 * attribute is missing, and __expanded is always true.
 */
@file:JvmName("ExpandKt")

package com.atlassian.mobilekit.adf.schema.nodes

import com.fleeksoft.ksoup.nodes.Element

fun getExpandAttrs(dom: Element): Map<String, Any?> {
    return mapOf(
        "title" to dom.attribute("data-title")?.value,
        "__expanded" to true
    )
}
