/*
 * Builds the state and callbacks for the session-timeout alert screen inside Compose, and sends
 * analytics events for notification clicks, alert views, dismissals and login presses. The
 * presenter remembers a created account id and a dismiss flag, derives a SessionTimeoutState from
 * the current notification, and returns a SessionTimeoutModel whose callbacks launch coroutines on
 * the composition's scope. Each tracking helper sends a platform event through the context's
 * authAnalytics, using an account id built from the notification and a data-use policy identifier
 * taken from the current user context.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.EmptyDataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.OrgId
import com.atlassian.mobilekit.module.core.analytics.model.OrgIdAndWorkspaceAri
import com.atlassian.mobilekit.module.user.None
import com.atlassian.mobilekit.module.user.OrgContext
import com.atlassian.mobilekit.module.user.UserContext
import com.atlassian.mobilekit.module.user.WorkspaceContext
import kotlinx.coroutines.launch

/**
 * Attribute key under which the notification's interval is attached to analytics events.
 */
private const val ATTR_INTERVAL = "interval"

@SuppressLint("ComposableNaming")
@Composable
fun SessionTimeoutPresenter(context: SessionTimeoutPresenterContext, notificationContent: NotificationContent): SessionTimeoutModel {
    // Saved across recreation and keyed on type, account, origin and environment, so a different
    // notification resets it to false and can send its clicked event, while the same notification
    // restored after recreation does not send it twice.
    var trackedSystemUIAnalytics by rememberSaveable(
        notificationContent.type,
        notificationContent.accountId,
        notificationContent.fromSystemUI,
        notificationContent.environment
    ) { mutableStateOf(false) }

    val scope = rememberCoroutineScope()

    // Saved without keys, so an account id created by the primary action survives both recreation
    // and later notifications.
    val (createdAccountId, setCreatedAccountId) = rememberSaveable { mutableStateOf<LocalAccountId?>(null) }
    // Rebuilt whenever notificationContent changes; the callbacks below read this captured value.
    val currentNotification = remember(notificationContent) { mutableStateOf(notificationContent) }.value
    // Plain remember, so the dismiss flag goes back to false if the composition is recreated.
    val (shouldDismiss, setShouldDismiss) = remember { mutableStateOf(false) }

    LaunchedEffect(notificationContent) {
        // Only notifications opened from system UI count as clicks, and the flag stops a repeat
        // when this effect runs again.
        if (!trackedSystemUIAnalytics && notificationContent.fromSystemUI) {
            trackNotificationClicked(context, notificationContent)

            trackedSystemUIAnalytics = true
        }
    }

    val state = SessionTimeoutState(
        interval = currentNotification.interval,
        email = currentNotification.email,
        environment = currentNotification.environment,
        isSessionTimeout = currentNotification.type == Type.SESSION_TIMEOUT,
        newAccountId = createdAccountId,
        shouldDismiss = shouldDismiss,
    )

    // Called on every composition, but its effect restarts only when type, interval or account id
    // changes.
    trackSessionTimeoutAlertViewed(context, notificationContent)

    return SessionTimeoutModel(
        state = state,
        onPrimaryCtaClick = { completionData ->
            completionData.newAccountId?.let { setCreatedAccountId(it) }
            scope.launch {
                // Dismisses only when the context reports that no further account needs the
                // screen; otherwise the screen stays up for the next account.
                setShouldDismiss(!context.showSessionTimeoutScreenForNextAccount())
            }
        },
        onDismiss = {
            scope.launch {
                // Without an interval there is nothing to mark as notified, so marking and the
                // dismissed event are skipped, but the next-account check still runs.
                if (currentNotification.interval != null) {
                    context.markAccountAsNotified(currentNotification.accountId, currentNotification.interval)
                    trackDismissed(context, currentNotification)
                }

                setShouldDismiss(!context.showSessionTimeoutScreenForNextAccount())
            }
        },
        onLoginClick = {
            scope.launch {
                trackLoginButtonClicked(context, currentNotification)
            }
        },
    )
}

@SuppressLint("ComposableNaming") // this is private function - all callers will be in a Compose hierarchy
@Composable
private fun trackSessionTimeoutAlertViewed(context: SessionTimeoutPresenterContext, content: NotificationContent) {
    LaunchedEffect(content.type, content.interval, content.accountId) {
        // The viewed event is sent only for a session-timeout notification opened from system UI
        // that carries an interval.
        if (!content.fromSystemUI || content.type != Type.SESSION_TIMEOUT || content.interval == null) return@LaunchedEffect

        context.authAnalytics.trackPlatformEvent(
            GASAuthEvents.sessionTimeoutAlertViewed,
            AtlassianAccountId(content.accountId.value, content.email),
            getDataUsePolicyIdentifier(context),
            mapOf(ATTR_INTERVAL to content.interval)
        )
    }
}

private fun trackNotificationClicked(context: SessionTimeoutPresenterContext, content: NotificationContent) {
    // Exhaustive over both types: a session-timeout click includes the interval when present,
    // while a session-expired click sends no attributes.
    val (analyticsEvent, attributes) = when (content.type) {
        Type.SESSION_TIMEOUT ->
            GASAuthEvents.sessionTimeoutNotificationClicked to buildMap {
                content.interval?.let { interval -> put(ATTR_INTERVAL, interval) }
            }
        Type.SESSION_EXPIRED -> GASAuthEvents.sessionExpiredNotificationClicked to emptyMap()
    }

    context.authAnalytics.trackPlatformEvent(analyticsEvent, AtlassianAccountId(content.accountId.value, content.email), getDataUsePolicyIdentifier(context), attributes)
}

private fun trackDismissed(context: SessionTimeoutPresenterContext, content: NotificationContent) {
    context.authAnalytics.trackPlatformEvent(
        GASAuthEvents.sessionTimeoutAlertDismissed,
        AtlassianAccountId(content.accountId.value, content.email),
        getDataUsePolicyIdentifier(context),
        buildMap { content.interval?.let { interval -> put(ATTR_INTERVAL, interval) } }
    )
}

private fun trackLoginButtonClicked(context: SessionTimeoutPresenterContext, content: NotificationContent) {
    context.authAnalytics.trackPlatformEvent(
        GASAuthEvents.sessionTimeoutAlertLoginButtonPressed,
        AtlassianAccountId(content.accountId.value, content.email),
        getDataUsePolicyIdentifier(context),
        buildMap { content.interval?.let { interval -> put(ATTR_INTERVAL, interval) } }
    )
}

private fun getDataUsePolicyIdentifier(context: SessionTimeoutPresenterContext): DataUsePolicyIdentifier {
    // A missing provider or missing current context becomes null here, which maps to
    // EmptyDataUsePolicyIdentifier.
    val currentContext = context.userContextProvider?.currentContext?.value
    return currentContext.toDataUsePolicyIdentifier()
}

/**
 * An org context yields only its org id, a workspace context yields org id plus workspace ARI, and
 * None or null yield the empty identifier.
 */
private fun UserContext?.toDataUsePolicyIdentifier(): DataUsePolicyIdentifier = when (this) {
    is OrgContext -> OrgId(orgId)
    is WorkspaceContext -> OrgIdAndWorkspaceAri(orgId, workspaceARI)
    is None -> EmptyDataUsePolicyIdentifier
    null -> EmptyDataUsePolicyIdentifier
}
