package com.atlassian.android.jira.core.features.board

import android.app.Activity
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.fragments
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.project.presentation.ProjectsFragment
import com.atlassian.android.jira.core.site.SiteServer
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/**
 * The way a user reaches a project's board: the main screen's projects tab, then the project, whose first board
 * the app opens; and the views on screen (the screen, its sheets, dialogs and pop-ups, the latest on top) found by
 * their text.
 */
class BoardScreens(val device: SignedInDevice) {

    fun openBoard(project: SiteServer.Project): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, device.signIn()).setup().get()
        main.findViewById<View>(R.id.home_tab_board).performClick()
        // what the tap on the project's row in the list calls
        device.waitFor { main.fragments().filterIsInstance<ProjectsFragment>().firstOrNull() }
            .projectNavigationViewModel.resolveDestination(project.id.toString(), true)
        return main
    }

    /** Taps the board's actions button in [main]'s toolbar, once the board offers its actions. */
    fun openBoardActions(main: MainActivity) =
        tap(device.waitFor { toolbarItem(main.window.decorView, R.id.boardOptions)?.takeIf { it.isVisible }?.actionView })

    /** The item [id] of the toolbar in [view]. */
    fun toolbarItem(view: View, id: Int): MenuItem? = when (view) {
        is Toolbar -> view.menu.findItem(id)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { toolbarItem(view.getChildAt(it), id) }
        else -> null
    }

    /** Waits for the view that shows [text] and taps it (or the row, list item or tab that holds it). */
    fun tap(text: String) = tap(waitForText(text))

    fun tap(view: View) {
        val chain = generateSequence(view) { it.parent as? View }.toList()
        val list = chain.withIndex().firstOrNull { it.value is AdapterView<*> }
        if (list != null && chain.take(list.index).none { it.isClickable }) {
            val adapterView = list.value as AdapterView<*>
            val item = chain[list.index - 1]
            val position = adapterView.getPositionForView(item)
            adapterView.performItemClick(item, position, adapterView.getItemIdAtPosition(position))
        } else {
            chain.first { it.isClickable }.performClick()
        }
    }

    /** A finger's touch at the centre of what shows of [view], given to its window: whatever lies on top there takes it. */
    fun touch(view: View) {
        val at = Rect().also { view.getGlobalVisibleRect(it) }
        val now = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to now, MotionEvent.ACTION_UP to now + 50)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, time, action, at.exactCenterX(), at.exactCenterY(), 0))
        }
        ShadowLooper.idleMainLooper()
    }

    /** Waits until [icon] shows the site's icon, and asserts that it has the icon's small size (at most 24dp). */
    fun smallIcon(icon: ImageView) {
        device.waitFor { icon.drawable }
        org.junit.Assert.assertTrue("${icon.width}x${icon.height}", icon.height in 1..(24 * icon.resources.displayMetrics.density).toInt() && icon.width == icon.height)
    }

    /** Touches the inline create's choice of the issue type [name]; it then shows picked, drawn apart from the choice [other]. */
    fun pickType(name: String, other: String) {
        val choice = { type: String -> generateSequence<View>(waitForText(type)) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView } }
        val colour = { type: String -> (choice(type).background?.current as? android.graphics.drawable.GradientDrawable)?.color?.defaultColor }
        touch(choice(name))
        device.waitFor { choice(name).takeIf { it.isSelected } }
        org.junit.Assert.assertNotEquals(colour(other), colour(name))
    }

    /** Presses and lets go of the back key on [screen]. */
    fun pressBack(screen: Activity) = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { screen.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }

    fun waitForText(text: String): TextView = device.waitFor { windows().firstNotNullOfOrNull { textView(it, text) } }

    fun shows(text: String): Boolean = windows().any { textView(it, text) != null }

    /** Waits for the view of [id] that is on screen, in the topmost window that has one. */
    fun <T : View> waitForView(id: Int): T = device.waitFor { windows().firstNotNullOfOrNull { it.findViewById<T>(id)?.takeIf { v -> v.isShown } } }

    /**
     * Whether [views] show over the project's bar of [screen]: a view drawn after the bar (not one of the bar's own)
     * hides all of it behind an opaque background, and each of [views] is drawn after that one, with room in the window.
     */
    fun showOverTheProjectsBar(screen: Activity, views: List<View>): Boolean {
        val drawn = shown(screen.window.decorView)
        val bar = screen.findViewById<View>(R.id.pvsToolbar)
        val pane = drawn.drop(drawn.indexOf(bar) + shown(bar).size)
            .firstOrNull { it.background?.opacity == PixelFormat.OPAQUE && rectOf(it).contains(rectOf(bar)) } ?: return false
        return views.all { it.height > 0 && drawn.indexOf(it) > drawn.indexOf(pane) && rectOf(screen.window.decorView).contains(rectOf(it)) }
    }

    /** [view] and the views within it that are shown. */
    fun shown(view: View): List<View> = if (!view.isShown) emptyList() else
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())

    private fun rectOf(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** The windows on screen, the latest first, once the next frame is drawn. */
    private fun windows(): List<View> {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>().reversed()
    }

    private fun textView(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }
}
