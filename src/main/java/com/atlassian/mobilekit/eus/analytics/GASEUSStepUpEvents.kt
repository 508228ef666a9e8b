/*
 * Holds the fixed catalogue of descriptors that callers pass to
 * EUSStepUpAnalytics.trackPlatformEvent. Every descriptor uses the single library screen, and only
 * the action, subject, subject id and event type vary. Lifecycle flows are grouped as start,
 * success and abort descriptors that share one subject id and differ only in action. The
 * interceptor group also has a fail descriptor. The POSTED, event-process, pending-decision and
 * interceptor descriptors are operational, while the step-up and button descriptors are UI events
 * and are therefore routed through the tracker's ui() builder.
 */
package com.atlassian.mobilekit.eus.analytics

object GASEUSStepUpEvents {
    /**
     * Operational POSTED event on the EVENT subject. The four POSTED descriptors that start here
     * differ only in their subject id.
     */
    val eusStepUpTrackerAppForegroundEvent = EUSStepUpAnalytics.AnalyticsEvent(
        screen = EUSStepUpScreen.MOBILE_EUS_LIB,
        action = EUSStepUpAction.POSTED,
        actionSubject = EUSStepUpActionSubject.EVENT,
        actionSubjectId = AppForegroundActionSubjectId,
        eventType = EUSStepUpEventType.OPERATIONAL,
    )

    /**
     * Same POSTED shape as the foreground descriptor, with the account-updated subject id.
     */
    val eusStepUpTrackerAccountUpdatedEvent = EUSStepUpAnalytics.AnalyticsEvent(
        screen = EUSStepUpScreen.MOBILE_EUS_LIB,
        action = EUSStepUpAction.POSTED,
        actionSubject = EUSStepUpActionSubject.EVENT,
        actionSubjectId = AccountUpdatedActionSubjectId,
        eventType = EUSStepUpEventType.OPERATIONAL,
    )

    /**
     * Same POSTED shape again, with the user-context-change subject id.
     */
    val eusStepUpTrackerUserContextChangeEvent = EUSStepUpAnalytics.AnalyticsEvent(
        screen = EUSStepUpScreen.MOBILE_EUS_LIB,
        action = EUSStepUpAction.POSTED,
        actionSubject = EUSStepUpActionSubject.EVENT,
        actionSubjectId = UserContextChangeActionSubjectId,
        eventType = EUSStepUpEventType.OPERATIONAL,
    )

    /**
     * POSTED with the error subject id; any error details travel only through the attributes map,
     * where null values are dropped.
     */
    val eusStepUpTrackerEusErrorEvent = EUSStepUpAnalytics.AnalyticsEvent(
        screen = EUSStepUpScreen.MOBILE_EUS_LIB,
        action = EUSStepUpAction.POSTED,
        actionSubject = EUSStepUpActionSubject.EVENT,
        actionSubjectId = EusErrorActionSubjectId,
        eventType = EUSStepUpEventType.OPERATIONAL,
    )

    /**
     * Start of the event-process group: subject MOBILE_EUS_LIB and subject id
     * EventProcessActionSubjectId. The success and abort descriptors below change only the action.
     */
    val eusStepUpTrackerEventProcessStartEvent = EUSStepUpAnalytics.AnalyticsEvent(
        screen = EUSStepUpScreen.MOBILE_EUS_LIB,
        action = EUSStepUpAction.TASK_START,
        actionSubject = EUSStepUpActionSubject.MOBILE_EUS_LIB,
        actionSubjectId = EventProcessActionSubjectId,
        eventType = EUSStepUpEventType.OPERATIONAL,
    )

    val eusStepUpTrackerEventProcessSuccessEvent = EUSStepUpAnalytics.AnalyticsEvent(
        screen = EUSStepUpScreen.MOBILE_EUS_LIB,
        action = EUSStepUpAction.TASK_SUCCESS,
        actionSubject = EUSStepUpActionSubject.MOBILE_EUS_LIB,
        actionSubjectId = EventProcessActionSubjectId,
        eventType = EUSStepUpEventType.OPERATIONAL,
    )

    val eusStepUpTrackerEventProcessAbortEvent = EUSStepUpAnalytics.AnalyticsEvent(
        screen = EUSStepUpScreen.MOBILE_EUS_LIB,
        action = EUSStepUpAction.TASK_ABORT,
        actionSubject = EUSStepUpActionSubject.MOBILE_EUS_LIB,
        actionSubjectId = EventProcessActionSubjectId,
        eventType = EUSStepUpEventType.OPERATIONAL,
    )

    /**
     * Same start, success and abort pattern keyed by the pending-decisions holder subject id; this
     * group has no fail descriptor.
     */
    val eusAwaitPendingDecisionStartEvent = EUSStepUpAnalytics.AnalyticsEvent(
        screen = EUSStepUpScreen.MOBILE_EUS_LIB,
        action = EUSStepUpAction.TASK_START,
        actionSubject = EUSStepUpActionSubject.MOBILE_EUS_LIB,
        actionSubjectId = PendingDecisionsHolderActionSubjectId,
        eventType = EUSStepUpEventType.OPERATIONAL,
    )

    val eusAwaitPendingDecisionSuccessEvent = EUSStepUpAnalytics.AnalyticsEvent(
        screen = EUSStepUpScreen.MOBILE_EUS_LIB,
        action = EUSStepUpAction.TASK_SUCCESS,
        actionSubject = EUSStepUpActionSubject.MOBILE_EUS_LIB,
        actionSubjectId = PendingDecisionsHolderActionSubjectId,
        eventType = EUSStepUpEventType.OPERATIONAL,
    )

