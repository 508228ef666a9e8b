/*
 * Two tests sign out through the screens the user would tap. Each test signs in with a
 * SignedInDevice, selects the notifications tab, and then taps the avatar menu, the profile's
 * settings entry and logout, in that order. Every tap goes through tap, which polls with
 * device.waitFor until the view is shown. The first test checks that sign-out lands on sign-in and
 * clears the account and the identity session. The second adds Bo to Ann's site and signs him out,
 * then checks that Ann is current again on home and still is at the next launcher start.
 */
package com.atlassian.android.jira.core.app

import android.view.View
import com.atlassian.android.jira.core.features.openProfile
import com.atlassian.android.jira.core.features.tapText
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.atlassian.android.jira.core.features.login.LoginActivity
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationTabFragment
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.google.android.material.navigation.NavigationBarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/** Signing out as the user does: the notifications tab's avatar opens the profile, whose settings offer sign-out. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SignOutTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh device whose
     * setup resets the process-wide state again.
     */
    private val device = SignedInDevice()

    @Test
    fun signingOutReturnsToSignInAndHoldsNoAccount() {
        val main = Robolectric.buildActivity(MainActivity::class.java, device.signIn()).setup().get()
        main.findViewById<NavigationBarView>(R.id.bottomNavigation).selectedItemId = R.id.home_tab_notification

        // The fragment is added by a fragment transaction that runs only while the main looper
        // idles, so this polls until the fragment exists and has its view.
        val notifications = device.waitFor { main.supportFragmentManager.fragments.filterIsInstance<NotificationTabFragment>().firstOrNull()?.view }

        // Each tap opens the screen the next tap needs, so the order avatar menu, settings, logout
        // cannot change.
        tap { notifications.findViewById(R.id.avatarMenu) }
        tap { main.findViewById(R.id.settingsPIV) }
        tap { main.findViewById(R.id.logout) }

        assertEquals(LoginActivity::class.java.name, device.nextStartedScreen().component?.className)
        // With no account left, the repository throws rather than returning null.
        assertThrows(AccountRepository.AccountNotAvailable::class.java) { device.currentAccount() }
        // The session may end on a background thread; takeUnless yields null while the session
        // remains, so this polls until it is gone.
        device.waitFor { true.takeUnless { device.identity.hasSession(device.user.email) } }
    }

    @Test
    fun signingOutOfOneOfTwoAccountsLeavesTheOtherCurrentOnHomeAndAtTheNextStart() {
        val bo = device.identity.addUser("bo@example.net", "Bo")
        // single throws unless exactly one site has the device's cloudId; Bo becomes a member
        // there so he can sign in to Ann's site.
        device.identity.sites.single { it.cloudId == device.cloudId }.members += bo.accountId
        device.site.addUser(bo.accountId, bo.name, bo.email)
        val alpha = device.site.addProject("ALP", "Alpha")
        // The issue is recorded as viewed by Ann's site user, which gives home something to show
        // for her after Bo signs out.
        device.site.viewIssue(device.siteUser, device.site.addIssue(alpha, "Fix the login", device.site.addIssueType("Task"),
            device.site.addStatus("Open", StatusCategory.TO_DO)))
        // Ann adds Bo's account from the profile's site switcher, and Bo signs out from the settings
        val ann = device.openProfile()
        tap { ann.findViewById(R.id.profileInfoView) }
        // Polls for the latest dialog that is showing and already holds the "Add account" text,
        // then taps that text.
        device.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.takeIf { it.viewWithText("Add account") != null } }
            .tapText("Add account")
        // Tapping "Add account" started a login screen; Bo signs in from that intent, and the
        // returned intent is his home.
        val boMain = Robolectric.buildActivity(MainActivity::class.java, device.signIn(device.nextStartedScreen(), bo.email)).setup().get()
        assertEquals(bo.accountId, device.currentAccount().accountId)
        boMain.findViewById<NavigationBarView>(R.id.bottomNavigation).selectedItemId = R.id.home_tab_notification
        // No separate wait for the fragment here; the lambda yields null until the fragment and
        // its view exist, so tap keeps polling.
        tap { boMain.supportFragmentManager.fragments.filterIsInstance<NotificationTabFragment>().firstOrNull()?.view?.findViewById(R.id.avatarMenu) }
        tap { boMain.findViewById(R.id.settingsPIV) }
        tap { boMain.findViewById(R.id.logout) }

        val annHome = device.nextStartedScreen()
        // With Ann's account still signed in, sign-out opens home instead of sign-in.
        assertEquals(MainActivity::class.java.name, annHome.component?.className)
        val home = Robolectric.buildActivity(MainActivity::class.java, annHome).setup().get()
        assertEquals(device.user.accountId, device.currentAccount().accountId)
        device.waitFor { home.viewWithText("Fix the login") }

        // A fresh launcher start shows that Ann's account is still stored after Bo's sign-out.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, device.nextStartedScreen().component?.className)
    }

    /**
     * isShown is true only when the view and all its ancestors are visible and it is attached to a
     * window, so hidden views are never clicked.
     */
    private fun tap(view: () -> View?) = device.waitFor { view()?.takeIf { it.isShown } }.performClick()
}
