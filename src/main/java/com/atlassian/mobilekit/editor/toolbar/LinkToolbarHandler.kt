/*
 * Opens the link dialog from the editor and applies what the user picks to the editor state.
 * showLinkDialog shows at most one dialog fragment per fragment manager, tracks its creation for
 * known input methods, and starts a coroutine that collects selected links from a view model
 * looked up through the context. Each collected value goes to onLinkChanged, which inserts, edits
 * or removes the temporary link node through the same AddLinkMenuAction the dialog was opened
 * with. Node types must be set through setNodeTypes before showLinkDialog to reach the new dialog.
 */
package com.atlassian.mobilekit.editor.toolbar

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.LinkOptions
import com.atlassian.mobilekit.editor.actions.nodes.AddLinkMenuAction
import com.atlassian.mobilekit.editor.analytics.EditorAnalyticsTracker
import com.atlassian.mobilekit.editor.toolbar.internal.link.LinkDialogFragment
import com.atlassian.mobilekit.editor.toolbar.internal.link.data.LinkDialogDataViewModel
import com.atlassian.mobilekit.editor.toolbar.internal.link.data.SelectedLinkData
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class LinkToolbarHandler(
    private val options: LinkOptions,
    private val context: Context,
    private val cloudConfig: CloudConfig,
    private val scope: CoroutineScope,
    private val eventHandler: EditorEventHandler?,
    private val analyticsTracker: EditorAnalyticsTracker?,
) {
    /**
     * Handed to each new dialog; empty until setNodeTypes is called, and a later change does not
     * reach a dialog already shown.
     */
    private var nodeTypes: List<String> = listOf()

    /**
     * Collector for the most recently opened dialog; null before the first dialog or when no view
     * model was found.
     */
    private var linkCollectorJob: Job? = null

    fun setNodeTypes(nodeTypes: List<String>) {
        this.nodeTypes = nodeTypes
    }

    fun showLinkDialog(state: AdfEditorState, inputMethod: InputMethod, text: String? = null, url: String? = null) {
        val addLinkMenuAction = AddLinkMenuAction(inputMethod)

        // If the context does not resolve to a FragmentActivity, nothing is shown, tracked or
        // collected.
        val activity = context.resolveActivity()
        (activity as? FragmentActivity)?.let { fragmentActivity ->
            val fragmentMgr = fragmentActivity.supportFragmentManager
            // Prevents stacked dialogs: while a fragment with this tag is attached, a call does
            // nothing, so no analytics event is sent and the old collector keeps running with its
            // original state.
            val linkDialogFragment = fragmentMgr.fragments.any { it.tag == "LinkDialogFragment" }

            if (!linkDialogFragment) {
                val fragment = LinkDialogFragment.newInstance(
                    0,
                    text,
                    url,
                    nodeTypes,
                    context,
                    cloudConfig,
                    analyticsTracker,
                    options.enableSearch,
                    options.useWorklensV3API,
                ).apply {
                    show(fragmentMgr, "LinkDialogFragment")
                    setOnDismissListener {
                        // remove the temporary insertLinkNode if user dismisses the dialog
                        addLinkMenuAction.removeInsertLinkTempNodeIfNeeded(state)
                        Sawyer.d { "LinkDialogFragment dismissed" }
                    }
                }

                // Input methods without a matching trigger map to null, so no creation event is
                // tracked for them.
                inputMethod.toCreationTrigger()
                    ?.let { trigger ->
                        analyticsTracker?.trackCreateLinkDialog(trigger)
                    }

                // Each opened dialog starts its own collector, which lives until the next dialog
                // opens or scope ends. If no view model is found, picked links are not applied.
                val dataViewModel = LinkDialogDataViewModel.get(context)
                linkCollectorJob?.cancel()
                linkCollectorJob = dataViewModel?.selectedLinkFlow?.onEach { linkData ->
                    // linkData: link text and href (target) provided by user
                    onLinkChanged(linkData, state, addLinkMenuAction)
                }?.launchIn(scope)
            }
        }
    }

    /**
     * Maps the insert menu, quick insert, toolbar and floating toolbar methods one-to-one onto
     * dialog triggers; every other method gives null.
     */
    private fun InputMethod.toCreationTrigger(): EditorAnalyticsTracker.TriggerForLinkDialogCreation? {
        return when (this) {
            InputMethod.INSERT_MENU -> EditorAnalyticsTracker.TriggerForLinkDialogCreation.INSERT_MENU
            InputMethod.QUICK_INSERT -> EditorAnalyticsTracker.TriggerForLinkDialogCreation.QUICK_INSERT
            InputMethod.TOOLBAR -> EditorAnalyticsTracker.TriggerForLinkDialogCreation.TOOLBAR
            InputMethod.FLOATING_TOOLBAR -> EditorAnalyticsTracker.TriggerForLinkDialogCreation.FLOATING_TOOLBAR
            else -> null
        }
    }

    private fun onLinkChanged(
        linkData: SelectedLinkData,
        state: AdfEditorState,
        addLinkMenuAction: AddLinkMenuAction
    ) {
        Sawyer.d { "Selected link changed: $linkData" }
        // Example: inserted false with both text and url empty removes the temporary node, while
        // inserted false with only the url filled goes to editLink instead.
        if (linkData.inserted) {
            // users input is confirmed
            addLinkMenuAction.insertLink(state, linkData.text, linkData.url, eventHandler)
        } else {
            // users changed mind and dismisses the dialog with empty fields
            if (linkData.text.isEmpty() && linkData.url.isEmpty()) {
                // remove the temporary insertLinkNode
                addLinkMenuAction.removeInsertLinkTempNodeIfNeeded(state)
            } else {
                // Not confirmed but at least one field has content, so both values are passed on
                // as an edit rather than an insert.
                addLinkMenuAction.editLink(state, linkData.text, linkData.url)
            }
        }
    }
}
