package com.atlassian.android.jira.core.features.home.presentation

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.android.jira.core.features.profile.ProfileActionProvider

/**
 * A presenter responsible for setting up the content in [HomeFragment].
 */
interface HomePresenter {

    /**
     * Called when the view has been created
     */
    fun onViewCreated(view: View, savedInstanceState: Bundle?)

    /**
     * Inflates the view
     */
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * Loads the first page content
     */
    fun loadFirstPage()

    /**
     * Loads the next page content
     */
    fun loadNextPage()

    /**
     * Updates the view with the current content
     */
    fun displayHomeContent(homeScreenState: HomeScreenState)

    /**
     * Displays the loading state
     */
    fun showLoadingState()

    /**
     * Displays the error state
     */
    fun showErrorState()

    /**
     * Called when the back button on the system is pressed.
     *
     * @return true if the back press was handled, false otherwise.
     */
    fun handleBackPress(): Boolean

    /**
     * Opens the create issue screen
     */
    fun openCreateIssue()

    /**
     * Opens the global search screen
     */
    fun openGlobalSearch()

    companion object {

        // Dual-screen in landscape gives DualHomePresenter, and dual-screen in portrait gives
        // PhoneHomePresenter. Other tablets get TabletHomePresenter, and everything else gets
        // PhoneHomePresenter.
        fun newInstance(
            fragment: HomeFragment,
            viewModel: HomeViewModel,
            uiDelegateHelper: HomeUiDelegateHelper,
            actionProvider: ProfileActionProvider
        ): HomePresenter {
            // requireContext throws if the fragment is not attached, so this must run after
            // attachment.
            val context = fragment.requireContext()
            val isTabletDevice = fragment.resources.getBoolean(R.bool.is_tablet)
            // The dual-screen check only runs on tablets, so every dual-screen device here is also
            // a tablet.
            val isDualScreenDevice = isTabletDevice &&
                context.packageManager.isDualScreenDevice()
            // Orientation is read once at creation. A presenter keeps its type until a new one is
            // built.
            val isLandscape = fragment.resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE

            return when {
                // This check must come before isTabletDevice, since the tablet branch would
                // otherwise catch every dual-screen device.
                isDualScreenDevice -> when {
                    isLandscape -> DualHomePresenter(
                        fragment,
                        viewModel,
                        uiDelegateHelper,
                        actionProvider
                    )
                    else -> PhoneHomePresenter(
                        fragment,
                        viewModel,
                        uiDelegateHelper,
                        actionProvider
                    )
                }
                isTabletDevice -> TabletHomePresenter(
                    fragment,
                    viewModel,
                    uiDelegateHelper,
                    actionProvider
                )
                else -> PhoneHomePresenter(fragment, viewModel, uiDelegateHelper, actionProvider)
            }
        }
    }
}
