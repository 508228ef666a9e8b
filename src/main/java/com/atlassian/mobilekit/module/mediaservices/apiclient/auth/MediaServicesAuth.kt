/*
 * Defines auth as single-valued headers and query params plus a base URL. It adapts them to
 * ClientAuthorization by wrapping each value in a one-element list, and URL signing params default
 * to none.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

import android.net.Uri
import com.atlassian.media.codegen.ClientAuthorization

interface MediaServicesAuth: ClientAuthorization {

    val baseUrl: Uri
    val headers: Map<String, String>
    val queryParams: Map<String, String>

    override val authorizationHeaders: Map<String, List<String>>
        get() = headers.mapValuesToList()
    override val authorizationQueryParameters: Map<String, List<String>>
        get() = queryParams.mapValuesToList()
    override val urlSigningQueryParameters: Map<String, List<String>>?
        get() = null

    private fun <K, V> Map<K, V>.mapValuesToList() = mapValues { (_, v) -> listOf(v) }
}
