/*
 * Combines a sort order the user picks by hand with one taken from the parsed search text.
 * currentOrderBy prefers the manual choice and falls back to the parsed one. items rebuilds one
 * entry per SearchOrderField each time currentOrderBy changes, and marks the matching field as
 * selected. resetOrderBy clears the manual choice, so the parsed order applies again.
 */
package com.atlassian.android.jira.core.features.search.orderby.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.atlassian.android.jira.core.features.search.data.SearchQueryParser
import com.atlassian.android.jira.core.features.search.data.SearchOrderBy
import com.atlassian.android.jira.core.features.search.data.SearchOrderField
import javax.inject.Inject

class DefaultOrderByPickerViewModel @Inject constructor(private val parser: SearchQueryParser) : OrderByPickerViewModel {

    /**
     * Setting null explicitly gives this source a value, so currentOrderBy is computed as soon as
     * it is observed, even before any query or selection.
     */
    private val _manuallySelectedOrderBy = MutableLiveData<SearchOrderBy?>().apply {
        value = null
    }
    override val manuallySelectedOrderBy: LiveData<SearchOrderBy?> = _manuallySelectedOrderBy

    private val autoSelectedOrderBy = MutableLiveData<SearchOrderBy>()

    override val currentOrderBy: LiveData<SearchOrderBy?> = MediatorLiveData<SearchOrderBy?>().apply {
        fun update() {
            // For example, manual null with auto X gives X, and manual Y gives Y whatever auto
            // holds.
            value = _manuallySelectedOrderBy.value ?: autoSelectedOrderBy.value
        }

        addSource(manuallySelectedOrderBy) { update() }
        addSource(autoSelectedOrderBy) { update() }
    }

    override val items: LiveData<OrderByPickerState> = MediatorLiveData<OrderByPickerState>().apply {
        fun update(orderBy: SearchOrderBy?) {
            value = OrderByPickerState(
                    resetOrderByEnabled = manuallySelectedOrderBy.value != null,
                    items = SearchOrderField.values().map { field ->
                        if (orderBy?.field == field) {
                            // Only the field is compared, so the selected entry carries the whole
                            // orderBy, including its direction.
                            OrderByPickerItem.SelectedItem(orderBy)
                        } else {
                            OrderByPickerItem.NotSelected(field)
                        }
                    }
            )
        }

        addSource(currentOrderBy) { orderBy -> update(orderBy) }
    }

    override fun onSearchQueryChanged(text: String) {
        val query = parser.parseSearchQuery(text)
        autoSelectedOrderBy.value = query.getAutoOrderBy()
    }

    override fun selectOrderBy(orderBy: SearchOrderBy) {
        _manuallySelectedOrderBy.value = orderBy
    }

    override fun resetOrderBy() {
        _manuallySelectedOrderBy.value = null
    }
}
