package com.atlassian.jira.jwm.forms

import androidx.fragment.app.Fragment

/**
 * Builds the forms tab of a business project, opening the form [formId] when one is given.
 */
interface FormsTabUIProvider {
    fun formsTab(projectId: Long, formId: String?): Fragment
}
