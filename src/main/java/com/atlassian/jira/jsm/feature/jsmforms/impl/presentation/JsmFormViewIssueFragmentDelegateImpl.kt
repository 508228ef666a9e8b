package com.atlassian.jira.jsm.feature.jsmforms.impl.presentation

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleAlertDialogFragment
import com.atlassian.android.jira.core.features.issue.view.ViewIssuePresenter
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmForm
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmFormAction
import com.atlassian.jira.jsm.feature.jsmforms.presentation.JsmFormViewIssueFragmentDelegate
import java.io.File
import javax.inject.Inject

/**
 * The request key under which the issue screen listens for the answer to a form's prompt.
 */
private const val CONFIRMATION_JSM_FORM_TAG = "confirmation_jsm_form_tag"

/**
 * Opens a loaded form in the PDF viewer the device offers, hands a form's download to the
 * system's download manager, and asks to confirm an action on a form, keeping the form and action
 * asked about until the answer arrives (the prompt's answer carries only whether it was confirmed).
 */
class JsmFormViewIssueFragmentDelegateImpl @Inject constructor() : JsmFormViewIssueFragmentDelegate {

    private var pendingPrompt: Pair<JsmForm, JsmFormAction>? = null

    override fun showFormPreview(context: Context, file: File) {
        // The form is loaded into the cache, which the app's file provider shares.
        val uri = FileProvider.getUriForFile(context, context.packageName, file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/pdf")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, file.name))
    }

    override fun downloadJsmForm(context: Context, formDownloadUrl: String, fileName: String) {
        val request = DownloadManager.Request(Uri.parse(formDownloadUrl))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    override fun showJsmFormPrompt(
        context: Context,
        fragmentManager: FragmentManager,
        jsmForm: JsmForm,
        jsmFormAction: JsmFormAction
    ) {
        val (title, message, positiveButton) = when (jsmFormAction) {
            JsmFormAction.DELETE_FORM -> Triple(
                R.string.jsm_form_delete_title, R.string.jsm_form_delete_message, R.string.jsm_form_delete_action
            )
            JsmFormAction.MAKE_INTERNAL -> Triple(
                R.string.jsm_form_make_internal_title, R.string.jsm_form_make_internal_message, R.string.jsm_form_make_internal_action
            )
            JsmFormAction.MAKE_EXTERNAL -> Triple(
                R.string.jsm_form_make_external_title, R.string.jsm_form_make_external_message, R.string.jsm_form_make_external_action
            )
            JsmFormAction.OPEN_CUSTOMER_EDITS -> Triple(
                R.string.jsm_form_open_customer_edits_title, R.string.jsm_form_open_customer_edits_message, R.string.jsm_form_open_customer_edits_action
            )
            // Previews and downloads need no confirmation.
            JsmFormAction.PREVIEW_FORM, JsmFormAction.DOWNLOAD_PDF, JsmFormAction.DOWNLOAD_SPREADSHEET -> return
        }
        pendingPrompt = jsmForm to jsmFormAction
        SimpleAlertDialogFragment.newInstance(
            titleRes = title,
            message = context.getString(message, jsmForm.name),
            positiveButtonText = positiveButton,
            negativeButtonText = R.string.jsm_form_prompt_cancel,
            requestKey = CONFIRMATION_JSM_FORM_TAG
        ).show(fragmentManager, CONFIRMATION_JSM_FORM_TAG)
    }

    override fun handleJsmFormIssueConfirmationResult(presenter: ViewIssuePresenter, result: Bundle) {
        val (jsmForm, jsmFormAction) = pendingPrompt ?: return
        pendingPrompt = null
        if (SimpleAlertDialogFragment.isResultPositive(result)) {
            presenter.onConfirmJsmFormAction(jsmForm, jsmFormAction)
        }
    }
}
