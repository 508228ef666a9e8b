/*
 * Fetch the IssueScreenViewModel held by an activity or fragment, so callers using the same owner
 * get one shared instance of the issue screen state.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.screenstate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

fun issueScreenStateViewModel(activity: FragmentActivity): IssueScreenViewModel =
    ViewModelProvider(activity).get(IssueScreenViewModel::class)

fun issueScreenStateViewModel(fragment: Fragment): IssueScreenViewModel =
    ViewModelProvider(fragment).get(IssueScreenViewModel::class)
