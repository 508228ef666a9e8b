package com.atlassian.mobilekit.module.authentication.localauth.ext

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi

/**
 * The app's entry screen, as seen by [LocalAuthAppEntryGate].
 */
interface LocalAuthExtAppEntry {
    fun startLocalAuth(localAuthApi: LocalAuthModuleApi)
    fun proceedFlow()
    fun finishFlow()
}
