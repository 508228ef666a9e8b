/*
 * Reads the attributes shared by card nodes from an anchor element's data attributes into a map
 * keyed by attribute name, parsing the JSON-valued ones.
 */
@file:JvmName("BlockCardKt")

package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.renderer.ui.utils.BlockCardDatasource
import com.fleeksoft.ksoup.nodes.Element
import kotlinx.serialization.json.Json

fun getCommonAttributesFromDom(anchor: Element): Map<String, Any?> {
    val data = anchor.attribute("data-card-data")?.value
    val datasource = anchor.attribute("data-datasource")?.value

    return mapOf(
        "data" to data?.takeIf {
            // An empty data-card-data gives null instead of a parse attempt.
            it.isNotEmpty()
        }?.let {
            Json.parseToJsonElement(it)
        },
        "layout" to datasource?.let {
            // Layout is only filled in when data-datasource is present, and then a missing
            // data-layout falls back to center.
            anchor.attribute("data-layout")?.value ?: "center"
        },
        "width" to anchor.attribute("data-width")?.value,
        "datasource" to datasource
            ?.takeIf {
                it.isNotEmpty()
            }?.let {
                // The decoded datasource is turned back into an attribute value through toAttrs.
                Json.decodeFromString<BlockCardDatasource>(it)
            }?.toAttrs()
    )
}
