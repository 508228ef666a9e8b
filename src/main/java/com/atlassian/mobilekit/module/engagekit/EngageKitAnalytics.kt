/*
 * Reports the lifecycle of an engagement message to the injected tracker: loaded, triggered,
 * displayed, button clicked, hidden and load timed out. Each method builds an attribute map from
 * the key enums below, picks a screen name from Names and logs one event. Loaded, triggered and
 * timeout go out as operational events under the SOURCE name; clicks and hides go out as ui events
 * under the MODAL name; display goes out as a plain screen event. The class keeps no state beyond
 * the tracker, so calls can come in any order.
 */
package com.atlassian.mobilekit.module.engagekit

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking

internal class EngageKitAnalytics(private val tracker: AtlassianAnalyticsTracking) {

    fun trackMessageLoaded() {
        tracker.screenTracker(Names.SOURCE.eventName)
            .operational()
            .action(Action.LOADED.action, ActionSubject.MESSAGES.subject)
            .log()
    }

    fun trackTriggered(messageId: String, variationId: String, holdOut: Boolean) {
        // Here the message id becomes the event's subject id rather than an attribute, and holdOut
        // is sent under the isHoldOut key.
        val attributes = mapOf(AttributeKeys.VARIATION_ID.key to variationId, AttributeKeys.HOLD_OUT.key to holdOut)
        tracker.screenTracker(Names.SOURCE.eventName)
            .operational()
            .action(Action.TRIGGERED.action, ActionSubject.MESSAGE.subject)
            .setSubjectId(messageId)
            .setAttributes(attributes)
            .log()
    }

    fun trackMessageDisplayed(
        messageId: String,
        variationId: String,
        componentIndex: Int = 0,
        messageType: MessageType = MessageType.MODAL
    ) {
        val attributes = mapOf(
            AttributeKeys.MESSAGE_ID.key to messageId,
            AttributeKeys.VARIATION_ID.key to variationId,
            AttributeKeys.COMPONENT_INDEX.key to componentIndex,
            AttributeKeys.COMPONENT_TYPE.key to messageType.type
        )
        // The screen name is the VIEWED prefix joined to the message type, so the default MODAL
        // type gives "viewedModal". The attributes go to log directly, with no operational or ui
        // marker and no action.
        tracker.screenTracker(Names.VIEWED.eventName + messageType.type).log(attributes)
    }

    fun trackButtonClicked(messageId: String, variationId: String, componentIndex: Int, buttonType: ButtonType) {
        val attributes = mapOf(
            AttributeKeys.MESSAGE_ID.key to messageId,
            AttributeKeys.VARIATION_ID.key to variationId,
            AttributeKeys.COMPONENT_INDEX.key to componentIndex,
            AttributeKeys.BUTTON_TYPE.key to buttonType.type
        )
        // Only PRIMARY maps to primaryButton; any other type, currently just SECONDARY, maps to
        // secondaryButton.
        val id = if (buttonType == ButtonType.PRIMARY)
            ActionSubjectId.PRIMARY_BUTTON.id
        else
            ActionSubjectId.SECONDARY_BUTTON.id

        tracker.screenTracker(Names.MODAL.eventName)
            .ui()
            .action(Action.CLICKED.action, ActionSubject.BUTTON.subject)
            .setSubjectId(id)
            .setAttributes(attributes)
            .log()
    }

    fun trackHidden(messageId: String, variationId: String, componentIndex: Int) {
        val attributes = mapOf(
            AttributeKeys.MESSAGE_ID.key to messageId,
            AttributeKeys.VARIATION_ID.key to variationId,
            AttributeKeys.COMPONENT_INDEX.key to componentIndex,
            AttributeKeys.IS_LAST.key to true
        )
        tracker.screenTracker(Names.MODAL.eventName)
            .ui()
            .action(Action.HIDDEN.action, ActionSubject.COMPONENT.subject)
            .setSubjectId(ActionSubjectId.COMPONENT_INDEX.id)
            .setAttributes(attributes)
            .log()
    }

    fun trackMessageLoadTimeout() {
        // Unlike the other operational events, this one carries no attributes, only the
        // targetingRequest subject id.
        tracker.screenTracker(Names.SOURCE.eventName)
            .operational()
            .action(Action.TIMEDOUT.action, ActionSubject.REQUEST.subject)
            .setSubjectId(ActionSubjectId.TARGETING_REQUEST.id)
            .log()
    }

    /**
     * The screen names passed to screenTracker; VIEWED is a prefix that trackMessageDisplayed
     * completes with the message type.
     */
    enum class Names(val eventName: String) {
        SOURCE("mobileEngagekit"),
        VIEWED("viewed"),
        MODAL("engagementModal")
    }

    @Suppress("unused")
    enum class Action(val action: String) {
        LOADED("loaded"),
        TRIGGERED("triggered"),
        CLICKED("clicked"),
        HIDDEN("hid"),
        TIMEDOUT("timedout")
    }

    enum class ActionSubject(val subject: String) {
        MESSAGE("message"),
        MESSAGES("messages"),
        BUTTON("button"),
        COMPONENT("component"),
        REQUEST("request")
    }

    enum class ActionSubjectId(val id: String) {
        PRIMARY_BUTTON("primaryButton"),
        SECONDARY_BUTTON("secondaryButton"),
        COMPONENT_INDEX("componentIndex"),
        TARGETING_REQUEST("targetingRequest")
    }

    /**
     * Attribute keys shared by several events, so each key is spelled the same way in every event
     * that uses it.
     */
    enum class AttributeKeys(val key: String) {
        MESSAGE_ID("messageId"),
        VARIATION_ID("variationId"),
        COMPONENT_INDEX("componentIndex"),
        COMPONENT_TYPE("componentType"),
        HOLD_OUT("isHoldOut"),
        BUTTON_TYPE("buttonType"),
        IS_LAST("isLast")
    }

        enum class ButtonType(val type: String) { PRIMARY("primary"), SECONDARY("secondary") }

        enum class MessageType(val type: String) { MODAL("Modal") }
}
