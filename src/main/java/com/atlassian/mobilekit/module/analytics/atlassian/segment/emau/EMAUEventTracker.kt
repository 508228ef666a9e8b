/*
 * Drives an EventTimer from three kinds of input: startTracking and stopTracking from callers, and
 * foreground and background changes from the BackgroundHelper it registers with. Every input goes
 * through next, which picks a reaction for the current state under one lock; each reaction sets
 * the new state and then resets or stops the timer. When the timer fires, the tracker saves the
 * current time, hands the event to the callback with the current properties, and feeds
 * ContinueTracking back so the next cycle is scheduled. The first delay after a start is derived
 * from the last stored fire time.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.EMAUEventCallback
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store.EMAUEventTrackerStore
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.EventTimer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.TimerCallBack
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.max

/**
 * State machine that triggers an EMAU event once an hour has passed since the last one,
 * while the app is in the foreground.
 */

internal class EMAUEventTracker(
    val uniqueID: EMAUKey,
    private val eventTimer: EventTimer,
    private val emauEventCallback: EMAUEventCallback,
    private val backgroundHelper: BackgroundHelper,
    private val store: EMAUEventTrackerStore,
    private val dataUsePolicyIdentifier: DataUsePolicyIdentifier,
    private val aliases: Map<String, String>,
    private val groups: Map<String, String>,
    private val timeProvider: () -> Long
) : AppLifeCycle {

    /**
     * Reentrant, because next holds it while the reaction methods take it again.
     */
    private val lock: Lock = ReentrantLock()

    /**
     * Starts Idle; only InitiateTracking or TrackInBackground move it out of Idle.
     */
    private var trackerState: EMAUTrackerState = EMAUTrackerState.Idle

    /**
     * The setter copies into the same backing map instead of replacing it, and the getter returns
     * a copy. The callback therefore receives a snapshot that later startTracking calls cannot
     * change.
     */
    private var properties = mutableMapOf<String, Any>()
        set(value) {
            synchronized(field) {
                field.clear()
                field.putAll(value)
            }
        }
        get() = synchronized(field) { field.toMutableMap() }

    init {
        // Registration is posted to the main thread, so lifecycle callbacks may arrive there while
        // other inputs come from callers' threads.
        backgroundHelper.register(this)
    }

    override fun onEnterBackground() {
        Sawyer.safe.d(TAG, "App is backgrounded")
        next(EMAUTrackerAction.AppBackgrounded)
    }

    override fun onEnterForeground() {
        Sawyer.safe.d(TAG, "App is foregrounded")
        next(EMAUTrackerAction.AppActive)
    }

    /**
     * Single entry point for every transition. In Idle only the two start actions act,
     * WaitForAppActive reacts to AppActive and stops, and the two timing states react to
     * backgrounding, ContinueTracking and stops. For example, AppBackgrounded in ViewForAWhile
     * moves to WaitForAppActive and stops the timer; the next AppActive then restarts from the
     * stored fire time.
     */
    private fun next(action: EMAUTrackerAction) {
        lock.withLock {
            trackerState.log()
            action.log()
            when (trackerState) {
                EMAUTrackerState.Idle -> {
                    when (action) {
                        EMAUTrackerAction.TrackInBackground -> {
                            trackInBackground()
                        }
                        EMAUTrackerAction.InitiateTracking -> {
                            initiateTracking()
                        }
                        EMAUTrackerAction.AppActive -> {} //ignore
                        EMAUTrackerAction.AppBackgrounded -> {} //ignore
                        EMAUTrackerAction.ContinueTracking -> {} // ignore
                        EMAUTrackerAction.ReceivedStop -> {} // ignore
                    }
                }
                EMAUTrackerState.WaitForAppActive -> {
                    when (action) {
                        EMAUTrackerAction.TrackInBackground -> {} // ignore
                        EMAUTrackerAction.InitiateTracking -> {} // ignore
                        EMAUTrackerAction.AppBackgrounded -> {} // ignore
                        EMAUTrackerAction.AppActive -> {
                            initiateTracking()
                        }
                        EMAUTrackerAction.ContinueTracking -> {} // ignore
                        EMAUTrackerAction.ReceivedStop -> {
                            becomeIdle()
                        }
                    }
                }
                EMAUTrackerState.ViewForAWhile -> {
                    when (action) {
                        EMAUTrackerAction.TrackInBackground -> {} // ignore - we've been told to track in the background. We're still waiting so do nothing
                        EMAUTrackerAction.InitiateTracking -> {} // ignore - it should have started already
                        EMAUTrackerAction.AppBackgrounded -> {
                            trackInBackground()
                        }
                        EMAUTrackerAction.AppActive -> {} // We don't have to do anything until the timer runs out
                        EMAUTrackerAction.ContinueTracking -> {
                            continueTracking()
                        }
                        EMAUTrackerAction.ReceivedStop -> {
                            becomeIdle()
                        }
                    }
                }
                EMAUTrackerState.RepeatCycle -> {
                    when (action) {
                        EMAUTrackerAction.TrackInBackground -> {
                        } // ignore. We're already tracking and will go through the cycle again
                        EMAUTrackerAction.InitiateTracking -> {
                        } // ignore - we're already tracking
                        EMAUTrackerAction.AppBackgrounded -> {
                            trackInBackground()
                        }
                        EMAUTrackerAction.AppActive -> {} //no need to worry, we're already on the case
                        EMAUTrackerAction.ContinueTracking -> {
                            continueTracking()
                        }
                        EMAUTrackerAction.ReceivedStop -> {
                            becomeIdle()
                        }
                    }
                }
            }
        }
    }


    /**
     * Inputs to next; each object only logs its own name.
     */
    private abstract class EMAUTrackerAction {
        abstract fun log()
        object AppActive : EMAUTrackerAction() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker action is AppActive")
            }
        }

        object ReceivedStop : EMAUTrackerAction() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker action is ReceivedStop")
            }
        }

        object TrackInBackground : EMAUTrackerAction() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker action is TrackInBackground")
            }
        }

        object AppBackgrounded : EMAUTrackerAction() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker action is AppBackgrounded")
            }
        }

        object InitiateTracking : EMAUTrackerAction() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker action is InitiateTracking")
            }
        }

        object ContinueTracking : EMAUTrackerAction() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker action is ContinueTracking")
            }
        }
    }

    companion object {
        private const val TAG = "EMAUEventTracker"

        // Seconds between two EMAU events
        private const val UNTIL_NEXT_CALL = 3600L

        // Shortest delay in seconds before the first EMAU event fires
        private const val MINIMUM_TIME = 2L
    }

    /**
     * States of the machine; like the actions, they carry no data.
     */
    abstract class EMAUTrackerState {
        abstract fun log()
        object Idle : EMAUTrackerState() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker state is IDLE")
            }

        }

        object WaitForAppActive : EMAUTrackerState() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker state is WAIT_FOR_APP_ACTIVE")
            }

        }

        object ViewForAWhile : EMAUTrackerState() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker state is VIEW_FOR_A_WHILE")
            }

        }

        object RepeatCycle : EMAUTrackerState() {
            override fun log() {
                Sawyer.safe.d(TAG, "Tracker state is REPEAT_CYCLE")
            }
        }
    }

    /**
     * If the app is in the background when this is triggered, we will wait for it to become active
     */
    fun startTracking(properties: Map<String, Any>) {
        // Properties are replaced even when the tracker is already running, so the next fired
        // event uses them.
        this.properties = properties.toMutableMap()
        // In any state other than Idle both start actions are ignored by next, so a repeated start
        // changes only the properties and does not restart the timer.
        if(backgroundHelper.isAppForeGround) {
            Sawyer.safe.d(TAG, "App is foreground. Setting the Action to InitiateTracking")
            next(EMAUTrackerAction.InitiateTracking)

        } else {
            Sawyer.safe.d(TAG, "App is not in foreground. Setting the Action to TrackInBackground")
            next(EMAUTrackerAction.TrackInBackground)
        }
    }

    /**
     * Stops tracking and returns the tracker to idle
     */
    fun stopTracking() {
        Sawyer.safe.d(TAG, "Setting the Action to ReceivedStop")
        next(EMAUTrackerAction.ReceivedStop)
    }

    private fun continueTracking() {
        // This means we have just been through one cycle completely and we will wait for the set interval
        lock.withLock {
            trackerState = EMAUTrackerState.RepeatCycle
        }
        // The new timer replaces the one that just fired; its callback records the next event and
        // returns here through ContinueTracking.
        eventTimer.reset(UNTIL_NEXT_CALL, object : TimerCallBack {
            override fun timeUp() {
                recordAndContinueTracking()
            }
        })
    }

    private fun initiateTracking() {
        // Wait for the rest of the hour since the last event, but at least MINIMUM_TIME
        lock.withLock {
            trackerState = EMAUTrackerState.ViewForAWhile
        }
        // Example: with the last event stored 600,000 ms ago the delay is 3600 + (-600) = 3000
        // seconds. With none stored (-1), or the last event more than an hour ago, the result is
        // below 2 and is raised to 2 seconds.
        eventTimer.reset(max(timeRemainingForNextEMAUEvent(), MINIMUM_TIME), object : TimerCallBack {
            override fun timeUp() {
                recordAndContinueTracking()
            }
        })
    }

    /**
     * Runs from the timer callback and takes the lock only inside next. The time is saved before
     * the event is sent, so the next initiateTracking measures from this fire. If a stop or
     * backgrounding moved the state out of ViewForAWhile and RepeatCycle in the meantime, next
     * ignores ContinueTracking.
     */
    private fun recordAndContinueTracking() {
        recordEMAUEventTimeStamp()
        this.emauEventCallback.triggerEMAUEvent(uniqueID, this.properties, dataUsePolicyIdentifier, aliases, groups)
        next(EMAUTrackerAction.ContinueTracking)
    }

    private fun trackInBackground() {
        // Tracking will start again as soon as the app becomes active
        // The stored time of the last EMAU event then decides when the next one fires
        lock.withLock {
            trackerState = EMAUTrackerState.WaitForAppActive
        }
        // Stopping the timer means no EMAU event fires while the tracker waits for the app to
        // become active.
        eventTimer.stop()
    }

    private fun becomeIdle() {
        lock.withLock {
            trackerState = EMAUTrackerState.Idle
        }
        Sawyer.safe.d(TAG, "Setting the Tracker state to Idle and stopping timer")
        // Unlike WaitForAppActive, Idle ignores AppActive, so only a new startTracking resumes
        // events.
        eventTimer.stop()
    }

    private fun recordEMAUEventTimeStamp() {
        // Keyed per tracker id, so trackers with different keys keep separate fire times; the
        // value is the raw timeProvider reading.
        store.saveLastEMAUTrackingTime("${uniqueID.uniqueKey()}-lastFiredTime", timeProvider())
    }


    private fun timeRemainingForNextEMAUEvent(): Long {
        // -1 is treated as no recorded fire time.
        val emauTS = store.getLastEMAUTrackingTime("${uniqueID.uniqueKey()}-lastFiredTime")
        return if (emauTS != -1L) {
            // The elapsed time is divided by 1000 before being added to a value in seconds, so
            // stored and current times are treated as milliseconds.
            UNTIL_NEXT_CALL + (emauTS - timeProvider()) / 1000
        } else {
            -1L
        }
    }
}
