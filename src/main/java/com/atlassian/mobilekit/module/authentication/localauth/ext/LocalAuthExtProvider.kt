package com.atlassian.mobilekit.module.authentication.localauth.ext

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo

/**
 * Supplied by the app: whether local auth is on, and the prompt to show.
 */
interface LocalAuthExtProvider {
    fun localAuthEnabled(): Boolean
    fun localAuthPromptInfo(): LocalAuthPromptInfo
}
