/*
 * Runs the app's push handling under Robolectric, with PushService as the shadow of
 * FirebaseMessaging, so the token the app gets is PushService.token. Each test signs in first,
 * then uses registration() to wait until the site and the app hold the same registration id. It
 * builds push data for that id with push() and hands it to receive(), which creates the app's
 * receiver service and calls onMessageReceived. The checks then read the notification manager's
 * shadow, or follow a notification's intents into services and activities that the test builds
 * itself, because Robolectric records started services and activities without running them.
 */
package com.atlassian.android.jira.core.features.push

import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.atlassian.android.jira.core.app.JiraApp
import com.atlassian.android.jira.core.app.LauncherActivity
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.fragments
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueDetails
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DefaultDateTimeProvider
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.settings.general.presentation.DoNotDisturbSettingsSwitchView
import com.atlassian.android.jira.core.features.settings.push.presentation.Day
import com.atlassian.android.jira.core.features.settings.push.presentation.DayOfWeekSelectionView
import com.atlassian.android.jira.core.features.tapText
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.peripheral.push.PushReceiverService
import com.atlassian.android.jira.core.peripheral.push.common.NotificationActionService
import com.atlassian.android.jira.core.site.SiteServer
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import java.util.Calendar
import kotlin.concurrent.thread
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * Push: the device registers its push token with the site when the user signs in; a push that the site sends
 * for that registration is shown as a notification, whose reply posts a comment and whose tap opens the issue;
 * a push the app can't read is dropped, and so is one while the user has snoozed notifications or on a day that the
 * user's do-not-disturb schedule (its days set over the notifications tab's push settings) leaves out.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [PushService::class], instrumentedPackages = ["com.google.firebase.messaging"])
