/*
 * Prebuilt analytics events for the integrity checks. Operational events are fixed values that all
 * use the screen name "mobileDeviceIntegrityLib"; the started and reboot events carry action and
 * subject NONE, while the outcome events carry REPORT with ERROR, SUCCESS or BLOCK. UI events are
 * built per call for a screen name the caller supplies. The event type set here decides which
 * branch DeviceIntegrityAnalytics takes when one of these is tracked.
 */
package com.atlassian.mobilekit.deviceintegrity.analytics

public object GASDeviceIntegrityAnalytics {

    /**
     * Shared by every operational event below, so all of them reach the same screen tracker.
     */
    private const val integrityScreenName = "mobileDeviceIntegrityLib"

    // Operational events
    public val deviceIntegrityStartedOperationalEvent: DeviceIntegrityEvent = DeviceIntegrityEvent(
        integrityScreenName, DeviceIntegrityAction.NONE,
        DeviceIntegrityActionSubject.NONE,
        DeviceIntegrityCheckStarted, DeviceIntegrityEventType.OPERATIONAL
    )

    /**
     * Same NONE/NONE shape as the device check start event; only the subject id tells the local
     * start apart.
     */
    public val localIntegrityStartedOperationalEvent: DeviceIntegrityEvent = DeviceIntegrityEvent(
        integrityScreenName, DeviceIntegrityAction.NONE,
        DeviceIntegrityActionSubject.NONE,
        LocalIntegrityCheckStarted, DeviceIntegrityEventType.OPERATIONAL
    )

    public val remoteIntegrityStartedOperationalEvent: DeviceIntegrityEvent = DeviceIntegrityEvent(
        integrityScreenName, DeviceIntegrityAction.NONE,
        DeviceIntegrityActionSubject.NONE,
        RemoteIntegrityCheckStarted, DeviceIntegrityEventType.OPERATIONAL
    )

    /**
     * Also NONE/NONE; the subject id alone marks a detected reboot.
     */
    public val deviceRebootDetectedOperationalEvent: DeviceIntegrityEvent = DeviceIntegrityEvent(
        integrityScreenName, DeviceIntegrityAction.NONE,
        DeviceIntegrityActionSubject.NONE,
        DeviceRebootDetected, DeviceIntegrityEventType.OPERATIONAL
    )

    /**
     * Outcome events start here: action REPORT, with the subject naming the result, here ERROR.
     */
    public val remoteIntegrityErrorOperationalEvent: DeviceIntegrityEvent = DeviceIntegrityEvent(
        integrityScreenName, DeviceIntegrityAction.REPORT,
        DeviceIntegrityActionSubject.ERROR,
        RemoteIntegrityErrorActionSubjectId, DeviceIntegrityEventType.OPERATIONAL
    )

    public val remoteIntegritySuccessOperationalEvent: DeviceIntegrityEvent = DeviceIntegrityEvent(
        integrityScreenName, DeviceIntegrityAction.REPORT,
        DeviceIntegrityActionSubject.SUCCESS,
        RemoteIntegritySuccessActionSubjectId, DeviceIntegrityEventType.OPERATIONAL
    )

    /**
     * BLOCK differs from SUCCESS only in subject and subject id; the local pair below mirrors this
     * remote pair.
     */
    public val remoteIntegrityBlockOperationalEvent: DeviceIntegrityEvent = DeviceIntegrityEvent(
        integrityScreenName, DeviceIntegrityAction.REPORT,
        DeviceIntegrityActionSubject.BLOCK,
        RemoteIntegrityBlockActionSubjectId, DeviceIntegrityEventType.OPERATIONAL
    )

    public val localIntegritySuccessOperationalEvent: DeviceIntegrityEvent = DeviceIntegrityEvent(
        integrityScreenName, DeviceIntegrityAction.REPORT,
        DeviceIntegrityActionSubject.SUCCESS,
        LocalIntegritySuccessActionSubjectId, DeviceIntegrityEventType.OPERATIONAL
    )

    public val localIntegrityBlockOperationalEvent: DeviceIntegrityEvent = DeviceIntegrityEvent(
        integrityScreenName, DeviceIntegrityAction.REPORT,
        DeviceIntegrityActionSubject.BLOCK,
        LocalIntegrityBlockActionSubjectId, DeviceIntegrityEventType.OPERATIONAL
    )

    // UI events
    public fun getRemoteIntegrityErrorUIEvent(screenName: String): DeviceIntegrityEvent {
        // A new instance on each call; being a data class, two calls with the same screen name
        // compare equal. Unlike the other UI events it uses action SHOWN.
        return DeviceIntegrityEvent(
            screenName, DeviceIntegrityAction.SHOWN, DeviceIntegrityActionSubject.ERROR,
            RemoteIntegrityErrorActionSubjectId, DeviceIntegrityEventType.UI
        )
    }

    public fun getRemoteIntegritySuccessEvent(screenName: String): DeviceIntegrityEvent {
        // Uses the same subject id as the operational success event, so the UI type and screen
        // name are what tell them apart when tracked.
        return DeviceIntegrityEvent(
            screenName, DeviceIntegrityAction.REQUEST, DeviceIntegrityActionSubject.SUCCESS,
            RemoteIntegritySuccessActionSubjectId, DeviceIntegrityEventType.UI
        )
    }

    public fun getRemoteIntegrityBlockEvent(screenName: String): DeviceIntegrityEvent {
        // For a screen named "login" this yields screen "login", action "request", subject
        // "block".
        return DeviceIntegrityEvent(
            screenName, DeviceIntegrityAction.REQUEST, DeviceIntegrityActionSubject.BLOCK,
            RemoteIntegrityBlockActionSubjectId, DeviceIntegrityEventType.UI
        )
    }

    public fun getLocalIntegritySuccessEvent(screenName: String): DeviceIntegrityEvent {
        // Local counterpart of the remote success builder, differing only in subject id.
        return DeviceIntegrityEvent(
            screenName, DeviceIntegrityAction.REQUEST, DeviceIntegrityActionSubject.SUCCESS,
            LocalIntegritySuccessActionSubjectId, DeviceIntegrityEventType.UI
        )
    }

    public fun getLocalIntegrityBlockEvent(screenName: String): DeviceIntegrityEvent {
        // Local block: REQUEST with BLOCK, tracked as a UI event.
        return DeviceIntegrityEvent(
            screenName, DeviceIntegrityAction.REQUEST, DeviceIntegrityActionSubject.BLOCK,
            LocalIntegrityBlockActionSubjectId, DeviceIntegrityEventType.UI
        )
    }
}
