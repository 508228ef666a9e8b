/*
 * Callback-based contract for resolving smart link URLs and fetching data-source pages; each call
 * reports a Result<String> through onResult instead of returning a value.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import android.icu.util.TimeZone

interface SmartLinkResolver {
    fun resolveLink(url: String, onResult: (Result<String>) -> Unit)

    /**
     * If omitted, the time zone is the canonical ID of the device's current default zone,
     * evaluated on each call.
     */
    fun fetchSchema(
        datSourceId: String,
        dataSourceParams: Map<String, String>,
        fields: List<String>,
        pageSize: Int,
        pageCursor: String?,
        timeZoneCanonicalId: String = TimeZone.getCanonicalID(TimeZone.getDefault().id),
        onResult: (Result<String>) -> Unit,
    )
}
