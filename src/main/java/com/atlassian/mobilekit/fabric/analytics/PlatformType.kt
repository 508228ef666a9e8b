package com.atlassian.mobilekit.fabric.analytics

/**
 * Which editor or renderer sends an event: the native one or the one in a web view.
 */
enum class PlatformType(val typeNameString: String) {
    NATIVE("native"),
    HYBRID("hybrid")
}
