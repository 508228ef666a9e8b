/*
 * Subject names sent alongside the action for UI and operational events.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

enum class LocalAuthActionSubject(
    val subjectName: String
) {
    NONE_SUBJECT("none"),
    BUTTON("button"),
    /**
     * Subject of the cancel, failure and success outcomes.
     */
    LOCAL_AUTH_SUBJECT("localAuthentication"),
    ERROR("error")
}
