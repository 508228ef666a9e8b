/*
 * Lists the analytics origins, each carrying its string value.
 */
package com.atlassian.mobilekit.module.core.analytics.model

enum class AtlassianAnalyticsOrigin(val value: String) {
    MOBILE("mobile"),
    MOBILE_REACT_NATIVE("mobile-rn")
}
