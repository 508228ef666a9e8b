package com.atlassian.mobilekit.elements.typeahead.nextgen

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView.ViewHolder

/**
 * A collection of callbacks necessary for [Typeahead] to request data from provider which will be
 * presented in UI.
 */
interface TypeaheadProvider<T, VH: ViewHolder> {

    /**
     * Specify the character which is going to be associated with the picker
     */
    fun trigger(): Char?

    /**
     * Creates [TypeaheadAdapter] reponsible of binding data to views.
     */
    fun createTypeaheadAdapter(): TypeaheadAdapter<T, VH>

    /**
     * Creates instance of [TypeaheadAnalyticsTracker].
     */
    fun analyticsTracker(): TypeaheadAnalyticsTracker<T>?

    /**
     * Get the list of items for the provided query
     */
    fun getListByQuery(query: String, callback: (Result<List<T>>) -> Unit)

    /**
     * Set a listener in order to be notified when the provider change its identifier. Default
     * implementation is a no-op
     */
    fun setIdChangeListener(listener: (() -> Unit)) {}

    /**
     * Provide a limit on how many items are to be displayed. Default is 20
     */
    fun getMaxDisplayItemCount(): Int = 20

    /**
     * Called when an item is clicked
     */
    fun onItemClicked(item: T, clickPosition: Int)

    /**
     * Cancel all ongoing requests
     */
    fun cancelAllRequests()

    /**
     * Implement it to provide a string resource identifier used for accessibility purposes in order
     * to read the [Typeahead] content.
     */
    @StringRes
    fun accessibilityNameRes(): Int?
}
