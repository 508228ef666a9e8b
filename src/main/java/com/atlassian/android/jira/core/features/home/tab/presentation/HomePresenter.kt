/*
 * Declares what the home fragment asks of its presenter (building the view, loading the first and
 * next pages, showing loading, error or content, and handling back) and a factory that picks one
 * implementation per device. Being sealed, its implementations live in this module. newInstance
 * reads the device flags and orientation when it is called, so the presenter matches the
 * configuration at that moment.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.android.jira.core.common.internal.presentation.isTabletModeEnabled
import com.atlassian.android.jira.core.features.profile.ProfileActionProvider

internal sealed interface HomePresenter {

    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    fun onViewCreated(view: View, savedInstanceState: Bundle?)

    fun loadFirstPage()

    fun loadNextPage()

    fun openCreateIssue()

    fun showLoadingState()

    fun showErrorState()

    fun handleBackPress(): Boolean

    fun displayHomeContent(state: HomeScreenState)

    companion object {

        fun newInstance(
            fragment: HomeFragment,
            viewModel: HomeViewModel,
            uiDelegateHelper: HomeUiDelegateHelper,
            actionProvider: ProfileActionProvider,
        ): HomePresenter {
            val context = fragment.requireContext()
            // Like the adapter's quick-access check, a tablet needs both the is_tablet resource
            // and tablet mode enabled.
            val isTabletDevice = fragment.resources.getBoolean(R.bool.is_tablet) &&
                    context.isTabletModeEnabled()
            val isDualScreenDevice =
                isTabletDevice && context.packageManager.isDualScreenDevice()
            val isPortraitMode =
                fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

            // The dual-screen check comes first because every dual-screen device here is also a
            // tablet. Traces: dual-screen in landscape gives DualHomePresenter, dual-screen in any
            // other orientation gives PhoneHomePresenter, a non-dual tablet gives
            // TabletHomePresenter, and everything else gives PhoneHomePresenter.
            return when {
                isDualScreenDevice -> {
                    if (isPortraitMode) {
                        DualHomePresenter(fragment, viewModel, uiDelegateHelper, actionProvider)
                    } else {
                        PhoneHomePresenter(fragment, viewModel, uiDelegateHelper, actionProvider)
                    }
                }

                isTabletDevice -> {
                    TabletHomePresenter(fragment, viewModel, uiDelegateHelper, actionProvider)
                }

                else -> {
                    PhoneHomePresenter(fragment, viewModel, uiDelegateHelper, actionProvider)
                }
            }
        }
    }
}
