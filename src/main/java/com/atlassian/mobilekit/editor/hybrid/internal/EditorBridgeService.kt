/*
 * Wraps a web view connector with one Kotlin method per editor command, so callers never build
 * script calls themselves. Each method passes a private command-name constant and its arguments to
 * the connector's evaluateJavascript. None of the methods returns anything, so no reply comes back
 * through them.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import com.atlassian.mobilekit.hybrid.core.internal.BridgeService
import com.atlassian.mobilekit.hybrid.core.internal.WebViewConnector

@SuppressWarnings("TooManyFunctions")
internal class EditorBridgeService(connector: WebViewConnector) : BridgeService(connector) {
    fun saveCollabChanges() {
        connector.evaluateJavascript(SAVE_COLLAB_CHANGES)
    }

    /**
     * Both strings are forwarded as given, with no encoding or checking done here.
     */
    fun onCollabEvent(event: String, argsJson: String) {
        connector.evaluateJavascript(ON_COLLAB_EVENT, event, argsJson)
    }

    fun setQuickInsertAllowList(listJsonArg: String) {
        connector.evaluateJavascript(SET_QUICK_INSERT_ALLOW_LIST, listJsonArg)
    }

    fun cancelTypeAhead() {
        connector.evaluateJavascript(CANCEL_TYPE_AHEAD)
    }

    /**
     * The Boolean is passed to the connector as a Boolean, unlike setFontSize, which turns its
     * numbers into strings first.
     */
    fun setObserveRenderedContentHeight(observe: Boolean) {
        connector.evaluateJavascript(OBSERVE_RENDERED_CONTENT_HEIGHT, observe)
    }

    /**
     * value may be null; it is forwarded unchanged, so how null is treated is decided by the
     * connector.
     */
    fun performEditAction(key: String, value: String?) {
        connector.evaluateJavascript(PERFORM_EDIT_ACTION, key, value)
    }

    fun setFocus(focus: Boolean) {
        connector.evaluateJavascript(SET_FOCUS, focus)
    }

    /**
     * Both numbers become decimal strings before sending, e.g. 18 and 130 are sent as "18" and
     * "130".
     */
    fun setFontSize(fontSize: Int, fontScale: Int) {
        connector.evaluateJavascript(UPDATE_SYSTEM_FONT_SIZE, "$fontSize", "$fontScale")
    }

    fun setAdaptiveToolbarAllowList(allowListAsJson: String) {
        connector.evaluateJavascript(SET_TOOLBAR_EDIT_ALLOW_LIST, allowListAsJson)
    }

    fun insertNode(nodeType: String) {
        connector.evaluateJavascript(INSERT_NODE, nodeType)
    }

    fun insertBlockNodeType(nodeType: String) {
        connector.evaluateJavascript(INSERT_BLOCK_TYPE, nodeType)
    }

    /**
     * Despite the name, this returns Unit and stores nothing; it only sends the command.
     */
    fun getStepVersion() {
        connector.evaluateJavascript(GET_STEP_VERSION)
    }

    fun setClickAreaExpanded(expanded: Boolean) {
        connector.evaluateJavascript(SET_CLICK_AREA_EXPANDED, expanded)
    }

    /**
     * Reuses the generic type-ahead insert command, sending the fixed item kind "mention" ahead of
     * the JSON.
     */
    fun insertMention(mentionJson: String) {
        connector.evaluateJavascript(INSERT_TYPE_AHEAD_ITEM, "mention", mentionJson)
    }

    fun setAnchor(anchor: String) {
        connector.evaluateJavascript(SET_SELECTION_AT_ANCHOR, anchor)
    }

    /**
     * Command names are sent verbatim, so renaming a constant changes the name the connector
     * receives.
     */
    companion object {
        private const val SAVE_COLLAB_CHANGES = "saveCollabChanges"
        private const val ON_COLLAB_EVENT = "onCollabEvent"
        private const val SET_QUICK_INSERT_ALLOW_LIST = "setQuickInsertAllowList"
        private const val CANCEL_TYPE_AHEAD = "cancelTypeAhead"
        private const val OBSERVE_RENDERED_CONTENT_HEIGHT = "observeRenderedContentHeight"
        private const val UPDATE_SYSTEM_FONT_SIZE = "updateSystemFontSize"
        private const val SET_TOOLBAR_EDIT_ALLOW_LIST = "setToolbarEditAllowList"
        private const val SET_FOCUS = "setFocus"
        private const val PERFORM_EDIT_ACTION = "performEditAction"
        private const val GET_STEP_VERSION = "getStepVersion"
        private const val INSERT_NODE = "insertNode"
        private const val INSERT_BLOCK_TYPE = "insertBlockType"
        private const val INSERT_TYPE_AHEAD_ITEM = "insertTypeAheadItem"
        private const val SET_CLICK_AREA_EXPANDED = "setClickAreaExpanded"
        private const val SET_SELECTION_AT_ANCHOR = "setSelectionAtAnchor"
    }
}
