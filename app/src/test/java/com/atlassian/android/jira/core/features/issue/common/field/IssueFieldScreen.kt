package com.atlassian.android.jira.core.features.issue.common.field

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.di.authenticated.putAccount
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.issue.ViewIssueActivity
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.expand.ExpandField
import com.atlassian.android.jira.core.site.SiteServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The issue screen of a signed-in device, opened on [issue] as the search results open it, with what a user reads and taps;
 * [beforeOpening] runs once the user is signed in.
 */
class IssueFieldScreen(val device: SignedInDevice, issue: SiteServer.Issue, beforeOpening: () -> Unit = {}) {
    private val account = device.signIn().let { device.currentAccount() }.also { beforeOpening() }
    val activity: FragmentActivity = Robolectric.buildActivity(
        ViewIssueActivity::class.java,
        ViewIssueActivity.getIntent(
            RuntimeEnvironment.getApplication(),
            ViewIssueParams(issueKey = issue.key, stackTrace = AnalyticStackTrace.UNKNOWN_STACKTRACE)
        ).putAccount(account)
    ).setup().get()

    /** The field [key] once the issue shows it; the fields behind "more" are opened as a user opens them. */
    fun field(key: String): FieldView = device.waitFor { shown(key) ?: null.also { openMoreFields() } }

    /** The field [key] whole in the window, the issue's list scrolled down to it (the list binds only the fields in view). */
    fun scrolledTo(key: String): FieldView = device.waitFor {
        shown(key)?.takeIf { field -> Rect().let { field.getGlobalVisibleRect(it) && it.height() == field.height } }
            ?: null.also { openMoreFields(); activity.findViewById<RecyclerView>(R.id.contentRv)?.scrollBy(0, 100) }
    }

    private fun openMoreFields() {
        val more = shown(ExpandField.KEY) ?: return
        if (more.info?.content?.getContentAs(ExpandField.ExpandContent::class.java)?.isExpanded != false) return
        more.findViewById<View>(R.id.expand_or_collapse_tv)?.takeIf { it.isShown && it.isEnabled }?.performClick()
    }

    private fun shown(key: String): FieldView? =
        views(activity.window.decorView).filterIsInstance<FieldView>().firstOrNull { it.info?.content?.key == key }

    /** Taps the field [key], which opens its editor or picker. */
    fun edit(key: String): FieldView = field(key).also { device.waitFor { it.takeIf { f -> f.canEdit() } }.performClick() }

    /** The open editor of the field [key]. */
    fun editor(key: String): EditText = device.waitFor { shown(key)?.let { views(it).filterIsInstance<EditText>().firstOrNull { e -> e.isShown } } }

    /** Types [text] in place of what the open editor of the field [key] holds. */
    fun type(key: String, text: String) = editor(key).setText(text)

    /** Types [text] key by key at the end of the open editor of the field [key]. */
    fun typeKeys(key: String, text: String) = text.forEach { editor(key).append(it.toString()) }

    /** Taps the field's save button once it may be tapped. */
    fun save(key: String) = device.waitFor { shown(key)?.findViewById<View>(R.id.saveBtn)?.takeIf { it.isShown && it.isEnabled } }.performClick()

    fun button(key: String, id: Int): View = field(key).findViewById(id)

    /** The message that the field [key] shows under its value (a refusal or an error). */
    fun message(key: String): String = device.waitFor {
        shown(key)?.findViewById<TextView>(R.id.messageTv)?.takeIf { it.isShown }?.text?.toString()
    }

    /** Waits until the field [key] reads [text]. */
    fun waitForText(key: String, text: String): View = device.waitFor { (shown(key) ?: null.also { openMoreFields() })?.let { textIn(it, text) } }

    /** Taps the item that reads [text] in the open sheet or dialog, or on the screen. */
    fun tap(text: String) {
        val view = device.waitFor { roots().firstNotNullOfOrNull { textIn(it, text) } }
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
    }

    /** The views of the open dialogs and fragments' dialogs, newest first, then the screen's. */
    fun roots(): List<View> = fragments(activity.supportFragmentManager.fragments)
        .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }.toList().reversed() +
        activity.window.decorView

    private fun fragments(list: List<Fragment>): Sequence<Fragment> =
        list.asSequence().flatMap { sequenceOf(it) + fragments(it.childFragmentManager.fragments) }

    companion object {
        fun views(root: View): Sequence<View> = sequenceOf(root) +
            ((root as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

        fun textIn(root: View, text: String): View? =
            views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
    }
}
