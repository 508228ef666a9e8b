/*
 * Shared output spec that renders em as a bare em element.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.prosemirror.model.DOMOutputSpec

internal val emDOM = DOMOutputSpec.ArrayDOMOutputSpec(listOf("em"))
