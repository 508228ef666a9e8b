package com.atlassian.mobilekit.module.authentication

/** How the host app is built: a production build refuses insecure configuration. */
enum class BuildMode {
    PRODUCTION,
    DEV,
}
