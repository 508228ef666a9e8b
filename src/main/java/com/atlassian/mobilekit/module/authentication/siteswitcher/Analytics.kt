/*
 * Defines fixed analytics events for the site-switcher bottom sheet. Three pairs report success
 * and failure of refreshing the site list, saving recent sites and loading recent sites, and one
 * more event marks a delegated result. Each is a top-level value built once, so callers pass the
 * same object every time.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.NoneSubjectId

/**
 * Every event here shares the bottom-sheet screen, the OPERATIONAL type and NoneSubjectId. Only
 * the action and subject differ, so a new event needs just those two changed.
 */
internal val refreshSiteSuccess = AuthAnalytics.AuthEvent(
    screen = GASAuthEvents.AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
    action = GASAuthEvents.AuthAction.REFRESHED,
    actionSubject = GASAuthEvents.AuthActionSubject.SITES,
    actionSubjectId = NoneSubjectId,
    eventType = GASAuthEvents.AuthEventType.OPERATIONAL
)

/**
 * Failure counterpart of refreshSiteSuccess; both use the SITES subject, while the save and load
 * events below use RECENT_SITES.
 */
internal val refreshSiteFailed = AuthAnalytics.AuthEvent(
    screen = GASAuthEvents.AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
    action = GASAuthEvents.AuthAction.REFRESH_FAILED,
    actionSubject = GASAuthEvents.AuthActionSubject.SITES,
    actionSubjectId = NoneSubjectId,
    eventType = GASAuthEvents.AuthEventType.OPERATIONAL
)

/**
 * Success half of the save pair; the failure event below differs from it only in the SAVE_FAILED
 * action.
 */
internal val saveRecentSitesSuccess = AuthAnalytics.AuthEvent(
    screen = GASAuthEvents.AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
    action = GASAuthEvents.AuthAction.SAVED,
    actionSubject = GASAuthEvents.AuthActionSubject.RECENT_SITES,
    actionSubjectId = NoneSubjectId,
    eventType = GASAuthEvents.AuthEventType.OPERATIONAL
)

/**
 * Counterpart of saveRecentSitesSuccess on the same RECENT_SITES subject.
 */
internal val saveRecentSitesFailed = AuthAnalytics.AuthEvent(
    screen = GASAuthEvents.AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
    action = GASAuthEvents.AuthAction.SAVE_FAILED,
    actionSubject = GASAuthEvents.AuthActionSubject.RECENT_SITES,
    actionSubjectId = NoneSubjectId,
    eventType = GASAuthEvents.AuthEventType.OPERATIONAL
)

/**
 * The load pair mirrors the save pair on RECENT_SITES, with LOADED and LOAD_FAILED as its actions.
 */
internal val loadRecentSitesSuccess = AuthAnalytics.AuthEvent(
    screen = GASAuthEvents.AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
    action = GASAuthEvents.AuthAction.LOADED,
    actionSubject = GASAuthEvents.AuthActionSubject.RECENT_SITES,
    actionSubjectId = NoneSubjectId,
    eventType = GASAuthEvents.AuthEventType.OPERATIONAL
)

internal val loadRecentSitesFailed = AuthAnalytics.AuthEvent(
    screen = GASAuthEvents.AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
    action = GASAuthEvents.AuthAction.LOAD_FAILED,
    actionSubject = GASAuthEvents.AuthActionSubject.RECENT_SITES,
    actionSubjectId = NoneSubjectId,
    eventType = GASAuthEvents.AuthEventType.OPERATIONAL
)

/**
 * Differs from refreshSiteSuccess only in its SUCCESS action, so the two events are told apart by
 * action alone.
 */
internal val resultDelegated = AuthAnalytics.AuthEvent(
    screen = GASAuthEvents.AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
    action = GASAuthEvents.AuthAction.SUCCESS,
    actionSubject = GASAuthEvents.AuthActionSubject.SITES,
    actionSubjectId = NoneSubjectId,
    eventType = GASAuthEvents.AuthEventType.OPERATIONAL
)
