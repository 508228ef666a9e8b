/*
 * Sends analytics to an AtlassianUserTracking instance and copies each screen view and event into
 * a breadcrumb on the error logger. Legacy name-only events are turned into operational events
 * that carry the name as an attribute. Track, UI and operational events all go through one private
 * method that drops cancellations, merges updated items and error details into the attributes, and
 * builds the event through a chain of screen-tracker calls. Apdex timings are held in a lazily
 * created timer store, and all UFO experience calls are delegated to the injected tracker.
 * Changing the sub-product returns a new tracker and leaves this one unchanged.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ErrorTypeName
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.asMap
import com.atlassian.android.jira.core.common.internal.util.error.logOperationalEventError
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexSlice
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexTimers
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.DefaultApdexTimers
import com.atlassian.mobilekit.module.core.analytics.interfaces.ApdexMetadata
import com.atlassian.mobilekit.module.core.analytics.interfaces.ApdexPublishing
import com.atlassian.mobilekit.module.core.analytics.model.ApdexEventType
import rx.Scheduler
import java.io.Serializable

class AuthenticatedEventTracker(
    private val gasV3UserTracking: AtlassianUserTracking,
    private val appInteractionRepository: AppInteractionRepository,
    private val ioScheduler: Scheduler,
    private val errorEventLogger: ErrorEventLogger,
    private val ufoExperienceTracker: JiraUfoExperienceTracker
) : UnauthenticatedEventTracker(), JiraUserEventTracker,
    JiraUfoExperienceTracker by ufoExperienceTracker {

    /**
     * Legacy events become operational events on the unknown screen with the LEGACY_GAS_V2
     * subject. The event name is put into the attributes after the caller's properties, so it
     * replaces any property already keyed "eventName". Because this goes through
     * trackOperationalEvent, the operational error logging also runs.
     */
    override fun trackEvent(eventName: String, properties: Map<String, Serializable>) {
        trackOperationalEvent (
            AnalyticsScreenTypes.unknown,
            AnalyticAction.Triggered(
                AnalyticSubject.LEGACY_GAS_V2
            ),
            attributes = properties.toMutableMap().apply {
                put(ATTRIBUTE_EVENT_NAME, eventName)
            }
        )
    }

    override fun trackEvent(eventName: String) {
        trackEvent(eventName, emptyMap())
    }

    /**
     * Apdex events are timed here, per event and id. A stopped event is published when the tracking
     * instance publishes apdex events, and dropped otherwise.
     */
    private val apdexTimers: ApdexTimers by lazy { DefaultApdexTimers() }

    override fun startApdexTracking(apdexEvent: ApdexEvent<*>, id: Int) {
        apdexTimers.start(apdexEvent, id)
    }

    override fun stopApdexTracking(
        apdexEvent: ApdexEvent<*>,
        apdexEventType: ApdexEventType,
        extras: Map<String, Any>,
        id: Int
    ) {
        // When the timer store gives back no timed event for this event and id, the method returns
        // and nothing is published. Otherwise the metadata's task is the apdex event's name and
        // the caller's extras are passed through.
        val timedEvent = apdexTimers.stop(apdexEvent, id) ?: return
        (gasV3UserTracking as? ApdexPublishing)?.publish(
            timedEvent,
            ApdexMetadata(type = apdexEventType, task = apdexEvent.eventName, additionalMeta = extras)
        )
    }

    override fun <T : ApdexSlice> markApdexSlice(apdexEvent: ApdexEvent<T>, slice: T, extras: Map<String, Any>, id: Int) {
        apdexTimers.markSlice(apdexEvent, slice, extras, id)
    }

    override fun clearApdexTracking(apdexEvent: ApdexEvent<*>, id: Int) {
        apdexTimers.clear(apdexEvent, id)
    }

    override fun startUIViewingTracking() {
        // Only the service desk sub-product adds the "solutions" attribute. Every other
        // sub-product starts UI viewing with an empty attribute map.
        val attributes = if (gasV3UserTracking.product().subProductName == ProductFamily.SERVICE_DESK.value) {
            mapOf("solutions" to listOf("jiraServiceManagement"))
        } else emptyMap<String, Any>()

        gasV3UserTracking.startUIViewedEvent(attributes)
    }

    override fun stopUIViewingTracking() {
        gasV3UserTracking.stopUIViewedEvent()
    }

    override fun setSubProduct(subproduct: ProductFamily): JiraUserEventTracker {
        // Builds a replacement tracking instance whose product keeps its name, version and tenant
        // fields and takes only the new sub-product value. The returned tracker shares this one's
        // repository, scheduler, logger and UFO tracker. Its apdex timer store is its own lazy
        // instance, so timers started here do not carry over to it.
        val replacingSubProduct = gasV3UserTracking.replacing(gasV3UserTracking.product().updateProductWithSubProduct(subproduct.value))

        return AuthenticatedEventTracker(replacingSubProduct, appInteractionRepository, ioScheduler, errorEventLogger, ufoExperienceTracker)
    }

    override fun trackScreen(screen: AnalyticsScreenTypes) {
        trackScreenWithAttributes(screen, emptyMap())
    }

    override fun trackScreenWithAttributes(screen: AnalyticsScreenTypes, attributes: Map<String, Serializable>) {
        // The screen view is logged first. It is then mirrored as a breadcrumb named "viewed
        // <screenName>", with every attribute value turned into a string.
        gasV3UserTracking.userScreenTracker(screen.screenName)
            .log(attributes)
        errorEventLogger.recordBreadcrumb("viewed ${screen.screenName}", attributes.mapValues { entry ->
            entry.value.toString()
        })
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
        // The three public entry points differ only in the TrackType they pass to the private
        // method.
        trackEvent(screen, action, analyticObject, container, attributes, updatedItems, subjectId, TrackType.TRACK, tags)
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
        trackEvent(
            screen, action, analyticObject, container, attributes, updatedItems,
            subjectId, TrackType.UI, tags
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
        trackEvent(
            screen, action, analyticObject, container, attributes, updatedItems,
            subjectId, TrackType.OPERATIONAL, tags
        )
        // Only operational events reach logOperationalEventError, and only after the event is
        // logged. This call still runs when the private method returned early for a cancellation.
        errorEventLogger.logOperationalEventError(screen, action)
    }

    private fun trackEvent(
        screen: AnalyticsScreenTypes,
        action: AnalyticAction,
        analyticObject: AnalyticObject?,
        container: AnalyticContainer?,
        attributes: Map<String, Serializable>,
        updatedItems: List<UpdatedItem>,
        subjectId: String?,
        trackType: TrackType,
        tags: List<String>
    ) {
        val analyticsError = action.error
        // A cancellation error (Other with type CANCELLATION) stops everything here, so neither
        // the analytics event nor its breadcrumb is recorded.
        if (analyticsError is AnalyticErrorType.Error.Other && analyticsError.type == ErrorTypeName.CANCELLATION) {
            return
        }

        // When updated items are present, they are added under "updatedItems". The map on the
        // right of + wins, so they replace any caller attribute with that key.
        val updatedAttributes: Map<String, Any> = if (updatedItems.isEmpty()) {
            attributes
        } else {
            attributes + ("updatedItems" to updatedItems.asMap())
        }

        // Error attributes are merged last, so their keys override any same-named keys from the
        // caller or from updated items.
        val allAttributes = updatedAttributes.addErrorFromAction(action)
        // trackType chooses the event kind and which of object and container it carries. The
        // action name depends on the track type, and the subject id is set only when it is
        // non-null.
        gasV3UserTracking.userScreenTracker(screen.screenName)
            .trackType(analyticObject, container, trackType)
            .action(action.getActionName(trackType), action.subject.subject)
            .setAttributes(allAttributes)
            .addSubjectId(subjectId)
            .setTags(tags)
            .log()

        recordBreadcrumb(allAttributes, screen, analyticObject, container, action)
    }

    private fun recordBreadcrumb(
        allAttributes: Map<String, Any>,
        screen: AnalyticsScreenTypes,
        analyticObject: AnalyticObject?,
        container: AnalyticContainer?,
        action: AnalyticAction
    ) {
        // The LinkedHashMap keeps the attributes in order and then appends the fixed keys. Since
        // "object", "objectId", "container", "containerId" and "screen" are written after the
        // attributes, they overwrite attributes with those names. The breadcrumb message is
        // "<subject> <action name>".
        val breadcrumbAttributes = LinkedHashMap<String, String>()
        for ((key, value) in allAttributes) {
            breadcrumbAttributes[key] = value.toString()
        }
        if (analyticObject != null) {
            breadcrumbAttributes["object"] = analyticObject.type
            breadcrumbAttributes["objectId"] = analyticObject.id
        }
        if (container != null) {
            breadcrumbAttributes["container"] = container.type
            breadcrumbAttributes["containerId"] = container.id
        }
        breadcrumbAttributes["screen"] = screen.screenName
        errorEventLogger.recordBreadcrumb("${action.subject.subject} ${action.name}", breadcrumbAttributes)
    }

}
