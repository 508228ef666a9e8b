/*
 * Builds the DeviceComplianceEvent values that the compliance library sends to analytics. Fixed
 * events are properties created once with the object. Functions build events whose subject id,
 * screen or event type depends on the caller. Each event combines a screen, an action, an action
 * subject, an action subject id and an event type.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

object GASDeviceComplianceEvents {

    /**
     * Compared with the stream id passed to getEvaluationErrorEvent to choose the screen.
     */
    private const val GLOBAL_EVENT_STREAM_ID = "GLOBAL_EVENT_STREAM_ID"

    /**
     * Screen events use NONE for the action and subject and DeviceComplianceNoneActionSubjectId.
     * This one is for the lock screen, and the verification screen has its own below.
     */
    val deviceComplianceTrackerScreenEvent: DeviceComplianceEvent =
        DeviceComplianceEvent(
            screenName = DeviceComplianceScreen.DEVICE_COMPLIANCE_LOCK_SCREEN,
            action = DeviceComplianceAction.NONE,
            actionSubject = DeviceComplianceActionSubject.NONE,
            actionSubjectId = DeviceComplianceNoneActionSubjectId,
            eventType = DeviceComplianceEventType.SCREEN
        )
    /**
     * UI event for the lock screen being dismissed, marked by the tracker-verified subject id.
     */
    val deviceComplianceTrackerVerifiedEvent: DeviceComplianceEvent =
        DeviceComplianceEvent(
            screenName = DeviceComplianceScreen.DEVICE_COMPLIANCE_LOCK_SCREEN,
            action = DeviceComplianceAction.DISMISSED,
            actionSubject = DeviceComplianceActionSubject.SCREEN,
            actionSubjectId = DeviceComplianceTrackerVerifiedActionSubjectId,
            eventType = DeviceComplianceEventType.UI
        )

    val deviceComplianceVerificationScreenEvent: DeviceComplianceEvent =
        DeviceComplianceEvent(
            screenName = DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
            action = DeviceComplianceAction.NONE,
            actionSubject = DeviceComplianceActionSubject.NONE,
            actionSubjectId = DeviceComplianceNoneActionSubjectId,
            eventType = DeviceComplianceEventType.SCREEN
        )
    val deviceComplianceVerificationCompleteEvent: DeviceComplianceEvent =
        DeviceComplianceEvent(
            screenName = DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
            action = DeviceComplianceAction.VERIFIED,
            actionSubject = DeviceComplianceActionSubject.DEVICE_COMPLIANCE,
            actionSubjectId = DeviceComplianceVerificationCompleteActionSubjectId,
            eventType = DeviceComplianceEventType.UI
        )
    /**
     * The storage error and timeout events differ only in subject id. Both record an ERROR subject
     * as SHOWN on the verification screen.
     */
    val deviceComplianceVerificationStorageErrorEvent: DeviceComplianceEvent =
        DeviceComplianceEvent(
            screenName = DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
            action = DeviceComplianceAction.SHOWN,
            actionSubject = DeviceComplianceActionSubject.ERROR,
            actionSubjectId = DeviceComplianceVerificationStorageErrorActionSubjectId,
            eventType = DeviceComplianceEventType.UI
        )
    val deviceComplianceVerificationEvalTimeoutEvent: DeviceComplianceEvent =
        DeviceComplianceEvent(
            screenName = DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
            action = DeviceComplianceAction.SHOWN,
            actionSubject = DeviceComplianceActionSubject.ERROR,
            actionSubjectId = DevicePolicyEvaluationTimeoutErrorActionSubjectId,
            eventType = DeviceComplianceEventType.UI
        )
    /**
     * This is the only fixed event that is OPERATIONAL rather than UI or SCREEN, and it belongs to
     * the lock screen.
     */
    val deviceComplianceClipboardLeakEvent: DeviceComplianceEvent =
        DeviceComplianceEvent(
            screenName = DeviceComplianceScreen.DEVICE_COMPLIANCE_LOCK_SCREEN,
            action = DeviceComplianceAction.LEAKED,
            actionSubject = DeviceComplianceActionSubject.DATA,
            actionSubjectId = DeviceComplianceClipboardActionSubjectId,
            eventType = DeviceComplianceEventType.OPERATIONAL
        )

    /**
     * Builds a new lock screen button click event for whatever subject id the caller passes,
     * creating a new instance on each call.
     */
    fun getComplianceTrackerClickEvent(actionSubjectId: DeviceComplianceActionSubjectId): DeviceComplianceEvent =
        DeviceComplianceEvent(
            screenName = DeviceComplianceScreen.DEVICE_COMPLIANCE_LOCK_SCREEN,
            action = DeviceComplianceAction.CLICKED,
            actionSubject = DeviceComplianceActionSubject.BUTTON,
            actionSubjectId = actionSubjectId,
            eventType = DeviceComplianceEventType.UI
        )

    /**
     * Matches the lock screen click event but sets the verification screen.
     */
    fun getComplianceVerificationClickEvent(actionSubjectId: DeviceComplianceActionSubjectId): DeviceComplianceEvent =
        DeviceComplianceEvent(
            screenName = DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
            action = DeviceComplianceAction.CLICKED,
            actionSubject = DeviceComplianceActionSubject.BUTTON,
            actionSubjectId = actionSubjectId,
            eventType = DeviceComplianceEventType.UI
        )

    /**
     * The getter reads the name on every access instead of storing it.
     */
    val deviceComplianceVerificationScreenName: String get() = DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN.screenName

    val deviceComplianceTrackerScreenName: String get() = DeviceComplianceScreen.DEVICE_COMPLIANCE_LOCK_SCREEN.screenName

    /**
     * Passing GLOBAL_EVENT_STREAM_ID gives the lock screen. Any other id, for example
     * "someOtherStream", gives the verification screen.
     */
    fun getEvaluationErrorEvent(eventStreamId: String): DeviceComplianceEvent =
        DeviceComplianceEvent(
            screenName = if (eventStreamId == GLOBAL_EVENT_STREAM_ID)
                DeviceComplianceScreen.DEVICE_COMPLIANCE_LOCK_SCREEN
            else
                DeviceComplianceScreen.DEVICE_COMPLIANCE_VERIFICATION_SCREEN,
            action = DeviceComplianceAction.REPORT,
            actionSubject = DeviceComplianceActionSubject.ERROR,
            actionSubjectId = DevicePolicyEvaluationErrorActionSubjectId,
            eventType = DeviceComplianceEventType.OPERATIONAL
        )

    /**
     * DevicePolicyReportHelper calls this with the library screen and OPERATIONAL for live policy
     * reports, and with the verification screen and UI for fetched policies. The action, subject
     * and subject id are the same for every call.
     */
    fun getDeviceComplianceReportEvent(screen: DeviceComplianceScreen, eventType: DeviceComplianceEventType): DeviceComplianceEvent =
        DeviceComplianceEvent(
            screenName = screen,
            action = DeviceComplianceAction.SUBMIT,
            actionSubject = DeviceComplianceActionSubject.REPORT,
            actionSubjectId = DevicePolicyReportActionSubjectId,
            eventType = eventType
        )
}
