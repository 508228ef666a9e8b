package com.atlassian.android.jira.core.features.issue.reactions

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.identityApiPrivateHost
import com.atlassian.mobilekit.module.reactions.Callback
import com.atlassian.mobilekit.module.reactions.FabricReactionService
import com.atlassian.mobilekit.module.reactions.ReactionAri
import com.atlassian.mobilekit.module.reactions.ReactionResponse
import okhttp3.OkHttpClient

internal class JiraReactionService(okHttpClient: OkHttpClient, account: Account, private val reactionsCache: ReactionsCache) :
    FabricReactionService(
        okHttpClient,
        account.cloudId,
        reactionsEndpoint = "${account.gatewayUri}$BASE_REACTION_SERVICE_PATH",
        emojiEndpoint = "${account.gatewayUri}$BASE_EMOJI_SERVICE_PATH"
    ) {

    // Preload the reactions with a cached value if they are available.
    override fun fetchReactions(tag: String?, reactionAri: ReactionAri, callback: Callback<List<ReactionResponse>>) {
        // Any cached list is delivered before the network call, so callback.onSuccess can run
        // twice: cached, then fresh.
        reactionsCache.get(tag)?.let {
            callback.onSuccess(it)
        }

        super.fetchReactions(tag, reactionAri, object : Callback<List<ReactionResponse>> {
            override fun onSuccess(value: List<ReactionResponse>) {
                // A null tag is never cached, and failures leave the earlier cached entry in
                // place.
                tag?.let { reactionsCache.put(it, value) }
                callback.onSuccess(value)
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }
}

/**
 * The site's own address, or the server that the identity setting names (as the sites that sign-in hands out
 * follow it); it ends with a slash.
 */
private val Account.gatewayUri: String
    get() = identityApiPrivateHost()?.let { "https://$it/" } ?: baseUri

/**
 * These have no leading slash and are appended straight to that address.
 */
private const val BASE_REACTION_SERVICE_PATH = "gateway/api/reactions/reactions/"
private const val BASE_EMOJI_SERVICE_PATH = "gateway/api/emoji/"
