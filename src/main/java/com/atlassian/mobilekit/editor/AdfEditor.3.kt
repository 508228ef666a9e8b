package com.atlassian.mobilekit.editor

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.configuration.LocalAdfExperiments
import com.atlassian.mobilekit.editor.actions.LocalEditableSupportRegistry
import com.atlassian.mobilekit.events.LocalEditorEventHandler

/**
 * Returns the saveable editor state for [state], with the given flags applied, and wires it to the
 * view model, the editable support registry, data loading and focus handling.
 */
@Composable
private fun prepareEditorState(
    state: AdfEditorState,
    enabled: Boolean,
    editable: Boolean,
    expanded: Boolean,
    configuration: AdfEditorConfiguration,
): AdfEditorState {
    val editableSupportRegistry = LocalEditableSupportRegistry.current
    val activity = LocalContext.current.resolveActivity() as? ComponentActivity
    val viewModel = remember(state) {
        // When the context does not resolve to a ComponentActivity, the view model is created
        // directly and is not tied to an activity.
        activity?.let { AdfEditorViewModel.from(state, it) } ?: AdfEditorViewModel(state)
    }
    val eventHandler = LocalEditorEventHandler.current
    // A new document or any changed flag discards the saved value, so init runs again with the new
    // flags.
    val restoredState = rememberSaveable(
        state.pmState.doc,
        enabled,
        editable,
        expanded,
        saver = StateSaver(state, viewModel, eventHandler, configuration),
        init = {
            // Apply the current flags to the supplied state and use it as the initial value.
            state.enabled = enabled
            state.editable = editable
            state.expanded = expanded
            state
        },
    )
    // The restored instance can differ from the supplied one, so the view model must follow the
    // restored state.
    viewModel.state = restoredState
    editableSupportRegistry.provideWithState(restoredState, configuration)
    loadDataForState(restoredState)
    val focusRequester = remember(restoredState) { FocusRequester() }
    val focusManager = LocalFocusManager.current
    restoredState.update(focusRequester, focusManager)
    return restoredState
}

/**
 * Reports render events for [state] to the current editor event handler, then shows [content]
 * with [modifier].
 */
@Composable
private fun handleRenderEvents(
    state: AdfEditorState,
    configuration: AdfEditorConfiguration,
    modifier: Modifier,
    content: @Composable (Modifier) -> Unit,
) {
    // Without an event handler there is nothing to report, so the content is shown right away.
    val eventHandler = LocalEditorEventHandler.current ?: run {
        content(modifier)
        return
    }

    // This key is the state, so a new document alone resets only renderObserved and render start
    // is still reported once per state.
    var renderNotified by remember(state) { mutableStateOf(false) }
    var renderObserved by remember(state.doc) { mutableStateOf(false) }
    val adfExperiments: AdfExperiments? = LocalAdfExperiments.current
    if (!renderNotified && !renderObserved) {
        renderNotified = true
        renderObserved = true
        eventHandler.renderStarted(state.doc)
        adfExperiments?.editorRendered(state)
        val view = LocalView.current
        // Registers a one-shot callback for the next frame commit of the view.
        remember(state.pmState) {
            // The runnable refers to itself so it can unregister after its first run.
            lateinit var callback: Runnable
            callback = Runnable {
                // Read at frame commit, when the view has been measured.
                eventHandler.renderCompleted(viewWidth = view.measuredWidth, configuration.expanded)
                view.viewTreeObserver?.unregisterFrameCommitCallback(callback)
            }
            view.viewTreeObserver.registerFrameCommitCallback(callback)
            true
        }
    }
    // Reassigned on every composition so the listener uses the current experiments.
    state.updatedDocListener = { _ -> adfExperiments?.editorRendered(state) }
    content(modifier)
}

@Composable
fun processLaunchedEffects(
    state: AdfEditorState,
    autoFocus: Boolean,
) {
    // Requests focus once per state when it is editable and autoFocus is set.
    LaunchedEffect(state) {
        if (state.editable && autoFocus) {
            state.requestFocus()
        }
    }
    // Interaction is reported only once an input session exists, once per handler and state.
    if (null != state.inputSession) {
        LocalEditorEventHandler.current.let { handler ->
            LaunchedEffect(handler, state) {
                handler?.readyToInteract()
            }
        }
    }
}
