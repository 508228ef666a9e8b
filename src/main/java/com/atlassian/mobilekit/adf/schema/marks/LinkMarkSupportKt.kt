/*
 * Builds the parse callback that both anchor rules share: it reads a URL from the named attribute,
 * copies any metadata as parsed JSON, rejects unsafe URLs, keeps root-relative ones verbatim and
 * normalizes the rest.
 */
@file:JvmName("LinkMarkSupportKt")

package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.mobilekit.components.util.isRootRelative
import com.atlassian.mobilekit.components.util.isSafeUrl
import com.atlassian.mobilekit.components.util.normalizeUrl
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.fleeksoft.ksoup.nodes.Element
import kotlinx.serialization.json.Json

internal fun getLinkAttrs(attribute: String): (Element) -> ParseRuleMatch = { dom: Element ->
    val value = dom.attribute(attribute)?.value ?: ""
    val map = mutableMapOf<String, Any>()
    dom.attribute("__confluenceMetadata")?.let {
        map.put("__confluenceMetadata", Json.parseToJsonElement(it.value))
    }

    when {
        // A missing attribute is checked as an empty string; FALSE makes the rule not match, so
        // this rule yields no link mark.
        !value.isSafeUrl -> ParseRuleMatch.FALSE
        value.isRootRelative -> {
            // URI relative to root is kept as is
            map.put("href", value)
            ParseRuleMatch(map)
        }
        else -> {
            // relative or absolute URI otherwise
            map.put("href", value.normalizeUrl())
            ParseRuleMatch(map)
        }
    }
}
