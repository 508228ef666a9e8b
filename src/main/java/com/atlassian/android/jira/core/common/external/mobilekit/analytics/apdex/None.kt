package com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex

/**
 * In cases when a proper slice is not required this implementation can be used
 */
class None : ApdexSlice {
    /**
     * Reading either property throws, so a None must never be passed to markSlice.
     */
    override val sliceName: String
        get() = throw IllegalArgumentException("Please specify a proper slices for the APDEX")
    override val order: Int
        get() = throw IllegalArgumentException("Please specify a proper slices for the APDEX")
}
