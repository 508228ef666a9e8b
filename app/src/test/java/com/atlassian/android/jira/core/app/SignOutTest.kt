package com.atlassian.android.jira.core.app

import android.view.View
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

/** Signing out as the user does: the notifications tab's avatar opens the profile, whose settings offer sign-out. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SignOutTest {
    private val device = SignedInDevice()

    @Test
    fun signingOutReturnsToSignInAndHoldsNoAccount() {
        val main = Robolectric.buildActivity(MainActivity::class.java, device.signIn()).setup().get()
        main.findViewById<NavigationBarView>(R.id.bottomNavigation).selectedItemId = R.id.home_tab_notification

        val notifications = device.waitFor { main.supportFragmentManager.fragments.filterIsInstance<NotificationTabFragment>().firstOrNull()?.view }

        tap { notifications.findViewById(R.id.avatarMenu) }
        tap { main.findViewById(R.id.settingsPIV) }
        tap { main.findViewById(R.id.logout) }

        assertEquals(LoginActivity::class.java.name, device.nextStartedScreen().component?.className)
        assertThrows(AccountRepository.AccountNotAvailable::class.java) { device.currentAccount() }
        device.waitFor { true.takeUnless { device.identity.hasSession(device.user.email) } }
    }

    private fun tap(view: () -> View?) = device.waitFor { view()?.takeIf { it.isShown } }.performClick()
}
