/*
 * Links analytics events to in-app engagement messages. It joins the analytics pipeline as a
 * destination, turns each tracked event into a Trigger and asks the data layer to process it while
 * the app is in the foreground. The data layer marks messages ready, and each one is then either
 * handed to the UI tracker for display or cancelled, while errors and load status feed analytics.
 * addTracker must be called for any of this to start, since it builds the analytics helper and UI
 * tracker and sets up the subscriptions; the constructor registers the lifecycle observers on the
 * UI thread.
 */
package com.atlassian.mobilekit.module.engagekit

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.GasV3InterceptingDestination
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.GasV3BaseEvent
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.atlassian.mobilekit.module.engagekit.data.EngageKitData
import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataErrorType
import com.atlassian.mobilekit.module.engagekit.data.EngageKitUseCaseType
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.TriggerMapState
import com.atlassian.mobilekit.module.engagekit.remote.Trigger
import com.atlassian.mobilekit.module.engagekit.uistate.EngagekitActivityProvider
import com.atlassian.mobilekit.module.engagekit.uistate.EngagekitUIState
import com.atlassian.mobilekit.module.engagekit.uistate.UITracker
import java.net.SocketTimeoutException
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class ConcreteEngageKit(private var config: EngageKitConfig, val engageKitData: EngageKitData, private val application: Application) : EngageKit, GasV3InterceptingDestination() {
    private var engageKitAnalytics: EngageKitAnalytics? = null
    private var anonymousTracker: AtlassianAnonymousTracking? = null

    private var lifecycle: Lifecycle? = null
    /**
     * Besides holding the subscription, being non-null marks that setupSubscriptions has run,
     * which is what lets onStart reload messages.
     */
    private var readyToStartMessageSubscription: Subscription? = null
    private var errorSubscription: Subscription? = null
    private var messageLoadedStatusSubscription: Subscription? = null
    private var uiTracker: UITracker? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            // Reloads messages each time the app process comes back to the foreground, but only
            // after addTracker has set up the subscriptions.
            readyToStartMessageSubscription?.let {
                engageKitData.makeUseCase(EngageKitUseCaseType.LoadMessagesUseCaseType).start()
            }
        }

        override fun onStop(owner: LifecycleOwner) {
        }
    }

    init {
        // Lifecycle observers must be added on the main thread, so registration is posted there
        // instead of running on the caller's thread.
        runOnUiThread {
            lifecycle = ProcessLifecycleOwner.get().lifecycle
            lifecycle?.addObserver(lifecycleObserver)
            application.registerActivityLifecycleCallbacks(EngagekitActivityProvider.uiActivityTracker)
        }
    }

    override fun addTracker(tracker: AtlassianAnonymousTracking): AtlassianAnonymousTracking {
        // Adds this instance as a destination of the given tracker and builds the analytics helper
        // around the tracker that call returns, which is also what this method returns.
        anonymousTracker = tracker
            .addDestinations(setOf(this))
            .also { engageKitAnalytics = EngageKitAnalytics(it) }

        runOnUiThread {
            // The !! relies on engageKitAnalytics having been assigned just above, before this
            // UI-thread block runs.
            uiTracker = UITracker(EngagekitUIState(), engageKitAnalytics!!, engageKitData).also {
                application.registerActivityLifecycleCallbacks(it)
            }
            // Subscriptions are set up before the first load starts, so a message readied by that
            // load already has a subscriber.
            setupEKData()
        }
        return anonymousTracker!!
    }

    private fun setupEKData() {
        setupSubscriptions()
        engageKitData.makeUseCase(EngageKitUseCaseType.LoadMessagesUseCaseType).start()
    }

    private fun setupSubscriptions() {
        readyToStartMessageSubscription = engageKitData
                .makeObservableForReadyToStartComponent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { message ->
                            engageKitAnalytics?.trackTriggered(message.messageId, message.variationId, message.holdout)

                            // Holdout messages, and any message that arrives while no UI tracker
                            // exists, are still tracked as triggered but then cancelled instead of
                            // shown.
                            if (!message.holdout && uiTracker != null) {
                                Sawyer.safe.i(TAG, "Engagekit: message ready for display", message)
                                uiTracker?.handleMessageStartAndDisplay(message)
                            } else {
                                Sawyer.safe.i(TAG, "Engagekit: cancelling message ${message.messageId}")
                                handleMessageCancel()
                            }
                        },
                        {
                            // On an upstream error the pending message is cancelled; after onError
                            // this subscription receives nothing more.
                            handleMessageCancel()
                            Sawyer.safe.e(TAG, "Engagekit: Error occurred on readyToStart subscription", it)
                        }
                )

        errorSubscription = engageKitData.makeObservableForError()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { error ->
                            error?.let {
                                Sawyer.safe.e(TAG, "Engagekit: Error occured in EngageKitData ${it.errorType}!!!")
                                val errorType = it.errorType
                                if (errorType is EngageKitDataErrorType.RemoteServiceError) {
                                    // Only a socket timeout from the remote service is reported to
                                    // analytics; every other error is just logged.
                                    if (errorType.error is SocketTimeoutException) {
                                        engageKitAnalytics?.trackMessageLoadTimeout()
                                    }
                                }
                            }
                        },
                        { error ->
                            Sawyer.safe.e(TAG, "Engagekit: Error in error observable", error)
                        }
                )

        messageLoadedStatusSubscription = engageKitData.makeMessagesLoadStatusObservable()
                .distinctUntilChanged()
                .subscribe(
                        {
                            // Only the LOADED state is tracked, once per change into it because of
                            // distinctUntilChanged.
                            if (it == TriggerMapState.LOADED) {
                                engageKitAnalytics?.trackMessageLoaded()
                            }
                        },
                        {
                            Sawyer.safe.e(TAG, "Engagekit: Error in messages load status observable", it)
                        }
                )
    }

    private fun handleMessageCancel() {
        engageKitData.makeUseCase(EngageKitUseCaseType.CancelMessageUseCaseType).start()
    }

    override fun track(event: GasV3BaseEvent, userIdentifier: UserIdentifier?, product: Product, dataUsePolicyIdentifier: DataUsePolicyIdentifier) {
        // Later plus calls override earlier keys, so origin and platform always win, then product
        // values over user values over event values.
        val payload = mutableMapOf<String, Any?>()
            .plus(event.payloadForEk())
            .plus(userIdentifier?.payloadForEk().orEmpty())
            .plus(product.payloadForEk())
            .plus(
                    mapOf(
                            ORIGIN to "mobile",
                            PLATFORM to "android"
                    )
            )
        val trigger = Trigger.fromMap(payload)
        processEvent(trigger)
    }

    private fun processEvent(event: Trigger) {
        runOnUiThread {
            lifecycle?.let { lifecycle ->
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    engageKitData
                            .makeUseCase(EngageKitUseCaseType.ProcessEventUseCaseType(event, config.maxConsecutiveMessages))
                            .start()
                }
            }
        }
    }

    companion object {
        const val TAG = "ConcreteEngageKit"
        /**
         * Keys added to every trigger payload built in track.
         */
        const val ORIGIN = "origin"
        const val PLATFORM = "platform"
    }
}
