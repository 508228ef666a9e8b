/*
 * An ISegment that sends nothing anywhere. track and screen only write the user, name and
 * properties to the verbose log, and getIdentifiers logs a note and returns null. A single shared
 * instance is created lazily through getInstance, since the constructor is private.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.AnalyticsIdentifiers
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier

class DebugSegmentHub private constructor() : ISegment {

    companion object {
        private const val TAG = "DebugSegmentHub"

        private var debugSegmentHub:ISegment? = null

        /**
         * The synchronized check-then-create keeps concurrent first calls from building two
         * instances; later calls return the stored one.
         */
        @Synchronized
        fun getInstance(): ISegment {
            if (debugSegmentHub == null) {
                debugSegmentHub = DebugSegmentHub()
            }
            return debugSegmentHub!!
        }
    }

    override fun track(user: UserIdentifier?, eventName: String, properties: Map<String, Any>) {
        Sawyer.unsafe.v(TAG, "Tracking Debug Segment for user $user With Event name as $eventName and properties being  $properties")
    }

    override fun screen(user: UserIdentifier?, name: String?, properties: Map<String, Any>) {
        // The screen name is logged with the same "Event name" wording that track uses, so the two
        // calls look alike in the log.
        Sawyer.unsafe.v(TAG, "Tracking Debug Segment for user $user With Event name as $name and properties being  $properties")
    }

    override fun getIdentifiers(): AnalyticsIdentifiers? {
        Sawyer.unsafe.v(TAG, "Call to getIdentifiers will return null")
        return null
    }
}
