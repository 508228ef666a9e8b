/*
 * One analytics event made of screen, action, subject, subject id and type, plus attributes that
 * default to an empty map.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

data class AppSwitcherEvent(
    val screen: AppSwitcherScreen,
    val action: AppSwitcherAction,
    val actionSubject: AppSwitcherActionSubject,
    val actionSubjectId: AppSwitcherActionSubjectId,
    val eventType: AppSwitcherEventType,
    val attributes: Map<String, Any> = emptyMap()
)
