/*
 * Gets media-service auth for a collection and proxies the web content's media metadata POST to
 * the base URL plus "/items", caching results for offline use. requestAuth must succeed first,
 * because it sets mediaBaseUrl, and shouldInterceptRequest ignores every request until that is
 * set. When online, auth JSON goes to mediaAuthStore and each metadata response goes to fileStore,
 * keyed by the SHA-256 hash of the request body. When offline, both methods answer from those
 * stores instead of the network.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.annotation.Keep
import com.atlassian.mobilekit.androidextensions.isNetworkConnected
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.io.KiB
import com.atlassian.mobilekit.javaextensions.toSHA256Hash
import com.atlassian.mobilekit.module.datakit.FileStore
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.filestore.DatakitFileStoreConfig
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.extractValidMedia
import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesAuth
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesClientIdAuth
import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class MediaHandler(
    private val context: Context,
    private val parser: Parser,
    private val mediaAuthStore: MediaAuthStore?,
    private val contentProvider: (() -> Content)? = null,
    private val mediaItemsProvider: (() -> List<FileLocator>)? = if (contentProvider == null) {
        null
    } else {
        { listFiles(contentProvider()) }
    },
    private val fileStore: FileStore? = DatakitFileStoreConfig.FileStore(
        context,
        "media-meta-data-store",
        "fabric",
        MemoryCacheType.LRU(100.KiB.toBytes.toInt()),
    ),
    private val okHttpClient: OkHttpClient? = null,
) {

    private val factory = MediaPickerFactory.from(context)
    // Used only for its mediaServicesConfiguration, which performs the auth request.
    private val uploader = factory.createMediaUploader()

    // Set by either auth path; while it is null, shouldInterceptRequest returns null for
    // everything.
    var mediaBaseUrl: String? = null

    fun requestAuth(
        collectionName: String,
        onSuccess: (authJson: String) -> Unit,
        onError: () -> Unit,
    ) {
        // The cache is used only when offline and a stored entry exists; otherwise the network
        // auth request below is still made, even offline.
        if (!context.isNetworkConnected) {
            // If device is offline, retrieve auth from local store (stored on previous successful request)
            mediaAuthStore?.getAuthJson(collectionName)?.let { authJson ->
                val baseUrl = JSONObject(authJson).optString("baseUrl")
                if (baseUrl.isNullOrEmpty()) {
                    onError()
                } else {
                    mediaBaseUrl = baseUrl
                    onSuccess(authJson)
                }
                // Returns on both outcomes, so a cached entry with no baseUrl never falls back to
                // the network request.
                return
            }
        }

        val authRequest = object : MediaServicesConfiguration.MediaServicesAuthRequest {
            override fun onSuccess(auth: MediaServicesAuth, endpoint: Uri) {
                // Auth that is not client-id auth still succeeds, but clientId and token are then
                // null in the JSON.
                val clientAuth = auth as? MediaServicesClientIdAuth
                mediaBaseUrl = endpoint.toString()
                val json = parser.toJson(
                    mapOf(
                        "clientId" to clientAuth?.clientId?.toString(),
                        "token" to clientAuth?.token,
                        "baseUrl" to endpoint.toString(),
                        "collectionName" to collectionName,
                    ),
                )
                // Stores the same JSON, baseUrl included, that the offline branch reads back and
                // parses.
                mediaAuthStore?.putAuthJson(collectionName, json)
                onSuccess(json)
            }

            override fun onFailed() {
                onError()
            }
        }

        val mediaAuthContext = MediaAuthContext(
            null,
            CollectionName(collectionName),
            MediaAuthContext.Type.READ,
        )

        uploader.mediaServicesConfiguration.authRequest(mediaAuthContext, authRequest)
    }

    // Returning null lets the WebView load the request itself; every branch that cannot answer
    // returns null.
    fun shouldInterceptRequest(context: Context, request: WebResourceRequest?): WebResourceResponse? {
        val baseUrl = mediaBaseUrl
        // Always require baseUrl, okHttpClient, and mediaItemsProvider.
        if (baseUrl == null || okHttpClient == null || mediaItemsProvider == null) return null

        // We only intercept mediaBaseUrl + "/items" endpoints.
        if (request?.url?.toString() != "$baseUrl/items") return null

        // OPTIONS pre-flight requests are answered locally only while offline
        if (request.method == "OPTIONS") {
            // Offline, the preflight gets a local 204 with CORS headers so the POST that follows
            // can reach the cache branch; online, the real server answers it.
            if (!context.isNetworkConnected) {
                return WebResourceResponse(
                    "text/plain",
                    "utf-8",
                    204,
                    "No Content",
                    mapOf(
                        "Access-Control-Allow-Headers" to "x-client-id,authorization,content-type",
                        "Access-Control-Allow-Origin" to "https://mobile.atlassian.com",
                    ),
                    ByteArrayInputStream(ByteArray(0)),
                )
            }
            return null
        }

        val descriptors = mediaItemsProvider.invoke()
            .map {
                val collectionName = it.collectionName.value
                // An empty collection name is sent as a null collection.
                MediaDescriptor(
                    id = it.id.value,
                    collection = collectionName.takeIf { name -> name.isNotEmpty() },
                )
            }
            .takeIf { it.isNotEmpty() } ?: return null // Return null IFF there are no descriptors to request

        // Built here from the document's media rather than read from the WebView request. The same
        // items in the same order give the same body and hash; a different order gives a different
        // cache key.
        val requestBody = Gson().toJson(mapOf("descriptors" to descriptors))
        val requestBodyHash = requestBody.toSHA256Hash()

        // Offline, nothing is sent; the answer depends only on a previous online call with an
        // identical body.
        if (!context.isNetworkConnected) {
            // The web consumer makes this request expecting a meta data json response. In order to support it in offline
            // we need to return a cached version from the filestore.
            // If it is missing from cache, they just won't have the information they asked for in this call (this time)
            val attachmentInfoJson = fileStore?.get(Key(requestBodyHash, String::class.java))
            return if (attachmentInfoJson != null) {
                WebResourceResponse(
                    "application/json",
                    "utf-8",
                    200,
                    "OK",
                    mapOf(
                        "Access-Control-Allow-Credentials" to "true",
                        "Access-Control-Allow-Origin" to "https://mobile.atlassian.com",
                    ),
                    ByteArrayInputStream(attachmentInfoJson.toByteArray()),
                )
            } else {
                // We have no cache from this request so we return null (network error)
                null
            }
        }

        try {
            // Only the URL and headers come from the intercepted request; the body is the locally
            // built one.
            val okHttpRequest = Request.Builder()
                .url(request.url.toString())
                .post(requestBody.toRequestBody(null))
                .headers(request.requestHeaders.toHeaders())
                .build()

            // use closes the response on every path. Only a successful, non-redirect response with
            // a body is cached and returned; anything else falls through to null.
            okHttpClient.newCall(okHttpRequest).execute().use { response ->
            if (response.isSuccessful && !response.isRedirect) {
                val attachmentInfoJson: String? = response.body?.bytes()?.let { String(it, Charset.defaultCharset()) }
                if (attachmentInfoJson != null) {
                    // Caching before returning lets a later offline call with the same body hash
                    // get this response.
                    fileStore?.put(Key(requestBodyHash, String::class.java), attachmentInfoJson)
                    return WebResourceResponse(
                        "application/json",
                        "utf-8",
                        response.code,
                        response.message,
                        response.headers.toMultimap().mapValues { it.value.joinToString(",") },
                        ByteArrayInputStream(attachmentInfoJson.toByteArray()),
                    )
                }
            }
            }
        } catch (e: Exception) {
            // Any failure, network or otherwise, is logged and ends in the null below.
            Sawyer.safe.e(TAG, e, "Proxying media metadata request failed")
        }
        return null // null is a network error
    }

    // Keeps the fields that Gson reads by reflection from being renamed or removed by shrinking;
    // type defaults to "file" in every descriptor.
    @Keep
    private data class MediaDescriptor(
        val type: String = "file",
        val id: String,
        val collection: String?,
    )

    companion object {
        private const val TAG = "MediaHandler"
        private val AuthResponseKey = Key("key_auth_response", String::class.java)
        private val mediaToFileLocatorTransformer: (Content) -> FileLocator = { media -> media.toFileLocator() }
        /**
         * Null content gives an empty list, which makes shouldInterceptRequest return null.
         */
        fun listFiles(content: Content?): List<FileLocator> {
            return content?.extractValidMedia()?.map(mediaToFileLocatorTransformer)?.toList() ?: emptyList()
        }
    }
}

/**
 * The file a media node points at: its id in its collection.
 */
private fun Content.toFileLocator(): FileLocator =
    FileLocator(Content.getAttrOrEmptyString(this, "id"), Content.getAttrOrNull(this, "collection"))
