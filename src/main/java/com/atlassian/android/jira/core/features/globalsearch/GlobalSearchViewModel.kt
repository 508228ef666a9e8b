/*
 * Runs a debounced search over the current site and publishes query, loading flag, results and
 * error as one StateFlow. Each query change cancels the job in flight. A blank query then just
 * clears the results; any other query starts a job that waits, asks the GraphQL client and writes
 * the outcome back into the shared state.
 */
package com.atlassian.android.jira.core.features.globalsearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.agql.graphql.QuickAccessSearchQuery
import com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment
import com.atlassian.android.jira.agql.graphql.type.SearchResultType
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The experience and entities the global search asks the search service for; the tree names
 * neither, so these follow the service's entity naming.
 */
private const val SEARCH_EXPERIENCE = "jira-mobile-global-search"
private val SEARCH_ENTITIES = listOf("jira:issue", "jira:project", "jira:board", "jira:filter")
private const val SEARCH_PAGE_SIZE = 20
/**
 * Typing "a", "ab", "abc" less than 300 ms apart cancels the first two jobs during their delay, so
 * only "abc" is sent.
 */
private const val SEARCH_DEBOUNCE_MILLIS = 300L

/**
 * Searches issues, projects, boards and filters of the site as the user types.
 */
class GlobalSearchViewModel @Inject constructor(
    @GraphQl(GraphQlType.ATLASSIAN) private val graphQLClient: GraphQLClient,
    private val siteProvider: SiteProvider,
) : ViewModel() {

    /**
     * results keep the last successful search while a new one waits or loads, and also after a
     * failure.
     */
    data class State(
        val query: String = "",
        val isLoading: Boolean = false,
        val results: List<QuickAccessSearchResultFragment> = emptyList(),
        val error: Throwable? = null,
    )

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    private var searchJob: Job? = null

    fun onQueryChanged(query: String) {
        _state.value = _state.value.copy(query = query, error = null)
        searchJob?.cancel()
        // A blank query sends no request and empties the results; the cancel above keeps a late
        // reply from refilling them.
        if (query.isBlank()) {
            _state.value = _state.value.copy(isLoading = false, results = emptyList())
            return
        }
        searchJob = viewModelScope.launch {
            // The search waits for the user to stop typing before it asks.
            delay(SEARCH_DEBOUNCE_MILLIS)
            // Loading only shows once the debounce has passed, not on every keystroke.
            _state.value = _state.value.copy(isLoading = true)
            val result = try {
                Result.success(search(query))
            } catch (error: Throwable) {
                Result.failure(error.nonFatalOrThrow())
            }
            // Copies the state as it is at completion; a failure keeps the previous results next
            // to the error.
            _state.value = result.fold(
                onSuccess = { _state.value.copy(isLoading = false, results = it) },
                onFailure = { _state.value.copy(isLoading = false, error = it) },
            )
        }
    }

    /**
     * Reruns the stored query through the same cancel and debounce path.
     */
    fun retry() = onQueryChanged(_state.value.query)

    private suspend fun search(query: String): List<QuickAccessSearchResultFragment> {
        val request = QuickAccessSearchQuery(
            cloudId = siteProvider.site.cloudId,
            experience = SEARCH_EXPERIENCE,
            query = query,
            filters = SEARCH_ENTITIES,
            pageSize = SEARCH_PAGE_SIZE,
        )
        return graphQLClient.execute(request) { response ->
            val data = response.data
            // A response with errors or no data throws, which onQueryChanged turns into
            // State.error.
            if (response.hasErrors() || data == null) throw GraphQLDataException(response)
            // Missing search or edges give an empty list. Edges without the fragment and types
            // outside SHOWN_TYPES are dropped, so an issue, a null node and an unlisted type yield
            // one result.
            data.search?.search?.edges.orEmpty()
                .mapNotNull { it.node?.quickAccessSearchResultFragment }
                .filter { it.type in SHOWN_TYPES }
        }
    }

    private companion object {
        val SHOWN_TYPES = setOf(SearchResultType.issue, SearchResultType.project, SearchResultType.board, SearchResultType.filter)
    }
}
