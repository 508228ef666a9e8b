package com.atlassian.mobilekit.editor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.PlatformImeOptions
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.components.util.thenIf
import com.atlassian.mobilekit.configuration.LocalAdfExperiments
import com.atlassian.mobilekit.editor.actions.LocalEditableSupportRegistry
import com.atlassian.mobilekit.editor.toolbar.EditorToolbar
import com.atlassian.mobilekit.events.LocalEditorEventHandler
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.renderer.ui.LocalUiNodesRegistry
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry
import kotlinx.collections.immutable.PersistentList

/**
 * Defaults to null, so reading it without a provider yields no listener.
 */
internal val LocalContentSubmittableListener = compositionLocalOf<((List<UnsubmittableReason>) -> Unit)?> {
    null
}

// Reports the editor's current submittable state to the listener provided through composition, if any.
@Composable
fun attachContentSubmittableListener(editorState: AdfEditorState) {
    // Runs on every recomposition; does nothing when no listener is provided.
    LocalContentSubmittableListener.current?.invoke(editorState.canSubmit())
}

@Composable
private fun configure(configuration: AdfEditorConfiguration) {
    val uiNodesRegistry = LocalUiNodesRegistry.current
    val editableSupportRegistry = LocalEditableSupportRegistry.current
    // Both registries are reconfigured on every composition of this call.
    uiNodesRegistry.reconfigure(configuration)
    editableSupportRegistry.reconfigure(configuration)
}

@Composable
private fun AdfEditorUI(
    modifier: Modifier,
    editorState: AdfEditorState,
    configuration: AdfEditorConfiguration,
    contentPadding: PaddingValues,
    backgroundColor: Color,
    autoFocus: Boolean,
    cloudConfig: CloudConfig,
    hint: String
) {
    // Sentence capitalization plus a platform-specific option string passed through to the input
    // method.
    val imeOptions = ImeOptions.Default.copy(
        capitalization = KeyboardCapitalization.Sentences,
        platformImeOptions = PlatformImeOptions("disableTextStyleExtraction=true")
    )

    val eventHandler = LocalEditorEventHandler.current
    val supportedNodes = LocalEditableSupportRegistry.current
    val context = LocalContext.current

    // Recreated only when the event handler or the supported nodes change
    val processor = remember(eventHandler, supportedNodes) {
        AdfContentProcessor(
            eventHandler,
            supportedNodes,
            configuration,
            context
        )
    }

    val experiments = LocalAdfExperiments.current
    val rootModifier = editorSemantics(modifier, imeOptions, editorState, processor, experiments)

    // Only Compact gets its own area; every other appearance uses the full-size area.
    when (val editorAppearance = configuration.editorAppearance) {
        is EditorAppearance.Compact -> {
            AdfCompactEditorArea(
                rootModifier,
                editorState,
                contentPadding,
                backgroundColor,
                autoFocus,
                processor,
                imeOptions,
                editorAppearance,
                configuration,
                hint
            )
        }

        else -> {
            AdfEditorArea(
                rootModifier
                    .fillMaxSize()
                    .thenIf(editorState.editable, Modifier.heightIn(min = 48.dp)),
                editorState,
                processor,
                imeOptions,
                contentPadding,
                backgroundColor,
                autoFocus,
                configuration,
                hint
            )
        }
    }

    // The toolbar is composed only for editable state, after the content area.
    if (editorState.editable) {
        EditorToolbar(editorState, processor, configuration, cloudConfig, eventHandler)
    }
}

@Composable
private fun RenderTopLevelItem(
    isDisplayed: Boolean,
    rowHeight: Int,
    childGroup: PersistentList<out UITextItem<*>>,
    state: AdfEditorState,
    uiRegistry: UiNodesRegistry
) {
    if (isDisplayed) {
        RenderGroupedChildNodes(childGroup, state, uiRegistry)
    } else {
        // Keeps the row's height while its content is not displayed
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(with(LocalDensity.current) { rowHeight.toDp() })
        )
    }
}

@Composable
internal fun handleEditorEvents(state: AdfEditorState) {
    // Without a handler in composition nothing is registered.
    val eventHandler = LocalEditorEventHandler.current ?: return
    val view = LocalView.current
    // Keyed on pmState, so each new state unregisters the old callback before registering a new
    // one, leaving one callback registered at a time.
    DisposableEffect(state.pmState) {
        // Notify the handler each time a frame has been committed
        val callback = Runnable { eventHandler.uiUpdated() }
        view.viewTreeObserver.registerFrameCommitCallback(callback)
        onDispose { view.viewTreeObserver.unregisterFrameCommitCallback(callback) }
    }
}
