/*
 * Shared output spec that renders a node as a p element, with hole 0 for its children.
 */
@file:JvmName("ParagraphKt")

package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.prosemirror.model.DOMOutputSpec

val pDOM: DOMOutputSpec = DOMOutputSpec.ArrayDOMOutputSpec(listOf("p", 0))
