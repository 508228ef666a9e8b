/*
 * Drives a share dialog. It loads the sharing config from the share service and turns the
 * resulting mode and allowed domains into suggestion-provider settings and view state. It then
 * checks the selected recipients and submits the share. Every state change goes through
 * updateState, which replaces the immutable ShareState with a copy and pushes the whole snapshot
 * to the optional view. Coroutines run in uiScope, on the main dispatcher by default. bindContent
 * must be called before submitShare or onShareSheetButtonClicked, which throw without content, and
 * mode and allowedDomains keep their defaults until loadConfig finishes.
 */
package com.atlassian.mobilekit.elements.share

import android.os.SystemClock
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

internal class SharePresenter(
    shareView: ShareViewContract?,
    private val config: ShareConfig,
    multiSelectMapper: MultiSelectMapper,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val suggestionProvider: SuggestionProvider = SuggestionProvider(config.userProvider),
    debounceMillis: Long,
    private val _suggestionDataSource: TypedSuggestionDataSource<Recipient> =
        TypedSuggestionDataSource(suggestionProvider, multiSelectMapper::recipientToMultiSelectItem, debounceMillis),
    private val currentTimeMillis: () -> Long = SystemClock::elapsedRealtime,
    private val originIdGenerator: (Product) -> OriginId = ::generateOriginIdForProduct
) {
    /**
     * Every call on the view uses ?., so with no view attached state still changes but nothing is
     * rendered; refreshView re-pushes the current snapshot after a view is attached.
     */
    var shareView: ShareViewContract? = shareView

    var successListener: (() -> Unit)? = null

    /**
     * Parent of every launched coroutine; cancel only cancels its children, so the job stays
     * active and later launches still run.
     */
    private val job = Job()
    private val uiScope = CoroutineScope(mainDispatcher + job)
    private var content: ShareContent? = null
    private val analyticsTracker = ShareAnalyticsTracker(config.atlassianAnalyticsTracking, currentTimeMillis)
    /**
     * These three hold defaults until loadConfig overwrites them, so validateForm called earlier
     * judges recipients against mode ANYONE and an empty domain list.
     */
    private var mode: ShareMode = ShareMode.ANYONE
    private var allowedDomains: List<String> = emptyList()
    private var messageAllowed: Boolean = false

    /**
     * nativeShareVisible is fixed at construction from the config flag and the device data-export
     * policy, and is never recomputed.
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

    // Proxy data source that allows us to observe when suggestion provider is loading.
    val suggestionDataSource: MultiSelectView.SuggestionDataSource = LoadingListenerDataSource({ suggestionsLoading ->
        updateState {
            it.copy(suggestionsLoading = suggestionsLoading)
        }
    }, _suggestionDataSource)

    /**
     * Resets every field, title included, so a title set by bindContent before this call is
     * replaced by an empty one, although content itself is kept.
     */
    fun initialise() {
        updateState {
            defaultState
        }
        uiScope.launch {
            loadConfig()
        }
    }

    fun refreshView() {
        shareView?.updateState(state)
    }

    /**
     * The mutator receives the current snapshot and returns the next one; the view is always
     * notified, even if nothing changed.
     */
    private fun updateState(mutator: (ShareState) -> ShareState) {
        state = mutator(state)
        shareView?.updateState(state)
    }

    private suspend fun loadConfig() {
        // This local config is the service response and shadows the constructor field. Only
        // ShareException falls back to the default response; any other exception escapes the
        // coroutine.
        val config = try {
            config.shareService.getConfig()
        } catch (e: ShareException) {
            Sawyer.safe.e("Share", "Failed to load config, falling back to default")
            DEFAULT_CONFIG_RESPONSE
        }
        mode = config.mode
        allowedDomains = config.allowedDomains
        messageAllowed = config.allowComment
        // Email recipients are offered unless the mode is limited to existing users.
        suggestionProvider.allowEmail = (mode != ShareMode.EXISTING_USERS_ONLY)
        suggestionProvider.allowedDomains = allowedDomains
        // For these three modes any domain is accepted; in the other modes the provider relies on
        // allowedDomains.
        suggestionProvider.allowAllDomains = mode == ShareMode.ANYONE ||
            mode == ShareMode.INVITE_NEEDS_APPROVAL ||
            mode == ShareMode.DOMAIN_BASED_INVITE
        val hint = when (mode) {
            ShareMode.EXISTING_USERS_ONLY -> UserTextFieldHint.ENTER_NAME
            else -> UserTextFieldHint.ENTER_NAME_OR_EMAIL
        }
        updateState {
            it.copy(
                loading = false,
                messageFieldShown = config.allowComment,
                userTextFieldHint = hint
            )
        }
        // Focus moves to the user field only after loading ends, whether the config came from the
        // service or the fallback.
        shareView?.focusUserTextField()
    }

    fun bindContent(shareContent: ShareContent) {
        this.content = shareContent
        updateState {
            it.copy(title = shareContent.title)
        }
    }

    fun onOpened() {
        analyticsTracker.trackShareOpened()
    }

    fun onDismissed() {
        analyticsTracker.trackShareCancelled()
    }

    /**
     * Examples: an empty query, or any results, gives NONE; the query "bo" with no results gives
     * NO_RESULTS_ENTER_EMAIL unless the mode is EXISTING_USERS_ONLY.
     */
    fun onSuggestionsChanged(query: String, resultIds: List<String>) {
        val message = when {
            resultIds.isNotEmpty() || query.isEmpty() -> NoResultsMessage.NONE
            mode == ShareMode.EXISTING_USERS_ONLY -> NoResultsMessage.NO_RESULTS
            else -> NoResultsMessage.NO_RESULTS_ENTER_EMAIL
        }
        updateState {
            it.copy(noResultsMessage = message)
        }
    }

    /**
     * Selected ids missing from the data source's idMap are dropped silently. One originId is
     * generated per submission and shared by the request and the analytics event.
     */
    fun submitShare(messageText: String, selectedItemIds: List<String>) {
        val content = content ?: throw IllegalStateException()
        val recipients = mapIdsToRecipients(selectedItemIds)
        val originId = originIdGenerator(config.product)
        val request = ShareRequest(
            link = content.url,
            ari = content.ari.toString(),
            type = content.type,
            title = content.title,
            recipients = recipients,
            message = messageText,
            originId = originId.id
        )
        // Submit stays disabled while the request is in flight.
        updateState {
            it.copy(loading = true, submitEnabled = false)
        }
        uiScope.launch {
            try {
                config.shareService.submitShare(request)
                analyticsTracker.trackShareSubmitted(originId, recipients, messageText, messageAllowed)
                shareView?.close()
                shareView?.showSuccessMessage()
                successListener?.invoke()
            } catch (e: ShareException) {
                shareView?.showFailureMessage()
            }
            // Runs after both success and ShareException, so loading ends and submit is enabled
            // again either way.
            updateState {
                it.copy(loading = false, submitEnabled = true)
            }
        }
    }

    fun onShareSheetButtonClicked() {
        val content = content ?: throw IllegalStateException()
        // A fresh origin id is added to the URL and the same id is sent to analytics, so the two
        // share one id.
        val originId = originIdGenerator(config.product)
        val url = originId.addToUrl(content.url)
        analyticsTracker.trackNativeShareOpened(originId)
        shareView?.openShareSheet(url, content.title)
    }

    private fun mapIdsToRecipients(selectedItemIds: List<String>): List<Recipient> {
        return selectedItemIds.mapNotNull {
            _suggestionDataSource.idMap[it]
        }
    }

    /**
     * Submit is enabled whenever any item is selected and nothing is loading. In
     * DOMAIN_BASED_INVITE mode, an email whose text after '@' is not in allowedDomains shows the
     * admin message. An email with no '@' gives a null domain, which never matches, so it counts
     * as disallowed.
     */
    fun validateForm(selectedItems: List<String>) {
        val text = selectedItems.isNotEmpty()
        val recipients = mapIdsToRecipients(selectedItems)
        val hasEmails = recipients.any { it is Recipient.EmailRecipient }
        val hasDisallowedDomains = recipients.any {
            it is Recipient.EmailRecipient && !allowedDomains.contains(it.email.emailDomain())
        }
        val showAdminMessage =
            (mode == ShareMode.INVITE_NEEDS_APPROVAL && hasEmails) ||
                (mode == ShareMode.DOMAIN_BASED_INVITE && hasDisallowedDomains)

        updateState {
            it.copy(
                adminMessageShown = showAdminMessage,
                submitEnabled = text && !it.loading
            )
        }
    }

    /**
     * Splits on every '@' and takes the second piece: "a@b" gives "b", "a@b@c" gives "b", and "a"
     * gives null.
     */
    private fun String.emailDomain(): String? = split('@').getOrNull(1)

    fun cancel() {
        _suggestionDataSource.cancel()
        job.cancelChildren()
    }

    private companion object {
        /**
         * Used when the config request fails: comments allowed, invites need approval, and no
         * allowed domains.
         */
        private val DEFAULT_CONFIG_RESPONSE = ConfigResponse(
            allowComment = true,
            mode = ShareMode.INVITE_NEEDS_APPROVAL,
            allowedDomains = emptyList()
        )
    }
}
