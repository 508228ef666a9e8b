/*
 * Hosts the notification list, an opened issue and the settings overlays as child fragments, and
 * hands layout and issue selection to a NotificationTabPresenter. onCreate installs the child
 * fragment factory and the presenter before the superclass restores the children, and view
 * creation and state saving go through the presenter. Fragment changes are written as transaction
 * functions that one helper commits. Back presses close the topmost layer: do-not-disturb, then
 * settings, then whatever the presenter handles, then the child back stack. The operations
 * settings entry points of NotificationSettingsDelegate throw when called.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.settings.push.presentation.DoNotDisturbFragment
import com.atlassian.android.jira.core.features.settings.push.presentation.NotificationSettingsDelegate
import com.atlassian.android.jira.core.features.settings.push.presentation.NotificationSettingsFragment
import com.atlassian.jira.infrastructure.ui.HomeAs
import com.atlassian.jira.jsm.ops.notification.settings.quiethours.QuietHoursDetails
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider

/**
 * The notifications tab: the notification list in the main container, an opened issue in the
 * split container, and the notification settings, do-not-disturb and invite screens over them.
 * The layout and the issue handling depend on the device (see [NotificationTabPresenter]).
 */
class NotificationTabFragment : Fragment(),
    NotificationTabNavigationManager,
    NotificationSettingsDelegate,
    HasAndroidInjector {

    /**
     * Returned from androidInjector, so child fragments that inject themselves get their
     * dependencies through this fragment.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var unseenNotificationViewModelProvider: Provider<UnseenNotificationViewModel>

    val unseenNotificationViewModel: UnseenNotificationViewModel by viewModels(
        ownerProducer = ThisFragmentProducer(this),
        factoryProducer = { NotificationTabViewModelFactory(this) }
    )

    /**
     * Set in onCreate, before the child fragments that need it are restored.
     */
    var presenter: NotificationTabPresenter? = null
        /**
         * Only this class assigns the presenter, once, in onCreate.
         */
        private set

    /**
     * requireNotNull throws if this is read before onCreate has created the presenter.
     */
    override val selectedIssue: LiveData<Long?>
        get() = requireNotNull(presenter).selectedIssue

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the injected fields are ready before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory and the presenter must exist before super.onCreate restores the children,
        // which take them as constructor arguments.
        childFragmentManager.fragmentFactory = NotificationTabFragmentFactory(this)
        presenter = NotificationTabPresenter.newInstance(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        requireNotNull(presenter).onCreateView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireNotNull(presenter).onViewCreated(view, savedInstanceState)
        // A restored tab keeps its restored list.
        if (savedInstanceState == null) {
            // A new tab adds its root list here, while a restored tab gets its list back from the
            // fragment manager.
            commit(AddNotificationListTransaction)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The safe call skips saving if no presenter was created.
        presenter?.onSaveInstanceState(outState)
    }

    /**
     * Closes the topmost screen of the tab: do-not-disturb, then the notification settings, then
     * the opened issue, then a nested notification list.
     */
    override fun handleBackPress(): Boolean {
        // as? gives null both when no fragment has the tag and when one of another type does.
        val doNotDisturbFragment = childFragmentManager.findFragmentByTag(DO_NOT_DISTURB_TAG) as? DoNotDisturbFragment
        val notificationSettingsFragment =
            childFragmentManager.findFragmentByTag(NOTIFICATION_SETTINGS_TAG) as? NotificationSettingsFragment
        return when {
            doNotDisturbFragment != null -> {
                commit(RemoveDoNotDisturbTransaction(doNotDisturbFragment))
                true
            }
            notificationSettingsFragment != null -> {
                commit(RemoveNotificationSettingsTransaction(notificationSettingsFragment))
                true
            }
            // The presenter is asked only after both overlays are gone; true means it consumed the
            // press.
            presenter?.handleBackPress() == true -> true
            childFragmentManager.backStackEntryCount > 0 -> {
                // Pops the last entry of the child back stack, such as a nested notification list.
                childFragmentManager.popBackStack()
                true
            }
            else -> false
        }
    }

    override fun navigateUp() {
        // The result is ignored, so navigating up does nothing once nothing is left to close.
        handleBackPress()
    }

    override fun openIssue(viewIssueParams: ViewIssueParams) {
        // The presenter decides how the selected issue is shown on this device.
        requireNotNull(presenter).onIssueSelected(viewIssueParams)
    }

    override fun openNotificationSettings() {
        // Added with no arguments, under the tag that handleBackPress looks up.
        commit(AddNotificationSettingsTransaction(null))
    }

    override fun showInviteUi(productKey: String) {
        commit(ReplaceWithInviteTransaction(productKey))
    }

    override fun showMoreNotifications(path: Array<String>) {
        commit(ReplaceWithMoreNotificationsTransaction(path))
    }

    /**
     * Shows the issue in the split container, replacing an issue shown before.
     */
    fun showIssue(params: ViewIssueParams) {
        // Replacing keeps at most one issue in the split container, and since the change is not
        // added to the back stack, popBackStack in handleBackPress does not undo it.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.splitContainer,
                IssuePanelFragment::class.java,
                IssuePanelFragment.buildArguments(params, HomeAs.Close, OPEN_ISSUE_REQUEST_KEY)
            )
            .commit()
    }

    fun hideIssue() {
        // Does nothing when the split container is empty.
        childFragmentManager.findFragmentById(R.id.splitContainer)?.let {
            commit(RemoveIssuePanelTransaction(it))
        }
    }

    override fun openDoNotDisturb() {
        // The tag is how handleBackPress finds this overlay to close it first.
        childFragmentManager.beginTransaction()
            .add(DoNotDisturbFragment::class.java, null, DO_NOT_DISTURB_TAG)
            .commit()
    }

    override fun openOpsSoundSettings() {
        // Every operations entry point throws an IllegalStateException, so calling one from this
        // tab ends in a crash.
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

    /**
     * A getter, so each throw creates a fresh exception.
     */
    private val notReachableException
        get() = IllegalStateException("The operations notification settings are not reachable from the notifications tab")

    private fun commit(transaction: (FragmentTransaction) -> Unit) {
        // The function fills a new transaction, which is then committed.
        childFragmentManager.beginTransaction().also(transaction).commit()
    }

    private companion object {
        /**
         * Passed to the issue panel as its request key.
         */
        const val OPEN_ISSUE_REQUEST_KEY = "notification-tab-open-issue"
        const val DO_NOT_DISTURB_TAG = "DO-NOT-DISTURB-FRAGMENT-TAG"
        // The tag AddNotificationSettingsTransaction adds the settings under.
        const val NOTIFICATION_SETTINGS_TAG = "NOTIFICATION-SETTINGS-FRAGMENT-TAG"
    }
}
