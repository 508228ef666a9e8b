/*
 * Builds FormsTabFragment for a project, putting the project id and optional form id into its
 * arguments through buildArguments.
 */
package com.atlassian.jira.jwm.forms.impl

import androidx.fragment.app.Fragment
import com.atlassian.jira.jwm.forms.FormsTabUIProvider
import javax.inject.Inject

class FormsTabUIProviderImpl @Inject constructor() : FormsTabUIProvider {

    override fun formsTab(projectId: Long, formId: String?): Fragment =
        FormsTabFragment().apply { arguments = FormsTabFragment.buildArguments(projectId, formId) }
}
