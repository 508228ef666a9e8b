package com.atlassian.android.jira.core.features.board

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.site.SiteServer
import org.robolectric.Robolectric

/**
 * The way a user reaches a project's board: the main screen's projects tab, then the project (which the user
 * viewed before, so it is listed), whose board the app opens; and the views on screen found by their text.
 */
class BoardScreens(val device: SignedInDevice) {
    lateinit var root: View

    fun openBoard(project: SiteServer.Project): View {
        device.site.view(device.siteUser, project)
        val main = Robolectric.buildActivity(MainActivity::class.java, device.signIn()).setup().get()
        main.findViewById<View>(R.id.home_tab_board).performClick()
        root = main.window.decorView
        tap(project.name)
        return root
    }

    /** Waits for the view that shows [text] and taps it (or the row or tab that holds it). */
    fun tap(text: String) {
        val view = device.waitFor { textView(root, text) }
        generateSequence<View>(view) { it.parent as? View }.first { it.isClickable }.performClick()
    }

    fun waitForText(text: String): TextView = device.waitFor { textView(root, text) }

    fun shows(text: String): Boolean = textView(root, text) != null

    private fun textView(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }
}
