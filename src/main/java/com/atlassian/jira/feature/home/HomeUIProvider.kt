package com.atlassian.jira.feature.home

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * Builds the home screen and the global search screen for the tab that hosts them.
 */
interface HomeUIProvider {
    /**
     * The class of the home screen's fragment, as the host's fragment factory meets it.
     */
    val homeJavaClass: Class<out Fragment>

    fun createHomeFragment(navigationManager: HomeTabNavigationManager): Fragment

    /**
     * Rebuilds a fragment of the home screen that the fragment manager restores by class name;
     * null for a class that is not the provider's.
     */
    fun reinstantiateFragment(className: String, navigationManager: HomeTabNavigationManager): Fragment?

    fun globalSearchViewModel(): ViewModel

    @Composable
    fun GlobalSearchScreen(navigationManager: GlobalSearchNavigationManager, viewModel: ViewModel)
}
