package com.atlassian.jira.jsm.feature.jsmforms.presentation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.features.issue.view.ViewIssuePresenter
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmForm
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmFormAction
import java.io.File

/**
 * The issue screen's side of a service request's forms: previewing and downloading a form, and
 * asking to confirm an action on it.
 */
interface JsmFormViewIssueFragmentDelegate {

    fun showFormPreview(context: Context, file: File)

    fun downloadJsmForm(context: Context, formDownloadUrl: String, fileName: String)

    fun showJsmFormPrompt(context: Context, fragmentManager: FragmentManager, jsmForm: JsmForm, jsmFormAction: JsmFormAction)

    /**
     * Carries out the action the user confirmed in the prompt.
     */
    fun handleJsmFormIssueConfirmationResult(presenter: ViewIssuePresenter, result: Bundle)
}
