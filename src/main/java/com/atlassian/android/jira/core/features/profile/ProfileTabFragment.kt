package com.atlassian.android.jira.core.features.profile

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import com.atlassian.android.jira.core.R
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.android.jira.core.features.about.AboutFragment
import com.atlassian.android.jira.core.features.about.AttributionFragment
import com.atlassian.android.jira.core.features.notification.v3.presentation.UnseenNotificationViewModel
import com.atlassian.android.jira.core.features.settings.general.presentation.SettingsDelegate
import com.atlassian.android.jira.core.features.settings.general.presentation.SettingsFragment
import com.atlassian.android.jira.core.features.settings.language.presentation.LanguageSettingsFragment
import com.atlassian.android.jira.core.features.settings.push.presentation.DoNotDisturbFragment
import com.atlassian.android.jira.core.features.settings.push.presentation.NotificationSettingsDelegate
import com.atlassian.android.jira.core.features.settings.push.presentation.NotificationSettingsFragment
import com.atlassian.jira.jsm.ops.notification.settings.quiethours.QuietHoursDetails
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The profile tab: the profile in the main container and the screens opened from it (settings,
 * theme, language, about, notification settings, invite) in the split container, each one
 * stacked on the back stack so that back returns to the previous one. The layout depends on the
 * device (see [ProfileTabPresenter]); opened by the avatar with no container, as on a tablet, it shows as a
 * dialog, whose back closes the screen on top first; as a page of the home screen's pager it stays a page.
 */
class ProfileTabFragment(
    val unseenNotificationViewModel: UnseenNotificationViewModel
) : DialogFragment(),
    ProfileDelegate,
    SettingsDelegate,
    NotificationSettingsDelegate,
    BackNavigationManager,
    HasAndroidInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private lateinit var presenter: ProfileTabPresenter

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate restores the children, which take this fragment as
        // their constructor argument.
        childFragmentManager.fragmentFactory = ProfileTabFragmentFactory(this)
        super.onCreate(savedInstanceState)
        showsDialog = showsDialog && tag == PROFILE_TAB_TAG
        presenter = ProfileTabPresenter.newInstance(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        presenter.onCreateView(inflater, container, savedInstanceState)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as ComponentDialog).apply {
            onBackPressedDispatcher.addCallback(this) { handleBackPress() }
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.mainContainer, ProfileFragment::class.java, null)
                .commit()
        }
    }

    /**
     * Closes the screen on top of the split container, or else this tab.
     */
    override fun handleBackPress(): Boolean {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else if (tag == PROFILE_TAB_TAG) {
            dismiss()
        } else {
            return false // a page of the home screen's pager stays; the screen takes back
        }
        return true
    }

    override fun dismiss() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun showAccountSwitcherAfterLogin() {
        childFragmentManager.popBackStack()
    }

    override fun showInviteUi(productKey: String) = showInSplit(ShowInviteTransaction(productKey))

    override fun displaySettings() = showInSplit { it.replace(R.id.splitContainer, SettingsFragment::class.java, null) }

    override fun openNotificationSettings() =
        showInSplit { it.replace(R.id.splitContainer, NotificationSettingsFragment::class.java, null) }

    override fun openThemes() = showInSplit(OpenThemesTransaction)

    override fun openAbout() = showInSplit { it.replace(R.id.splitContainer, AboutFragment::class.java, null) }

    override fun openAttribution() =
        showInSplit { it.replace(R.id.splitContainer, AttributionFragment::class.java, null) }

    override fun openLanguage() =
        showInSplit { it.replace(R.id.splitContainer, LanguageSettingsFragment::class.java, null) }

    override fun openDoNotDisturb() =
        showInSplit { it.replace(R.id.splitContainer, DoNotDisturbFragment::class.java, null) }

    /**
     * A new language needs the screens built again with the new resources.
     */
    override fun refreshActivity() {
        activity?.recreate()
    }

    override fun refreshTheme() {
        activity?.recreate()
    }

    override fun openOpsSoundSettings() {
        throw notReachableException
    }

    override fun openContactMethods(scrollToCurrentContactMethod: Boolean) {
        throw notReachableException
    }

    override fun openForwardingRules() {
        throw notReachableException
    }

    override fun openQuiteHours(quietHoursDetails: QuietHoursDetails?) {
        throw notReachableException
    }

    override fun openNotificationTroubleShooter() {
        throw notReachableException
    }

    override fun openAlertRulesSettings() {
        throw notReachableException
    }

    private val notReachableException
        get() = IllegalStateException("The operations notification settings are not reachable from the profile")

    private fun showInSplit(transaction: (FragmentTransaction) -> Unit) {
        childFragmentManager.beginTransaction()
            .also(transaction)
            .addToBackStack(null)
            .commit()
    }
}
