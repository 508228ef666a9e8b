package com.atlassian.mobilekit.module.authentication.siteswitcher

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId

/** Builds the site switcher's model for the signed-in account and the site it is on. */
interface SiteSwitcherPresenter {
    @Composable
    operator fun invoke(localAccountId: LocalAccountId, selectedSite: CloudId): SiteSwitcherModel
}
