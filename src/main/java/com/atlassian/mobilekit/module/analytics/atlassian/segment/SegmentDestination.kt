/*
 * Turns GASv3 analytics events into Segment calls and drives the recurring EMAU "ui viewed" event.
 * Both paths build one property map from the fixed env/origin/platform values, product properties,
 * data-use-policy ids, the event payload, aliases, groups and a per-product session id. track
 * sends a SegmentEvent as a Segment track and a ScreenEvent as a Segment screen, and remembers the
 * last screen per user and product. startTrackingEMAU keeps at most one EMAUEventTracker, built
 * with this object as its EMAUEventCallback, and stopTrackingEMAU drops it.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.EMAUEventTracking
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.BackgroundHelper
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.EMAUEventLastScreenEventTracker
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.EMAUEventTracker
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.EMAUKey
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store.KeyValueStore
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.EventTimer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Action
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.GasV3BaseEvent
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.ScreenEvent
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.SegmentEvent
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.UIAnalytics
import com.atlassian.mobilekit.module.analytics.atlassian.utils.putNotNull
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAnalyticsOrigin
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.EmptyDataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.OrgId
import com.atlassian.mobilekit.module.core.analytics.model.OrgIdAndWorkspaceAri
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.atlassian.mobilekit.module.core.analytics.model.TrelloEnterpriseIds
import com.atlassian.mobilekit.module.core.analytics.model.WorkspaceAri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Collections

/**
 * Destination that sends the GASv3 events to Segment.
 */
