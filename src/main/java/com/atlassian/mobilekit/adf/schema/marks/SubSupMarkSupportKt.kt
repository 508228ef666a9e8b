@file:JvmName("SubSupMarkSupportKt")

package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.prosemirror.model.ParseRuleMatch

// Only "sub", "sup" and "super" produce a mark; any other value does not match.
fun getAttrFromVerticalAlign(style: String) = when (style) {
    "sub", "sup" -> ParseRuleMatch(attrs = mapOf("type" to style))
    "super" -> ParseRuleMatch(attrs = mapOf("type" to "sup"))
    else -> ParseRuleMatch.FALSE
}
