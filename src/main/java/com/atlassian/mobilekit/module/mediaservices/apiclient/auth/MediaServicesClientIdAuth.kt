package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

import android.net.Uri
import java.util.UUID

/**
 * Credentials made of a client id and a token. The endpoint comes with them from the host app's
 * configuration, so the base URL here is empty.
 */
class MediaServicesClientIdAuth(val clientId: UUID, val token: String) : MediaServicesAuth {
    override val baseUrl: Uri = Uri.EMPTY
    override val headers: Map<String, String> = mapOf(
        "X-Client-Id" to clientId.toString(),
        "Authorization" to "Bearer $token"
    )
    override val queryParams: Map<String, String> = mapOf(
        "client" to clientId.toString(),
        "token" to token
    )
}
