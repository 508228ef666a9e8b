package com.atlassian.mobilekit.module.authentication.devsettings

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/** Builds the developer settings' model, starting from the environment in use. */
interface DevSettingsPresenter {
    @Composable
    operator fun invoke(selectedEnvironment: AuthEnvironment): DevSettingsModel
}
