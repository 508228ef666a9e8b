/*
 * Exercises the settings reached from the profile, mostly by tapping views on a MainActivity and
 * then reading global state or the next screen that the device records as started. Under
 * Robolectric, an activity started by intent is only recorded, so the debug, feature-list and
 * sign-out tests take device.nextStartedScreen() and build that activity themselves. Every tap
 * goes through tap(), which waits for the view to be shown first. The debug screens depend on
 * tapAboutTenTimesThenDebug holding frames back so that all ten taps land before about opens.
 * composeTexts walks Compose semantics because the flag editor draws its texts without plain
 * TextViews.
 */
package com.atlassian.android.jira.core.features.settings

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.JiraApp
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.login.LoginActivity
import com.atlassian.android.jira.core.features.appupdate.domain.AppUpdateConfig
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.openProfile
import com.atlassian.android.jira.core.features.settings.common.SettingsSwitchItemView
import com.atlassian.android.jira.core.features.settings.debug.DebugActivity
import com.atlassian.android.jira.core.features.settings.debug.featureflags.DebugFeatureFlagsActivity
import com.atlassian.android.jira.core.features.tapText
import com.atlassian.android.jira.core.features.viewWithText
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import com.atlassian.jira.feature.settings.AppLocaleUseCaseProvider
import com.atlassian.mobilekit.module.featureflags.editor.ui.FeatureFlagActivity
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The settings, opened from the profile: the theme and the language the user picks, about, and the debug screens that
 * quick taps on about unlock (where the app's features are switched), and signing out.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SettingsTest {
    private val device = SignedInDevice()

    @Test
    fun pickingTheDarkThemeAppliesIt() {
        val main = openSettings()

        tap(main, R.id.themes)
        tap(main, R.id.darkTheme)

        // The default night mode is process-wide, so the check reads it directly and not from the
        // activity's configuration.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun pickingALanguageMakesItTheAppsLanguage() {
        val main = openSettings()

        tap(main, R.id.language)
        // childCount > 1 keeps the wait going until a second row is laid out, because index 1 is
        // the row picked below.
        val languages = device.waitFor { main.findViewById<RecyclerView>(R.id.settingsRv)?.takeIf { it.childCount > 1 } }
        // The row's label is read before the click so it can be compared with the locale the app
        // ends up using.
        val language = languages.getChildAt(1).findViewById<TextView>(R.id.text).text.toString()
        languages.getChildAt(1).performClick()

        device.waitFor {
            // Each language is named in its own language with its first character uppercased so it
            // can match the row label. The wait ends once the two are equal.
            AppLocaleUseCaseProvider.getFromApplication(main).get().takeIf { it.getDisplayLanguage(it).replaceFirstChar { c -> c.uppercase() } == language }
        }
    }

    @Test
    fun signingOutReturnsToSignIn() {
        val main = openSettings()

        tap(main, R.id.logout)

        // Signing out starts sign-in by intent, so the check reads that intent's target class and
        // not a running activity.
        assertEquals(LoginActivity::class.java.name, device.nextStartedScreen().component?.className)
    }

    @Test
    fun aTapOnAboutOpensAbout() {
        val main = openSettings()

        tap(main, R.id.about)
        // Moves the main looper's clock on by two seconds so that about, which opens only after a
        // delay following a tap, has time to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val copyright = device.waitFor { main.findViewById<TextView>(R.id.copyright)?.takeIf { it.isShown } }
        assertTrue(copyright.text.contains(Calendar.getInstance().get(Calendar.YEAR).toString()))
    }

    @Test
    fun tenQuickTapsOnAboutUnlockTheDebugScreens() {
        val main = openSettings()

        tapAboutTenTimesThenDebug(main)

        // The debug screen is started by intent, so its class name is read from the recorded
        // intent.
        assertEquals(DebugActivity::class.java.name, device.nextStartedScreen().component?.className)
    }

    @Test
    fun aFeatureSwitchedOnInTheDebugScreensIsOnForTheApp() {
        val debug = openDebug()

        val flags = openFeatures(debug)
        // The flag starts off, so the click below turns it on. The row is looked up again for the
        // click because flagRow waits for the views afresh each time.
        assertFalse(flagRow(flags, "isTabletModeEnabled").isChecked)
        flagRow(flags, "isTabletModeEnabled").findViewById<CompoundButton>(R.id.onOff).performClick()

        // A new list screen is built so that the value shown comes from what the app reads, not
        // from the switch that was just clicked.
        assertTrue(flagRow(openFeatures(debug), "isTabletModeEnabled").isChecked)
    }

    @Test
    fun theFlagEditorsAppListShowsTheFlagThatTheFlagServiceGives() {
        val updateRequired = AppUpdateConfig.UPDATE_REQUIRED
        // The fake flag service is set before the debug screen is opened.
        device.flags.flags[updateRequired.identifier] = true
        val debug = openDebug()
        // the app fetches its flags as it starts; the editor lists what the app holds when it opens
        device.waitFor {
            JiraApp.from(RuntimeEnvironment.getApplication()).unauthenticatedComponent.featureFlagClient()
                .getCurrentFlagValue(updateRequired, false, false).takeIf { it }
        }

        debug.findViewById<View>(R.id.featureFlagsFx3AnonymousAccount).performClick()
        // The editor is another screen started by intent, so it is built from the recorded intent.
        val editor = Robolectric.buildActivity(FeatureFlagActivity::class.java, device.nextStartedScreen()).setup().get()

        device.waitFor { composeTexts(editor).takeIf { it.containsAll(listOf(updateRequired.identifier, "true")) } }
        // Checks the identifier type sent in the latest fetch to the fake flag service, which
        // should match the anonymous-account row tapped above.
        assertEquals("ffClientAnonymousId", (device.flags.fetches.last()["identifier"] as Map<*, *>)["type"])
    }

    @Test
    fun signingOutAllButAnotherEmailInTheDebugScreensSignsTheOthersOutAndTheKeptAccountGoesOn() {
        val escaped = mutableListOf<Throwable>()
        // JUnit does not see exceptions thrown on other threads, so they are collected here and
        // asserted empty at the end, after the handler is reset.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> escaped += e }
        val bo = device.identity.addUser("bo@example.net", "Bo")
        // The second user becomes a member of the current cloud site and gets a site user, so
        // signing in as them reaches the same site.
        device.identity.sites.single { it.cloudId == device.cloudId }.members += bo.accountId
        device.site.addUser(bo.accountId, bo.name, bo.email)
        // Gives the first user's account a viewed issue. The kept account's home is expected to
        // show that issue's summary at the end.
        device.site.viewIssue(device.siteUser, device.site.addIssue(device.site.addProject("ALP", "Alpha"), "Fix the login",
            device.site.addIssueType("Task"), device.site.addStatus("Open", StatusCategory.TO_DO)))
        // Ann adds Bo's account from the profile's site switcher; in Bo's debug screens every account but Ann's is signed out
        val ann = device.openProfile()
        tap(ann, R.id.profileInfoView)
        device.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.takeIf { it.viewWithText("Add account") != null } }
            .tapText("Add account")
        // The add-account tap starts sign-in. Signing in through that intent as the second user
        // gives the intent from which their main screen is built.
        val bosMain = Robolectric.buildActivity(MainActivity::class.java, device.signIn(device.nextStartedScreen(), bo.email)).setup().get()
        // Goes from notifications through the avatar menu to settings, which is the route to about
        // and the debug row for this account.
        listOf(R.id.home_tab_notification, R.id.avatarMenu, R.id.settingsPIV).forEach { tap(bosMain, it) }
        val debug = openDebug(bosMain)

        debug.findViewById<View>(R.id.logoutExcept).performClick()
        val dialog = device.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? AlertDialog }
        // Searches the dialog's view tree depth-first for the first EditText, returning null if
        // there is none.
        fun field(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { field(group.getChildAt(it)) } }
        // The email typed in is the account to keep, which is the first user's.
        field(dialog.window!!.decorView)!!.setText(device.user.email)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Waits until the fake identity service no longer holds a session for the second user's
        // email, meaning that account was signed out.
        device.waitFor { true.takeUnless { device.identity.hasSession(bo.email) } }
        // After the sign-out the app starts a main screen by intent. Building it gives the screen
        // on which the kept account continues.
        val home = Robolectric.buildActivity(MainActivity::class.java, device.nextStartedScreen()).setup().get()
        assertEquals(device.user.accountId, device.currentAccount().accountId)
        // the user leaves the app and comes back: the engagement messages of each account that the app held are fetched again
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).run { handleLifecycleEvent(Lifecycle.Event.ON_STOP); handleLifecycleEvent(Lifecycle.Event.ON_START) }
        device.waitFor { home.viewWithText("Fix the login") }
        // The handler is cleared before the assertion, so a failing assertion leaves no collector
        // installed.
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertEquals("thrown on a background thread", emptyList<Throwable>(), escaped)
    }

    /** The texts that the Compose screen [activity] shows. */
    private fun composeTexts(activity: FeatureFlagActivity): List<String> {
        // Flattens a semantics node and all of its descendants, parent first.
        fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::tree)
        // Collects every Compose root under the view, and does not look inside a root once it is
        // found.
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Reads the unmerged trees so that each text inside merged nodes is listed. A node without
        // a Text property adds nothing.
        return roots(activity.window.decorView).flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    /** Opens the debug screens' list of the app's features, each shown with the value that the app reads. */
    private fun openFeatures(debug: DebugActivity): DebugFeatureFlagsActivity {
        debug.findViewById<View>(R.id.featureFlags).performClick()
        return Robolectric.buildActivity(DebugFeatureFlagsActivity::class.java, device.nextStartedScreen()).setup().get()
    }

    /** Opens the debug screens as a user does: ten quick taps on about in the settings ([main]'s) unlock them. */
    private fun openDebug(main: MainActivity = openSettings()): DebugActivity {
        tapAboutTenTimesThenDebug(main)
        return Robolectric.buildActivity(DebugActivity::class.java, device.nextStartedScreen()).setup().get()
    }

    /**
     * Taps about ten times quickly and then the debug row that the taps unlock. About opens over the settings once 400 ms
     * have passed after a tap, and the test's clock moves with each frame drawn, so no frame is drawn meanwhile.
     */
    private fun tapAboutTenTimesThenDebug(main: MainActivity) {
        ShadowChoreographer.setPaused(true)
        // The try makes sure frames resume even if one of the waits inside it fails.
        try {
            repeat(10) { tap(main, R.id.about) }
            tap(main, R.id.debug)
        } finally {
            ShadowChoreographer.setPaused(false)
            ShadowLooper.idleMainLooper(15, TimeUnit.MILLISECONDS) // the frame asked for while frames were held comes
        }
    }

    /** The row of the debug feature screen that switches [feature]. */
    private fun flagRow(flags: DebugFeatureFlagsActivity, feature: String): SettingsSwitchItemView =
        generateSequence(device.waitFor { flags.viewWithText(feature) }) { it.parent as? View }.filterIsInstance<SettingsSwitchItemView>().first()

    /**
     * Opens the profile and taps its settings row. It returns the same MainActivity, which then
     * shows the settings.
     */
    private fun openSettings(): MainActivity = device.openProfile().also { tap(it, R.id.settingsPIV) }

    /**
     * Waits for the view to be present and shown before clicking it, so a tap is not aimed at a
     * view that is still loading.
     */
    private fun tap(main: MainActivity, id: Int) = device.waitFor { main.findViewById<View>(id)?.takeIf { it.isShown } }.performClick()
}
