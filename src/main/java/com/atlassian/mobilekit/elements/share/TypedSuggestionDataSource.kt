/*
 * Adapts a suspending TypedSuggestionProvider to MultiSelectView's suggestion callback. Each query
 * runs through a Debouncer on mainDispatcher. Results are recorded by id and mapped to
 * MultiSelectItem for the container. idMap lets callers turn item ids back into typed objects.
 */
package com.atlassian.mobilekit.elements.share

import com.atlassian.mobilekit.fabric.coroutines.Debouncer
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectItem
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectQueryResult
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectSuggestionContainer
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class TypedSuggestionDataSource<T : Identifiable> @JvmOverloads constructor(
    private val suggestionProvider: TypedSuggestionProvider<T>,
    var mapper: (T) -> MultiSelectItem,
    private val debounceTimeoutMs: Long,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val prepopulatedIdMap: Map<String, T> = emptyMap()
): MultiSelectView.SuggestionDataSource {

    private val debouncer = Debouncer(mainDispatcher)

    /**
     * Seeded with the prepopulated entries and grows with every non-null result. A later result
     * replaces an entry with the same id, and entries are never removed.
     */
    private val _idMap = mutableMapOf<String, T>().also { it.putAll(prepopulatedIdMap) }
    val idMap: Map<String, T>
        get() = _idMap

    override fun provideSuggestionsForText(text: String, suggestionContainer: MultiSelectSuggestionContainer) {
        // A null result leaves both idMap and the container untouched. Results are passed along
        // with the query text they came from.
        debouncer.debounce(debounceTimeoutMs, block = {
            suggestionProvider.querySuggestions(text)?.also { suggestions ->
                _idMap.putAll(suggestions.map { it.id to it })
                suggestionContainer.setSuggestions(text, MultiSelectQueryResult.items(suggestions.map(mapper)))
            }
        })
    }

    fun cancel() {
        debouncer.cancel()
    }

}
