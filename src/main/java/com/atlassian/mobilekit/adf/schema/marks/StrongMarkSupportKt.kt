/*
 * Single output spec shared by every strong render, emitting a strong element.
 */
@file:JvmName("StrongMarkSupportKt")

package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.prosemirror.model.DOMOutputSpec

internal val strongDOM = DOMOutputSpec.ArrayDOMOutputSpec(listOf("strong"))
