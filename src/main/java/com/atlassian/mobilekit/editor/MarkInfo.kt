/*
 * Holds a mark type with its attributes and two state flags.
 */
package com.atlassian.mobilekit.editor

import com.atlassian.prosemirror.model.MarkType

data class MarkInfo(val type: MarkType, val attrs: Map<String, Any?>?, val enabled: Boolean, val allowed: Boolean)
