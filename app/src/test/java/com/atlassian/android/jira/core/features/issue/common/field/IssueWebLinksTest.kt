package com.atlassian.android.jira.core.features.issue.common.field

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * An issue's web links, stored and added from the issue screen's overflow menu, each opening its address and removed
 * from their row. The menu's pop-up asks for every frame while it shows, so frames come as the clock moves; the test
 * stands in a class of its own, as a second test in the same process after such a pop-up got no frames.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w400dp-h3000dp")
class IssueWebLinksTest {
    private val device = SignedInDevice().apply { experiments.gates["android-remote-link-add-remove"] = true }
    private val site = device.site
    private val issue = site.addIssue(site.addProject("SHOP", "Shop"), "Checkout button does nothing", site.addIssueType("Bug"),
        site.addStatus("To Do", StatusCategory.TO_DO), device.siteUser)

    @Test
    fun aWebLinkAddedFromTheMenuIsShownBesideTheStoredOneEachOpensItsAddressAndOneRemovedLeavesTheOther() {
        val stored = site.addWebLink(issue, "https://shop.example.net/", "Shop home")
        val screen = IssueFieldScreen(device, issue)
        val toolbar = screen.activity.findViewById<Toolbar>(R.id.titleTb)
        device.waitFor { toolbar.menu.findItem(R.id.overflow_menu)?.takeIf { it.isVisible } }

        ShadowChoreographer.setPaused(true)
        try {
            toolbar.menu.performIdentifierAction(R.id.overflow_menu, 0)
            frames { node("Add web link") }.click()
            frames { node("Add link")?.let { textFields().takeLast(2) } }.let { (url, title) ->
                url.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("https://shop.example.net/checkout"))
                title.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Checkout page"))
            }
            frames { node("Add link")?.takeIf { SemanticsProperties.Disabled !in it.config } }.click()

            frames { webLinks().takeIf { it.size == 2 } }
            val header = frames { IssueFieldScreen.textIn(screen.activity.window.decorView, screen.activity.getString(R.string.field_view_web_link_pages)) }
            generateSequence(header) { it.parent as? View }.first { it.isClickable }.performClick()
            frames { node("Checkout page")?.let { node("Shop home") } }
            val added = webLinks().last()
            assertEquals("https://shop.example.net/checkout" to "Checkout page", added.url to added.title)

            // each row opens its address
            mapOf("Shop home" to "https://shop.example.net/", "Checkout page" to "https://shop.example.net/checkout").forEach { (title, url) ->
                node(title)!!.click()
                assertEquals(url, frames { shadowOf(screen.activity).nextStartedActivity }.data.toString())
            }

            // the added link's remove button, on its row (each row is drawn by a Compose view of its own)
            frames { removeButtons().takeIf { it.size == 2 } }
            removeButtons().first { row -> generateSequence(row) { it.parent }.any { node -> texts(node).contains("Checkout page") } }.click()
            frames { node(screen.activity.getString(R.string.jira_issue_screen_web_link_dialog_delete_label)) }.click()

            frames { webLinks().takeIf { it == listOf(stored) } }
            frames { Unit.takeIf { texts().none { it == "Checkout page" } } }
            frames { node("Shop home") }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    private fun webLinks() = site.webLinksOf(issue)

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
        repeat(5) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
    }

    /** Moves the clock a frame at a time (the app works on background threads too) until [value] gives something. */
    private fun <T : Any> frames(value: () -> T?): T {
        repeat(400) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came; shown: ${texts()}")
    }

    /** The clickable node that shows [text] in the app's Compose windows (the screen's and its pop-ups'). */
    private fun node(text: String): SemanticsNode? = composeNodes()
        .filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .firstNotNullOfOrNull { generateSequence(it) { node -> node.parent }.firstOrNull { node -> SemanticsActions.OnClick in node.config } }

    /** The text fields in the app's Compose windows, the newest window's last. */
    private fun textFields(): List<SemanticsNode> = composeNodes().filter { SemanticsActions.SetText in it.config }

    private fun texts(): List<String> = composeNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The texts under [node]. */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** The web links' remove buttons (each shows a close icon). */
    private fun removeButtons(): List<SemanticsNode> =
        composeNodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("close") == true }
            .map { generateSequence(it) { node -> node.parent }.first { node -> SemanticsActions.OnClick in node.config } }

    private fun composeNodes(): List<SemanticsNode> {
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        return windows().flatMap(::shownViews).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun shownViews(view: View): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
        else -> listOf(view)
    }

    /** The root views of the app's windows: its screens, dialogs and pop-ups. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        .get(WindowManagerGlobal.getInstance()) as List<View>
}
