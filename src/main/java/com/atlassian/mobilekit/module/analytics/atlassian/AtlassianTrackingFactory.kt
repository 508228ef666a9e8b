package com.atlassian.mobilekit.module.analytics.atlassian

import android.app.Application
import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.module.analytics.atlassian.gas.AtlassianAnonymousTracker
import com.atlassian.mobilekit.module.analytics.atlassian.gas.MobilekitAnalytics
import com.atlassian.mobilekit.module.analytics.core.AnalyticsEventFactory
import com.atlassian.mobilekit.module.analytics.core.AnonymousTracker
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAnalyticsOrigin
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.EmptyDataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product
import kotlinx.coroutines.Dispatchers

object AtlassianTrackingFactory {

    /**
     * Created on the first tracker build and reused by every later tracker. getIdentifiers returns
     * null until then.
     */
    private var serviceLocator: ServiceLocator? = null

    /**
     * @param defaultProperties Initial event properties to be used for the lifetime of this object.
     */
    @JvmStatic
    fun getAtlassianAnonymousTracker(
        application: Application,
        product: Product,
        defaultProperties: Map<String, Any?>? = null,
        defaultScreenTrackingAttributes: Map<String, Any?>? = null,
        origin: AtlassianAnalyticsOrigin = AtlassianAnalyticsOrigin.MOBILE
    ): AtlassianAnonymousTracking {
        // Trackers built through this factory's public getters always pass false for isDebug.
        return makeAnonymousTracker(
            application,
            product,
            origin,
            defaultProperties,
            defaultScreenTrackingAttributes,
            false
        )
    }

    /**
     * @param defaultProperties Initial event properties to be used for the lifetime of this object.
     * @param defaultScreenTrackingAttributes Initial screen tracking attributes to be used for the lifetime of this object.
     */
    @Suppress("UNUSED")
    fun getAtlassianUserTracker(
        application: Application,
        product: Product,
        userIdentifier: UserIdentifier,
        defaultProperties: Map<String, Any?>?,
        defaultScreenTrackingAttributes: Map<String, Any?>?,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        origin: AtlassianAnalyticsOrigin = AtlassianAnalyticsOrigin.MOBILE
    ): AtlassianUserTracking {
        // A user tracker is an anonymous tracker with the user and data use policy added.
        val tracker = makeAnonymousTracker(
            application,
            product,
            origin,
            defaultProperties,
            defaultScreenTrackingAttributes,
            false
        )
        // The user and data use policy are attached here, after the tracker is built with an empty
        // policy.
        return tracker.addUser(userIdentifier, dataUsePolicyIdentifier)
    }

    private fun makeAnonymousTracker(
        application: Application,
        product: Product,
        origin: AtlassianAnalyticsOrigin,
        defaultProperties: Map<String, Any?>?,
        defaultScreenTrackingAttributes: Map<String, Any?>?,
        isDebug: Boolean
    ): AtlassianAnonymousTracking {
        // One ServiceLocator is shared by all trackers in the process. The stable id is read from
        // preferences, or created and stored, on each call.
        return constructTracker(
            product = product,
            origin = origin,
            defaultProperties = defaultProperties,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            serviceLocator = serviceLocator
                ?: ServiceLocatorImpl(application).also { serviceLocator = it },
            isDebug = isDebug,
            atlassianStableId = AtlassianStableId(application).value
        )
    }

    /**
     * Public for tests, so a ServiceLocator and stable id can be passed in directly.
     */
    @JvmStatic
    @VisibleForTesting
    fun constructTracker(
        product: Product,
        origin: AtlassianAnalyticsOrigin,
        defaultProperties: Map<String, Any?>?,
        defaultScreenTrackingAttributes: Map<String, Any?>?,
        serviceLocator: ServiceLocator,
        isDebug: Boolean,
        atlassianStableId: String
    ): AtlassianAnonymousTracking {
        // Every event carries the stable id under "atlassianStableId". The data use policy starts
        // as EmptyDataUsePolicyIdentifier.
        val analyticsEventFactory = AnalyticsEventFactory(
            product,
            defaultProperties,
            null,
            EmptyDataUsePolicyIdentifier,
            mapOf(
                "atlassianStableId" to atlassianStableId
            ),
            emptyMap()
        )

        // One holder instance is passed both as the event destination and to the wrapper, so both
        // refer to the same object.
        val destinationsHolder = DestinationsHolder(serviceLocator, isDebug, origin)
        val concreteAnonymousTracking = AnonymousTracker(
            analyticsEventFactory,
            mutableSetOf(destinationsHolder)
        )
        return AtlassianAnonymousTracker(
            concreteAnonymousTracking,
            mutableListOf(destinationsHolder),
            deepCopyToAvoidKeepingReferenceToAnExternalCollection(defaultScreenTrackingAttributes)
        ).also {
            // Reports the library version for each new tracker, on Dispatchers.Default after a 1000
            // ms delay.
            MobilekitAnalytics.trackMobilekitVersion(
                tracking = it,
                dispatcher = Dispatchers.Default,
                delayMillis = 1000L
            )
        }
    }

    @JvmStatic
    fun getIdentifiers(): AnalyticsIdentifiers? {
        // Null until some tracker has created the service locator.
        val segment = serviceLocator?.segment
        if (segment != null) {
            return segment.identifiers
        }
        return null
    }

    /*
     * Creates a copy of a map that is only kept in the scope of the current method.
     * Should be used when storing a reference of an external map and if it will be then modified after it was originally
     * passed to a method. Prevents undesired modifications of an external map.
     */
    private fun deepCopyToAvoidKeepingReferenceToAnExternalCollection(attributes: Map<String, Any?>?): Map<String, Any?>? {
        // Copies only the map itself. Later changes to the caller's map are not seen, but the
        // values are still the same objects. Null stays null.
        return attributes?.let { LinkedHashMap(it) }
    }
}
