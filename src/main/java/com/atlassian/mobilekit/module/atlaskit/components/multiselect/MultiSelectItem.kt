package com.atlassian.mobilekit.module.atlaskit.components.multiselect

import android.view.View

import com.atlassian.mobilekit.module.atlaskit.components.TagSpan

/**
 * Object detailing the item to be rendered in a MultiSelectView.
 *
 * @see MultiSelectView
 *
 * @property identifier The unique identifier of this item.
 * @property title The main display title of this item.
 * @property subtitle The optional subtitle of this item.
 * @property makeStartView An optional view to use as the start of the cell within the list.
 * @property makeEndView An optional view to use as the end of the cell within the list.
 * @property makeTagSpan An optional [TagSpan] to use for a stylized tag.
 * @property selectable Whether this item can be selected, or is for display only.
 */
class MultiSelectItem(
    val identifier: String,
    val title: String,
    val subtitle: String? = null,
    val makeStartView: (() -> View)? = null,
    val makeEndView: (() -> View)? = null,
    val makeTagSpan: (() -> TagSpan)? = null,
    val selectable: Boolean = true
) {

    /**
     * This empty companion lets extension functions be declared on MultiSelectItem.Companion.
     */
    companion object {}

    /**
     * Equality and hash use only the identifier. Items sharing an identifier count as equal in
     * sets and contains checks even if their titles differ.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is MultiSelectItem -> identifier == other.identifier
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return identifier.hashCode()
    }

    /**
     * Lambda properties print as their default object strings, not as what they build.
     */
    override fun toString(): String {
        return "MultiSelectItem(identifier=$identifier, title=$title, subtitle=$subtitle, " +
            "makeStartView=$makeStartView, makeEndView=$makeEndView, makeTagSpan=$makeTagSpan, " +
            "selectable=$selectable)"
    }
}
