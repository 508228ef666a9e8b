/*
 * Pairs a resolved position with whether a node was found.
 */
package com.atlassian.mobilekit.adf.schema.common

import com.atlassian.prosemirror.model.ResolvedPos

data class WalkNode(val pos: ResolvedPos, val foundNode: Boolean)
