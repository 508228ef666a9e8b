/*
 * Builds and sends experience-measurement analytics events, each one a single Operational
 * "measured" event whose attributes describe one experience at one status (STARTED, SUCCEEDED,
 * FAILED or ABORTED). The public methods only fix the status, the optional description or error
 * code, and whether the event closes the experience, then all delegate to trackEvent. trackEvent
 * reads the product from the given AnalyticsTracking, has createAttributes build the attribute
 * map, and hands one payload to track. createAttributes starts from a copy of the default screen
 * attributes, extends its "properties" and "performance" maps, and then lets mergeAttributes lay
 * the caller's attributes on top. The object keeps only constant values, so calls need no order
 * and share no mutable state.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Action
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Operational
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.model.Product

object StatelessTracker {
    /**
     * Copied with toMutableList for every event, so each event gets its own new list and this
     * shared list is never handed out.
     */
    private val observabilityTag = listOf("observability")
    /**
     * Written under "event:source" in the properties of every event.
     */
    private val source: Map<String, Any> = mapOf("name" to "ufo/android", "version" to "1.0.0")
    /**
     * The one Action instance reused by every event this object sends.
     */
    private val action: Action = Action("measured", "experience", null)

    /**
     * Without a product key, trackEvent falls back to the product's name as the key prefix. Start
     * events pass duration 0 and are not completive, so they carry neither
     * "experience:pageVisible" nor "metric:duration".
     */
    fun trackStartEvent(
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, Any>
    ): Unit {
        trackEvent(
            analyticsTracking = analyticsTracking,
            productForEventKey = null,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            status = "STARTED",
            eventName = eventName,
            eventType = eventType,
            attributes = attributes,
            duration = 0L,
            completiveEvent = false
        )
    }

    /**
     * The explicit productForEventKey replaces the product name only in "experience:key" and
     * "event:key"; "event:product" still comes from analyticsTracking.product().
     */
    fun trackStartEvent(
        analyticsTracking: AnalyticsTracking,
        productForEventKey: String,
        defaultScreenTrackingAttributes: Map<String, Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, Any>
    ): Unit {
        trackEvent(
            analyticsTracking = analyticsTracking,
            productForEventKey = productForEventKey,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            status = "STARTED",
            eventName = eventName,
            eventType = eventType,
            attributes = attributes,
            duration = 0L,
            completiveEvent = false
        )
    }

    /**
     * Success is completive, so the duration appears both as "experience:duration" in properties
     * and as "metric:duration" in performance.
     */
    fun trackSuccessEvent(
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, Any>,
        duration: Long
    ): Unit {
        trackEvent(
            analyticsTracking = analyticsTracking,
            productForEventKey = null,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            status = "SUCCEEDED",
            eventName = eventName,
            eventType = eventType,
            attributes = attributes,
            duration = duration,
            completiveEvent = true
        )
    }

    fun trackSuccessEvent(
        analyticsTracking: AnalyticsTracking,
        productForEventKey: String,
        defaultScreenTrackingAttributes: Map<String, Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, Any>,
        duration: Long
    ): Unit {
        trackEvent(
            analyticsTracking = analyticsTracking,
            productForEventKey = productForEventKey,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            status = "SUCCEEDED",
            eventName = eventName,
            eventType = eventType,
            attributes = attributes,
            duration = duration,
            completiveEvent = true
        )
    }

    /**
     * Failures add "experience:description" and "custom:errorCode" to the properties on top of the
     * completive fields.
     */
    fun trackFailEvent(
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, Any>,
        duration: Long,
        description: String,
        errorCode: Int
    ): Unit {
        trackEvent(
            analyticsTracking = analyticsTracking,
            productForEventKey = null,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            status = "FAILED",
            eventName = eventName,
            eventType = eventType,
            attributes = attributes,
            duration = duration,
            completiveEvent = true,
            description = description,
            errorCode = errorCode
        )
    }

    fun trackFailEvent(
        analyticsTracking: AnalyticsTracking,
        productForEventKey: String,
        defaultScreenTrackingAttributes: Map<String, Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, Any>,
        duration: Long,
        description: String,
        errorCode: Int
    ): Unit {
        trackEvent(
            analyticsTracking = analyticsTracking,
            productForEventKey = productForEventKey,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            status = "FAILED",
            eventName = eventName,
            eventType = eventType,
            attributes = attributes,
            duration = duration,
            completiveEvent = true,
            description = description,
            errorCode = errorCode
        )
    }

    /**
     * A restart is reported as ABORTED with a fixed description. Unlike the other kinds, it has no
     * overload that takes a product key, so its key prefix is always the product name.
     */
    fun trackRestartEvent(
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, Any>,
        duration: Long
    ): Unit {
        trackEvent(
            analyticsTracking = analyticsTracking,
            productForEventKey = null,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            status = "ABORTED",
            eventName = eventName,
            eventType = eventType,
            attributes = attributes,
            duration = duration,
            completiveEvent = true,
            description = "New task started."
        )
    }

    /**
     * Same ABORTED status as a restart or a forgotten experience; only the caller's description
     * tells the three apart.
     */
    fun trackAbortEvent(
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, Any>,
        duration: Long,
        description: String
    ): Unit {
        trackEvent(
            analyticsTracking = analyticsTracking,
            productForEventKey = null,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            status = "ABORTED",
            eventName = eventName,
            eventType = eventType,
            attributes = attributes,
            duration = duration,
            completiveEvent = true,
            description = description
        )
    }

    fun trackAbortEvent(
        analyticsTracking: AnalyticsTracking,
        productForEventKey: String,
        defaultScreenTrackingAttributes: Map<String, Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, Any>,
        duration: Long,
        description: String
    ): Unit {
        trackEvent(
            analyticsTracking = analyticsTracking,
            productForEventKey = productForEventKey,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            status = "ABORTED",
            eventName = eventName,
            eventType = eventType,
            attributes = attributes,
            duration = duration,
            completiveEvent = true,
            description = description
        )
    }

    /**
     * Reports an experience left over from an earlier session as ABORTED, with a fixed description
     * and the caller's duration.
     */
    fun trackForgottenEvent(
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, Any>,
        duration: Long
    ): Unit {
        trackEvent(
            analyticsTracking = analyticsTracking,
            productForEventKey = null,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            status = "ABORTED",
            eventName = eventName,
            eventType = eventType,
            attributes = attributes,
            duration = duration,
            completiveEvent = true,
            description = "Stale experiences from old sessions."
        )
    }

    fun trackForgottenEvent(
        analyticsTracking: AnalyticsTracking,
        productForEventKey: String,
        defaultScreenTrackingAttributes: Map<String, Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, Any>,
        duration: Long
    ): Unit {
        trackEvent(
            analyticsTracking = analyticsTracking,
            productForEventKey = productForEventKey,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            status = "ABORTED",
            eventName = eventName,
            eventType = eventType,
            attributes = attributes,
            duration = duration,
            completiveEvent = true,
            description = "Stale experiences from old sessions."
        )
    }

    /**
     * No caller in this object passes errorTypeId or crashId, so those keys are absent from every
     * event it sends today.
     */
    private fun trackEvent(
        analyticsTracking: AnalyticsTracking,
        productForEventKey: String?,
        defaultScreenTrackingAttributes: Map<String, Any>,
        status: String,
        eventName: String,
        eventType: String,
        attributes: Map<String, Any>,
        duration: Long,
        completiveEvent: Boolean,
        description: String? = null,
        errorCode: Int? = null,
        errorTypeId: String? = null,
        crashId: String? = null
    ): Unit {
        val product: Product = analyticsTracking.product()
        // Example: product name "demo", no product key, eventName "load", eventType "page" gives
        // experience key "demo.fe.page.load-android" and event key "demo.fe.custom.load-android".
        val attributesProp: Map<String, Any> = createAttributes(
            product = product,
            productForEventKey = productForEventKey ?: product.name,
            status = status,
            eventName = eventName,
            eventType = eventType,
            attributes = attributes,
            duration = duration,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            description = description,
            errorCode = errorCode,
            errorTypeId = errorTypeId,
            crashId = crashId,
            completiveEvent = completiveEvent
        )
        // The first argument is passed as an empty string. Everything about the event travels in
        // the Operational value stored under the "SegmentEvent" key.
        analyticsTracking.track(
            "",
            mapOf(
                "SegmentEvent" to Operational(
                    "measured",
                    action,
                    null,
                    null,
                    attributesProp,
                    observabilityTag.toMutableList(),
                    null
                )
            )
        )
    }

    private fun createAttributes(
        product: Product,
        productForEventKey: String,
        status: String,
        eventName: String,
        eventType: String,
        attributes: Map<String, Any>,
        duration: Long,
        defaultScreenTrackingAttributes: Map<String, Any>,
        description: String?,
        errorCode: Int?,
        errorTypeId: String?,
        crashId: String?,
        completiveEvent: Boolean
    ): Map<String, Any> {
        // The "-android" suffix is part of the name itself, so it shows up in "experience:name"
        // and in both keys.
        val experienceName: String = "$eventName-android"
        val experienceKey = "$productForEventKey.fe.$eventType.$experienceName"
        // Becomes or extends the "properties" entry of the result.
        val experienceProps: MutableMap<String, Any> = mutableMapOf<String, Any>()
        experienceProps.put("event:product", product.name)
        // Region and schema are fixed values, not taken from the product or the caller.
        experienceProps.put("event:region", "unknown")
        experienceProps.put("event:schema", "1.0.0")
        experienceProps.put("event:source", source)
        experienceProps.put("experience:name", experienceName)
        experienceProps.put("experience:key", experienceKey)
        experienceProps.put("experience:status", status)
        experienceProps.put("experience:duration", duration)
        // Optional fields are left out rather than stored as null, because Map<String, Any> cannot
        // hold null values.
        if (description != null) {
            experienceProps.put("experience:description", description)
        }
        if (errorCode != null) {
            experienceProps.put("custom:errorCode", errorCode)
        }
        if (errorTypeId != null) {
            experienceProps.put("custom:errorTypeId", errorTypeId)
        }
        if (crashId != null) {
            experienceProps.put("custom:crashId", crashId)
        }
        // "pageVisible" is only set on events that close an experience, never on start events.
        if (completiveEvent) {
            experienceProps.put("experience:pageVisible", "visible")
        }

        // Becomes or extends "performance". Its "event:type" is always "custom", whatever
        // eventType the caller gave; eventType only reaches "experience:key".
        val attrsProps: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "event:key" to "$productForEventKey.fe.custom.$experienceName",
            "event:type" to "custom"
        )
        if (completiveEvent) {
            attrsProps.put("metric:duration", duration)
        }
        // Existing "properties" and "performance" maps are extended, otherwise the new maps are used
        val copy: MutableMap<String, Any> = defaultScreenTrackingAttributes.toMutableMap()
        val defaultScreenProps = copy["properties"]
        // The experienceProps check always passes, so the existing entry decides. With `+` the
        // right side wins on duplicate keys, so experience values override default ones. If
        // "properties" is missing or is not a map, it is replaced by experienceProps.
        val propsObj = if (defaultScreenProps is Map<*, *> && experienceProps is Map<*, *>)
            defaultScreenProps + experienceProps
        else
            null
        copy["properties"] = propsObj ?: experienceProps
        val defaultScreenPerf = copy["performance"]
        // Same rule for "performance". For example, a default {"metric:duration": 5, "x": 1} on a
        // completive event with duration 9 becomes {"metric:duration": 9, "x": 1, "event:key":
        // ..., "event:type": "custom"}.
        val perfObj = if (defaultScreenPerf is Map<*, *> && attrsProps is Map<*, *>)
            defaultScreenPerf + attrsProps
        else
            null
        copy["performance"] = perfObj ?: attrsProps
        // Caller attributes are applied last, so they can override any generated field, including
        // the keys and the status.
        mergeAttributes(copy, attributes)
        return copy
    }

    // Map values present on both sides are merged one level deep; any other value is replaced
    private fun mergeAttributes(allAttributes: MutableMap<String, Any>, newAttributes: Map<String, Any>): Unit {
        for (entry: Map.Entry<String, Any> in newAttributes.entries) {
            val key = entry.key
            val attr: Any = entry.value
            val currentAttr = allAttributes[key]
            // Values are non-null, so a null lookup means the key is absent and the new value is
            // simply inserted.
            if (currentAttr == null) {
                allAttributes.put(key, attr)
                continue
            }

            // Only one level is merged. For example, current {"a": 1, "b": {"c": 2}} plus new
            // {"b": {"d": 3}} gives {"a": 1, "b": {"d": 3}}: the inner map under "b" is replaced,
            // not merged. New keys win on conflicts.
            val deepMergedAttr = if (currentAttr is Map<*, *> && attr is Map<*, *>)
                currentAttr + attr
            else
                null
            if (deepMergedAttr != null) {
                allAttributes.put(key, deepMergedAttr)
            } else {
                // If either side is not a map, the new value replaces the old one outright, even
                // when only one side is a map.
                allAttributes.put(key, attr)
            }
        }
    }
}
