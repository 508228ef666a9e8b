/*
 * Creates the roadmap view model by passing the fragment's board id argument to the fragment's own
 * viewModelFactory.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class RoadmapViewModelFactory(private val fragment: RoadmapFragment) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws when the fragment has no arguments; a bundle without BOARD_ID still gives 0 from
        // getLong.
        val boardId = requireNotNull(fragment.arguments?.getLong("BOARD_ID"))
        return fragment.viewModelFactory.create(boardId) as T
    }
}
