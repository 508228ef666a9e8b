/*
 * Defines a mark support as a mark creator that also supplies a name and a spec.
 */
package com.atlassian.mobilekit.adf.schema

import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkCreator
import com.atlassian.prosemirror.model.MarkSpec

interface MarkSupport<T : Mark> : MarkCreator<T> {
    val name: String
    val spec: MarkSpec
}
