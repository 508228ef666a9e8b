/*
 * Groups what the developer settings presenter draws on: the auth configuration, the device data
 * source, an optional user context provider and the sticky environment store.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.user.UserContextProvider

interface DevSettingsPresenterContext {
    val authConfig: AuthConfig
    val getDevData: GetDevData
    val userContextProvider: UserContextProvider?
    val stickyAuthEnvironment: StickyAuthEnvironment
}
