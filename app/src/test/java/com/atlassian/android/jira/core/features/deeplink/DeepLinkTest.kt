/*
 * Tests of links opened from outside the app: openLink starts DeepLinkDispatchActivity with a VIEW
 * intent for the link, runs LauncherActivity with the intent it starts, and gives the intent the
 * launcher starts next. Tests check that intent's target class and extras, and some then build
 * that screen with Robolectric and check its views by text and id. Links of the identity host go
 * through openAccountLink instead, a dispatch activity and then a handler activity, each reached
 * by class name. The local touch sends a tap to the topmost shown window, in that window's
 * coordinates, so anything lying over a view takes the tap first. Sign-in happens after the fake
 * site is set up and before a link is opened.
 */
package com.atlassian.android.jira.core.features.deeplink

import android.app.Activity
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import com.atlassian.android.jira.core.app.LauncherActivity
import com.atlassian.android.jira.core.app.R as AppR
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.board.data.BoardDescription
import com.atlassian.android.jira.core.features.home.HomeActivity
import com.atlassian.android.jira.core.features.fragments
import com.atlassian.android.jira.core.features.issue.ViewIssueActivity
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.login.LoginActivity
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.atlassian.jira.jsm.ops.R as OpsR
import com.atlassian.mobilekit.module.authentication.view.ProcessInviteView
import com.atlassian.mobilekit.module.authentication.view.ProcessVerifyEmailView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Links opened from outside the app: the link screen picks the screen a link names and hands it to the launcher,
 * which opens it for the account of the link's site.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DeepLinkTest {
    private val device = SignedInDevice()
    /**
     * The URL of the identity's site with the device's cloud id, so every link names the signed-in
     * site.
     */
    private val siteUrl = device.identity.sites.single { it.cloudId == device.cloudId }.url
    private val project = device.site.addProject("PROJ", "Rockets")

    @Test
    fun aProjectBoardLinkOpensTheBoardWithItsColumns() {
        project.avatarUrls["48x48"] = "${device.server.url("/avatars/proj.png")}"
        // A "simple" board in the project; the link below names the project by key, not the board.
        val board = device.site.addBoard("Rockets board", "simple", project)
        device.site.addColumn(board, "Waiting", device.site.addStatus("To Do", StatusCategory.TO_DO))
        device.signIn()

        // A project board path: the board is found from the project key PROJ.
        val screen = openLink("$siteUrl/jira/software/projects/PROJ/board")

        // Only the launcher's chosen screen is checked here; building it afterwards shows it opens
        // the right board.
        assertEquals(HomeActivity::class.java.name, screen.component?.className)
        Robolectric.buildActivity(HomeActivity::class.java, screen).setup()
        BoardScreens(device).waitForText("WAITING")
    }

    @Test
    fun aBoardLinkOpensTheBoardWithItsColumnsItsCardsIssueAndTheProfileTab() {
        // A scrum board whose active sprint holds the issue, so its card shows on the board.
        val board = device.site.addBoard("Rockets board", "scrum", project)
        val toDo = device.site.addStatus("To Do", StatusCategory.TO_DO)
        device.site.addColumn(board, "Waiting", toDo)
        val fuel = device.site.addIssue(project, "Fuel the rocket", device.site.addIssueType("Task"), toDo)
        device.site.addSprint(board, "Sprint 1", "active", fuel)
        device.signIn()

        // The board-by-id link form, with the board's id as the rapidView parameter.
        val screen = openLink("$siteUrl/secure/RapidBoard.jspa?rapidView=${board.id}")

        assertEquals(HomeActivity::class.java.name, screen.component?.className)
        val shown = screen.getParcelableExtra<BoardDescription>(HomeActivity.EXTRA_BOARD_DESCRIPTION)
        // The screen gets the board as a BoardDescription.BoardId with the linked board's id.
        assertEquals(board.id, (shown as BoardDescription.BoardId).id)
        val home = Robolectric.buildActivity(HomeActivity::class.java, screen).setup().get()
        val screens = BoardScreens(device)
        screens.waitForText("WAITING")
        // the screen tells that the device has no Play services; then nothing lies over the board: a touch on the card opens its issue
        while (screens.shows(home.getString(android.R.string.ok))) screens.tap(home.getString(android.R.string.ok))
        // The local touch goes to the topmost window, so the issue opens only if no dialog or
        // sheet lies over the card.
        touch(device.waitFor { screens.waitForView<View>(AppR.id.boardRv).viewWithText(fuel.summary) })
        device.waitFor { home.fragments().filterIsInstance<ViewIssueFragment>().firstOrNull()?.view?.viewWithText(fuel.key) }
        // the screen's Profile tab shows the profile down to the bar, no blank between, its Settings in full
        touch(home.findViewById(AppR.id.home_tab_profile))
        // The Settings row counts once it is shown.
        val settings = device.waitFor { home.findViewById<View>(AppR.id.settingsPIV)?.takeIf { it.isShown } }
        // The screen rectangles of the profile's scroll view and of the bottom navigation bar.
        val (profile, bar) = listOf(AppR.id.profileContentNestedScrollView, AppR.id.bottomNavigation)
            .map { id -> Rect().also { home.findViewById<View>(id).getGlobalVisibleRect(it) } }
        // The profile's bottom meeting the bar's top means no blank between them.
        assertEquals(bar.top, profile.bottom)
        // The visible height equal to the full height means Settings is not cut off.
        assertEquals(settings.height, Rect().also { settings.getGlobalVisibleRect(it) }.height())
        // a board link asks for no invite: no invite sheet lies over the profile
        assertTrue("a sheet over the profile", ShadowDialog.getLatestDialog()?.isShowing != true)
        // back there leaves the screen, the profile still its tab's page
        screens.pressBack(home)
        // After back the activity is finishing while Settings is still shown, so back closed the
        // screen rather than leaving the profile first.
        assertTrue(home.isFinishing && home.findViewById<View>(AppR.id.settingsPIV)?.isShown == true)
    }

    @Test
    fun anInviteLinkOpensTheInviteScreenOverTheProfile() {
        // The user gets the product's role and the site allows invites for it, so the profile
        // offers that product.
        device.siteUser.applicationRoles += "jira-software"
        device.site.allowInvites(device.siteUser, "jira-software")
        device.signIn()

        // An invite link, as from an email.
        val screen = openLink("$siteUrl/invite?source=email")

        val home = Robolectric.buildActivity(HomeActivity::class.java, screen).setup().get()
        val screens = BoardScreens(device)
        // the profile offers the products to invite people to
        val product = screens.waitForText("jira-software")
        while (screens.shows(home.getString(android.R.string.ok))) screens.tap(home.getString(android.R.string.ok))
        // the product picked, the invite screen covers the profile
        touch(product)
        screens.waitForView<View>(AppR.id.inviteSearchField)
        // An opaque background on the invite container hides the profile behind it.
        assertEquals(PixelFormat.OPAQUE, home.findViewById<View>(AppR.id.invite_fragment_container).background?.opacity)
        // back returns to the profile
        screens.pressBack(home)
        // Back is done once Settings shows again and the invite search field is gone from the
        // screen.
        device.waitFor { home.findViewById<View>(AppR.id.settingsPIV)?.takeIf { it.isShown && home.findViewById<View>(AppR.id.inviteSearchField) == null } }
        // The screen stays open: back closed only the invite screen.
        assertTrue(!home.isFinishing)
    }

    @Test
    fun aFilterLinkOpensTheFilterOnTheIssuesTab() {
        // A filter of the signed-in user that selects the project's issues.
        val filter = device.site.addFilter("My rockets", "project = PROJ", device.siteUser)
        device.site.addIssue(project, "Fuel the rocket", device.site.addIssueType("Task"),
            device.site.addStatus("To Do", StatusCategory.TO_DO))
        device.signIn()

        val screen = openLink("$siteUrl/issues/?filter=${filter.id}")

        assertEquals(MainActivity::class.java.name, screen.component?.className)
        // -1 as the default makes a missing filter extra fail the check.
        assertEquals(filter.id, screen.getLongExtra(MainActivity.EXTRA_FILTER_ID, -1))
        val main = Robolectric.buildActivity(MainActivity::class.java, screen).setup().get()
        // The filter's only issue shows on the screen.
        device.waitFor { main.viewWithText("Fuel the rocket") }
    }

    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun anIssueLinkOpensTheIssue() {
        val issue = device.site.addIssue(project, "Fuel the rocket", device.site.addIssueType("Task"),
            device.site.addStatus("To Do", StatusCategory.TO_DO))
        device.signIn()

        // The issue link names the issue by key.
        val screen = openLink("$siteUrl/browse/${issue.key}")

        assertEquals(ViewIssueActivity::class.java.name, screen.component?.className)
        val shown = Robolectric.buildActivity(ViewIssueActivity::class.java, screen).setup().get()
        device.waitFor { shown.viewWithText("Fuel the rocket") }
    }

    @Test
    fun anAlertLinkOpensTheAlertOnHome() {
        device.signIn()

        // An alert link with the alert's id in its path.
        val screen = openLink("$siteUrl/jira/ops/alerts/alert-7")

        val main = Robolectric.buildActivity(MainActivity::class.java, screen).setup().get()
        // The alert's details show its id, the same "alert-7" as in the link.
        device.waitFor { main.viewWithText(main.getString(OpsR.string.ops_alert_details_id, "alert-7")) }
    }

    @Test
    fun anOnCallLinkOpensTheUsersOnCallTimesOnHome() {
        device.signIn()

        // A link in the app's own scheme with the site's host.
        val screen = openLink("jira://${Uri.parse(siteUrl).host}/ops/home/onCall")

        val main = Robolectric.buildActivity(MainActivity::class.java, screen).setup().get()
        device.waitFor { main.viewWithText(main.getString(OpsR.string.ops_oncall_my_on_call_times)) }
    }

    @Test
    fun theNotificationSettingsShortcutOpensThemOnTheNotificationsTab() {
        device.signIn()

        // A shortcut that names the account by its unique id and asks for the notification
        // settings screen.
        val screen = openLink("jira://com.atlassian.android.jira.core/shortcut/accountSwitch/${device.currentAccount().uniqueId}?screen=notification-settings")

        Robolectric.buildActivity(MainActivity::class.java, screen).setup()
        // The settings show in a dialog; the wait lasts until the latest dialog is showing with
        // its watcher view shown.
        device.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(AppR.id.watcher)?.takeIf { it.isShown } }
    }

    @Test
    fun aLinkToASiteWithoutAnAccountAsksToSignIn() {
        device.signIn()

        // A host that no account of the device belongs to.
        val screen = openLink("https://elsewhere.example.net/browse/PROJ-1")

        // The launcher sends the user to sign in.
        assertEquals(LoginActivity::class.java.name, screen.component?.className)
    }

    @Test
    fun aMalformedLinkIsRefusedAndOfferedToAnotherApp() {
        device.signIn()
        // A dashboards link whose filter is not a number.
        val link = "$siteUrl/jira/dashboards?filter=abc"

        // Only the dispatch activity runs, since it starts no launcher for this link.
        Robolectric.buildActivity(DeepLinkDispatchActivity::class.java, view(link)).setup()

        // The refusal shows as a toast with the dispatch-failed text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dispatch_failed), ShadowToast.getTextOfLatestToast())
        val chooser = device.nextStartedScreen()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps an intent that carries the same link, offering it to another app.
        assertEquals(link, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
    }

    @Test
    fun anInvitationLinkOpensTheInvitation() {
        // An invite link on the device's server with a signature and a continue URL back to the
        // site.
        val link = device.server.url("/invite").newBuilder().addQueryParameter("signature", "s1")
            .addQueryParameter("continue", siteUrl).build().toString()

        val screen = openAccountLink(link)

        assertEquals(ProcessInviteView::class.java.name, screen.component?.className)
    }

    @Test
    fun aSignUpLinkOpensTheEmailVerification() {
        // A verify-email link with a token.
        val link = device.server.url("/signup/verify-email").newBuilder().addQueryParameter("token", "t1").build().toString()

        val screen = openAccountLink(link)

        assertEquals(ProcessVerifyEmailView::class.java.name, screen.component?.className)
    }

    /** Opens the identity host's [link] as the browser does; gives the screen that its handler opens. */
    private fun openAccountLink(link: String): Intent {
        // Both activities are reached by name through activity(), with the intent's class set to
        // the dispatch activity's name.
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(activity("signup.presentation.AccountControlDeepLinkDispatchActivity"),
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(app, "$PACKAGE.signup.presentation.AccountControlDeepLinkDispatchActivity")).setup()
        // The dispatch activity starts the handler; the handler then starts the screen that is
        // given back.
        val handler = device.nextStartedScreen()
        Robolectric.buildActivity(activity("signup.presentation.AccountControlDeepLinkHandlerActivity"), handler).setup()
        return device.nextStartedScreen()
    }

    @Suppress("UNCHECKED_CAST")
    private fun activity(name: String) = Class.forName("$PACKAGE.$name") as Class<Activity>

    /** Opens [link] as another app does, then the launcher that the link screen starts; gives the launcher's next screen. */
    private fun openLink(link: String): Intent {
        // The dispatch activity gets the link as an explicit VIEW intent built by view().
        Robolectric.buildActivity(DeepLinkDispatchActivity::class.java, view(link)).setup()
        // The intent the dispatch activity starts is the one the launcher is built with.
        val launch = device.nextStartedScreen()
        Robolectric.buildActivity(LauncherActivity::class.java, launch).setup()
        return device.nextStartedScreen()
    }

    /** A finger's touch at the centre of [view] on screen, given to the window on top there, as the device gives it. */
    private fun touch(view: View) {
        // Runs pending work first so the windows and their layout are up to date.
        ShadowLooper.idleMainLooper()
        @Suppress("UNCHECKED_CAST")
        val top = (WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<View>).last { it.isShown }
        val (at, origin) = listOf(view, top).map { IntArray(2).also(it::getLocationOnScreen) }
        // The view's centre in the window's coordinates; for a 200x80 view at screen (100, 300) in
        // a window at (0, 24), x = 100 - 0 + 100 = 200 and y = 300 - 24 + 40 = 316.
        val (x, y) = at[0] - origin[0] + view.width / 2f to at[1] - origin[1] + view.height / 2f
        val now = SystemClock.uptimeMillis()
        // A down then an up 50 ms later, both with the same down time, as one tap.
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to now, MotionEvent.ACTION_UP to now + 50)) {
            top.dispatchTouchEvent(MotionEvent.obtain(now, time, action, x, y, 0))
        }
        // Runs the work the tap posted, such as the click it leads to.
        ShadowLooper.idleMainLooper()
    }

    private companion object {
        /**
         * The package of the account link activities, which are reached by name.
         */
        const val PACKAGE = "com.atlassian.android.jira.core.features.deeplink"
    }

    /**
     * An explicit VIEW intent for the link, aimed at the dispatch activity.
     */
    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        .setClass(RuntimeEnvironment.getApplication(), DeepLinkDispatchActivity::class.java)
}