class PushTest {
    /**
     * JUnit makes a new instance for each test, so each test has its own device, site and issue,
     * and every push built below is about this one issue.
     */
    private val device = SignedInDevice()
    private val site = device.site
    private val issue = site.addIssue(site.addProject("PROJ", "Rockets"), "Fuel the rocket", site.addIssueType("Task"),
        site.addStatus("To Do", StatusCategory.TO_DO))
    /**
     * single throws unless exactly one of the identity's sites has the device's cloudId; its URL
     * is the base of the issue URL that each push carries.
     */
    private val siteUrl = device.identity.sites.single { it.cloudId == device.cloudId }.url
    /**
     * These are getters, so the application and its notification manager are looked up on each use
     * rather than when the test is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun signingInRegistersTheDeviceForPush() {
        device.signIn()

        // Must come after signIn, because registration() waits for the id that the app stores once
        // it has registered.
        val registration = registration()
        // The token is PushService.token because getToken is shadowed to return it.
        assertEquals(PushService.token, registration.token)
        assertEquals(device.siteUser, registration.user)
    }

    @Test
    fun aCommentPushIsShownAndItsReplyIsPostedAsAComment() {
        device.signIn()

        // A comment push with content is the kind whose notification offers a reply.
        receive(push(registration().id, "comment", "Bo commented on PROJ-1", "Is it full yet?"))

        val shown = device.waitFor { pushNotification() }
        assertEquals("Bo commented on PROJ-1", shown.extras.getString(Notification.EXTRA_TITLE))
        // single requires exactly one action with a remote input, and that action is the reply.
        val reply = shown.actions.single { it.remoteInputs?.isNotEmpty() == true }
        // Fills an intent with "Almost" under the remote input's result key, the way the system
        // does when the user types a reply.
        val answer = Intent().also { RemoteInput.addResultsToIntent(reply.remoteInputs, it,
            Bundle().apply { putCharSequence(reply.remoteInputs.single().resultKey, "Almost") }) }
        reply.actionIntent.send(app, 0, answer)
        // Sending the reply intent only records a service start, so the test builds
        // NotificationActionService from that recorded intent and runs its start command itself.
        Robolectric.buildService(NotificationActionService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

        // firstOrNull yields null until the site has a comment on the issue, so waitFor keeps
        // polling until the reply has been posted.
        val comment = device.waitFor { site.comments.firstOrNull { it.issue == issue } }
        assertEquals("Almost", comment.body)
        assertEquals(device.siteUser, comment.author)
    }

    @Test
    fun aTapOnThePushOpensItsIssue() {
        device.signIn()

        receive(push(registration().id, "assigned", "Bo assigned PROJ-1 to you", null))

        // Sending the content intent is what a tap on the notification does. It starts the
        // launcher, which the next line builds from that recorded intent.
        device.waitFor { pushNotification() }.contentIntent.send()
        Robolectric.buildActivity(LauncherActivity::class.java, device.nextStartedScreen()).setup()
        // The launcher in turn starts another screen, which must be MainActivity.
        val screen = device.nextStartedScreen()
        assertEquals(MainActivity::class.java.name, screen.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, screen).setup().get()
        val panel = device.waitFor { main.fragments().filterIsInstance<IssuePanelFragment>().firstOrNull() }
        // The panel's arguments must decode to the pushed issue's id; !! fails the test if they
        // don't decode at all.
        assertEquals(issue.id, IssueDetails.toArguments(panel.requireArguments())!!.viewIssueParams.issueId)
        device.waitFor { panel.view?.viewWithText("Fuel the rocket") }
    }

    @Test
    fun aPushWithoutItsNotificationOrForAnotherDeviceIsDropped() {
        device.signIn()
        val registration = registration()

        // This push has a registration id but no notification entry.
        receive(mapOf("registrationId" to registration.id))
        // This push has a full notification but a registration id that is not this device's.
        receive(push("another-device", "assigned", "Bo assigned PROJ-1 to you", null))

        // allNotifications also counts group summaries, so this finds that neither push left any
        // notification at all.
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun aPushWhileNotificationsAreSnoozedIsNotShown() {
        // The intent that signIn returns is the one the main screen is built from.
        val main = Robolectric.buildActivity(MainActivity::class.java, device.signIn()).setup().get()
        main.findViewById<View>(R.id.home_tab_notification).performClick()
        val toolbar = device.waitFor { main.findViewById<Toolbar>(R.id.notificationsToolbar)?.takeIf { it.isShown } }
        toolbar.menu.performIdentifierAction(R.id.snooze_action, 0)
        val dialog = device.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The dialog's one-hour entry is read from the plural resource with quantity 1, so the
        // text searched for matches the dialog's own label.
        val anHour = main.resources.getQuantityString(R.plurals.edit_worklog_hours, 1, 1)
        device.waitFor { dialog.window!!.decorView.viewWithText(anHour) }
        dialog.window!!.decorView.tapText(anHour)
        val snooze = toolbar.menu.findItem(R.id.snooze_action)
        // The snooze item turns checked only once the snooze has taken effect, and the push is
        // sent only after that.
        device.waitFor { snooze.takeIf { it.isChecked } }

        receive(push(registration().id, "assigned", "Bo assigned PROJ-1 to you", null))

        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun aPushOnADayThatTheScheduleLeavesOutIsNotShown() {
        val main = Robolectric.buildActivity(MainActivity::class.java, device.signIn()).setup().get()
        // The user has switched the schedule on before (each switch and day saves all the settings at once, so they
        // are not tapped together here).
        val prefs = JiraApp.from(app).unauthenticatedComponent.appPrefs()
        prefs.doNotDisturbEnabled().set(true)
        main.findViewById<View>(R.id.home_tab_notification).performClick()
        val toolbar = device.waitFor { main.findViewById<Toolbar>(R.id.notificationsToolbar)?.takeIf { it.isShown } }
        toolbar.menu.performIdentifierAction(R.id.notification_settings, 0)
        val settings = device.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        device.waitFor { settings.findViewById<View>(R.id.doNotDisturb)?.takeIf { it.isShown } }.performClick()
        // The settings dialog is still showing, so it is excluded here to get the do-not-disturb
        // dialog that opened over it.
        val dnd = device.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it !== settings && it.isShowing } }
        val schedule = device.waitFor { dnd.findViewById<DoNotDisturbSettingsSwitchView>(R.id.scheduledSwitch)?.takeIf { it.isShown } }
        val week = device.waitFor { dnd.findViewById<DayOfWeekSelectionView>(R.id.daySelectionV)?.takeIf { it.isShown } }
        // Today as a Joda day of week, the same form as the stored days, which are compared as its
        // string.
        val today = DateTime(DefaultDateTimeProvider().currentTimeMillis()).dayOfWeek
        // Takes the week view's text children to be in the order that Day.getDays gives for the
        // locale's first day of the week, and picks the child at today's index in that list.
        val todayView = (0 until week.childCount).map(week::getChildAt).filterIsInstance<TextView>()[
            Day.getDays(Calendar.getInstance().firstDayOfWeek).indexOfFirst { it.dayOfWeek == today }]
        // The week shows the stored days; today is taken out if it is among them.
        val todayOn = today.toString() in prefs.doNotDisturbDays().get()!!
        // Waits until today's view is drawn in the selected colour exactly when the stored days
        // include today, meaning the view has loaded the stored state.
        device.waitFor { todayView.takeIf { (it.currentTextColor == main.getColor(R.color.real_white)) == todayOn } }
        // A tap toggles the day, so it is made only when today is on, which turns it off.
        if (todayOn) todayView.performClick()
        // If today was already off, this passes at once; otherwise it waits for the tap to be
        // saved.
        device.waitFor { prefs.takeIf { today.toString() !in it.doNotDisturbDays().get()!! } }

        receive(push(registration().id, "assigned", "Bo assigned PROJ-1 to you", null))

        // The schedule itself must still be switched on, so the push is left out because of the
        // missing day and not because the schedule is off.
        assertTrue(schedule.rightSwitch.isChecked)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    /** The site's registration of this device, once the app has stored it too (a push is matched against the app's). */
    private fun registration(): SiteServer.PushRegistration = device.waitFor {
        // Set on the worker thread and read after join, which makes the stored id visible here.
        var stored: String? = null
        // The app's stored registration id is read on a separate thread, and join waits for it
        // before the site is searched.
        thread { stored = JiraApp.from(app).unauthenticatedComponent.provideGetPushRegistrationIdUseCase().execute(device.currentAccount()) }.join()
        // Null while the app has stored no id or the site has no registration with it, so waitFor
        // keeps polling until both agree.
        site.pushRegistrations.values.firstOrNull { it.id == stored }
    }

    /** The notification shown for a push (not the summary of its group). */
    private fun pushNotification(): Notification? =
        notifications.allNotifications.firstOrNull { it.flags and Notification.FLAG_GROUP_SUMMARY == 0 }

    /** The data of a push that the site sends to [registrationId] about the issue. */
    private fun push(registrationId: String, type: String, title: String, comment: String?) = mapOf(
        "registrationId" to registrationId,
        "notification" to Gson().toJson(linkedMapOf(
            "id" to "4711", "title" to title, "description" to issue.summary, "icon" to "",
            "url" to "$siteUrl/browse/${issue.key}", "content" to comment, "group" to issue.key, "type" to type,
            "objectId" to issue.id.toString(), "issueKey" to issue.key, "expand" to null
        ))
    )

    /** Delivers a push with [data] to the app's push receiver, as the push service does. */
    private fun receive(data: Map<String, String>) {
        // A new receiver service is built and created for each push.
        val service = Robolectric.buildService(PushReceiverService::class.java).create().get()
        // Each entry becomes a string extra in the bundle that the RemoteMessage is made from, so
        // the receiver reads the keys as the push service would send them.
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }))
    }
}
