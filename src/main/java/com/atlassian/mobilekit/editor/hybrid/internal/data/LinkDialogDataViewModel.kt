/*
 * Holds the data behind a link dialog: a lazily built search result list and a buffered channel of
 * chosen links, both tied to the view model's coroutine scope. from() returns the instance kept in
 * the hosting activity's ViewModelStore when the context resolves to a ViewModelStoreOwner, so
 * get() can later fetch that same instance. Otherwise from() returns a fresh instance that is not
 * stored anywhere. When search is enabled, an empty-query search starts at construction and again
 * on resetSearchResults. Links passed to selectLink reach whoever collects selectedLinkFlow.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class LinkDialogDataViewModel(
    context: Context,
    cloudConfig: CloudConfig,
    val analyticsTracker: EditorAnalyticsTracker,
    searchSessionId: String,
    val searchEnabled: Boolean,
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider()
) : ViewModel() {

    /**
     * Built on first access, which is init when search is enabled; it gets the application context
     * rather than the given one, and runs its work in viewModelScope.
     */
    val dataList by lazy {
        LinkSearchDataList(
            context = context.applicationContext,
            cloudConfig = cloudConfig,
            coroutineScope = this.viewModelScope,
            analyticsTracker = analyticsTracker,
            searchSessionId = searchSessionId,
            dispatcherProvider = dispatcherProvider
        )
    }

    /**
     * With a buffered channel, selections sent before anyone collects are kept; receiveAsFlow
     * hands each value to only one collector.
     */
    private val selectedLink = Channel<SelectedLinkData>(Channel.BUFFERED)
    val selectedLinkFlow: Flow<SelectedLinkData> = selectedLink.receiveAsFlow()

    init {
        // A null query becomes an empty data source query and is not reported to analytics.
        if (searchEnabled) querySearchResults(null)
    }

    fun selectLink(link: SelectedLinkData) {
        // Sent from a coroutine so callers need not suspend; once the view model is cleared its
        // scope is cancelled, and later selections are dropped.
        viewModelScope.launch {
            selectedLink.send(link)
        }
    }

    fun querySearchResults(query: String?) {
        dataList.filter(query)
    }

    fun resetSearchResults() {
        if (searchEnabled) querySearchResults(null)
    }

    companion object {
        fun from(
            context: Context,
            cloudConfig: CloudConfig,
            analyticsTracker: EditorAnalyticsTracker,
            searchSessionId: String,
            enableSearch: Boolean
        ): LinkDialogDataViewModel {
            // Null when the resolved activity is not a ViewModelStoreOwner, which leads to the
            // unstored fallback below.
            val activity = context.resolveActivity() as? ViewModelStoreOwner
            val vm = activity?.let {
                // The factory runs only when the store holds no instance yet, so arguments passed
                // on later calls are ignored in favour of the stored view model.
                ViewModelProvider(
                    it,
                    object : ViewModelProvider.Factory {
                        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                            if (modelClass.isAssignableFrom(LinkDialogDataViewModel::class.java)) {
                                @Suppress("UNCHECKED_CAST")
                                return LinkDialogDataViewModel(
                                    context = context,
                                    cloudConfig = cloudConfig,
                                    analyticsTracker = analyticsTracker,
                                    searchSessionId = searchSessionId,
                                    searchEnabled = enableSearch
                                ) as T
                            }
                            throw IllegalArgumentException("don't know how to create ${modelClass.name} view model")
                        }
                    }
                )[LinkDialogDataViewModel::class.java]
            }

            // This fallback is never registered, so get() cannot find it.
            return vm ?: LinkDialogDataViewModel(
                context = context,
                cloudConfig = cloudConfig,
                analyticsTracker = analyticsTracker,
                searchSessionId = searchSessionId,
                searchEnabled = enableSearch
            )
        }

        /**
         * The default factory cannot build this class because its constructor needs arguments; if
         * none is stored, the thrown error is caught and null is returned.
         */
        fun get(context: Context) = (context.resolveActivity() as? ViewModelStoreOwner)
            ?.let {
                try {
                    ViewModelProvider(it)[LinkDialogDataViewModel::class.java]
                } catch (t: Throwable) {
                    null
                }
            }
    }
}
