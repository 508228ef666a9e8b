/*
 * Per-document serialisation state; its options map is mutated across nested fragment calls.
 */
package com.atlassian.mobilekit.components.clipboard

import com.atlassian.prosemirror.model.Schema
import com.atlassian.prosemirror.state.Selection

data class AdfDOMSerializerData(
    val schema: Schema,
    val selection: Selection,
    val options: MutableMap<String, Any?>,
)
