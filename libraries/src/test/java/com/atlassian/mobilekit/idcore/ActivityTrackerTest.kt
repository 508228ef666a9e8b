/*
 * Checks ActivityTrackerImpl's view of the foreground activity and app state as a real activity
 * moves through its lifecycle, with listener callbacks in order. Also checks that TaskHandler runs
 * only the last of two tasks scheduled back to back.
 */
package com.atlassian.mobilekit.idcore

import android.app.Activity
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerImpl
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerListener
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {

    @Test
    fun theForegroundActivityAndAppStateFollowTheLifecycle() {
        val events = mutableListOf<String>()
        val tracker = ActivityTrackerImpl(RuntimeEnvironment.getApplication())
        tracker.registerListener(object : ActivityTrackerListener {
            override fun onAppForeground() { events += "foreground" }
            override fun onAppBackground() { events += "background" }
            override fun notifyActivityCreated(activity: Activity) { events += "created" }
            override fun notifyActivityResumed(activity: Activity) { events += "resumed" }
            override fun notifyActivityDestroyed(activity: Activity) { events += "destroyed" }
        })

        // setup drives the activity through create, start and resume, so it becomes the foreground
        // activity.
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(controller.get(), tracker.getForegroundActivity())
        assertTrue(tracker.isAppForeground())

        // Pausing and stopping clears the foreground activity and moves the app to the background;
        // the activity is never destroyed, so no destroyed event is expected.
        controller.pause().stop()
        assertNull(tracker.getForegroundActivity())
        assertFalse(tracker.isAppForeground())
        // Exactly one foreground event comes, between created and resumed, and background follows
        // the stop.
        assertEquals(listOf("created", "foreground", "resumed", "background"), events)
    }

    @Test
    fun onlyTheLatestScheduledTaskRuns() {
        val ran = mutableListOf<String>()
        val handler = TaskHandler(Dispatchers.Default, 100, "test")
        // Both tasks are scheduled before either has run.
        handler.schedule(object : Task { override suspend fun runTask() { ran += "first" } })
        handler.schedule(object : Task { override suspend fun runTask() { ran += "second" } })
        // The sleep gives the handler's coroutine time to run on Dispatchers.Default before the
        // list is read.
        Thread.sleep(400)

        assertEquals(listOf("second"), ran)
    }
}
