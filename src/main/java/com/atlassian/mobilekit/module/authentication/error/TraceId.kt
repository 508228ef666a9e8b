package com.atlassian.mobilekit.module.authentication.error

import java.io.Serializable

/** The value of a response's "atl-traceid" header. */
data class AtlTraceId(val value: String) : Serializable {
    private companion object {
        private const val serialVersionUID: Long = 1
    }
}

/** The value of a response's "x-trace-id" header. */
data class XTraceId(val value: String) : Serializable {
    private companion object {
        private const val serialVersionUID: Long = 1
    }
}
