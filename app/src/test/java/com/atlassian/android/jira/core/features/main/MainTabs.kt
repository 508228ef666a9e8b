package com.atlassian.android.jira.core.features.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.navigation.NavigationBarView
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/**
 * The main screen that sign-in leads to, as the tests of its tabs drive it; [signedIn] runs before it starts. [start] gives
 * the screen that the app starts (sign-in's by default).
 */
class MainTabs(val device: SignedInDevice, private val signedIn: () -> Unit = {}, private val start: () -> Intent = { device.signIn().also { signedIn() } }) {
    val activity: MainActivity by lazy { Robolectric.buildActivity(MainActivity::class.java, start()).setup().get() }

    private var tab = R.id.home_tab_home

    /** Taps the bottom navigation's tab [tabId]. */
    fun openTab(tabId: Int): MainActivity = activity.also {
        it.findViewById<NavigationBarView>(R.id.bottomNavigation)!!.selectedItemId = tabId
        tab = tabId
    }

    /** The shown tab's screen (the pager keeps the others' too), with what it opened inside. */
    fun root(): View = activity.supportFragmentManager.findFragmentByTag("f$tab")?.view ?: activity.window.decorView

    /** The view [id] of the shown tab, once it shows. */
    fun <T : View> view(id: Int): T = device.waitFor { root().findViewById<T>(id)?.takeIf { it.isShown } }

    /** The texts of the shown views with id [textId] under the view [rootId], top down. */
    fun texts(rootId: Int, textId: Int): List<String> {
        val root = root().findViewById<View>(rootId) ?: return emptyList()
        return shown(root).filter { it.id == textId }.mapNotNull { (it as? TextView)?.text?.toString() }.toList()
    }

    /** Waits until the shown texts with id [textId] under [rootId] are [expected]. */
    fun waitForTexts(rootId: Int, textId: Int, expected: List<String>) = try {
        device.waitFor { texts(rootId, textId).takeIf { it == expected } }
    } catch (e: AssertionError) {
        throw AssertionError("expected $expected, shown ${texts(rootId, textId)}; ${e.message}")
    }

    /** The row of the list [rootId] that shows [text] in its view [textId]. */
    fun rowOf(rootId: Int, textId: Int, text: String): View = device.waitFor {
        val list = root().findViewById<ViewGroup>(rootId)
        list?.let { (0 until it.childCount).map(it::getChildAt) }
            ?.find { row -> shown(row).any { it.id == textId && (it as? TextView)?.text?.toString() == text } }
    }

    /** The shown text views whose text is [text]. */
    fun textView(text: String): TextView = device.waitFor {
        shown(root()).filterIsInstance<TextView>().find { it.text?.toString() == text }
    }

    /** The texts that the screen's Compose views show, the frames of the next moment drawn first. */
    fun composeTexts(): List<String> = composeNodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** Types [text] into the Compose text field that the screen shows, and presses the keyboard's action. */
    fun typeAndSubmit(text: String) {
        val field = device.waitFor { composeNodes().find { it.config.getOrNull(SemanticsActions.SetText) != null } }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        device.waitFor { composeNodes().find { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text } }
        field.config[SemanticsActions.OnImeAction].action!!()
    }

    /** Taps the Compose item (a row, a button) that shows [text]. */
    fun tapComposeText(text: String) {
        val label = device.waitFor { composeNodes().find { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
        generateSequence(label) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    }

    private fun composeNodes(): List<SemanticsNode> {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::tree)
        // As Compose's own test rule does: a layout that the content asked for (a lazy list's new items) is done now,
        // since no frame is drawn here.
        return shown(root()).filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }
            .flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()
    }

    /** The screen of [type] that the main screen shows, a tab's inner screens and dialogs too. */
    fun <T : Fragment> fragment(type: Class<T>): T = device.waitFor { fragments(activity.supportFragmentManager).filterIsInstance(type).firstOrNull() }

    /** Taps the item of [root] (a row, a button) that shows [text]. */
    fun tap(root: () -> View?, text: String) {
        val label = device.waitFor { root()?.let(::shown)?.find { it is TextView && it.text?.toString() == text } }
        generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun shown(view: View): Sequence<View> = if (!view.isShown) emptySequence() else sequence {
        yield(view)
        if (view is ViewGroup) (0 until view.childCount).forEach { yieldAll(shown(view.getChildAt(it))) }
    }
}
