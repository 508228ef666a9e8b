/*
 * Shows and edits the do-not-disturb settings held by `DoNotDisturbViewModel`. The view model's
 * `Lce` state is observed and rendered into loading, error and content views. User edits from the
 * schedule switch, the day selector and the two time pickers go straight to the view model, which
 * updates the state before the save finishes. Snooze options open in a `SnoozeDialogFragment`
 * child, which calls back into this fragment as its `Delegate`. That child is built by
 * `DoNotDisturbFragmentFactory`, so the factory must be installed before any child is restored or
 * added.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentDoNotDisturbBinding
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettings
import com.atlassian.android.jira.core.features.settings.push.data.IsSnoozing
import com.atlassian.android.jira.core.features.settings.push.data.RelativeSnoozeTime
import dagger.android.support.AndroidSupportInjection
import org.joda.time.LocalTime
import javax.inject.Inject

/**
 * Tag for finding the snooze dialog so it can be replaced when the options are opened again.
 */
private const val TAG_SNOOZE_DIALOG_FRAGMENT = "snooze-dialog-fragment"

/**
 * Do-not-disturb: a schedule (on or off, the days, the start and end times) during which push
 * notifications stay silent, and a snooze that silences them for a while from now. Added without a
 * container (over the notifications tab's settings) it shows as a full-screen dialog.
 */
class DoNotDisturbFragment(
    private val backNavigationManager: BackNavigationManager
) : DialogFragment(), SnoozeDialogFragment.Delegate {

    /**
     * Decides whether a snooze is active; called on the settings inside `with`.
     */
    @Inject
    lateinit var isSnoozing: IsSnoozing

    /**
     * Produces the snooze end time text shown in the snooze row and passed to the dialog.
     */
    @Inject
    lateinit var relativeSnoozeTime: RelativeSnoozeTime

    @Inject
    lateinit var errorDelegate: ErrorDelegate

    /**
     * Set by `inject`, which runs during `AndroidSupportInjection.inject` in `onAttach`;
     * `viewModel` must not be touched before then.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazily created on first access with the injected factory.
     */
    private val viewModel: DoNotDisturbViewModel by viewModels { viewModelFactory }

    /**
     * Non-null only between `onCreateView` and `onDestroyView`.
     */
    private var binding: FragmentDoNotDisturbBinding? = null

    /**
     * Kept in a field so `render` can detach and reattach the same instance.
     */
    private val onScheduledCheckedChange = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.setDoNotDisturbEnabled(isChecked)
    }

    @Inject
    fun inject(viewModelFactory: ViewModelProvider.Factory) {
        this.viewModelFactory = viewModelFactory
    }

    override fun onAttach(context: Context) {
        // Injection runs before `super.onAttach` so the fields are set before any later lifecycle
        // step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate restores a snooze dialog, which needs this fragment.
        childFragmentManager.fragmentFactory = DoNotDisturbFragmentFactory(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDoNotDisturbBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full screen; there is no window when the fragment sits in
        // a container.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        with(binding.titleTb.titleTb) {
            setTitle(R.string.settings_dnd_title)
            setNavigationIcon(R.drawable.jira_ic_up)
            setNavigationOnClickListener { backNavigationManager.handleBackPress() }
        }
        binding.scheduledSwitch.rightSwitch.setOnCheckedChangeListener(onScheduledCheckedChange)
        binding.daySelectionV.listener = object : DayOfWeekSelectionView.DaySelectionListener {
            override fun onChanged(daysSelected: Set<Day>) = viewModel.selectDays(daysSelected)
        }
        binding.startTimeV.setOnClickListener { pickTime(Time.START) }
        binding.endTimeV.setOnClickListener { pickTime(Time.END) }
        binding.snoozeV.setOnClickListener { showSnoozeOptions() }

        // Every state change repaints the whole screen; errors are one-off events sent to the
        // error delegate.
        viewModel.state.observe(viewLifecycleOwner) { render(binding, it) }
        viewLifecycleOwner.onEvent(viewModel.errors) { errorDelegate.handleError(it) }
        viewModel.trackScreen()
    }

    override fun onDestroyView() {
        // Drops the view binding so the destroyed view is not retained while the fragment lives
        // on.
        binding = null
        super.onDestroyView()
    }

    /**
     * These three delegate calls from the snooze dialog just forward to the view model.
     */
    override fun trackSnoozeDuration(duration: String) = viewModel.trackSnoozeDuration(duration)

    override fun trackSnoozeScreen() = viewModel.trackSnoozeScreen()

    override fun snooze(snoozeDurationMillis: Millis) = viewModel.snooze(snoozeDurationMillis)

    /**
     * Loading and error views depend only on the state type; content is shown whenever the state
     * carries settings, which may also be true during a reload.
     */
    private fun render(binding: FragmentDoNotDisturbBinding, state: Lce<DoNotDisturbSettings>) {
        binding.loading.isVisible = state is Lce.Loading
        binding.error.isVisible = state is Lce.Error
        val settings = state.value
        binding.content.isVisible = settings != null
        settings ?: return
        // The listener is removed while setting `isChecked` so that redrawing does not count as a
        // user toggle and start another save.
        binding.scheduledSwitch.rightSwitch.setOnCheckedChangeListener(null)
        binding.scheduledSwitch.rightSwitch.isChecked = settings.enabled
        binding.scheduledSwitch.rightSwitch.setOnCheckedChangeListener(onScheduledCheckedChange)
        binding.expandedGroup.isVisible = settings.enabled
        binding.startTimeV.text = format(settings.start)
        binding.endTimeV.text = format(settings.end)
        // Settings store days as `dayOfWeek` numbers, so each `Day` is checked by its number.
        Day.values().forEach { day -> binding.daySelectionV.selectDay(day, day.dayOfWeek in settings.days) }
        binding.snoozeV.setValue(
            if (with(isSnoozing) { settings.isSnoozing() }) {
                getString(R.string.settings_snooze_until, with(relativeSnoozeTime) { settings.getRelativeSnoozeTime() })
            } else {
                null
            }
        )
    }

    /**
     * Formats the time in the device's 12 or 24 hour style by placing it on today's date.
     */
    private fun format(time: LocalTime): CharSequence =
        DateFormat.getTimeFormat(requireContext()).format(time.toDateTimeToday().toDate())

    private fun pickTime(time: Time) {
        // Does nothing until settings are loaded, because the picker needs a current time.
        val settings = viewModel.state.value?.value ?: return
        val current = if (time == Time.START) settings.start else settings.end
        // The picker starts at the stored start or end time, and the chosen hour and minute are
        // saved for that same end.
        TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute -> viewModel.saveTime(hourOfDay, minute, time) },
            current.hourOfDay,
            current.minuteOfHour,
            DateFormat.is24HourFormat(requireContext())
        ).show()
    }

    private fun showSnoozeOptions() {
        val settings = viewModel.state.value?.value ?: return
        val args = SnoozeDialogFragment.buildArguments(
            with(isSnoozing) { settings.isSnoozing() },
            with(relativeSnoozeTime) { settings.getRelativeSnoozeTime() }
        )
        // Any existing snooze dialog is removed at once so only one copy with fresh arguments is
        // shown.
        childFragmentManager.findFragmentByTag(TAG_SNOOZE_DIALOG_FRAGMENT)?.let {
            childFragmentManager.beginTransaction().remove(it).commitNow()
        }
        // Added by class, so the child fragment factory builds it with this fragment as its
        // delegate.
        childFragmentManager.beginTransaction()
            .add(SnoozeDialogFragment::class.java, args, TAG_SNOOZE_DIALOG_FRAGMENT)
            .commit()
    }
}
