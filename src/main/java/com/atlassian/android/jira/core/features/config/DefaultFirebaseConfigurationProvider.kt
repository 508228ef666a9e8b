/*
 * Builds typed configuration values backed by Firebase Remote Config, and syncs that config. Each
 * get overload wraps the key and default in a FirebaseConfiguration, along with a converter from
 * the raw remote value to the wanted type. sync fetches with a one-hour cache expiry and then
 * activates the fetched values. It then reports every current key with its string value as one
 * analytics event, and completes. A failed fetch ends the Completable with the fetch's exception.
 */
package com.atlassian.android.jira.core.features.config

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import rx.Completable
import java.util.concurrent.TimeUnit

private const val LOG_TAG = "DefaultFirebaseConfigurationProvider"

/**
 * Fetch results younger than this (3600 seconds) are served from the cache instead of being
 * fetched again.
 */
private val CACHE_EXPIRATION_IN_SECONDS = TimeUnit.HOURS.toSeconds(1)

class DefaultFirebaseConfigurationProvider(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val v3AnalyticsTracker: JiraV3EventTracker
) : FirebaseConfigurationProvider {

    override fun get(key: String, default: String): Configuration<String> =
        FirebaseConfiguration(firebaseRemoteConfig, key, default, FirebaseRemoteConfigValue::asString)

    // An empty remote string gives an empty list instead of the single empty element split would
    // return. Otherwise "a,b" with delimiter "," gives [a, b].
    override fun get(key: String, default: List<String>, delimiter: String): Configuration<List<String>> =
        FirebaseConfiguration(firebaseRemoteConfig, key, default) { value: FirebaseRemoteConfigValue ->
            value.asString().let { it.takeIf { it.isEmpty() }?.let { emptyList<String>() } ?: it.split(delimiter) }
        }

    override fun get(key: String, default: Boolean): Configuration<Boolean> =
        FirebaseConfiguration(firebaseRemoteConfig, key, default, FirebaseRemoteConfigValue::asBoolean)

    override fun get(key: String, default: Long): Configuration<Long> =
        FirebaseConfiguration(firebaseRemoteConfig, key, default, FirebaseRemoteConfigValue::asLong)

    override fun sync(): Completable =
        Completable.fromEmitter { emitter ->
            firebaseRemoteConfig
                .fetch(CACHE_EXPIRATION_IN_SECONDS)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // The analytics event and completion run once activation finishes. The
                        // listener does not check whether activation succeeded.
                        firebaseRemoteConfig.activate().addOnCompleteListener {
                            sendFirebaseFFAsV3Event()
                            emitter.onCompleted()
                        }
                    } else {
                        // A failed fetch skips both activation and the analytics event.
                        emitter.onError(task.exception)
                    }
                }
        }
            .doOnCompleted { Sawyer.safe.d(LOG_TAG, "firebase remote config synced successfully") }
            .doOnError { Sawyer.safe.wtf(LOG_TAG, it, "failed to sync firebase remote config") }

    // Pulls all Firebase config values and formats them into a map for analytics tracking
    private fun sendFirebaseFFAsV3Event() {
        // Every value is turned into its string form so the map fits the event's attributes.
        val firebaseFlags = firebaseRemoteConfig.all.mapValues { it.value.asString() }
        v3AnalyticsTracker.trackUIEvent(
            AnalyticsScreenTypes.Unknown,
            AnalyticAction.Loaded(AnalyticSubject.FEATURE_FLAGS),
            attributes = firebaseFlags
        )
    }
}
