/*
 * Contract of the picker fragment, which renders from items and calls selectOrderBy or
 * resetOrderBy on taps; the fragment uses none of the other members.
 */
package com.atlassian.android.jira.core.features.search.orderby.presentation

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.features.search.data.SearchOrderBy

interface OrderByPickerViewModel {

    val currentOrderBy: LiveData<SearchOrderBy?>
    val manuallySelectedOrderBy: LiveData<SearchOrderBy?>

    val items: LiveData<OrderByPickerState>

    fun selectOrderBy(orderBy: SearchOrderBy)

    fun resetOrderBy()
    fun onSearchQueryChanged(text: String)
}
