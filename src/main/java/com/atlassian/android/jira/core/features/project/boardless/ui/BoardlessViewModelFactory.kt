package com.atlassian.android.jira.core.features.project.boardless.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.toProductFamily

/**
 * Creates the view model for the fragment's project, with the tracker set to the project's product family.
 */
internal class BoardlessViewModelFactory(
    private val boardlessFragment: BoardlessProjectFragment
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored; T must match what viewModelFactory.create returns, or the unchecked
     * cast fails where the value is used.
     */
    override fun <T : ViewModel>create(modelClass: Class<T>): T {
        // Runs on every create, setting the tracker's sub product from the project type.
        val subProduct = boardlessFragment.tracker.setSubProduct(
            boardlessFragment.projectInfo.projectType.toProductFamily()
        )
        return boardlessFragment.viewModelFactory.create(
            boardlessFragment.projectInfo, subProduct
        ) as T
    }

}
