/*
 * Satisfies SiteSwitcherPresenter by forwarding each call to the injected context, which builds
 * the model.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId

internal class SiteSwitcherPresenterImpl(
    private val context: SiteSwitcherPresenterContext,
) : SiteSwitcherPresenter {

    /**
     * Runs during composition; account and selected site pass through unchanged.
     */
    @Composable
    override fun invoke(localAccountId: LocalAccountId, selectedSite: CloudId): SiteSwitcherModel =
        context.SiteSwitcherPresenter(localAccountId, selectedSite)
}