    val eusAwaitPendingDecisionAbortEvent = EUSStepUpAnalytics.AnalyticsEvent(
        screen = EUSStepUpScreen.MOBILE_EUS_LIB,
        action = EUSStepUpAction.TASK_ABORT,
        actionSubject = EUSStepUpActionSubject.MOBILE_EUS_LIB,
        actionSubjectId = PendingDecisionsHolderActionSubjectId,
        eventType = EUSStepUpEventType.OPERATIONAL,
    )

    /**
     * The interceptor group is the only one with four outcomes (start, success, TASK_FAIL and
     * abort), and all four are operational.
     */
    val eusInterceptorAwaitingDecisionStartEvent = EUSStepUpAnalytics.AnalyticsEvent(
        screen = EUSStepUpScreen.MOBILE_EUS_LIB,
        action = EUSStepUpAction.TASK_START,
        actionSubject = EUSStepUpActionSubject.MOBILE_EUS_LIB,
        actionSubjectId = EUSInterceptorActionSubjectId,
        eventType = EUSStepUpEventType.OPERATIONAL,
    )

    val eusInterceptorAwaitingDecisionSuccessEvent = EUSStepUpAnalytics.AnalyticsEvent(
        screen = EUSStepUpScreen.MOBILE_EUS_LIB,
        action = EUSStepUpAction.TASK_SUCCESS,
        actionSubject = EUSStepUpActionSubject.MOBILE_EUS_LIB,
        actionSubjectId = EUSInterceptorActionSubjectId,
        eventType = EUSStepUpEventType.OPERATIONAL,
    )

    /**
     * The only descriptor using TASK_FAIL. It keeps the interceptor subject id, so it pairs with
     * the interceptor start descriptor above.
     */
    val eusInterceptorAwaitingDecisionFailedEvent = EUSStepUpAnalytics.AnalyticsEvent(
        screen = EUSStepUpScreen.MOBILE_EUS_LIB,
        action = EUSStepUpAction.TASK_FAIL,
        actionSubject = EUSStepUpActionSubject.MOBILE_EUS_LIB,
        actionSubjectId = EUSInterceptorActionSubjectId,
        eventType = EUSStepUpEventType.OPERATIONAL,
    )

    val eusInterceptorAwaitingDecisionAbortEvent = EUSStepUpAnalytics.AnalyticsEvent(
        screen = EUSStepUpScreen.MOBILE_EUS_LIB,
        action = EUSStepUpAction.TASK_ABORT,
        actionSubject = EUSStepUpActionSubject.MOBILE_EUS_LIB,
        actionSubjectId = EUSInterceptorActionSubjectId,
        eventType = EUSStepUpEventType.OPERATIONAL,
    )

    /**
     * The UI event type sends this descriptor and the next four through the tracker's ui() builder
     * instead of operational().
     */
    val eusStepUpTrackerStepUpStartEvent = EUSStepUpAnalytics.AnalyticsEvent(
        screen = EUSStepUpScreen.MOBILE_EUS_LIB,
        action = EUSStepUpAction.TASK_START,
        actionSubject = EUSStepUpActionSubject.UI,
        actionSubjectId = StepUpActionSubjectId,
        eventType = EUSStepUpEventType.UI,
    )

    val eusStepUpTrackerStepUpSuccessEvent = EUSStepUpAnalytics.AnalyticsEvent(
        screen = EUSStepUpScreen.MOBILE_EUS_LIB,
        action = EUSStepUpAction.TASK_SUCCESS,
        actionSubject = EUSStepUpActionSubject.UI,
        actionSubjectId = StepUpActionSubjectId,
        eventType = EUSStepUpEventType.UI,
    )

    val eusStepUpTrackerStepUpAbortEvent = EUSStepUpAnalytics.AnalyticsEvent(
        screen = EUSStepUpScreen.MOBILE_EUS_LIB,
        action = EUSStepUpAction.TASK_ABORT,
        actionSubject = EUSStepUpActionSubject.UI,
        actionSubjectId = StepUpActionSubjectId,
        eventType = EUSStepUpEventType.UI,
    )

    /**
     * The only descriptor with CLICKED on the BUTTON subject. It is still UI type, so it is logged
     * via ui().
     */
    val eusStepUpTrackerStepUpVerificationClickEvent = EUSStepUpAnalytics.AnalyticsEvent(
        screen = EUSStepUpScreen.MOBILE_EUS_LIB,
        action = EUSStepUpAction.CLICKED,
        actionSubject = EUSStepUpActionSubject.BUTTON,
        actionSubjectId = StepUpVerificationActionSubjectId,
        eventType = EUSStepUpEventType.UI,
    )

    /**
     * Logs TASK_ABORT on the UI subject with its own subject id, so it is not grouped with the
     * StepUpActionSubjectId start, success and abort triple.
     */
    val eusStepUpTrackerUnexpectedLoginSuccessEvent = EUSStepUpAnalytics.AnalyticsEvent(
        screen = EUSStepUpScreen.MOBILE_EUS_LIB,
        action = EUSStepUpAction.TASK_ABORT,
        actionSubject = EUSStepUpActionSubject.UI,
        actionSubjectId = StepUpUnexpectedLoginSuccessActionSubjectId,
        eventType = EUSStepUpEventType.UI,
    )
}
