package com.atlassian.mobilekit.module.authentication.fragment

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/** Whether the sign-in screen shows its developer settings sheet, and the environment it starts from. */
data class DevSettingsState(
    val isVisible: Boolean,
    val environment: AuthEnvironment,
)
