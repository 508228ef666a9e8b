/*
 * Picks where the typeahead appears: inside a given container, or as a popup anchored to a view.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.view.View
import android.view.ViewGroup

sealed class TypeaheadViewStrategy {
    data class InlineViewStrategy(
        val container: ViewGroup
    ): TypeaheadViewStrategy()

    data class PopupViewStrategy(
        val anchorView: View
    ): TypeaheadViewStrategy()
}
