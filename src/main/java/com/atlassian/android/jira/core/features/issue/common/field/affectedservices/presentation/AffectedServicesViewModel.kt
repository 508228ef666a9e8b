/*
 * Holds the state for picking affected services: a selected list plus debounced search results
 * from a remote autocomplete endpoint. Each search text goes into a flow that marks loading at
 * once, waits out the debounce and then runs the search. A newer query cancels a search still in
 * progress. The request URL joins the current site's Stargate base URL with the autocomplete path
 * and the query, and the result or the error is written into the single state flow. Selection
 * changes update that same state and do not depend on the search.
 */
package com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.SearchAffectedServicesUseCase
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.data.AffectedService
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.AffectedServicesResult
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.features.issue.common.utils.sortedByContaining
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.HttpUrl

class AffectedServicesViewModel @AssistedInject constructor(
    @Assisted private val initialSelectedAffectedServices: List<AffectedService>,
    @Assisted private val autoCompleteUrl: String,
    @Debounce private val debounce: Long,
    private val searchAffectedServicesUseCase: SearchAffectedServicesUseCase,
    private val siteProvider: SiteProvider
) : ViewModel() {

    /**
     * Starts with the caller's selection; the other state fields keep their defaults until the
     * first search finishes.
     */
    private val mutableState = MutableStateFlow(
        AffectedServicesSearchState(
            selectedAffectedServices = initialSelectedAffectedServices
        )
    )
    val state: StateFlow<AffectedServicesSearchState> = mutableState.asStateFlow()

    /**
     * The empty initial value is emitted to the collector on start, so one search with an empty
     * query runs once the debounce ends. Setting an equal query again does not re-emit.
     */
    private val searchTextFlow = MutableStateFlow("")

    init {
        viewModelScope.launch {
            searchTextFlow
                .onEach {
                    mutableState.update {
                        it.copy(loadingResults = true)
                    }
                }
                .debounce(debounce)
                .collectLatest(::searchAffectedServices)
        }
    }

    fun onAffectedServiceSelected(affectedService: AffectedService) {
        // List plus appends the service at the end of the current selection.
        mutableState.update {
            it.copy(
                selectedAffectedServices = it.selectedAffectedServices + affectedService
            )
        }
    }

    fun onAffectedServiceUnselected(affectedService: AffectedService) {
        // List minus removes only the first matching entry.
        mutableState.update {
            it.copy(
                selectedAffectedServices = it.selectedAffectedServices - affectedService
            )
        }
    }

    fun onSelectionCleared() {
        mutableState.update {
            it.copy(
                selectedAffectedServices = emptyList()
            )
        }
    }

    fun onSearchTextUpdated(query: String) {
        searchTextFlow.value = query
    }

    private suspend fun searchAffectedServices(query: String) {
        val fullStargateUrl = autoCompleteUrl.construct(
            baseStargateUrl = siteProvider.site.oauthStargateUrl,
            searchText = query
        )

        // Errors become a failure Result through nonFatalOrThrow, so onFailure can put them into
        // state.
        val result = try {
            Result.success(searchAffectedServicesUseCase.execute(fullStargateUrl))
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }

        result
            .onSuccess(::onAffectedServicesSearchResult)
            .onFailure(::onAffectedServicesSearchError)
    }

    private fun onAffectedServicesSearchResult(affectedServicesResult: AffectedServicesResult) {
        // Selection is carried over unchanged, and any earlier error is cleared on success.
        mutableState.update {
            it.copy(
                displayedAffectedServices = affectedServicesResult.services.sortedByContaining(
                    // In case of a list of matching results, we want to make sure that the ones
                    // that have been selected previously appear at the top.
                    inList = initialSelectedAffectedServices
                ),
                selectedAffectedServices = it.selectedAffectedServices,
                loadingResults = false,
                error = null,
                false
            )
        }
    }

    private fun onAffectedServicesSearchError(error: Throwable) {
        // Only loading and error change; the previously displayed results stay on screen.
        mutableState.update {
            it.copy(
                loadingResults = false,
                error = error
            )
        }
    }

    private fun String.construct(
        baseStargateUrl: HttpUrl,
        searchText: String
    ): String {
        return baseStargateUrl
            .newBuilder()
            .addPathSegments(
                Uri
                    .parse(this)
                    .pathSegments
                    .joinToString("/")
            )
            .addQueryParameter("query", searchText)
            .build()
            .toString()
    }

    /**
     * Callers give only the URL and the initial selection; the debounce value and services come
     * from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            autoCompleteUrl: String,
            initialSelectedAffectedServices: List<AffectedService>
        ): AffectedServicesViewModel
    }
}
