/*
 * Sends local authentication events through an anonymous tracker. trackEvent attaches the product
 * tag and copies the attributes into a new map. It then opens a screen tracker named after the
 * event's screen and branches on the event type. Screen events log only their tags. UI and
 * operational events both chain action, subject, subject id, attributes and tags, then log.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

/**
 * LocalAuthAnalytics class deals with all the related Analytics for LocalAuth.
 */
public class LocalAuthAnalytics(private val tracker: AtlassianAnonymousTracking) {
    public companion object {
        internal const val TAG = "LocalAuthAnalytics"
        /**
         * Sent as the only tag on every event that goes through trackEvent.
         */
        public const val ANALYTICS_PRODUCT_TAG: String = "mobilekit"
        /**
         * Attribute keys for callers building the attributes map; nothing in this class reads
         * them.
         */
        public const val PROP_ERROR_CODE: String = "error_code"
        public const val PROP_ERROR_TEXT: String = "error_str"
        public const val PROP_IS_LOCK_DOWN: String = "isLockDown"
        public const val PROP_IS_AVAILABLE: String = "isAvailable"
        public const val PROP_IS_TRANSPARENT: String = "isTransparent"
        public const val PROP_BIOMETRIC_DIALOG_NOT_DISPLAYED: String = "dialog_missing"
    }

    /**
     * Both the default empty map and a null map end up as an empty attribute map.
     */
    internal fun trackEvent(
        localAuthEvent: LocalAuthEvent,
        attributes: Map<String, Any>? = emptyMap()
    ) {
        trackAnonymousEvent(localAuthEvent, attributes, listOf(ANALYTICS_PRODUCT_TAG))
    }

    /**
     * Always returns a new mutable map, so the caller's map is never handed to the tracker. For
     * example, null gives {} and {"error_code": 7} gives a copy holding that one entry.
     */
    private fun mergeAttributes(newAttributes: Map<String, Any>?): MutableMap<String, Any> {
        val outputAttributes = mutableMapOf<String, Any>()
        if (!newAttributes.isNullOrEmpty()) {
            outputAttributes.putAll(newAttributes)
        }
        return outputAttributes
    }

    private fun trackAnonymousEvent(
        localAuthEvent: LocalAuthEvent,
        attributes: Map<String, Any>?,
        tags: List<String> = emptyList()
    ) {
        val mergedAttributes = mergeAttributes(attributes)
        // The tracker is keyed by screen name, e.g. "mobileLocalAuthenticationScreen" or
        // "mobileLocalAuthApi".
        val eventTracker = tracker.screenTracker(localAuthEvent.screen.screenName)
        when (localAuthEvent.eventType) {
            LocalAuthEventType.SCREEN -> {
                // The merged attributes are not passed on this path, so attributes given with a
                // SCREEN event are dropped.
                eventTracker.log(tags = tags)
            }

            LocalAuthEventType.UI -> {
                eventTracker.ui()
                    .action(
                        localAuthEvent.action.actionName,
                        localAuthEvent.actionSubject.subjectName
                    )
                    .setSubjectId(localAuthEvent.actionSubjectId.getSubjectId())
                    .setAttributes(mergedAttributes)
                    .setTags(tags)
                    .log()
            }

            LocalAuthEventType.OPERATIONAL -> {
                // Same chain as the UI branch, started from an operational builder instead.
                eventTracker.operational()
                    .action(
                        localAuthEvent.action.actionName,
                        localAuthEvent.actionSubject.subjectName
                    )
                    .setSubjectId(localAuthEvent.actionSubjectId.getSubjectId())
                    .setAttributes(mergedAttributes)
                    .setTags(tags)
                    .log()
            }
        }
    }
}
