/*
 * Shows a dialog listing notification snooze durations and hands the chosen one to a Delegate. Its
 * arguments, written by buildArguments, say whether snoozing is already on. In that case a
 * turn-off row is added and the resume-time text is shown. Picking a row tracks it (unless it is
 * the zero-length turn-off row), passes its duration to snooze and dismisses the dialog. Every
 * resume reports a screen view.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewDoNotDisturbSnoozeBinding
import java.util.concurrent.TimeUnit

class SnoozeDialogFragment(private val delegate: Delegate) : DialogFragment() {

    /**
     * Read lazily from the arguments Bundle, so buildArguments must have set them before the
     * dialog is built. requireNotNull fails only when arguments is null, because a missing Boolean
     * key reads as false.
     */
    private val isSnoozing by lazy { requireNotNull(arguments?.getBoolean(isSnoozingKey)) }
    /**
     * Throws if the key is absent, so the arguments must carry a relative time even when not
     * snoozing.
     */
    private val relativeSnoozeTime                  by lazy { requireNotNull(arguments?.getCharSequence(relativeSnoozeTimeKey)) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewBinding = ViewDoNotDisturbSnoozeBinding.inflate(LayoutInflater.from(requireContext()))
        // Private helper, not the Fragment lifecycle callback; it fills the inflated layout before
        // the layout is handed to the builder.
        onViewCreated(viewBinding)
        return AlertDialog.Builder(requireContext())
                .setTitle(R.string.settings_snooze_title)
                .setView(viewBinding.root)
                .create()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the dialog reports the screen again.
        delegate.trackSnoozeScreen()
    }

    private fun onViewCreated(viewBinding: ViewDoNotDisturbSnoozeBinding) {
        val snoozeOptionsAdapter = SnoozeOptionsAdapter(buildSnoozeOptions())
                .apply {
                    setOnItemClickListener { position, item, view ->
                        if (item.snoozeDurationMillis > 0) {
                            delegate.trackSnoozeDuration(item.name)
                        }
                        // Receives 0 for turn-off and the row's length in milliseconds otherwise.
                        // The dialog then closes, so each opening yields at most one choice.
                        delegate.snooze(item.snoozeDurationMillis)
                        dismiss()
                    }
                }
        viewBinding.rv.adapter = snoozeOptionsAdapter

        if (isSnoozing) {
            viewBinding.notificationsResumeTimeTv.text = getString(R.string.settings_snooze_description, relativeSnoozeTime)
        }

        // Both views are hidden when not snoozing, so the description set above is seen only while
        // snoozing.
        viewBinding.separator.visibility = if (isSnoozing) View.VISIBLE else View.GONE
        viewBinding.notificationsResumeTimeTv.visibility = if (isSnoozing) View.VISIBLE else View.GONE
    }

    /**
     * Builds rows from 20 minutes to one week; for example, 4 hours becomes 4 × 3,600,000 =
     * 14,400,000 ms. The zero-length turn-off row stays first only while snoozing, giving seven
     * rows then and six otherwise.
     */
    private fun buildSnoozeOptions(): List<SnoozeOption> {
        return listOf(
                SnoozeOption(resources.getString(R.string.settings_snooze_turn_off), 0),
                SnoozeOption(resources.getQuantityString(R.plurals.edit_worklog_mins, 20, 20), TimeUnit.MINUTES.toMillis(20)),
                SnoozeOption(resources.getQuantityString(R.plurals.edit_worklog_hours, 1, 1), TimeUnit.HOURS.toMillis(1)),
                SnoozeOption(resources.getQuantityString(R.plurals.edit_worklog_hours, 4, 4), TimeUnit.HOURS.toMillis(4)),
                SnoozeOption(resources.getQuantityString(R.plurals.edit_worklog_hours, 24, 24), TimeUnit.HOURS.toMillis(24)),
                SnoozeOption(resources.getQuantityString(R.plurals.edit_worklog_days, 2, 2), TimeUnit.DAYS.toMillis(2)),
                SnoozeOption(resources.getQuantityString(R.plurals.date_week, 1, 1), TimeUnit.DAYS.toMillis(7))
        )
                // the "turn off" option is only offered while snoozing
                .filterNot { it.snoozeDurationMillis == 0L && !isSnoozing }
    }

    /**
     * Supplied by the host: two tracking hooks and the action that applies the chosen duration.
     */
    interface Delegate {
        fun trackSnoozeDuration(duration: String)
        fun trackSnoozeScreen()
        fun snooze(snoozeDurationMillis: Millis)
    }

    companion object {
        private const val isSnoozingKey = "is-snoozing"
        private const val relativeSnoozeTimeKey = "relative-snooze-time"

        /**
         * Pairs with the lazy readers above, so both sides must use the same two keys.
         */
        fun buildArguments(isSnoozing: Boolean, relativeSnoozeTime: CharSequence) = Bundle().apply {
            putBoolean(isSnoozingKey, isSnoozing)
            putCharSequence(relativeSnoozeTimeKey, relativeSnoozeTime)
        }
    }
}
