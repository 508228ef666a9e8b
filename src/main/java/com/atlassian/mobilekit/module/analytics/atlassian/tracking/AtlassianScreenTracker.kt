/*
 * Builds GASv3 events for one screen and sends each one through the tracking instance as the value
 * of the "SegmentEvent" property. Screen events are logged right away, with the default attributes
 * merged in. Operational, UI and track events take two steps: a factory method fixes the type,
 * container and object, then action() returns a builder, and nothing is sent until its log() is
 * called. Every event uses the screen as its source.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.tracking

import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Action
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Operational
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.ScreenEvent
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Track
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.UIAnalytics
import com.atlassian.mobilekit.module.core.analytics.interfaces.AbstractContextFactory
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsObjectData

/**
 * Builds the GASv3 events of one screen. The screen is each event's source; the built event goes
 * to the tracker under the "SegmentEvent" property, which the Segment destination sends.
 */
open class AtlassianScreenTracker(
    private val tracking: AnalyticsTracking,
    private val screen: String,
    private val defaultScreenTrackingAttributes: Map<String, Any?>?,
) : AtlassianScreenTracking {

    /**
     * The three kinds of context; the builder's log() picks the SegmentEvent subclass from this
     * value.
     */
    private enum class EventType { OPERATIONAL, UI, TRACK }

    /**
     * The plain and single-part variants pass null for the missing container or object. Note the
     * argument order: the methods take the type first, but the data classes take the id first.
     */
    override fun operational(): AtlassianContextTracking = context(EventType.OPERATIONAL, null, null)

    override fun operationalWithContainer(containerType: String?, containerId: String): AtlassianContextTracking =
        context(EventType.OPERATIONAL, AnalyticsContainerData(containerId, containerType), null)

    override fun operationalWithObject(objectType: String, objectId: String): AtlassianContextTracking =
        context(EventType.OPERATIONAL, null, AnalyticsObjectData(objectId, objectType))

    /**
     * For example, operational("project", "P1", "issue", "42") gives AnalyticsContainerData("P1",
     * "project") and AnalyticsObjectData("42", "issue").
     */
    override fun operational(containerType: String?, containerId: String, objectType: String, objectId: String): AtlassianContextTracking =
        context(EventType.OPERATIONAL, AnalyticsContainerData(containerId, containerType), AnalyticsObjectData(objectId, objectType))

    override fun ui(): AtlassianContextTracking = context(EventType.UI, null, null)

    override fun uiWithContainer(containerType: String?, containerId: String): AtlassianContextTracking =
        context(EventType.UI, AnalyticsContainerData(containerId, containerType), null)

    override fun uiWithObject(objectType: String, objectId: String): AtlassianContextTracking =
        context(EventType.UI, null, AnalyticsObjectData(objectId, objectType))

    override fun ui(containerType: String?, containerId: String, objectType: String, objectId: String): AtlassianContextTracking =
        context(EventType.UI, AnalyticsContainerData(containerId, containerType), AnalyticsObjectData(objectId, objectType))

    override fun track(): AtlassianContextTracking = context(EventType.TRACK, null, null)

    override fun trackWithContainer(containerType: String?, containerId: String): AtlassianContextTracking =
        context(EventType.TRACK, AnalyticsContainerData(containerId, containerType), null)

    override fun trackWithObject(objectType: String, objectId: String): AtlassianContextTracking =
        context(EventType.TRACK, null, AnalyticsObjectData(objectId, objectType))

    override fun track(containerType: String?, containerId: String, objectType: String, objectId: String): AtlassianContextTracking =
        context(EventType.TRACK, AnalyticsContainerData(containerId, containerType), AnalyticsObjectData(objectId, objectType))

    /**
     * Even with no attributes, the default screen attributes are still sent.
     */
    override fun log() {
        log(emptyMap())
    }

    /**
     * The given attributes win over the default screen attributes on the same key.
     */
    override fun log(attributes: Map<String, Any>) {
        logScreen(attributes, null)
    }

    /**
     * The tags are copied into a new mutable list, so later changes to the caller's list do not
     * reach the event.
     */
    override fun log(attributes: Map<String, Any>, tags: List<String>) {
        logScreen(attributes, tags.toMutableList())
    }

    /**
     * Defaults go in first and the given attributes overwrite them. Defaults with null values are
     * dropped, because the map holds only non-null values. For example, defaults {a=1, b=null}
     * with attributes {a=2} give {a=2}.
     */
    private fun logScreen(attributes: Map<String, Any>, tags: MutableList<String>?) {
        val allAttributes = HashMap<String, Any>()
        defaultScreenTrackingAttributes?.forEach { (key, value) -> if (value != null) allAttributes[key] = value }
        allAttributes.putAll(attributes)
        // For screen events the event name passed to the tracker is the screen name itself.
        tracking.track(screen, mapOf(SEGMENT_EVENT to ScreenEvent(screen, allAttributes, tags)))
    }

    /**
     * Each call returns a new context, and each action() call on it returns a new builder, so
     * settings made on one builder never leak into another.
     */
    private fun context(
        type: EventType,
        container: AnalyticsContainerData?,
        analyticsObject: AnalyticsObjectData?,
    ): AtlassianContextTracking = object : AtlassianContextTracking {
        override fun action(action: String, actionSubject: String): AbstractContextFactory =
            EventFactory(type, container, analyticsObject, action, actionSubject)
    }

    /**
     * An inner class, so that log() can reach the enclosing screen and tracking.
     */
    private inner class EventFactory(
        private val type: EventType,
        private val container: AnalyticsContainerData?,
        private val analyticsObject: AnalyticsObjectData?,
        private val action: String,
        private val actionSubject: String,
    ) : AbstractContextFactory() {
        /**
         * Until a setter is called these stay null, and null is passed to the event as is.
         */
        private var attributes: Map<String, Any>? = null
        private var containers: MutableMap<String, AnalyticsContainerData>? = null
        private var subjectId: String? = null
        private var tags: MutableList<String>? = null

        /**
         * Null values are dropped. A second call replaces the earlier attributes instead of
         * merging with them: {x=1} followed by {y=null} leaves an empty map.
         */
        override fun setAttributes(attributes: Map<String, Any?>): AbstractContextFactory = apply {
            val present = HashMap<String, Any>()
            attributes.forEach { (key, value) -> if (value != null) present[key] = value }
            this.attributes = present
        }

        /**
         * Copied, so the event does not share the caller's map.
         */
        override fun setContainers(containers: Map<String, AnalyticsContainerData>): AbstractContextFactory = apply {
            this.containers = containers.toMutableMap()
        }

        override fun setSubjectId(subjectId: String): AbstractContextFactory = apply {
            this.subjectId = subjectId
        }

        override fun setTags(tags: List<String>): AbstractContextFactory = apply {
            this.tags = tags.toMutableList()
        }

        /**
         * Each call builds and sends a new event, so calling log() twice sends two events. The
         * subject id is null unless setSubjectId was called.
         */
        override fun log() {
            val action = Action(action, actionSubject, subjectId)
            val event = when (type) {
                EventType.OPERATIONAL -> Operational(screen, action, container, analyticsObject, attributes, tags, containers)
                EventType.UI -> UIAnalytics(screen, action, container, analyticsObject, attributes, tags, containers)
                EventType.TRACK -> Track(screen, action, container, analyticsObject, attributes, tags, containers)
            }
            // Unlike screen events, the tracker's event name here comes from the event's own
            // eventName().
            tracking.track(event.eventName(), mapOf(SEGMENT_EVENT to event))
        }
    }

    private companion object {
        const val SEGMENT_EVENT = "SegmentEvent"
    }
}
