/*
 * Builds and filters the option list for a two-level cascading select field, and exposes it with
 * the current selection as observable screen state. The full list is built once from the injected
 * suggestion source for the key. It starts with a top-level none row, then lists each parent
 * followed by its children and a none row of its own. The state is created lazily, seeded with
 * that full list and the stored selection. search replaces the shown results through updateState.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di.CascadingSelectKey
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di.CascadingSelectNoneText
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di.CascadingSelectSuggestions
import javax.inject.Inject

class CascadingSelectViewModel @Inject constructor(
    private val cascadingSelectSuggestions: CascadingSelectSuggestions,
    @CascadingSelectKey private val key: String,
    @CascadingSelectNoneText noneText: String
) : ViewModel() {

    /**
     * Lazy, so the source is queried only once, on first use. A null parent id or value throws at
     * the !! calls.
     */
    private val allSuggestions: List<CascadingSelectSuggestion> by lazy {
        val fieldValues = cascadingSelectSuggestions.all(key)
        val all = mutableListOf<CascadingSelectSuggestion>()
        all.add(CascadingSelectSuggestion.Child(null, noneText, null))
        fieldValues.forEach { issueFieldValue ->
            val parent = CascadingSelectSuggestion.Parent(
                issueFieldValue.id!!, issueFieldValue.value!!
            )
            all.add(parent)
            issueFieldValue.issueFieldChildren?.forEach { issueFieldChild ->
                all.add(
                    CascadingSelectSuggestion.Child(
                        issueFieldChild.id, issueFieldChild.value, parent
                    )
                )
            }
            // Each parent ends with its own none row. For example, parent A with children x and y
            // yields A, x, y, none(A).
            all.add(CascadingSelectSuggestion.Child(null, noneText, parent))
        }
        return@lazy all
    }

    private val _state: MutableLiveData<CascadingSelectScreenState> by lazy {
        val current = cascadingSelectSuggestions.currentSelection(key)
        val noneSuggestion =
            CascadingSelectSuggestion.Child(
                null, noneText, null
            )
        // With a stored selection, the start row is a Child under a Parent built from that
        // selection; if no child was chosen, it gets a null id and the none text. With no stored
        // selection, it falls back to the top-level none row.
        val start = current?.let {
            CascadingSelectSuggestion.Child(
                it.child?.id, it.child?.value ?: noneText, CascadingSelectSuggestion.Parent(
                    it.id, it.value
                )
            )
        }
            ?: noneSuggestion
        MutableLiveData(
            CascadingSelectScreenState(
                results = SearchResults.CascadingSuggestions(allSuggestions),
                loadingResults = false,
                currentSelection = start
            )
        )
    }
    val state: LiveData<CascadingSelectScreenState> = _state

    fun search(query: String) {
        if (query.isEmpty()) {
            updateState {
                it.copy(SearchResults.CascadingSuggestions(allSuggestions), loadingResults = false)
            }
            return
        }
        updateState { it.copy(loadingResults = true) }

        val newList = mutableListOf<CascadingSelectSuggestion>()

        // Matching parents are listed with all of their children
        allSuggestions.filterIsInstance<CascadingSelectSuggestion.Parent>()
            .filter { it.value.contains(query, ignoreCase = true) }
            .forEach {
                // Data-class equality compares the parent's id and value, so each matching parent
                // picks up all of its own children, including its none row.
                val items = allSuggestions.filterIsInstance<CascadingSelectSuggestion.Child>()
                    .filter { child -> child.parent == it }
                newList.add(it)
                newList.addAll(items)
            }

        // Matching children are grouped under their parent unless that parent is already listed
        allSuggestions.filterIsInstance<CascadingSelectSuggestion.Child>()
            .filter { it.value.contains(query, ignoreCase = true) }
            .groupBy { it.parent }
            .forEach { (parent, children) ->
                parent?.let {
                    // A parent already added by the first pass came with all of its children, so
                    // its matching children are skipped here to avoid duplicates.
                    if (newList.contains(it).not()) {
                        newList.add(it)
                        newList.addAll(children)
                    }
                } ?: run {
                    // Children with no parent, such as the leading none row, are added without a
                    // header row.
                    newList.addAll(children)
                }

            }

        // If neither pass matched anything, the result is Empty rather than an empty list; loading
        // is cleared either way.
        updateState {
            it.copy(
                if (newList.size == 0) SearchResults.Empty else SearchResults.CascadingSuggestions(
                    newList
                ),
                false
            )
        }
    }

    private fun updateState(f: (CascadingSelectScreenState) -> CascadingSelectScreenState) {
        // Reading _state here triggers its lazy setup, so search works even before state has been
        // observed.
        _state.value = _state.value?.let { f(it) }
    }
}
