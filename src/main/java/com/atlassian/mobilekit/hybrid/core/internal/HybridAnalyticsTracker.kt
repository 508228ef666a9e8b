/*
 * Turns analytics events that arrive as JSON strings into calls on the host's analytics contexts.
 * trackEvent parses the event, turns whole-number doubles into Int, and picks the ui, track or
 * operational context by its eventType. logActionWithContext then builds an action with subject,
 * optional subject id, attributes and tags, and logs it. Flags set through setWebViewReusage and
 * setCollaborativeEditing live in a shared map and are added to every event logged after they are
 * set.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.google.gson.Gson
import java.util.Locale

internal class HybridAnalyticsTracker(
    private var analyticsContextProvider: AnalyticsContextProvider?,
    private val appearanceOverride: String?
) {
    companion object {
        private const val version = "23.10.0"
        private val CONSTANT_ATTRIBUTES: Map<String, String> = mapOf(
            "packageVersion" to version,
            "packageName" to "editor"
        )
    }

    private val gson by lazy { Gson() }

    /**
     * These values override event attributes with the same key, because they are added last when
     * the attributes are merged.
     */
    private var fixedAttributes: MutableMap<String, Any> = mutableMapOf()

    fun setWebViewReusage(reused: Boolean) {
        fixedAttributes["isWebViewReused"] = reused
    }

    fun setCollaborativeEditing(collaborative :Boolean) {
        fixedAttributes["isCollabEditSession"] = collaborative
    }

    fun trackEvent(event: String) {
        val map = normalizeMap(gson.fromJson(event, HashMap::class.java))
        // Matched case-insensitively; a missing or unknown eventType, or a null context provider,
        // gives null and the event is dropped without logging.
        val context = when ((map["eventType"]?.toString() ?: "").lowercase(Locale.ROOT)) {
            "ui" -> analyticsContextProvider?.uiContext()
            "track" -> analyticsContextProvider?.trackContext()
            "operational" -> analyticsContextProvider?.operationalContext()
            else -> null
        }
        if (context != null) {
            logActionWithContext(context, map, appearanceOverride)
        }
    }

    private fun logActionWithContext(
        context: AtlassianContextTracking,
        map: Map<Any?, Any?>,
        appearanceOverride: String?
    ) {
        val actionName = (map["action"] as? String).orEmpty()
        val actionSubjectName = (map["actionSubject"] as? String).orEmpty()
        // A missing or non-string id leaves the subject id unset on the builder.
        val actionSubjectId = map["actionSubjectId"] as? String? ?: null
        val builder = context.action(
            action = actionName,
            actionSubject = actionSubjectName
        )

        if (actionSubjectId != null) {
            builder.setSubjectId(actionSubjectId)
        }

        val attributes: MutableMap<String, Any> = (map["attributes"] as? MutableMap<String, Any>) ?: mutableMapOf()
        val tags = (map["tags"] as? List<String>) ?: emptyList()

        if (attributes.containsKey("platform")) {
            // Only the value "web" is rewritten; any other platform value passes through
            // unchanged.
            if (attributes["platform"] == "web") {
                attributes["platform"] = "mobileHybrid"
            }
        }

        // The override only replaces an appearance the event already carries; it never adds the
        // attribute.
        if (appearanceOverride != null && attributes.containsKey("appearance")) {
            attributes["appearance"] = appearanceOverride
        }

        builder
            .setAttributes(attributes + fixedAttributes)
            .setTags(tags)
            .log()
    }

    // Gson parses every number as Double; whole numbers are turned back into Int
    private fun normalizeMap(map: Map<*, *>): Map<Any?, Any?> {
        // Recurses into nested maps but not into lists; for example 3.0 becomes 3 while 2.5 stays
        // 2.5.
        return map.mapValues { (_, value) ->
            when (value) {
                is Map<*, *> -> normalizeMap(value)
                is Double -> {
                    val intValue = value.toInt()
                    if (value == intValue.toDouble()) intValue else value
                }
                else -> value
            }
        }
    }
}
