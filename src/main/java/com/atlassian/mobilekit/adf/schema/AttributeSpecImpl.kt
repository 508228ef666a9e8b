package com.atlassian.mobilekit.adf.schema

import com.atlassian.prosemirror.model.AttributeSpec

/**
 * AttributeSpec implementation which can distinguish if there is a default value or not
 */
class AttributeSpecImpl private constructor(
    override val default: Any?,
    override val hasDefault: Boolean,
    override val validateString: String?,
    override val validateFunction: ((Any?) -> Unit)?
) : AttributeSpec {

    /**
     * A null default still counts as a default; only the no-argument constructor sets hasDefault
     * to false.
     */
    constructor(default: Any?) : this(default, true, null, null)

    constructor() : this(null, false, null, null)

}
