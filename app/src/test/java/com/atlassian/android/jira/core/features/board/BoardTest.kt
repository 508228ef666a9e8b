package com.atlassian.android.jira.core.features.board

import android.os.SystemClock
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.site.SiteServer.StatusCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.DragEventBuilder
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A project's board: its columns and cards, from the projects tab. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BoardTest {
    private val device = SignedInDevice()
    private val site = device.site
    private val screens = BoardScreens(device)
    private val project = site.addProject("TEAM", "Team")
    private val story = site.addIssueType("Story")
    private val toDo = site.addStatus("To Do", StatusCategory.TO_DO)
    private val inProgress = site.addStatus("In Progress", StatusCategory.IN_PROGRESS)
    private val board = site.addBoard("Team board", "kanban", project)

    @Test
    fun theBoardShowsItsColumnsAndCards() {
        site.addColumn(board, "Waiting", toDo)
        site.addColumn(board, "Doing", inProgress)
        site.addIssue(project, "Paint the fence", story, toDo)

        screens.openBoard(project)

        screens.waitForText("Paint the fence")
        screens.waitForText("Waiting")
        assertEquals(device.siteUser, site.views.last { it.item == board }.user)
    }

    @Test
    fun movingACardToAnotherColumnTransitionsItsIssue() {
        site.addColumn(board, "Waiting", toDo)
        site.addColumn(board, "Doing", inProgress)
        site.addTransition("Start", inProgress)
        val issue = site.addIssue(project, "Paint the fence", story, toDo)

        screens.openBoard(project)
        drag(screens.waitForText("Paint the fence"), screens.waitForText("Doing"))

        device.waitFor { issue.takeIf { it.status == inProgress } }
    }

    /** Presses [card] long and drops it just below [target] (a column's header), as a finger does. */
    private fun drag(card: View, target: View) {
        val item = generateSequence(card) { it.parent as? View }.first { it.parent is RecyclerView }
        val now = SystemClock.uptimeMillis()
        item.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, item.width / 2f, item.height / 2f, 0))
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS)
        val root = item.rootView
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height * 2f
        // The drag's own state, which the system hands with each event of the drag the card started.
        val viewRoot = View::class.java.getMethod("getViewRootImpl").invoke(root)
        val localState = viewRoot.javaClass.getDeclaredField("mLocalDragState").apply { isAccessible = true }.get(viewRoot)
        fun event(action: Int) = DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y).setLocalState(localState).setResult(true).build()
        root.dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED))
        root.dispatchDragEvent(event(DragEvent.ACTION_DRAG_LOCATION))
        ShadowLooper.idleMainLooper()
        root.dispatchDragEvent(event(DragEvent.ACTION_DROP))
        root.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENDED))
    }
}
