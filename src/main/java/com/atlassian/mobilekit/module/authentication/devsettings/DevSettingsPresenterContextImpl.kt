/*
 * Holds the auth config, dev data source, optional user context provider and sticky environment
 * store that DevSettingsPresenter reads as its receiver context; it adds no behaviour.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.user.UserContextProvider

@Suppress("LongParameterList")
class DevSettingsPresenterContextImpl constructor(
    override val authConfig: AuthConfig,
    override val getDevData: GetDevData,
    override val userContextProvider: UserContextProvider?,
    override val stickyAuthEnvironment: StickyAuthEnvironment
) : DevSettingsPresenterContext
