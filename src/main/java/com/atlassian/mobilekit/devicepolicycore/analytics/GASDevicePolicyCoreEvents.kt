/*
 * Defines the prebuilt events that the device policy code passes to
 * DevicePolicyCoreAnalytics.trackPlatformEvent. Each one is a DevicePolicyCoreEvent built once as
 * a property of this object. The UI fetch-error event is the exception: a function builds it on
 * each call, because the caller supplies its screen name. Most events use the "devicePolicyCore"
 * screen and the OPERATIONAL type, so they go through the tracker's operational branch.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

object GASDevicePolicyCoreEvents {
    /**
     * Operational event under screen DevicePolicyScreen, with action read on subject policy.
     */
    val policyReadEvent: DevicePolicyCoreEvent =
        DevicePolicyCoreEvent(
            screenName = "DevicePolicyScreen",
            action = DevicePolicyCoreAction.READ,
            actionSubject = DevicePolicyCoreActionSubject.POLICY,
            actionSubjectId = DevicePolicyActionSubjectId,
            eventType = DevicePolicyCoreEventType.OPERATIONAL
        )

    /**
     * Shares its screen, subject and subject id with policyReadEvent but is a UI event, so it is
     * logged through tracker.ui() rather than operational().
     */
    val policyUpdateEvent: DevicePolicyCoreEvent =
        DevicePolicyCoreEvent(
            screenName = "DevicePolicyScreen",
            action = DevicePolicyCoreAction.UPDATE,
            actionSubject = DevicePolicyCoreActionSubject.POLICY,
            actionSubjectId = DevicePolicyActionSubjectId,
            eventType = DevicePolicyCoreEventType.UI
        )

    /**
     * Builds a new event on each call, so the shown error is reported under the caller's screen;
     * for example, "SettingsScreen" gives a UI shown/error event on that screen.
     */
    fun getFetchPoliciesUIErrorEvent(screenName: String): DevicePolicyCoreEvent =
        DevicePolicyCoreEvent(
            screenName = screenName,
            action = DevicePolicyCoreAction.SHOWN,
            actionSubject = DevicePolicyCoreActionSubject.ERROR,
            actionSubjectId = DevicePolicyFetchPolicyActionSubjectId,
            eventType = DevicePolicyCoreEventType.UI
        )

    /**
     * This event and the two store error events below differ only in subject id, so that id is
     * what tells the failing step apart.
     */
    val fetchPoliciesErrorEvent: DevicePolicyCoreEvent =
        DevicePolicyCoreEvent(
            screenName = "devicePolicyCore",
            action = DevicePolicyCoreAction.REPORT,
            actionSubject = DevicePolicyCoreActionSubject.ERROR,
            actionSubjectId = DevicePolicyFetchPoliciesActionSubjectId,
            eventType = DevicePolicyCoreEventType.OPERATIONAL
        )

    val storePoliciesErrorEvent: DevicePolicyCoreEvent =
        DevicePolicyCoreEvent(
            screenName = "devicePolicyCore",
            action = DevicePolicyCoreAction.REPORT,
            actionSubject = DevicePolicyCoreActionSubject.ERROR,
            actionSubjectId = DevicePolicyStorePoliciesActionSubjectId,
            eventType = DevicePolicyCoreEventType.OPERATIONAL
        )

    val storeAppConfigErrorEvent: DevicePolicyCoreEvent =
        DevicePolicyCoreEvent(
            screenName = "devicePolicyCore",
            action = DevicePolicyCoreAction.REPORT,
            actionSubject = DevicePolicyCoreActionSubject.ERROR,
            actionSubjectId = DevicePolicyStoreAppConfigActionSubjectId,
            eventType = DevicePolicyCoreEventType.OPERATIONAL
        )

    /**
     * Records the arrival of a push notification; the three task events below share its
     * mamPushNotification subject.
     */
    val notificationReceivedEvent: DevicePolicyCoreEvent =
        DevicePolicyCoreEvent(
            screenName = "devicePolicyCore",
            action = DevicePolicyCoreAction.RECEIVED,
            actionSubject = DevicePolicyCoreActionSubject.MAM_PUSH_NOTIFICATION,
            actionSubjectId = DevicePolicyRemoteNotificationActionSubjectId,
            eventType = DevicePolicyCoreEventType.OPERATIONAL
        )

    /**
     * The start, success and fail events share the DevicePolicyUpdatePoliciesActionSubjectId
     * subject id and differ only in action, so a single policy update task can be followed through
     * them.
     */
    val notificationPolicyUpdateStartEvent: DevicePolicyCoreEvent =
        DevicePolicyCoreEvent(
            screenName = "devicePolicyCore",
            action = DevicePolicyCoreAction.TASK_START,
            actionSubject = DevicePolicyCoreActionSubject.MAM_PUSH_NOTIFICATION,
            actionSubjectId = DevicePolicyUpdatePoliciesActionSubjectId,
            eventType = DevicePolicyCoreEventType.OPERATIONAL
        )

    val notificationPolicyUpdateSuccessEvent: DevicePolicyCoreEvent =
        DevicePolicyCoreEvent(
            screenName = "devicePolicyCore",
            action = DevicePolicyCoreAction.TASK_SUCCESS,
            actionSubject = DevicePolicyCoreActionSubject.MAM_PUSH_NOTIFICATION,
            actionSubjectId = DevicePolicyUpdatePoliciesActionSubjectId,
            eventType = DevicePolicyCoreEventType.OPERATIONAL
        )

    /**
     * Failure counterpart of the success event above, differing only in the taskFail action.
     */
    val notificationPolicyUpdateFailEvent: DevicePolicyCoreEvent =
        DevicePolicyCoreEvent(
            screenName = "devicePolicyCore",
            action = DevicePolicyCoreAction.TASK_FAIL,
            actionSubject = DevicePolicyCoreActionSubject.MAM_PUSH_NOTIFICATION,
            actionSubjectId = DevicePolicyUpdatePoliciesActionSubjectId,
            eventType = DevicePolicyCoreEventType.OPERATIONAL
        )
}
