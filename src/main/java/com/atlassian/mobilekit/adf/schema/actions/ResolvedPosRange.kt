package com.atlassian.mobilekit.adf.schema.actions

/**
 * A range of list items to outdent, as document positions, and the depth of the items.
 */
internal data class ResolvedPosRange(val from: Int, val to: Int, val depth: Int)
