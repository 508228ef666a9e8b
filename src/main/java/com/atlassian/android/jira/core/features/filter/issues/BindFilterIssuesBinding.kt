/*
 * Supplies a stateless function object that turns the fragment's root view into its generated view
 * binding.
 */
package com.atlassian.android.jira.core.features.filter.issues

import android.view.View
import com.atlassian.android.jira.core.app.databinding.FragmentFilterIssuesBinding

internal object BindFilterIssuesBinding :
    (View) -> FragmentFilterIssuesBinding {
    override fun invoke(view: View) = FragmentFilterIssuesBinding.bind(view)
}
