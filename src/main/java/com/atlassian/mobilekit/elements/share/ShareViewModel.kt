/*
 * Backs a share dialog: it loads the sharing config from the share service, configures recipient
 * suggestions to match, validates the chosen recipients, and sends the share request or opens the
 * native share sheet. Every UI change goes through updateState, which replaces the immutable
 * ShareState and pushes it to the attached view if there is one. The Factory runs initialise,
 * bindContent and onOpened in that order. Config loading and submission run as coroutines in
 * uiScope, whose children cancel() stops. Selected multi-select ids are turned back into
 * recipients through the suggestion data source's idMap.
 */
package com.atlassian.mobilekit.elements.share

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.elements.share.analytics.ShareAnalyticsTracker
import com.atlassian.mobilekit.elements.share.analytics.generateOriginIdForProduct
import com.atlassian.mobilekit.elements.share.provider.MultiSelectMapper
import com.atlassian.mobilekit.elements.share.provider.SuggestionProvider
import com.atlassian.mobilekit.elements.share.service.ConfigResponse
import com.atlassian.mobilekit.elements.share.service.ShareException
import com.atlassian.mobilekit.elements.share.service.ShareMode
import com.atlassian.mobilekit.elements.share.service.ShareRequest
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectView
import com.atlassian.mobilekit.origintracing.OriginId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The clock and origin-id generator are constructor parameters with defaults, so they can be
 * swapped for fixed values; the clock feeds the analytics tracker.
 */
