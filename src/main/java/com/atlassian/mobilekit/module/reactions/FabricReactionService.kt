/*
 * Talks to the reactions and emoji HTTP services through one OkHttp client, building JSON bodies
 * and parsing responses with one Gson instance. Fetch, add and remove each build a Request
 * carrying the caller's tag and pass it to makeReactionServiceRequest. That method enqueues the
 * call and converts the parsed body into a reaction list for the callback. Emoji metadata takes
 * its own path and returns the first emoji's image path. The tags let cancelRequestsByTags cancel
 * matching calls later.
 */
package com.atlassian.mobilekit.module.reactions

import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

open class FabricReactionService : ReactionService {
    private val okHttpClient: OkHttpClient
    private val cloudId: String
    /**
     * Must end with a slash, because fetchImageMetadata appends the cloud id directly after it.
     */
    private val baseEmojiServiceUrl: String
    /**
     * Holds no trailing slash, since fetch appends "/view" and add and remove use it bare.
     */
    private val baseReactionServiceUrl: String

    private val gson = Gson()

    constructor(cloudConfig: CloudConfig) {
        okHttpClient = cloudConfig.okHttpClient
        cloudId = cloudConfig.cloudId
        baseEmojiServiceUrl = cloudConfig.baseUrl.createServiceBaseUrl("emoji")
        baseReactionServiceUrl = cloudConfig.baseUrl.createServiceBaseUrl("reactions/reactions", trailingSlash = false)
    }

    @Deprecated("Use constructor FabricReactionService(cloudConfig: CloudConfig) instead.")
    constructor(okHttpClient: OkHttpClient, cloudId: String, reactionsEndpoint: String, emojiEndpoint: String) {
        this.okHttpClient = okHttpClient
        this.cloudId = cloudId
        this.baseEmojiServiceUrl = emojiEndpoint
        this.baseReactionServiceUrl = reactionsEndpoint.removeSuffix("/")
    }

    private fun makeFetchReactionServiceRequest(request: Request, key: String, callback: Callback<List<ReactionResponse>>) {
        // The anonymous TypeToken subclass keeps the generic map type that erasure would drop, so
        // Gson can parse the nested lists.
        val type = object : TypeToken<Map<String, List<ReactionResponse>>>() {}.type
        // If the response has no entry for the key, this yields null, and the shared handler
        // reports that as a failure.
        makeReactionServiceRequest(request, type, callback, { response: Map<String, List<ReactionResponse>> -> response[key] })
    }

    private fun makeModifyReactionServiceRequest(request: Request, callback: Callback<List<ReactionResponse>>) {
        val type = object : TypeToken<ModifyReactionsResponse>() {}.type
        makeReactionServiceRequest(request, type, callback, { response: ModifyReactionsResponse -> response.reactions })
    }

    /**
     * The type tells Gson how to parse the body, and the converter picks the reaction list out of
     * it, so the callback only sees a list or an error.
     */
    private fun <T> makeReactionServiceRequest(request: Request, type: Type?, callback: Callback<List<ReactionResponse>>,
                                               convertFunction: (T) -> List<ReactionResponse>?) {
        okHttpClient.newCall(request).enqueue(object : OkHttpCallback<T>(type, gson) {
            override fun onSuccess(response: T) {
                // The catch sends any exception from the converter or from the caller's onSuccess
                // to onFailure.
                try {
                    val reactions = convertFunction.invoke(response) ?: run {
                        callback.onFailure(IllegalStateException("Response should not be null"))
                        return
                    }

                    // Gives the caller a mutable copy of the list.
                    callback.onSuccess(reactions.toMutableList())
                } catch (e: Exception) {
                    callback.onFailure(e)
                }
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    override fun fetchReactions(tag: String?, reactionAri: ReactionAri, callback: Callback<List<ReactionResponse>>) {
        val objectAri = objectAri(reactionAri)
        val requestObject = ReactionFetchRequest(containerAri(reactionAri), objectAri)
        val request = Request.Builder()
                .tag(tag)
                .url("$baseReactionServiceUrl/view")
                .post(gson.toJson(requestObject).toRequestBody(MEDIA_TYPE_JSON))
                .build()
        // The response maps each object ARI to its reactions.
        makeFetchReactionServiceRequest(request, objectAri, callback)
    }

    override fun fetchImageMetadata(tag: String?, emojiId: String, callback: Callback<String>) {
        val request = Request.Builder()
                .url("$baseEmojiServiceUrl$cloudId/$emojiId")
                .tag(tag)
                .build()
        okHttpClient.newCall(request).enqueue(object : OkHttpCallback<EmojiResponse>(EmojiResponse::class.java, gson) {
            override fun onSuccess(response: EmojiResponse) {
                try {
                    // first() throws on an empty emoji list; the catch turns that, and any error
                    // from getImagePath, into a failure.
                    val emojiPath = response.emojis.first().getImagePath()
                    callback.onSuccess(emojiPath)
                } catch (e: Exception) {
                    onFailure(e)
                }
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    /**
     * Adds reaction by doing POST request. Reaction as body part of request.
     */
    override fun addReaction(tag: String?, reactionAri: ReactionAri, emojiId: String, callback: Callback<List<ReactionResponse>>) {
        val reactionRequest = AddReactionRequest(containerAri(reactionAri), objectAri(reactionAri), emojiId)
        val request = Request.Builder()
                .url(baseReactionServiceUrl)
                .tag(tag)
                .post(gson.toJson(reactionRequest).toRequestBody(MEDIA_TYPE_JSON))
                .build()
        makeModifyReactionServiceRequest(request, callback)

    }

    /**
     * Removes reaction by doing DELETE request. Reaction data as request parameters.
     */
    override fun removeReaction(tag: String?, reactionAri: ReactionAri, emojiId: String, callback: Callback<List<ReactionResponse>>) {
        // The !! throws at once if the base URL cannot be parsed; the builder URL-encodes each
        // query value.
        val url = baseReactionServiceUrl.toHttpUrlOrNull()!!.newBuilder()
                .addQueryParameter("containerAri", containerAri(reactionAri))
                .addQueryParameter("ari", objectAri(reactionAri))
                .addQueryParameter("emojiId", emojiId)
                .build()
        val request = Request.Builder()
                .url(url)
                .tag(tag)
                .delete()
                .build()
        makeModifyReactionServiceRequest(request, callback)

    }

    override fun cancelRequestsByTags(tags: Set<String>) {
        val dispatcher = okHttpClient.dispatcher
        // Looks at both queued and running calls, so a tagged call is cancelled whether or not it
        // has started.
        for (call in dispatcher.queuedCalls() + dispatcher.runningCalls()) {
            if (call.request().tag() in tags) {
                call.cancel();
            }
        }
    }

    /**
     * Both ARIs are sent as their string forms, in the JSON body or as query parameters.
     */
    private fun containerAri(reactionAri: ReactionAri): String = reactionAri.containerAri.toString()
    private fun objectAri(reactionAri: ReactionAri): String = reactionAri.objectAri.toString()

    companion object {
        private val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}
