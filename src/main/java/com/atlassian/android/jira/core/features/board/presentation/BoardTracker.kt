/*
 * Wraps a JiraUserEventTracker and forwards each tracking call to a delegate held in a mutable
 * field. The delegate is swapped for the result of its own setSubProduct whenever the product
 * family changes. Every explicit override reads the field at call time, so it reaches the delegate
 * current at that moment. JiraUfoExperienceTracker members that are not overridden here are bound
 * by the by clause to the constructor argument, not to later replacements.
 */
package com.atlassian.android.jira.core.features.board.presentation

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexSlice
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceError
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent
import com.atlassian.mobilekit.module.core.analytics.model.ApdexEventType
import java.io.Serializable

/**
 * Open, so subclasses can override any of the forwarding methods.
 */
open class BoardTracker constructor(
    private var internalTracker: JiraUserEventTracker
) : JiraUserEventTracker, JiraUfoExperienceTracker by internalTracker {

    /**
     * Starts at DEFAULT, so setting DEFAULT first leaves the original delegate in place.
     */
    private var productFamily: ProductFamily = ProductFamily.DEFAULT

    private fun setProductFamily(value: ProductFamily) {
        // Repeated calls with the same family keep the current delegate instead of asking it for a
        // new one.
        if (value != productFamily) {
            productFamily = value
            internalTracker = internalTracker.setSubProduct(value)
        }
    }

    /**
     * Returns this wrapper instead of the delegate's result, so a caller holding the wrapper
     * follows every later change of product family.
     */
    override fun setSubProduct(subproduct: ProductFamily): JiraUserEventTracker = apply {
        setProductFamily(subproduct)
    }

    override fun startUIViewingTracking() {
        // The start and stop calls go to whichever delegate is current, so a family change between
        // them sends each to a different instance.
        internalTracker.startUIViewingTracking()
    }

    override fun stopUIViewingTracking() {
        internalTracker.stopUIViewingTracking()
    }

    override fun trackScreen(screen: AnalyticsScreenTypes) {
        // Screen events carry the product family only through the choice of delegate; no attribute
        // is added here.
        internalTracker.trackScreen(screen)
    }

    override fun trackScreenWithAttributes(
        screen: AnalyticsScreenTypes,
        attributes: Map<String, Serializable>
    ) {
        // The attribute map is forwarded unchanged.
        internalTracker.trackScreenWithAttributes(screen, attributes)
    }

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
        // All eight arguments are forwarded in the same order to the current delegate, with
        // nothing added or filtered.
        internalTracker.trackEvent(screen, action, analyticObject, container, attributes, updatedItems, subjectId, tags)
    }

    override fun trackEvent(eventName: String, properties: Map<String, Serializable>) {
        // Named events with properties bypass the screen-based overloads and go straight to the
        // delegate.
        internalTracker.trackEvent(eventName, properties)
    }

    override fun trackEvent(eventName: String) {
        internalTracker.trackEvent(eventName)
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
        // A UI event is forwarded the same way as the general event above, and only the delegate
        // decides how to classify it.
        internalTracker.trackUIEvent(screen, action, analyticObject, container, attributes, updatedItems, subjectId, tags)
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
        // Operational events are forwarded argument for argument, like the other event kinds.
        internalTracker.trackOperationalEvent(
            screen,
            action,
            analyticObject,
            container,
            attributes,
            updatedItems,
            subjectId,
            tags
        )
    }

    override fun startApdexTracking(apdexEvent: ApdexEvent<*>, id: Int) {
        // The id is forwarded unchanged; pairing a start with a later stop, clear or mark for the
        // same event and id is left to the delegate.
        internalTracker.startApdexTracking(apdexEvent, id)
    }

    override fun stopApdexTracking(
        apdexEvent: ApdexEvent<*>,
        apdexEventType: ApdexEventType,
        extras: Map<String, Any>,
        id: Int
    ) {
        // If the product family changed after the matching start, this stop goes to the replaced
        // delegate, not the one that saw the start.
        internalTracker.stopApdexTracking(apdexEvent, apdexEventType, extras, id)
    }

    override fun clearApdexTracking(apdexEvent: ApdexEvent<*>, id: Int) {
        // Clearing is forwarded with the same event and id used to start tracking.
        internalTracker.clearApdexTracking(apdexEvent, id)
    }

    override fun <T : ApdexSlice> markApdexSlice(
        apdexEvent: ApdexEvent<T>,
        slice: T,
        extras: Map<String, Any>,
        id: Int
    ) {
        // The slice type is tied to the event's type parameter, so only slices declared for that
        // apdex event compile here.
        internalTracker.markApdexSlice(apdexEvent, slice, extras, id)
    }

    override fun trackExperienceStarted(
        event: ExperienceEvent,
        nestedExperiences: Set<ExperienceEvent>,
        source: String?,
        experienceId: String?
    ): String? = internalTracker.trackExperienceStarted(event, nestedExperiences, source, experienceId)

    override fun trackExperienceStarted(
        event: ExperienceEvent,
        nestedExperiences: Set<ExperienceEvent>,
        attributes: Map<String, Any>,
        experienceId: String?
    ): String? = internalTracker.trackExperienceStarted(event, nestedExperiences, attributes, experienceId)

    override fun trackExperienceSucceeded(event: ExperienceEvent, attributes: Map<String, Any>) {
        // Succeeded, aborted and failed calls are overridden, so they follow the current delegate
        // rather than the constructor one.
        internalTracker.trackExperienceSucceeded(event, attributes)
    }

    override fun trackExperienceAborted(event: ExperienceEvent, reason: String, attributes: Map<String, Any>) {
        internalTracker.trackExperienceAborted(event, reason, attributes)
    }

    override fun trackExperienceFailed(event: ExperienceEvent, error: ExperienceError, attributes: Map<String, Any>) {
        internalTracker.trackExperienceFailed(event, error, attributes)
    }

    override fun trackExperienceFailed(
        event: ExperienceEvent,
        analyticErrorType: AnalyticErrorType.Error,
        errorCode: Int,
        attributes: Map<String, Any>
    ) {
        // The overload with an error type and numeric code is forwarded as is; turning it into an
        // experience error is left to the delegate.
        internalTracker.trackExperienceFailed(event, analyticErrorType, errorCode, attributes)
    }
}
