package com.atlassian.mobilekit.adf.schema

import com.atlassian.prosemirror.model.AttributeSpec
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkSpec
import com.atlassian.prosemirror.model.ParseRule

/**
 * Simple implementation of [MarkSpec].
 */
class MarkSpecImpl(
    override val attrs: Map<String, AttributeSpec>? = null,
    override val inclusive: Boolean? = null,
    override val excludes: String? = null,
    override val group: String? = null,
    override val spanning: Boolean? = null,
    override val toDOM: ((Mark, Boolean) -> DOMOutputSpec)? = null,
    override val parseDOM: List<ParseRule>? = null
) : MarkSpec
