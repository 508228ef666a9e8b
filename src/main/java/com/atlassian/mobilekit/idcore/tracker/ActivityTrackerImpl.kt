/*
 * Tracks the activity lifecycle of one Application by registering itself for lifecycle callbacks
 * when it is built. It keeps a weak reference to the most recently resumed activity, and one to
 * the latest created instance of each watched class. Resume and stop events switch an
 * app-foreground flag and notify the registered listeners. Create, resume and destroy events are
 * passed on to the listeners too. Each resume also emits into a replaying shared flow, which
 * getForegroundActivityAfterIdle debounces to wait for resumes to settle.
 */
package com.atlassian.mobilekit.idcore.tracker

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.firstOrNull

@Suppress("TooManyFunctions")
internal class ActivityTrackerImpl(val application: Application) :
        ActivityLifecycleCallbacks, ActivityTrackerApi {

    /**
     * Matched with isInstance, so an activity that extends a watched class also counts.
     */
    private val activityWatchers = mutableSetOf<Class<*>>()
    /**
     * Keyed by Class.name, so a later created instance of a class replaces the earlier entry.
     */
    private val activityWatcherMap = mutableMapOf<String, WeakReference<Activity>?>()
    /**
     * A cleared reference means there is no foreground activity; onActivityResumed reads that as
     * the app coming to the foreground.
     */
    private var foregroundActivityRef: WeakReference<Activity> = WeakReference(null)
    private var isAppForeground = false
    /**
     * A copy-on-write set lets a listener register during a notification without breaking the
     * loop, and registering the same listener twice has no effect.
     */
    private val listeners = CopyOnWriteArraySet<ActivityTrackerListener>()

    /**
     * With replay = 1, a collector that subscribes after a resume still gets the last emission.
     * DROP_OLDEST means tryEmit never fails for lack of room.
     */
    private val activityResumedFlow = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun registerListener(listener: ActivityTrackerListener) {
        listeners += listener
    }

    override fun getForegroundActivity(): Activity? {
        var foregroundActivity = foregroundActivityRef.get()

        // A finishing or config-changing activity is treated as absent. Clearing the reference
        // also makes the next resume call notifyAppForeground.
        if (foregroundActivity?.isFinishing == true || foregroundActivity?.isChangingConfigurations == true) {
            foregroundActivityRef.clear()
            foregroundActivity = null
        }

        return foregroundActivity
    }

    override fun isAppForeground(): Boolean {
        return isAppForeground
    }

    override fun <T> startTracking(clazz: Class<T>) {
        activityWatchers += clazz
    }

    override fun <T> stopTracking(clazz: Class<T>) {
        activityWatchers -= clazz
    }

    override fun <T> getTrackingActivity(clazz: Class<T>): Activity? {
        val activity = activityWatcherMap[clazz.name]?.get()

        // This returns null without removing the map entry; only onActivityDestroyed removes it.
        return if (activity?.isFinishing == true || activity?.isChangingConfigurations == true) {
            null
        } else {
            activity
        }
    }

    // Waits until no activity has been resumed for RESUME_IDLE_DELAY ms
    override suspend fun getForegroundActivityAfterIdle(): Activity? {
        Sawyer.safe.d(TAG, "Starting Debounce")
        val resumedFlows = activityResumedFlow
                .debounce(RESUME_IDLE_DELAY)
        // The debounce emits only after 500 ms with no new resume. For resumes at 0 and 300 ms,
        // this returns at about 800 ms. If no activity has ever resumed, the replay cache is empty
        // and the call suspends until one does.
        resumedFlows.firstOrNull()
        Sawyer.safe.d(TAG, "Exiting Debounce")
        return getForegroundActivity()
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Each watched class that matches gets the activity. Watching both a base class and its
        // subclass stores the activity under both names.
        activityWatchers.forEach { clazz ->
            if (clazz.isInstance(activity)) {
                activityWatcherMap[clazz.name] = WeakReference(activity)
            }
        }

        notifyActivityCreated(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // An empty reference means the last foreground activity stopped or was destroyed, or none
        // was ever set.
        val shouldNotifyAppForeground = foregroundActivityRef.get() == null
        foregroundActivityRef = WeakReference(activity)

        if (shouldNotifyAppForeground) {
            notifyAppForeground()
        }

        Sawyer.safe.d(TAG, "Resuming: ${activity.javaClass.name}")

        emitActivityResumed()

        notifyActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // When A starts B, Android resumes B before it stops A. The reference already points to B,
        // so stopping A does not signal background.
        if (foregroundActivityRef.get() == activity) {
            foregroundActivityRef.clear()
            notifyAppBackground()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference without a background notification, unlike onActivityStopped.
        if (foregroundActivityRef.get() == activity) {
            foregroundActivityRef.clear()
        }

        activityWatchers.forEach { clazz ->
            if (clazz.isInstance(activity) && activityWatcherMap[clazz.name]?.get() === activity) {
                activityWatcherMap.remove(clazz.name)
            }
        }

        notifyActivityDestroyed(activity)
    }

    private fun notifyAppForeground() {
        // The flag is set before the listeners run, so they read the new value.
        isAppForeground = true
        notifyListeners { it.onAppForeground() }
    }

    private fun notifyAppBackground() {
        isAppForeground = false
        notifyListeners { it.onAppBackground() }
    }

    private fun notifyActivityCreated(activity: Activity) {
        notifyListeners { it.notifyActivityCreated(activity) }
    }

    private fun notifyActivityResumed(activity: Activity) {
        notifyListeners { it.notifyActivityResumed(activity) }
    }

    private fun notifyActivityDestroyed(activity: Activity) {
        notifyListeners { it.notifyActivityDestroyed(activity) }
    }

    private inline fun notifyListeners(notifyAction: (ActivityTrackerListener) -> Unit) {
        for (listener in listeners) {
            notifyAction(listener)
        }
    }

    private fun emitActivityResumed() {
        // With DROP_OLDEST and replay 1, tryEmit never suspends and always succeeds.
        activityResumedFlow.tryEmit(Unit)
    }

    companion object {
        /**
         * Milliseconds, used by debounce.
         */
        const val RESUME_IDLE_DELAY = 500L

        const val TAG = "ActivityTrackerImpl"
    }

    /**
     * Placed after every property initializer, so all fields exist before the callbacks are
     * registered.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
    }
}