class ShareViewModel(
    var shareView: ShareViewContract?,
    private val config: ShareConfig,
    multiSelectMapper: MultiSelectMapper,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val suggestionProvider: SuggestionProvider = SuggestionProvider(config.userProvider),
    debounceTimeoutMs: Long,
    private val _suggestionDataSource: TypedSuggestionDataSource<Recipient> = TypedSuggestionDataSource(
        suggestionProvider,
        multiSelectMapper::recipientToMultiSelectItem,
        debounceTimeoutMs
    ),
    private val currentTimeMillis: () -> Long = SystemClock::elapsedRealtime,
    private val originIdGenerator: (Product) -> OriginId = ::generateOriginIdForProduct
) : ViewModel() {

    /**
     * Stays null until bindContent; submitShare and onShareSheetButtonClicked throw
     * IllegalStateException while it is null.
     */
    private var content: ShareContent? = null
    var successListener: (() -> Unit)? = null

    /**
     * uiScope runs under this parent job; cancel() only cancels its children, so the scope can
     * still launch new work afterwards.
     */
    private val job = Job()
    private val uiScope = CoroutineScope(mainDispatcher + job)
    private val analyticsTracker = ShareAnalyticsTracker(
        config.atlassianAnalyticsTracking,
        currentTimeMillis
    )
    /**
     * These three hold defaults until loadConfig replaces them with the service response or
     * DEFAULT_CONFIG_RESPONSE.
     */
    private var mode = ShareMode.ANYONE
    private var allowedDomains = emptyList<String>()
    private var messageAllowed: Boolean = false
    /**
     * Starts with loading true, so the view shows loading until the config arrives.
     * nativeShareVisible is worked out once here, when the model is built.
     */
    private val defaultState = ShareState(
        loading = true,
        suggestionsLoading = false,
        adminMessageShown = false,
        submitEnabled = false,
        messageFieldShown = true,
        nativeShareVisible = config.enableNativeShare && !DevicePolicy.enforceDataExportRestriction,
        title = "",
        userTextFieldHint = UserTextFieldHint.ENTER_NAME,
        noResultsMessage = NoResultsMessage.NONE
    )
    private var state = defaultState

    /**
     * The data source for the multi-select search field.
     */
    val suggestionDataSource: MultiSelectView.SuggestionDataSource = LoadingListenerDataSource(
        { suggestionsLoading -> updateState { it.copy(suggestionsLoading = suggestionsLoading) } },
        _suggestionDataSource
    )

    /**
     * Resets the state to the default one and loads the share config.
     */
    fun initialise() {
        // Resetting also pushes the default state to the view, so a re-run of initialise shows
        // loading again.
        updateState { defaultState }
        uiScope.launch {
            loadConfig()
        }
    }

    /**
     * Injects the given mapper into the suggestion data source.
     */
    fun injectMapper(multiSelectMapper: MultiSelectMapper) {
        _suggestionDataSource.mapper = multiSelectMapper::recipientToMultiSelectItem
    }

    /**
     * Pushes the current state to the attached view.
     */
    fun refreshView() {
        shareView?.updateState(state)
    }

    /**
     * State is kept even with no view attached; refreshView pushes it once a view is set.
     */
    private fun updateState(block: (ShareState) -> ShareState) {
        state = block(state)
        shareView?.updateState(state)
    }

    private suspend fun loadConfig() {
        // Only ShareException is caught. On failure the dialog falls back to ANYONE mode, comments
        // allowed and no listed domains.
        val configResponse = try {
            config.shareService.getConfig()
        } catch (e: ShareException) {
            Sawyer.safe.e("Share", "Failed to load config, falling back to default")
            DEFAULT_CONFIG_RESPONSE
        }

        mode = configResponse.mode
        allowedDomains = configResponse.allowedDomains
        messageAllowed = configResponse.allowComment

        // Email entry is turned off only for EXISTING_USERS_ONLY. allowAllDomains is true for
        // three modes; in any other mode suggestions are limited to the listed domains.
        with(suggestionProvider) {
            allowEmail = mode != ShareMode.EXISTING_USERS_ONLY
            allowedDomains = configResponse.allowedDomains
            allowAllDomains =
                mode == ShareMode.ANYONE ||
                mode == ShareMode.INVITE_NEEDS_APPROVAL ||
                mode == ShareMode.DOMAIN_BASED_INVITE
        }
        val userTextFieldHint = when (mode) {
            ShareMode.EXISTING_USERS_ONLY -> UserTextFieldHint.ENTER_NAME
            else -> UserTextFieldHint.ENTER_NAME_OR_EMAIL
        }

        updateState {
            it.copy(
                loading = false,
                messageFieldShown = configResponse.allowComment,
                userTextFieldHint = userTextFieldHint
            )
        }
        // Focus is requested after loading is cleared, so the field is ready for input.
        shareView?.focusUserTextField()
    }

    fun bindContent(shareContent: ShareContent) {
        content = shareContent
        updateState {
            it.copy(title = shareContent.title)
        }
    }

    /**
     * Event to be fired by the view when it is opened.
     */
    fun onOpened() {
        analyticsTracker.trackShareOpened()
    }

    /**
     * Event to be fired by the view when it is dismissed.
     */
    fun onDismissed() {
        analyticsTracker.trackShareCancelled()
    }

    /**
     * Event when the suggestions changed
     */
    fun onSuggestionsChanged(query: String, resultIds: List<String>) {
        // A message appears only for a non-empty query with no results. For example, "bo" with
        // nothing found gives NO_RESULTS in EXISTING_USERS_ONLY and NO_RESULTS_ENTER_EMAIL
        // otherwise. An empty query always gives NONE.
        val noResultsMessage = if (resultIds.isEmpty() && query.isNotEmpty()) {
            if (mode == ShareMode.EXISTING_USERS_ONLY) {
                NoResultsMessage.NO_RESULTS
            } else {
                NoResultsMessage.NO_RESULTS_ENTER_EMAIL
            }
        } else {
            NoResultsMessage.NONE
        }
        updateState { it.copy(noResultsMessage = noResultsMessage) }
    }

    /**
     * To be fired when the user clicks the share button.
     */
    fun submitShare(messageText: String, selectedItemIds: List<String>) {
        val share = content ?: throw IllegalStateException()
        // Ids missing from idMap are dropped, so the request can hold fewer recipients than were
        // selected.
        val recipients = mapIdsToRecipients(selectedItemIds)
        val origin = originIdGenerator(config.product)
        val shareRequest = ShareRequest(
            link = share.url,
            ari = share.ari.toString(),
            type = share.type,
            title = share.title,
            recipients = recipients,
            message = messageText,
            originId = origin.id
        )

        // Submit is disabled while the request is in flight, which blocks a second submission.
        updateState { it.copy(loading = true, submitEnabled = false) }
        uiScope.launch {
            try {
                config.shareService.submitShare(shareRequest)
                // Analytics, closing, the success message and the listener run only after
                // submitShare returns without throwing.
                analyticsTracker.trackShareSubmitted(origin, recipients, messageText, messageAllowed)
                shareView?.close()
                shareView?.showSuccessMessage()
                successListener?.invoke()
            } catch (e: ShareException) {
                shareView?.showFailureMessage()
            }
            // This runs after both success and caught failure and turns submit back on.
            updateState { it.copy(loading = false, submitEnabled = true) }
        }
    }

    fun onShareSheetButtonClicked() {
        val share = content ?: throw IllegalStateException()
        val origin = originIdGenerator(config.product)
        // The fresh origin id is added to the shared URL so it matches the tracked event.
        val url = origin.addToUrl(share.url)
        analyticsTracker.trackNativeShareOpened(origin)
        shareView?.openShareSheet(url, share.title)
    }

    private fun mapIdsToRecipients(ids: List<String>): List<Recipient> = ids.mapNotNull {
        _suggestionDataSource.idMap[it]
    }

    /**
     * Validate the suggestions input and update the view.
     */
    fun validateForm(selectedItems: List<String>) {
        // Validity depends on how many ids were selected, not on how many resolve to recipients.
        val valid = selectedItems.isNotEmpty()
        val recipients = mapIdsToRecipients(selectedItems)
        val inviteRequired = recipients.any { it is Recipient.EmailRecipient }
        val domainMismatch = recipients.any {
            it is Recipient.EmailRecipient && !allowedDomains.contains(it.email.emailDomain())
        }

        // The admin notice shows for any email invite when invites need approval, or for an email
        // outside the allowed domains in domain-based mode.
        val showAdminMessage = (mode == ShareMode.INVITE_NEEDS_APPROVAL && inviteRequired) ||
            (mode == ShareMode.DOMAIN_BASED_INVITE && domainMismatch)

        updateState {
            it.copy(
                adminMessageShown = showAdminMessage,
                submitEnabled = valid && !it.loading
            )
        }
    }

    /**
     * Returns the text between the first and second '@', so "a@b@c" gives "b"; with no '@' it
     * returns null.
     */
    private fun String.emailDomain() = split('@').getOrNull(1)

    /**
     * Stops pending suggestion work and any running config or submit coroutine.
     */
    fun cancel() {
        _suggestionDataSource.cancel()
        job.cancelChildren()
    }

    /**
     * Builds the model with no view attached; the view is set later through shareView.
     */
    internal class Factory(
        private val config: ShareConfig,
        private val shareContent: ShareContent,
        private val listener: ShareModal.Listener?,
        private val multiSelectMapper: MultiSelectMapper,
        private val debounceTimeoutMs: Long
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            ShareViewModel(shareView = null, config = config, multiSelectMapper = multiSelectMapper, debounceTimeoutMs = debounceTimeoutMs).apply {
                initialise()
                bindContent(shareContent)
                onOpened()
                successListener = {
                    listener?.onSuccessfulShare()
                }
            } as T
    }

    companion object {
        /**
         * Used when the config request throws ShareException.
         */
        val DEFAULT_CONFIG_RESPONSE = ConfigResponse(
            allowComment = true,
            mode = ShareMode.ANYONE,
            allowedDomains = emptyList()
        )
    }
}
