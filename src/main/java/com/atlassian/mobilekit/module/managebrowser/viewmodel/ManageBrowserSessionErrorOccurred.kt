package com.atlassian.mobilekit.module.managebrowser.viewmodel

import com.atlassian.mobilekit.module.authentication.error.TokenError

/**
 * Emitted when the flow failed; the screen shows [error].
 */
data class ManageBrowserSessionErrorOccurred(val error: TokenError) : ManageBrowserSessionStep()
