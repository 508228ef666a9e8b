package com.atlassian.android.jira.core.features

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationTabFragment
import org.robolectric.Robolectric

/** The texts that the screen's views show now. */
fun Activity.texts(): List<String> {
    fun collect(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
        else -> emptyList()
    }
    return collect(window.decorView)
}

/** The first visible view showing [text]. */
fun Activity.viewWithText(text: String): View? = window.decorView.viewWithText(text)

/** The first visible view showing [text] in this view's tree (a dialog's, say). */
fun View.viewWithText(text: String): View? = when {
    visibility != View.VISIBLE -> null
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).viewWithText(text) }
    else -> null
}

/** The names of the shown views in this view's tree that take room and show nothing: a text without text, an image without an image. */
fun View.blankViews(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    height > 0 && (this is TextView && text.isEmpty() || this is ImageView && drawable == null) ->
        listOf(if (id == View.NO_ID) javaClass.simpleName else resources.getResourceEntryName(id))
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).blankViews() }
    else -> emptyList()
}

/** Clicks the view showing [text] as a user's tap does: the nearest view around it that takes clicks. */
fun Activity.tapText(text: String) = window.decorView.tapText(text)

/** Clicks the view showing [text] in this view's tree as a user's tap does. */
fun View.tapText(text: String) {
    var view: View = viewWithText(text) ?: throw AssertionError("no view shows \"$text\"")
    while (!view.hasOnClickListeners()) view = view.parent as? View ?: throw AssertionError("\"$text\" takes no tap")
    view.performClick()
}

/** The screen's fragments, with those inside them. */
fun FragmentActivity.fragments(): List<Fragment> {
    fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    return all(supportFragmentManager)
}

/** Signs in, opens the notifications tab and taps the avatar on its toolbar, which opens the profile. */
fun SignedInDevice.openProfile(): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
    main.findViewById<View>(R.id.home_tab_notification).performClick()
    val tab = waitFor { main.fragments().filterIsInstance<NotificationTabFragment>().firstOrNull()?.view }
    waitFor { tab.findViewById<View>(R.id.avatarMenu)?.takeIf { it.isShown } }.performClick()
    return main
}
