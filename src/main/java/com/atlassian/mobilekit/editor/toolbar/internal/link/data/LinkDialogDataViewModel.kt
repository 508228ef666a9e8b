/*
 * Keeps link-dialog state at Activity scope. It owns a lazily built LinkSearchDataList tied to
 * viewModelScope that runs searches, and a channel through which chosen links reach collectors of
 * selectedLinkFlow. When search is enabled, a null-query search starts at construction and can be
 * repeated with resetSearchResults. The companion functions let separate callers share one
 * instance per Activity: from creates or finds it, and get only finds it.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.editor.analytics.EditorAnalyticsTracker
import com.atlassian.mobilekit.fabric.common.CloudConfig
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class LinkDialogDataViewModel(
    context: Context,
    cloudConfig: CloudConfig,
    val analyticsTracker: EditorAnalyticsTracker?,
    searchSessionId: String,
    val searchEnabled: Boolean,
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider(),
    usev3RecentsApi: Boolean = false
) : ViewModel() {
    /**
     * A buffered channel lets selectLink enqueue links without waiting for a collector until the
     * buffer fills. With receiveAsFlow, each link goes to only one collector.
     */
    private val selectedLink = Channel<SelectedLinkData>(Channel.BUFFERED)
    val selectedLinkFlow = selectedLink.receiveAsFlow()
    /**
     * Built on first access, which happens in init when searchEnabled is true. It gets the
     * application context so it does not keep the Activity alive, and viewModelScope ties its
     * coroutines to this ViewModel's lifetime.
     */
    internal val dataList by lazy {
        LinkSearchDataList(
            context = context.applicationContext,
            cloudConfig = cloudConfig,
            coroutineScope = viewModelScope,
            analyticsTracker = analyticsTracker,
            searchSessionId = searchSessionId,
            dispatcherProvider = dispatcherProvider,
            usev3RecentsApi = usev3RecentsApi
        )
    }

    init {
        if (searchEnabled) {
            querySearchResults(null)
        }
    }

    fun selectLink(link: SelectedLinkData) {
        // send can suspend once the buffer is full, so it runs in a coroutine. That coroutine is
        // cancelled if the ViewModel is cleared.
        viewModelScope.launch { selectedLink.send(link) }
    }

    /**
     * Does not check searchEnabled, so a direct call still reaches the data list.
     */
    fun querySearchResults(query: String?) {
        dataList.filter(query)
    }

    /**
     * Repeats the same null-query search as init, and likewise only when search is enabled.
     */
    fun resetSearchResults() {
        if (searchEnabled) {
            querySearchResults(null)
        }
    }

    companion object {
        /**
         * Returns the [LinkDialogDataViewModel] stored in the Activity that [context]
         * is inside, creating it if needed. Falls back to an unstored instance when
         * there is no such Activity.
         */
        fun from(
            context: Context,
            cloudConfig: CloudConfig,
            analyticsTracker: EditorAnalyticsTracker?,
            searchSessionId: String,
            enableSearch: Boolean,
            usev3RecentsApi: Boolean
        ): LinkDialogDataViewModel {
            return context.resolveActivity()
                ?.takeIf {
                    it is ViewModelStoreOwner
                }?.let {
                    val viewModelHost = it as ViewModelStoreOwner
                    ViewModelProvider(
                        viewModelHost,
                        object : ViewModelProvider.Factory {
                            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                                // This factory only builds this class and throws for any other.
                                // ViewModelProvider.get returns an instance already in the store,
                                // so the captured arguments only apply on first creation. For
                                // example, a second call with a different searchSessionId returns
                                // the first instance with its original id.
                                if (modelClass.isAssignableFrom(LinkDialogDataViewModel::class.java)) {
                                    @Suppress("UNCHECKED_CAST")
                                    return LinkDialogDataViewModel(
                                        context,
                                        cloudConfig,
                                        analyticsTracker,
                                        searchSessionId,
                                        enableSearch,
                                        usev3RecentsApi = usev3RecentsApi
                                    ) as T
                                }
                                throw IllegalArgumentException("don't know how to create ${modelClass.name} view model")
                            }
                        }
                    ).get(LinkDialogDataViewModel::class.java)
                } ?: LinkDialogDataViewModel(
                    context,
                    cloudConfig,
                    analyticsTracker,
                    searchSessionId,
                    enableSearch,
                    usev3RecentsApi = usev3RecentsApi
                )
        }

        /**
         * Looks up the [LinkDialogDataViewModel] stored in the Activity that [context]
         * is inside, if any.
         */
        fun get(context: Context): LinkDialogDataViewModel? {
            // Returns null when there is no Activity, when the Activity is not a
            // ViewModelStoreOwner, or when lookup fails, for example because from has not stored
            // an instance yet.
            return context.resolveActivity()
                ?.takeIf {
                    it is ViewModelStoreOwner
                }?.let {
                    // ViewModelProvider throws on model creation, so the
                    // factory should have been invoked earlier
                    runCatching {
                        val viewModelHost = it as ViewModelStoreOwner
                        ViewModelProvider(viewModelHost).get(LinkDialogDataViewModel::class.java)
                    }.getOrNull()
                }
        }
    }
}
