/*
 * Pairs two optional trace identifiers that are compared and hashed by both values. NoTraceIds is
 * a shared instance with neither set.
 */
package com.atlassian.mobilekit.module.invite.api

import java.io.Serializable

class TraceIds(
    val atlTraceId: AtlTraceId?,
    val xTraceId: XTraceId?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraceIds) return false
        if (atlTraceId != other.atlTraceId) return false
        return xTraceId == other.xTraceId
    }

    override fun hashCode(): Int {
        return 31 * (atlTraceId?.hashCode() ?: 0) + (xTraceId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "TraceIds(atlTraceId=$atlTraceId, xTraceId=$xTraceId)"
    }

    companion object {
        @JvmField
        val NoTraceIds = TraceIds(null, null)
        /**
         * A fixed serialVersionUID keeps Java-serialized instances readable while the class stays
         * compatible.
         */
        private const val serialVersionUID = 1L
    }
}