class SegmentDestination(
    private val segment: ISegment,
    private val segmentEnvironment: SegmentEnvironment,
    private val eventTimer: EventTimer,
    private val backgroundHelper: BackgroundHelper,
    private val keyValueStore: KeyValueStore,
    private val origin: AtlassianAnalyticsOrigin,
    private val sessionTracking: SessionTracking = GASv3SessionTracking(keyValueStore),
) : GasV3InterceptingDestination(), EMAUEventCallback, EMAUEventTracking {

    /**
     * The single active tracker. It is null before the first valid start and after stop, and it is
     * only reassigned while emauTrackerLock is held.
     */
    private var emauTracker: EMAUEventTracker? = null

    // Guards the tracker's replacement in start and stop. It is not this object's monitor, which
    // triggerEMAUEvent holds while it may wait for the main thread, where tracking starts.
    private val emauTrackerLock = Any()

    /**
     * Persists the last screen event per EMAUKey in keyValueStore, so triggerEMAUEvent can attach
     * it as "lastScreenEvent".
     */
    private val emauLastScreenEventTracker = EMAUEventLastScreenEventTracker(keyValueStore)

    /**
     * These are the same for every event. Callers copy them in first, so later product, id or
     * payload entries with the same key replace them.
     */
    private val commonProperties: HashMap<String, Any> = hashMapOf<String, Any>().apply {
        put("env", segmentEnvironment.environment)
        put("origin", origin.value)
        put("platform", "android")
    }

    /**
     * Copied first into the EMAU attributes, so uiViewedEventProperties entries with the same key
     * win.
     */
    private val customProperties: MutableMap<String, Any> = Collections.synchronizedMap(mutableMapOf<String, Any>())

    /**
     * The environment string is sent as the "env" property on every event.
     */
    enum class SegmentEnvironment(val environment: String) {
        LOCAL("local"),
        DEV("dev"),
        STAGING("staging"),
        PROD("prod")
    }

    /**
     * Forwards empty maps, so the payload still carries "aliases" and "groups" keys, just empty.
     */
    override fun track(
        event: GasV3BaseEvent,
        userIdentifier: UserIdentifier?,
        product: Product,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
    ) {
        track(
            event,
            userIdentifier,
            product,
            dataUsePolicyIdentifier,
            emptyMap(),
            emptyMap(),
        )
    }

    override fun track(
        event: GasV3BaseEvent,
        userIdentifier: UserIdentifier?,
        product: Product,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        aliases: Map<String, String>,
        groups: Map<String, String>,
    ) {
        // The session id is added last, so it replaces any "sessionId" coming from the event
        // payload. Session ids are kept per product.
        val properties = buildSegmentProperties(
            product,
            userIdentifier,
            event.payload(),
            dataUsePolicyIdentifier,
            aliases,
            groups,
        ) + ("sessionId" to sessionTracking.getCurrentSessionId(product))

        // Any event that is neither a SegmentEvent nor a ScreenEvent builds its properties but
        // sends nothing.
        if (event is SegmentEvent) {
            segment.track(userIdentifier, event.eventName(), properties)
        } else if (event is ScreenEvent) {
            // The screen is remembered only when a user is known, keyed by user and product. The
            // screen call itself still goes out with a null user.
            userIdentifier?.let {
                val emauUniqueID = EMAUKey(it, product)
                emauLastScreenEventTracker.setLastScreenEvent(event, emauUniqueID)
            }
            //If it's a ScreenEvent, we want to send a Screen track to Segment.
            segment.screen(userIdentifier, event.name, properties)
        }
    }

    /**
     * Holds this object's monitor, so concurrent triggers and stopTrackingEMAU run one at a time.
     */
    @Synchronized
    override fun triggerEMAUEvent(
        uniqueID: EMAUKey,
        uiViewedEventProperties: Map<String, Any>,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        aliases: Map<String, String>,
        groups: Map<String, String>,
    ) {
        val idTypeProps = uniqueID.userID.getSegmentProperties()
        val productProps = uniqueID.product.getSegmentProperties()
        // A fixed UI event with action "viewed" on subject "ui". Its payload and event name form
        // the EMAU event.
        val uiAnalyticsEvent = UIAnalytics(
            "ui",
            Action("viewed", "ui", null)
        )
        val completePayload = HashMap<String, Any>()

        val eventPayload = uiAnalyticsEvent.payload()
        // Read without a key. It holds whatever restoreLastScreenEvent or setLastScreenEvent
        // stored most recently.
        val lastScreenEvent = emauLastScreenEventTracker.lastScreenEvent
        val payloadForEMAU = lastScreenEvent?.payloadForEMAU()

        // Later puts win: custom properties, then the tracker's properties, then the last screen
        // only when one exists. The "attributes" key is left out entirely when all three are
        // empty.
        val attributes = hashMapOf<String, Any?>().apply {
            putAll(customProperties)
            putAll(uiViewedEventProperties)
            putNotNull("lastScreenEvent", payloadForEMAU)
        }

        if (attributes.isNotEmpty()) {
            completePayload["attributes"] = attributes
        }

        // Later putAll calls overwrite earlier ones, so the UI event payload beats product,
        // id-type and common values. The sessionId, policy ids, aliases and groups written after
        // it beat everything.
        completePayload.putAll(commonProperties)
        completePayload.putAll(idTypeProps)
        completePayload.putAll(productProps)
        completePayload.putAll(eventPayload)

        completePayload["sessionId"] = sessionTracking.getCurrentSessionId(uniqueID.product)
        populateDesiredIds(dataUsePolicyIdentifier, completePayload)
        completePayload["aliases"] = aliases
        completePayload["groups"] = groups

        segment.track(uniqueID.userID, uiAnalyticsEvent.eventName(), completePayload)

        // Serializes and logs only when at least one logging tree is planted. "userId" is added
        // only to the logged copy, never to the map sent to Segment.
        if (Sawyer.unsafe.forest().isNotEmpty()) {
            val propertiesWithUserId = completePayload + ("userId" to uniqueID.userID.id)
            Sawyer.unsafe.d(
                "EmauTracking",
                Gson().toJson(propertiesWithUserId, object : TypeToken<Map<String, Any>>() {}.type)
            )
        }
    }

    override fun startTrackingEMAU(
        userIdentifier: UserIdentifier,
        product: Product,
        properties: Map<String, Any>,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        aliases: Map<String, String>,
        groups: Map<String, String>,
    ) {
        // The check and the replacement of the tracker happen under one lock, so two concurrent
        // starts cannot both install a tracker.
        synchronized(emauTrackerLock) {
            Sawyer.safe.d("SegmentDestination", "Start tracking EMAU")

            // An invalid user or product returns early and leaves any running tracker untouched.
            if (invalidIdentifiers(userIdentifier, product)) return

            val uniqueID = EMAUKey(userIdentifier, product)
            val currentEmauTracker = emauTracker
            //it's redundant to create a new tracker if we are already tracking this user
            if (currentEmauTracker != null && currentEmauTracker.uniqueID == uniqueID) {
                //the most changeable parameter is customProperties. So if the same uniqueID uses startTracking method
                //with different customProperties, we update it to the tracker and then we restart tracking
                currentEmauTracker.stopTracking()
                // Only the properties are refreshed here. The restarted tracker keeps the
                // dataUsePolicyIdentifier, aliases and groups it was built with.
                currentEmauTracker.startTracking(properties, )
            } else {
                // The lambda supplies the wall-clock time in milliseconds to the tracker.
                val newEmauTracker = EMAUEventTracker(
                    uniqueID,
                    eventTimer,
                    this,
                    backgroundHelper,
                    keyValueStore,
                    dataUsePolicyIdentifier,
                    aliases,
                    groups,
                    { System.currentTimeMillis() }
                )
                // The previous tracker, for another user or product, is stopped before it is
                // replaced, so only one keeps running.
                emauTracker?.stopTracking()
                emauTracker = newEmauTracker
                // Restores the stored last screen for the new key before tracking starts, so the
                // first EMAU event can include it.
                emauLastScreenEventTracker.restoreLastScreenEvent(uniqueID)
                newEmauTracker.startTracking(properties)
            }
        }
    }

    /**
     * Returns true when EMAU tracking must not start. That is the case for an unsupported user id
     * type, a missing tenant identifier, or a tenant other than NONE whose identifier is empty.
     * NONE is accepted whatever its identifier holds.
     */
    private fun invalidIdentifiers(
        userIdentifier: UserIdentifier,
        product: Product
    ): Boolean {
        if (!userIdentifier.isSupportedSegmentUserIdentifier()) {
            Sawyer.safe.d(
                "SegmentDestination",
                "Unable to start EMAU tracking. " +
                        "${userIdentifier.userIdType} UserIdentifierType is not supported by SegmentDestination."
            )
            return true
        }

        product.gasv3TenantIdentifier.let {
            if (it == null) {
                Sawyer.safe.d(
                    "SegmentDestination",
                    "Unable to start EMAU tracking. " +
                            "GASv3TenantIdentifier is REQUIRED for EMAU tracking. " +
                            "If this is for a Trello product using TrelloAccountId as UserIdentifier, then use " +
                            "'GASv3TenantIdentifier.NONE as value wherever gasV3TenantIdentifier is required. " +
                            "Other products must provide valid gasV3TenantIdentifier."
                )
                return true
            }
            if (it != GASv3TenantIdentifier.NONE && it.identifier.isEmpty()) {
                Sawyer.safe.e(
                    "SegmentDestination",
                    "A non empty `identifier` in `gasV3TenantIdentifier` should be provided to start EMAU tracking."
                )
                return true
            }
        }

        return false
    }

    @Synchronized
    override fun stopTrackingEMAU() {
        // Takes this object's monitor and then the tracker lock, so it waits for a
        // triggerEMAUEvent already in progress before clearing the tracker.
        synchronized(emauTrackerLock) {
            emauTracker?.stopTracking()
            emauTracker = null
        }
    }

    /**
     * Order: common values, product, policy ids, user id type, then the payload, which can
     * overwrite any of those. Aliases and groups are set last and cannot be overwritten by the
     * payload. "userIdType" appears only when a user is given.
     */
    private fun buildSegmentProperties(
        product: Product,
        userIdentifier: UserIdentifier?,
        payload: Map<String, Any>,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        aliases: Map<String, String>,
        groups: Map<String, String>,
    ): Map<String, Any> {
        val completePayload = hashMapOf<String, Any>()
        completePayload.putAll(commonProperties)
        completePayload.putAll(product.getSegmentProperties())
        populateDesiredIds(dataUsePolicyIdentifier, completePayload)

        userIdentifier?.let {
            completePayload.putAll(mapOf("userIdType" to it.getSegmentUserIdType()))
        }

        completePayload.putAll(payload)
        completePayload["aliases"] = aliases
        completePayload["groups"] = groups

        return completePayload
    }

    private fun populateDesiredIds(dataUsePolicyIdentifier: DataUsePolicyIdentifier, completePayload: HashMap<String, Any>) {
        // Writes "orgId", "workspaceId" or "trelloEnterpriseIds" depending on the policy type.
        // OrgIdAndWorkspaceAri writes both of the first two, and the empty policy adds nothing.
        when (dataUsePolicyIdentifier) {
            is OrgIdAndWorkspaceAri -> {
                completePayload.put("orgId", dataUsePolicyIdentifier.orgId)
                completePayload.put("workspaceId", dataUsePolicyIdentifier.workspaceAri)
            }

            is OrgId -> {
                completePayload.put("orgId", dataUsePolicyIdentifier.value)
            }

            is WorkspaceAri -> {
                completePayload.put("workspaceId", dataUsePolicyIdentifier.value)
            }

            is TrelloEnterpriseIds -> {
                appendTrelloEnterpriseIds(completePayload, dataUsePolicyIdentifier)
            }

            EmptyDataUsePolicyIdentifier -> {
                // do nothing
            }
        }
    }

    companion object {
        private fun appendTrelloEnterpriseIds(completePayload: HashMap<String, Any>, dataUsePolicyIdentifier: TrelloEnterpriseIds) {
            // Caps the list at 25 ids and appends a marker when ids were cut. For example, 30 ids
            // give the first 25 plus "ADDITIONAL_IDS_TRUNCATED", 26 entries in all, while exactly
            // 25 ids give 25 entries and no marker.
            val enterpriseIds = dataUsePolicyIdentifier.value.take(25).toMutableList()
            if (dataUsePolicyIdentifier.value.size > 25) {
                enterpriseIds.add("ADDITIONAL_IDS_TRUNCATED")
            }
            completePayload["trelloEnterpriseIds"] = enterpriseIds.toList()
        }
    }
}
