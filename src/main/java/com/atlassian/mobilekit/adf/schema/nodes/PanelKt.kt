/*
 * Converts panel attributes between node form and the data-panel-* attributes of the HTML element,
 * in both directions.
 */
@file:JvmName("PanelKt")

package com.atlassian.mobilekit.adf.schema.nodes

import com.fleeksoft.ksoup.nodes.Element

/**
 * Emits all five keys even when a node attribute is null, so the result always has the same key
 * set.
 */
internal fun getDomAttrs(nodeAttrs: Map<String, Any?>): Map<String, Any?> =
    mapOf(
        "data-panel-type" to nodeAttrs["panelType"],
        "data-panel-icon" to nodeAttrs["panelIcon"],
        "data-panel-icon-id" to nodeAttrs["panelIconId"],
        "data-panel-icon-text" to nodeAttrs["panelIconText"],
        "data-panel-color" to nodeAttrs["panelColor"],
    )

/**
 * When custom panels are disallowed, only panelType is read and the other four attributes are
 * dropped.
 */
internal fun getParseDOMAttrs(
    allowCustomPanel: Boolean,
    dom: Element,
): Map<String, Any?> =
    if (allowCustomPanel) {
        mapOf(
            "panelType" to dom.attr("data-panel-type"),
            "panelIcon" to dom.attr("data-panel-icon"),
            "panelIconId" to dom.attr("data-panel-icon-id"),
            "panelIconText" to dom.attr("data-panel-icon-text"),
            "panelColor" to dom.attr("data-panel-color"),
        )
    } else {
        // For example, "custom" becomes "info", while "warning" passes through unchanged.
        mapOf("panelType" to ((dom.attr("data-panel-type").takeIf { it != PanelType.CUSTOM.jsonName }) ?: PanelType.INFO.jsonName))
    }
