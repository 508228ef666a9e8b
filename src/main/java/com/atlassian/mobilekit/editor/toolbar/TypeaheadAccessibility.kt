/*
 * Holds numeric values for the typeahead close button and container descriptions.
 */
package com.atlassian.mobilekit.editor.toolbar

data class TypeaheadAccessibility(
    val closeButtonDescription: Int,
    val containerDescription: Int,
)
