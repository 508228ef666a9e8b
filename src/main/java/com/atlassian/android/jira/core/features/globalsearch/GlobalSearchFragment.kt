/*
 * Shows the global search screen inside a fragment by returning a Compose view whose content comes
 * from the injected HomeUIProvider, wrapped in JiraTheme. Dagger fills both injected fields when
 * the fragment attaches, before onCreateView runs. The view model is created through a factory
 * that asks the provider for the global search view model, so it is scoped to this fragment and
 * kept across configuration changes.
 */
package com.atlassian.android.jira.core.features.globalsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.atlassian.jira.feature.home.GlobalSearchNavigationManager
import com.atlassian.jira.feature.home.HomeUIProvider
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class GlobalSearchFragment : DaggerFragment() {
    @Inject
    lateinit var navigationManager: GlobalSearchNavigationManager

    @Inject
    lateinit var homeUIProvider: HomeUIProvider

    /**
     * Lazy: the first read happens inside setContent during composition, after injection, so
     * homeUIProvider is already set. It is typed as plain ViewModel, so the screen receives it
     * without a concrete type here.
     */
    private val viewModel by viewModels<ViewModel> {
        viewModelFactory {
            initializer {
                homeUIProvider.globalSearchViewModel()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No layout is inflated and the container is not used; the whole UI is the composable.
        return ComposeView(requireContext()).apply {
            setContent {
                JiraTheme {
                    homeUIProvider.GlobalSearchScreen(navigationManager, viewModel)
                }
            }
        }
    }
}
