/*
 * Drives the main screen through the notifications tab, the toolbar's settings item and the push
 * settings dialog, then reads what the fake site has stored. Each step waits for the view it needs
 * to be shown before tapping it, because the tab, the dialog and its rows appear only after
 * asynchronous work. The test ends once the site's watcher subscription turns false, then checks
 * that the assignee subscription is still true.
 */
package com.atlassian.android.jira.core.features.settings

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.settings.common.SettingsSwitchItemView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * The push settings, opened from the notifications tab's menu: the events of the user's issues that the site sends
 * pushes for.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class NotificationSettingsTest {
    private val device = SignedInDevice()

    @Test
    fun turningOffPushesForWatchedIssuesIsSavedOnTheSite() {
        val main = Robolectric.buildActivity(MainActivity::class.java, device.signIn()).setup().get()
        main.findViewById<View>(R.id.home_tab_notification).performClick()

        val toolbar = device.waitFor { main.findViewById<Toolbar>(R.id.notificationsToolbar)?.takeIf { it.isShown } }
        toolbar.menu.performIdentifierAction(R.id.notification_settings, 0)
        val settings = device.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The row has to be shown and already switched on, so the tap below turns it off rather
        // than on.
        val watching = device.waitFor { settings.findViewById<SettingsSwitchItemView>(R.id.watcher)?.takeIf { it.isShown && it.isChecked } }
        watching.findViewById<CompoundButton>(R.id.onOff).performClick()

        device.waitFor { device.siteUser.pushSubscription["watcher"]?.takeIf { !it } }
        // Only the watcher entry should change, so assignee still being true shows that the other
        // events were left as they were.
        assertTrue(device.siteUser.pushSubscription["assignee"]!!)
    }
}
