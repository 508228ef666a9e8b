/*
 * Asks the user whether recording controls may float over other apps and passes the answer to a
 * Delegate. The screen view and each choice are sent to the injected tracker. The positive button
 * leads to useFloatingControls. The negative button and cancelling both log denyPermission and
 * lead to useNotifications.
 */
package com.atlassian.android.jira.core.features.screenrecorder.client

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FloatingControlPermissionDialog : DialogFragment() {

    /**
     * Must be assigned before the user presses a button or cancels the dialog. Reading the
     * lateinit property before then throws.
     */
    internal lateinit var delegate: Delegate

    @set:Inject
    @ScreenTracker
    @set:JvmName("setTracker\$base_prodRelease")
    internal lateinit var tracker: JiraUserEventTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here so that tracker is set before onCreateDialog and onResume use it.
        AndroidSupportInjection.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the dialog logs the screen view again.
        tracker.trackScreen(AnalyticsScreenTypes.SystemAlertWindowPermissionModal)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.screen_recording_floating_controls_permission_dialog_title)
            .setMessage(R.string.screen_recording_floating_controls_permission_dialog_body)
            .setPositiveButton(R.string.screen_recording_floating_controls_permission_positive_action) { _, _ ->
                tracker.trackUIEvent(screen = AnalyticsScreenTypes.SystemAlertWindowPermissionModal, action = AnalyticAction.Clicked(AnalyticSubject.BUTTON), subjectId = "grantPermission")
                delegate.useFloatingControls()
            }
            .setNegativeButton(R.string.screen_recording_floating_controls_permission_negative_action) { _, _ ->
                tracker.trackUIEvent(screen = AnalyticsScreenTypes.SystemAlertWindowPermissionModal, action = AnalyticAction.Clicked(AnalyticSubject.BUTTON), subjectId = "denyPermission")
                delegate.useNotifications()
            }
            .create()

    /**
     * Dismissing by back press or an outside tap counts as a denial, with the same event and
     * delegate call as the negative button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        tracker.trackUIEvent(screen = AnalyticsScreenTypes.SystemAlertWindowPermissionModal, action = AnalyticAction.Clicked(AnalyticSubject.BUTTON), subjectId = "denyPermission")
        delegate.useNotifications()
    }

    /**
     * Receives the user's choice: floating controls when permission is granted, notifications
     * otherwise.
     */
    interface Delegate {
        fun useFloatingControls()
        fun useNotifications()
    }
}
