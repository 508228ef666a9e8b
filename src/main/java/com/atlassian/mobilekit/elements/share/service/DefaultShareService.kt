/*
 * Sends share requests to the share service through Retrofit with Gson conversion, first mapping
 * the app's request into the wire request shape. Every constructor leads to a CloudConfig whose
 * client and base URL configure a single Retrofit service, built once per instance. Configuration
 * is not fetched from the network; getConfig returns a fixed default.
 */
package com.atlassian.mobilekit.elements.share.service

import com.atlassian.mobilekit.elements.share.Recipient
import com.atlassian.mobilekit.elements.share.ShareViewModel
import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.gildor.coroutines.retrofit.await

public class DefaultShareService(
    private val cloudConfig: CloudConfig,
    private val productId: String,
): ShareService {

    /**
     * Built eagerly, so an unusable client or base URL fails at construction rather than at the
     * first share.
     */
    private val retrofitShareService: RetrofitShareService = Retrofit.Builder()
        .client(cloudConfig.okHttpClient)
        .baseUrl(cloudConfig.baseUrl.createServiceBaseUrl("share"))
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(RetrofitShareService::class.java)

    public constructor(
        okHttpClient: OkHttpClient,
        baseUrl: BaseUrl,
        productId: String,
        cloudId: String,
    ) : this(
        CloudConfig(okHttpClient, baseUrl, cloudId),
        productId,
    )

    public constructor(
        okHttpClient: OkHttpClient,
        baseUrl: String,
        productId: String,
        cloudId: String,
    ) : this(
        CloudConfig(okHttpClient, BaseUrl(stripExcessSharePath(baseUrl)), cloudId),
        productId,
    )

    @Throws(ShareException::class)
    override suspend fun submitShare(request: ShareRequest): ShareResponse {
        // Recipients of other kinds are left out of the request
        val recipients = request.recipients.mapNotNull {
            when (it) {
                is Recipient.EmailRecipient -> RetrofitShareService.ShareRecipient(it.email, null, "user")
                is Recipient.UserRecipient -> RetrofitShareService.ShareRecipient(null, it.id, "user")
                else -> null
            }
        }
        // With an empty message no comment object is sent at all; otherwise the message goes as
        // plain text.
        val comment = if (request.message.isEmpty()) null else RetrofitShareService.ShareComment("PLAIN_TEXT", request.message)
        val aPartialRequest = RetrofitShareService.ShareRequest(
            RetrofitShareService.ShareContent(
                link = request.link,
                ari = request.ari,
                title = request.title,
                type = request.type
            ),
            recipients,
            comment,
            RetrofitShareService.ShareMetadata(productId, request.originId)
        )
        // Any Throwable from the call or from await is rethrown as ShareException with the
        // original cause attached.
        return try {
            val response = retrofitShareService.submitShare(aPartialRequest).await()
            ShareResponse(response.shareRequestId)
        } catch (ex: Throwable) {
            throw ShareException("Failed to submit share", ex)
        }
    }

    override suspend fun getConfig(): ConfigResponse {
        // No request is made here, so allowedDomains and mode always come from the shared default.
        return ShareViewModel.DEFAULT_CONFIG_RESPONSE
    }

    public companion object {
        private fun stripExcessSharePath(url: String): String = url.removeSuffix("/").removeSuffix("share")
    }
}
