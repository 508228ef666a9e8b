/*
 * Binds the notification settings screen to NotificationSettingsViewModel. Switch changes call the
 * view model's update methods, and the push switches are also tracked; the view model's Lce state
 * is rendered into the binding, and its errors go to the error delegate. Dagger fills the tracker,
 * the error delegate and the view model factory in onAttach, before the lazy viewModel is first
 * read in onViewCreated. A back press first removes a do-not-disturb child, which the child
 * fragment factory builds with this fragment as its host. A picked sound comes back through
 * onActivityResult and is stored as a URI string or as the none constant.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentNotificationSettingsBinding
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.features.settings.common.SettingsSwitchItemView
import com.atlassian.android.jira.core.features.settings.general.data.NotificationSettings
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Request code that lets onActivityResult tell the ringtone picker's result from other results.
 */
private const val RC_SELECT_NOTIFICATION_SOUND = 1

/**
 * The push notification settings: which events notify (assigned, reported, watching, mentions),
 * the sound and vibration, and the way to do-not-disturb. Each change is applied at once and sent
 * to the server; a failed change is rolled back and its error shown. Added without a container it
 * shows as a full-screen dialog; do-not-disturb may be hosted as its child.
 */
class NotificationSettingsFragment(
    private val delegate: NotificationSettingsDelegate
) : DialogFragment(), BackNavigationManager {

    @Inject
    lateinit var tracker: JiraUserEventTracker

    @Inject
    lateinit var errorDelegate: ErrorDelegate

    /**
     * Set only through the injected method below; the viewModels delegate reads it lazily on first
     * access, so viewModel must not be used before injection in onAttach.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: NotificationSettingsViewModel by viewModels { viewModelFactory }

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment does not hold on to a
     * destroyed view.
     */
    private var binding: FragmentNotificationSettingsBinding? = null

    @Inject
    fun injectViewModelFactory(factory: ViewModelProvider.Factory) {
        viewModelFactory = factory
    }

    override fun onAttach(context: Context) {
        // Fills the tracker, the error delegate and the view model factory before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate restores a do-not-disturb child, which needs this host.
        childFragmentManager.fragmentFactory = NotificationSettingsFactory(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentNotificationSettingsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full screen; when the fragment is embedded rather than
        // shown as a dialog, dialog is null and this does nothing.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        with(binding.titleTb.titleTb) {
            setTitle(R.string.settings_notifications_title)
            setNavigationIcon(R.drawable.jira_ic_up)
            // The toolbar's up button uses the same back handling, so it closes a do-not-disturb
            // child before leaving the screen.
            setNavigationOnClickListener { handleBackPress() }
        }
        binding.assignee.onChecked(PushSetting.ASSIGNED, viewModel::updateAssignedSubscription)
        binding.reporter.onChecked(PushSetting.REPORTED, viewModel::updateReportedSubscription)
        binding.watcher.onChecked(PushSetting.WATCHING, viewModel::updateWatchingSubscription)
        binding.mention.onChecked(PushSetting.MENTION, viewModel::updateAllMentionSubscription)
        // Unlike the push switches, the vibration change is not reported to the tracker.
        binding.vibration.setOnCheckedChangeListener { _, isChecked -> viewModel.setVibrationEnabled(isChecked) }
        binding.doNotDisturb.setOnClickListener { delegate.openDoNotDisturb() }
        binding.channels.setOnClickListener { openSystemNotificationSettings() }
        binding.sound.setOnClickListener { pickSound() }

        // Observed with the view lifecycle, so rendering stops when the view is destroyed and
        // never touches a stale binding.
        viewModel.state.observe(viewLifecycleOwner) { render(binding, it) }
        viewLifecycleOwner.onEvent(viewModel.errors) { errorDelegate.handleError(it) }
        viewModel.trackScreen()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * A do-not-disturb child closes first; otherwise the host goes back.
     */
    override fun handleBackPress(): Boolean {
        // If more than one do-not-disturb child exists, the most recently added one is closed.
        val child = childFragmentManager.fragments.lastOrNull { it is DoNotDisturbFragment }
        return if (child != null) {
            // The commit runs asynchronously, but the press is reported as handled at once.
            childFragmentManager.beginTransaction().remove(child).commit()
            true
        } else {
            delegate.handleBackPress()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or any other request code goes to the default handling. Choosing
        // "Silent" returns no URI, so a null URI is stored as NOTIFICATION_SOUND_NONE.
        if (requestCode == RC_SELECT_NOTIFICATION_SOUND && resultCode == Activity.RESULT_OK) {
            val uri: Uri? = data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            viewModel.setNotificationSound(uri?.toString() ?: NotificationSettings.NOTIFICATION_SOUND_NONE)
        } else {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun render(binding: FragmentNotificationSettingsBinding, state: Lce<NotificationSettingsState>) {
        binding.loading.isVisible = state is Lce.Loading
        val isError = state is Lce.Error
        binding.errorIv.isVisible = isError
        binding.errorText.isVisible = isError
        // Whether the content is visible depends only on whether the state carries a value, not on
        // whether it is loading or an error.
        val content = state.value
        binding.contentNsv.isVisible = content != null
        // With no content the views keep their last rendered values.
        content ?: return
        val pushSettings = content.pushSettings
        // When push is disabled, the empty state replaces the whole settings list.
        binding.emptyStateViewPushDisabled.isVisible = !pushSettings.isEnabled
        binding.settings.isVisible = pushSettings.isEnabled
        binding.assignee.setChecked(pushSettings.isAssignee)
        binding.reporter.setChecked(pushSettings.isReporter)
        binding.watcher.setChecked(pushSettings.isWatcher)
        binding.mention.setChecked(pushSettings.isMentioned)
        // Channels hold the sound and vibration from Android O on; before that the app keeps them.
        val usesChannels = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        binding.channels.isVisible = usesChannels
        val notificationSettings = content.notificationSettings
        // Before Android O, the sound and vibration rows also need notificationSettings; when that
        // is null they stay hidden and are not filled in.
        binding.sound.isVisible = !usesChannels && notificationSettings != null
        binding.vibration.isVisible = !usesChannels && notificationSettings != null
        if (notificationSettings != null) {
            binding.vibration.setChecked(notificationSettings.isVibrate)
            binding.sound.setValue(soundName(notificationSettings.sound))
        }
    }

    /**
     * Calls the update first, then tracks the change under the setting's tracked name with the new
     * checked value.
     */
    private fun SettingsSwitchItemView.onChecked(setting: PushSetting, update: (Boolean) -> Unit) {
        setOnCheckedChangeListener { _, isChecked ->
            update(isChecked)
            viewModel.trackPushSettingUpdate(setting.trackedName, isChecked)
        }
    }

    /**
     * Null means no choice has been made, so the default label is shown. For any other URI the
     * ringtone title is used, and the raw URI string is shown when the ringtone or its title
     * cannot be resolved.
     */
    private fun soundName(sound: String?): CharSequence = when (sound) {
        null -> getString(R.string.settings_notifications_sound_default)
        NotificationSettings.NOTIFICATION_SOUND_NONE -> getString(R.string.settings_notifications_sound_none)
        else -> RingtoneManager.getRingtone(requireContext(), Uri.parse(sound))?.getTitle(requireContext()) ?: sound
    }

    private fun pickSound() {
        // Limits the picker to notification sounds and offers a silent entry, which
        // onActivityResult turns into the none constant.
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, RC_SELECT_NOTIFICATION_SOUND)
    }

    private fun openSystemNotificationSettings() {
        // Opens the system's per-app notification screen, where channel sound and vibration are
        // edited from Android O on.
        startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        )
    }
}
