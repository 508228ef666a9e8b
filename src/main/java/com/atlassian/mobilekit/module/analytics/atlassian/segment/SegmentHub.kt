/*
 * Sends analytics events through a Segment client and keeps the current user identified on it.
 * Both constructors build the client right away, but only once the device user is unlocked;
 * otherwise the client field stays null. Each track or screen call retries building the client on
 * the main thread if it is still missing. Before each event it sends an identify call, but only
 * when the user has changed. Client state, the cached user and the initialization flag are plain
 * fields.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import android.content.Context
import android.os.Looper
import androidx.annotation.UiThread
import androidx.annotation.VisibleForTesting
import androidx.core.os.UserManagerCompat
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.AnalyticsIdentifiers
import com.atlassian.mobilekit.module.analytics.atlassian.SegmentNetworkAdapter
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

internal class SegmentHub : ISegment {

    private val applicationContext: Context
    private val host: String
    private val networkAdapter: SegmentNetworkAdapter
    private val segmentWriteKey: String
    private val enableDebugReporting: Boolean

    /**
     * Null until a build succeeds, so it stays null while the device user is locked or after the
     * builder throws.
     */
    private var analyticsLibrary: Analytics? = null
    private var user: UserIdentifier? = null
    /**
     * Kept apart from user because null is a valid cached user, so the first event with a null
     * identifier still sends identify.
     */
    private var userInitialized = false

    constructor(
        context: Context,
        host: String,
        networkAdapter: SegmentNetworkAdapter
    ) : this(context, host, networkAdapter, "dummy-write-key", false)

    constructor(
        applicationContext: Context,
        host: String,
        networkAdapter: SegmentNetworkAdapter,
        segmentWriteKey: String,
        enableDebugReporting: Boolean
    ) {
        this.applicationContext = applicationContext
        this.host = host
        this.networkAdapter = networkAdapter
        this.segmentWriteKey = segmentWriteKey
        this.enableDebugReporting = enableDebugReporting

        createAnalyticsLibrary()
    }

    /**
     * Reads from an existing client only and never tries to build one, so this returns null while
     * the client is missing.
     */
    override fun getIdentifiers(): AnalyticsIdentifiers? {
        return analyticsLibrary?.let {
            val anonymousId = it.analyticsContext.traits().anonymousId()
            // The device context value is read under FirebaseDeviceIdKey ("id").
            val firebaseDeviceID = it.analyticsContext.device().getString(FirebaseDeviceIdKey)
            AnalyticsIdentifiers(anonymousId, firebaseDeviceID)
        }
    }

    override fun track(user: UserIdentifier?, eventName: String, properties: Map<String, Any>) {
        // With no client yet, the build is retried on the main thread and the caller blocks until
        // it finishes.
        val analytics = analyticsLibrary ?: runBlocking(Dispatchers.Main) {
            createAnalyticsLibrary()
            analyticsLibrary
        }

        // If the client is still null, the event is dropped without an error.
        analytics?.let {
            cacheAndIdentifyUser(it, user)
            val segmentProperties = Properties()
            // Copies the caller's map into a Segment Properties object before sending.
            segmentProperties.putAll(properties)
            it.track(eventName, segmentProperties)
            Sawyer.unsafe.d { "Tracked $eventName for $user with $properties" }
        }
    }

    override fun screen(user: UserIdentifier?, name: String?, properties: Map<String, Any>) {
        // Same lazy rebuild as in track: blocks on the main thread, and the screen event is
        // dropped if no client results.
        val analytics = analyticsLibrary ?: runBlocking(Dispatchers.Main) {
            createAnalyticsLibrary()
            analyticsLibrary
        }

        analytics?.let {
            cacheAndIdentifyUser(it, user)
            val segmentProperties = Properties()
            segmentProperties.putAll(properties)
            it.screen(name, segmentProperties)
            Sawyer.unsafe.d { "Tracked $name for $user with $properties" }
        }
    }

    @VisibleForTesting
    internal fun setAnalyticsClient(analytics: Analytics) {
        // Also installs the client as the library's process-wide singleton, not only in this
        // instance's field.
        Analytics.setSingletonInstance(analytics)
    }

    @VisibleForTesting
    @UiThread
    fun createAnalyticsLibrary() {
        // The thread check runs only when debug reporting is on; otherwise any thread may call
        // this.
        if (enableDebugReporting && Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalArgumentException("The `SegmentHub` class constructor has `@UiThread` annotation")
        }

        // While the user is locked, nothing is built and the field stays null, so later track or
        // screen calls try again.
        if (UserManagerCompat.isUserUnlocked(applicationContext)) {
            try {
                val analyticsClient = Analytics.Builder(applicationContext, segmentWriteKey)
                    .connectionFactory(networkAdapter.createConnectionFactory(host))
                    .build()
                setAnalyticsClient(analyticsClient)
                analyticsLibrary = analyticsClient
            } catch (exception: Exception) {
                // Any builder exception is logged and swallowed, leaving the field null for a
                // later retry.
                Sawyer.wtf(exception) { "Unable to create the Segment analytics client: ${exception.message}" }
            }
        }
    }

    // Sends an identify event only when the user is not yet known or has changed.
    private fun cacheAndIdentifyUser(analytics: Analytics, identifier: UserIdentifier?) {
        // Example: events for A, then A, then B send identify for A, nothing, then B.
        if (!userInitialized || !UserIdentifierUtils.isSameUser(user, identifier)) {
            if (identifier == null) {
                // A null identifier is identified with a null user id and a null userIdType trait.
                analytics.identify(null, Traits().putValue("userIdType", null), null)
            } else {
                analytics.identify(
                    identifier.id,
                    Traits().putValue("userIdType", identifier.getSegmentUserIdType()),
                    null
                )
            }

            user = identifier
            userInitialized = true
        }
    }

    companion object {
        private const val FirebaseDeviceIdKey: String = "id"
    }
}
