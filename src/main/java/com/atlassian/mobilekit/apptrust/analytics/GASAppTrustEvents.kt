/*
 * Builds the fixed set of operational analytics events that the app trust library reports, once,
 * when the object is first used. The private helpers fix the event type to operational and, for
 * task events, fix the subject to the library itself, so each public value differs only in its
 * action and subject id. Callers hand these values, with a task id, to the analytics start,
 * success and fail methods, as IntegrityTokenProvider does for its play integrity calls.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal object GASAppTrustEvents {

    /**
     * Every event built here gets the OPERATIONAL type; only the action, subject and subject id
     * vary.
     */
    private fun operational(
        action: AppTrustAnalyticAction,
        actionSubject: AppTrustAnalyticActionSubject,
        actionSubjectId: AppTrustAnalyticActionSubjectId
    ) = AppTrustAnalyticEvent(action, actionSubject, actionSubjectId, AppTrustAnalyticEventType.OPERATIONAL)

    /**
     * These three helpers give one operation its start, success and fail events; a caller fires
     * start first and then either success or fail, as getPlayIntegrityAPIToken does.
     */
    private fun taskStart(subjectId: AppTrustAnalyticActionSubjectId) =
        operational(AppTrustAnalyticAction.TASK_START, AppTrustAnalyticActionSubject.MOBILE_APP_TRUST_LIB, subjectId)

    private fun taskSuccess(subjectId: AppTrustAnalyticActionSubjectId) =
        operational(AppTrustAnalyticAction.TASK_SUCCESS, AppTrustAnalyticActionSubject.MOBILE_APP_TRUST_LIB, subjectId)

    private fun taskFail(subjectId: AppTrustAnalyticActionSubjectId) =
        operational(AppTrustAnalyticAction.TASK_FAIL, AppTrustAnalyticActionSubject.MOBILE_APP_TRUST_LIB, subjectId)

    /**
     * Each operation below gets the same start, success and fail trio, built at object
     * initialization and shared by every caller.
     */
    val challengeAPIStartEvent = taskStart(AppTrustAnalyticActionSubjectId.CHALLENGE_API)
    val challengeAPISuccessEvent = taskSuccess(AppTrustAnalyticActionSubjectId.CHALLENGE_API)
    val challengeAPIFailEvent = taskFail(AppTrustAnalyticActionSubjectId.CHALLENGE_API)

    val assertAPIStartEvent = taskStart(AppTrustAnalyticActionSubjectId.ASSERT_API)
    val assertAPISuccessEvent = taskSuccess(AppTrustAnalyticActionSubjectId.ASSERT_API)
    val assertAPIFailEvent = taskFail(AppTrustAnalyticActionSubjectId.ASSERT_API)

    val deviceIntegrityAssertAPIStartEvent = taskStart(AppTrustAnalyticActionSubjectId.DEVICE_INTEGRITY_ASSERT_API)
    val deviceIntegrityAssertAPISuccessEvent = taskSuccess(AppTrustAnalyticActionSubjectId.DEVICE_INTEGRITY_ASSERT_API)
    val deviceIntegrityAssertAPIFailEvent = taskFail(AppTrustAnalyticActionSubjectId.DEVICE_INTEGRITY_ASSERT_API)

    val playIntegrityStartEvent = taskStart(AppTrustAnalyticActionSubjectId.PLAY_INTEGRITY_API)
    val playIntegritySuccessEvent = taskSuccess(AppTrustAnalyticActionSubjectId.PLAY_INTEGRITY_API)
    val playIntegrityFailEvent = taskFail(AppTrustAnalyticActionSubjectId.PLAY_INTEGRITY_API)

    /**
     * Request events use the REQUEST action instead of a task start, so no success or fail event
     * under the same subject id is built for them here.
     */
    val appTrustAPICheckStarted = operational(
        AppTrustAnalyticAction.REQUEST,
        AppTrustAnalyticActionSubject.MOBILE_APP_TRUST_LIB,
        AppTrustAnalyticActionSubjectId.APP_TRUST_API_CHECK
    )
    val appTrustTokenRefreshStarted = operational(
        AppTrustAnalyticAction.REQUEST,
        AppTrustAnalyticActionSubject.MOBILE_APP_TRUST_LIB,
        AppTrustAnalyticActionSubjectId.APP_TRUST_TOKEN_REFRESH
    )
    /**
     * The JWT outcome is carried in the subject (SUCCESS or FAIL) with the action NONE, unlike the
     * task events, which carry it in the action.
     */
    val appTrustJWTSuccess = operational(
        AppTrustAnalyticAction.NONE,
        AppTrustAnalyticActionSubject.SUCCESS,
        AppTrustAnalyticActionSubjectId.APP_TRUST_JWT
    )
    val appTrustJWTFail = operational(
        AppTrustAnalyticAction.NONE,
        AppTrustAnalyticActionSubject.FAIL,
        AppTrustAnalyticActionSubjectId.APP_TRUST_JWT
    )
}
