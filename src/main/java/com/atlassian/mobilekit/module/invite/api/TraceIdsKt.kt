/*
 * Builds TraceIds from a Retrofit response's headers, leaving each id null when its header is
 * absent.
 */
package com.atlassian.mobilekit.module.invite.api

import retrofit2.Response

internal fun TraceIds(response: Response<*>) = TraceIds(
    atlTraceId = response.headers()["atl-traceid"]?.let(::AtlTraceId),
    xTraceId = response.headers()["x-trace-id"]?.let(::XTraceId)
)
