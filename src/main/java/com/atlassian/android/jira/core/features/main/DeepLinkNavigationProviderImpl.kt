/*
 * Builds an Intent that opens MainActivity for deep-link navigation and carries the requested tab
 * destination as an extra, so the caller chooses which tab is shown.
 */
package com.atlassian.android.jira.core.features.main

import android.content.Context
import android.content.Intent

import com.atlassian.jira.infrastructure.navigation.deeplink.DeepLinkNavigationProvider
import javax.inject.Inject

class DeepLinkNavigationProviderImpl @Inject constructor() : DeepLinkNavigationProvider {

    companion object {
        /**
         * Whatever reads the selected tab must use this exact key.
         */
        const val EXTRA_SELECTED_TAB = ".EXTRA_SELECTED_TAB"
    }

    override fun getTabIntent(src: Context, destination: DeepLinkNavigationProvider.TabDestination): Intent = Intent(src, MainActivity::class.java)
        .putExtra(EXTRA_SELECTED_TAB, destination)
}
