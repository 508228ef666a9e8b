/*
 * Abstracts fragment navigation: forward by NavDirections, back, up, and a FragmentResultOwner for
 * passing results; Factory makes one for a given fragment.
 */
package com.atlassian.android.jira.core.features.issue.common.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultOwner
import androidx.navigation.NavDirections

interface IssueNavController {
    fun navigate(direction: NavDirections)

    fun navigateBack()

    fun navigateUp()

    val resultOwner: FragmentResultOwner

    interface Factory {
        fun create(fragment: Fragment): IssueNavController
    }
}
