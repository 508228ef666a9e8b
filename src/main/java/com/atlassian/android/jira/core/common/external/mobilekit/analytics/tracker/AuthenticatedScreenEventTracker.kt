/*
 * Wraps another JiraUserEventTracker and adds the current namespace stack trace, under the
 * NAMESPACES key, before passing calls on. It does this for event, UI, operational, screen and
 * apdex-stop calls. Each overridden method copies the caller's map, writes the namespace entry
 * into the copy and forwards the call with all other arguments unchanged. Members it does not
 * override go straight to the delegate through Kotlin's by delegation. The trace is read at each
 * call, so events carry the trace as it stands when they are tracked.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.FromPrevScreen
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexEvent
import com.atlassian.mobilekit.module.core.analytics.model.ApdexEventType
import java.io.Serializable
import javax.inject.Inject

/**
 * An implementation of JiraUserEventTracker interface that enriches tracked events with the provided namespace stack
 * trace for the current user.
 */
class AuthenticatedScreenEventTracker @Inject constructor(
    private val delegate: JiraUserEventTracker,
    @FromPrevScreen private val namespaceStackTrace: AnalyticStackTrace
) : JiraUserEventTracker by delegate {

    /**
     * toMutableMap copies the map, so a caller's map reused across calls never gains the
     * namespaces key. The same copy-then-add step is repeated in each override below.
     */
    override fun trackEvent(
        screen: AnalyticsScreenTypes,
        action: AnalyticAction,
        analyticObject: AnalyticObject?,
        container: AnalyticContainer?,
        attributes: Map<String, Serializable>,
        updatedItems: List<UpdatedItem>,
        subjectId: String?,
        tags: List<String>
    ) {
        delegate.trackEvent(
            screen,
            action,
            analyticObject,
            container,
            attributes.toMutableMap().apply { constructAttributes() },
            updatedItems,
            subjectId,
            tags
        )
    }

    override fun trackUIEvent(
        screen: AnalyticsScreenTypes,
        action: AnalyticAction,
        analyticObject: AnalyticObject?,
        container: AnalyticContainer?,
        attributes: Map<String, Serializable>,
        updatedItems: List<UpdatedItem>,
        subjectId: String?,
        tags: List<String>
    ) {
        delegate.trackUIEvent(
            screen,
            action,
            analyticObject,
            container,
            attributes.toMutableMap().apply { constructAttributes() },
            updatedItems,
            subjectId,
            tags
        )
    }

    override fun trackOperationalEvent(
        screen: AnalyticsScreenTypes,
        action: AnalyticAction,
        analyticObject: AnalyticObject?,
        container: AnalyticContainer?,
        attributes: Map<String, Serializable>,
        updatedItems: List<UpdatedItem>,
        subjectId: String?,
        tags: List<String>
    ) {
        delegate.trackOperationalEvent(
            screen,
            action,
            analyticObject,
            container,
            attributes.toMutableMap().apply { constructAttributes() },
            updatedItems,
            subjectId,
            tags
        )
    }

    /**
     * Routes through trackScreenWithAttributes with an empty map. A bare screen view is therefore
     * still sent with a one-entry map holding only the namespaces value.
     */
    override fun trackScreen(screen: AnalyticsScreenTypes) {
        trackScreenWithAttributes(screen, mapOf())
    }

    override fun trackScreenWithAttributes(screen: AnalyticsScreenTypes, attributes: Map<String, Serializable>) {
        delegate.trackScreenWithAttributes(screen, attributes.toMutableMap().apply { constructAttributes() })
    }

    /**
     * extras is a Map<String, Any>, which constructAttributes still accepts because its receiver
     * only needs to take String values.
     */
    override fun stopApdexTracking(
        apdexEvent: ApdexEvent<*>,
        apdexEventType: ApdexEventType,
        extras: Map<String, Any>,
        id: Int
    ) {
        delegate.stopApdexTracking(
            apdexEvent,
            apdexEventType,
            extras.toMutableMap().apply { constructAttributes() },
            id
        )
    }

    /**
     * put replaces any namespaces value the caller supplied, so the stack trace takes precedence.
     * stringValue() is evaluated on every call rather than cached.
     */
    private fun MutableMap<String, in String>.constructAttributes() {
        put(NAMESPACES, namespaceStackTrace.stringValue())
    }

    /**
     * Rewrapping the delegate's result keeps the namespace entry on trackers derived by
     * sub-product. Passing the same namespaceStackTrace means both wrappers read one shared trace.
     */
    override fun setSubProduct(subproduct: ProductFamily): JiraUserEventTracker =
        AuthenticatedScreenEventTracker(delegate.setSubProduct(subproduct), namespaceStackTrace)
}
