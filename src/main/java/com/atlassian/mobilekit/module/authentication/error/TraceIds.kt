package com.atlassian.mobilekit.module.authentication.error

import java.io.Serializable
import retrofit2.Response

/**
 * Contains any Trace Id info from the HTTP Response, when possible between server and client so it can be logged
 * to assist with investigating errors.
 * @property atlTraceId header
 * @property xTraceId header
 */
data class TraceIds(
    val atlTraceId: AtlTraceId?,
    val xTraceId: XTraceId?
) : Serializable {

    companion object {
        /**
         * Fixed so TraceIds serialized into a Parcel still read back after the class changes;
         * changing it makes earlier serialized forms fail to deserialize.
         */
        private const val serialVersionUID: Long = 1

        @JvmField
        val NoTraceIds = TraceIds(null, null)
    }
}

/**
 * A missing header leaves that id null. OkHttp header lookup ignores case.
 */
fun TraceIds(response: Response<*>): TraceIds = TraceIds(
    atlTraceId = (response.headers()["atl-traceid"])?.let { AtlTraceId(it) },
    xTraceId = (response.headers()["x-trace-id"])?.let { XTraceId(it) }
)

fun TraceIds(response: okhttp3.Response): TraceIds = TraceIds(
    atlTraceId = (response.headers["atl-traceid"])?.let { AtlTraceId(it) },
    xTraceId = (response.headers["x-trace-id"])?.let { XTraceId(it) }
)

/**
 * Only ids that are present become keys, so NoTraceIds gives an empty map.
 */
fun TraceIds.toAttributes(): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        atlTraceId?.let { this["atlTraceId"] = atlTraceId.value }
        xTraceId?.let { this["xTraceId"] = xTraceId.value }
    }.toMap()
}
