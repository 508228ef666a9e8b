package com.atlassian.mobilekit.module.authentication.devsettings

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/** One environment the developer settings offer, and whether it is the chosen one. */
data class EnvironmentSelection(
    val title: String,
    val selected: Boolean,
    val authEnvironment: AuthEnvironment,
)
