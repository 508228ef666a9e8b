package com.atlassian.jira.infrastructure.editor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.editor.DisposableMediaServicesConfiguration
import com.atlassian.editor.media.MediaSupport.mediaItemsSupport
import com.atlassian.mobilekit.components.clipboard.AdfClipboardManagerProcessor
import com.atlassian.mobilekit.components.clipboard.LocalAdfClipboardManagerProcessor
import com.atlassian.mobilekit.editor.AdfEditor
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.LocalSubmitListener
import com.atlassian.mobilekit.editor.UnsubmittableReason
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry
import com.atlassian.prosemirror.model.Node

/**
 * Shows an issue's ADF [document] read-only, with the issue's media, the renderer's nodes and an
 * analytics tracker for [screenName]. A tap anywhere on it runs [onClick] when one is given.
 */
@Composable
fun NativeRenderer(
    issueIdOrKey: IdOrKey.IssueIdOrKey?,
    screenName: String,
    rendererDependencies: RendererDependencies,
    document: Node,
    backgroundColor: Color? = null,
    padding: PaddingValues,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    val mediaConfiguration = rememberMediaServicesConfiguration(issueIdOrKey, rendererDependencies)
    val uiRegistry = rememberUiNodesRegistry(rendererDependencies, mediaConfiguration)
    val tracker = remember(rendererDependencies, screenName) { rendererDependencies.getTracker(screenName) }
    // A new document gives a new state, so the renderer always shows the latest content.
    val state = remember(document) { AdfEditorState(document, editable = false) }
    CompositionLocalProvider(LocalAdfClipboardManagerProcessor provides remember { AdfClipboardManagerProcessor() }) {
        AdfEditor(
            state = state,
            modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
            editable = false,
            configuration = rendererDependencies.editorConfiguration,
            uiRegistry = uiRegistry,
            eventHandler = tracker.editorEventHandlerAnalyticsTracker,
            autoFocus = false,
            contentPadding = padding,
            backgroundColor = backgroundColor
        )
    }
}

/**
 * Edits [adfEditorState] full page: media of the issue can be inserted, people of [projectKey] and
 * the issue mentioned, emoji typed ahead and links resolved. [onStateChange] gets each change of
 * the document or selection, [onContentSubmittableChange] the reasons the content can't be
 * submitted yet (empty when it can).
 */
@Composable
fun NativeEditor(
    adfEditorState: AdfEditorState,
    screenType: AnalyticsScreenTypes,
    issueIdOrKey: IdOrKey.IssueIdOrKey,
    projectKey: String,
    dependencies: EditorDependencies,
    lifecycleOwner: LifecycleOwner,
    modifier: Modifier = Modifier,
    surfaceColor: Color? = null,
    placeholderText: String? = null,
    onStateChange: ((AdfEditorState) -> Unit)? = null,
    onContentSubmittableChange: ((List<UnsubmittableReason>) -> Unit)? = null
) {
    CompositionLocalProvider(LocalLifecycleOwner provides lifecycleOwner) {
        EditorContent(
            state = adfEditorState,
            issueIdOrKey = issueIdOrKey,
            projectKey = projectKey,
            screenName = screenType.screenName,
            dependencies = dependencies,
            mentionServiceFactory = dependencies.mentionServiceFactory,
            modifier = modifier,
            enabled = adfEditorState.enabled,
            backgroundColor = surfaceColor,
            hint = placeholderText,
            onValueChange = onStateChange,
            unsubmittableListener = onContentSubmittableChange,
            onReadyToInteract = null
        )
    }
}

/**
 * The compact comment editor of an issue: a short field that can expand, whose submit button runs
 * [onContentSubmit] while [isSubmitEnabled]. [onEditorViewReady] runs once the editor is ready to
 * interact with.
 */
@Composable
fun CompactEditor(
    key: IdOrKey.IssueIdOrKey,
    state: AdfEditorState,
    dependencies: EditorDependencies,
    contentScreenName: String,
    projectKey: String,
    observerScope: LifecycleOwner,
    onContentSubmit: () -> Unit,
    modifier: Modifier = Modifier,
    placeholderText: String? = null,
    buttonBackgroundColor: Color? = null,
    onEditorViewReady: (() -> Unit)? = null,
    enabled: Boolean = state.enabled,
    isSubmitEnabled: Boolean = enabled,
    mentionServiceFactory: MentionServiceFactory = dependencies.mentionServiceFactory
) {
    val submitListener: ((String) -> Unit)? = if (isSubmitEnabled) {
        { _ -> onContentSubmit() }
    } else {
        null
    }
    CompositionLocalProvider(
        LocalLifecycleOwner provides observerScope,
        LocalSubmitListener provides submitListener
    ) {
        EditorContent(
            state = state,
            issueIdOrKey = key,
            projectKey = projectKey,
            screenName = contentScreenName,
            dependencies = dependencies,
            mentionServiceFactory = mentionServiceFactory,
            modifier = modifier,
            enabled = enabled,
            backgroundColor = buttonBackgroundColor,
            hint = placeholderText,
            onValueChange = null,
            unsubmittableListener = null,
            onReadyToInteract = onEditorViewReady
        )
    }
}

/**
 * The editable editor of both appearances; the appearance comes from the dependencies' editor
 * configuration.
 */
@Composable
private fun EditorContent(
    state: AdfEditorState,
    issueIdOrKey: IdOrKey.IssueIdOrKey,
    projectKey: String,
    screenName: String,
    dependencies: EditorDependencies,
    mentionServiceFactory: MentionServiceFactory,
    modifier: Modifier,
    enabled: Boolean,
    backgroundColor: Color?,
    hint: String?,
    onValueChange: ((AdfEditorState) -> Unit)?,
    unsubmittableListener: ((List<UnsubmittableReason>) -> Unit)?,
    onReadyToInteract: (() -> Unit)?
) {
    val rendererDependencies = dependencies.renderDependencies
    val mediaConfiguration = rememberMediaServicesConfiguration(issueIdOrKey, rendererDependencies)
    val uiRegistry = rememberUiNodesRegistry(rendererDependencies, mediaConfiguration)
    val editableRegistry = remember(dependencies, mediaConfiguration) {
        dependencies.editableRegistry.apply {
            mediaConfiguration?.let {
                mediaItemsSupport(
                    mediaServicesConfiguration = it,
                    mediaCollectionRequest = dependencies.getMediaRequest(issueIdOrKey),
                    hasCamera = dependencies.hasCamera,
                    requestCameraPermission = dependencies.hasCamera
                )
            }
        }
    }
    // Mentions search the people of the project, and of the issue when its key is known.
    val mentionProvider = remember(mentionServiceFactory, projectKey, issueIdOrKey) {
        mentionServiceFactory.setProjectAndIssueKey(
            projectKey,
            (issueIdOrKey as? IdOrKey.IssueIdOrKey.IssueKey)?.key.orEmpty()
        )
        mentionServiceFactory.createProvider()
    }
    // The emoji typeahead (":" and "Insert emoji") offers the emoji that the editor's emoji source has loaded.
    val lifecycleOwner = LocalLifecycleOwner.current
    remember(dependencies, lifecycleOwner) {
        dependencies.emojiSource.liveData.observe(lifecycleOwner) { dependencies.emojiTypeaheadProvider.setEmojiProvider(it) }
    }
    val tracker = remember(rendererDependencies, screenName) { rendererDependencies.getTracker(screenName) }
    val eventHandler = remember(tracker, onReadyToInteract) {
        val trackerHandler = tracker.editorEventHandlerAnalyticsTracker
        if (onReadyToInteract == null) {
            trackerHandler
        } else {
            object : EditorEventHandler by trackerHandler {
                override fun readyToInteract() {
                    trackerHandler.readyToInteract()
                    onReadyToInteract()
                }
            }
        }
    }
    CompositionLocalProvider(LocalAdfClipboardManagerProcessor provides remember { AdfClipboardManagerProcessor() }) {
        AdfEditor(
            state = state,
            modifier = modifier,
            enabled = enabled,
            onValueChange = onValueChange,
            configuration = rendererDependencies.editorConfiguration,
            uiRegistry = uiRegistry,
            editableRegistry = editableRegistry,
            eventHandler = eventHandler,
            mentionProvider = mentionProvider,
            emojiTypeAheadProvider = dependencies.emojiTypeaheadProvider,
            autoFocus = false,
            cloudConfig = dependencies.cloudConfig,
            hint = hint,
            unsubmittableListener = unsubmittableListener,
            backgroundColor = backgroundColor
        )
    }
}

/**
 * The media configuration of the issue, released when the issue changes or the composable leaves;
 * none without an issue.
 */
@Composable
private fun rememberMediaServicesConfiguration(
    issueIdOrKey: IdOrKey.IssueIdOrKey?,
    dependencies: RendererDependencies
): MediaServicesConfiguration? {
    val configuration = remember(issueIdOrKey, dependencies) {
        issueIdOrKey?.let(dependencies.getMediaServicesConfiguration)
    }
    DisposableEffect(configuration) {
        onDispose { (configuration as? DisposableMediaServicesConfiguration)?.dispose() }
    }
    return configuration
}

/**
 * The renderer's nodes, with the media nodes of the issue added on a registry of this composable's
 * own, so documents of other issues keep their media.
 */
@Composable
private fun rememberUiNodesRegistry(
    dependencies: RendererDependencies,
    mediaConfiguration: MediaServicesConfiguration?
): UiNodesRegistry = remember(dependencies, mediaConfiguration) {
    val shared = dependencies.uiNodesRegistry
    if (mediaConfiguration == null) {
        shared
    } else {
        UiNodesRegistry(dependencies.editorConfiguration).apply {
            renderNodeFactories.putAll(shared.renderNodeFactories)
            inlineNodeRenderFactories.putAll(shared.inlineNodeRenderFactories)
            nodeDataFetchers.putAll(shared.nodeDataFetchers)
            mediaItemsSupport(mediaConfiguration, editorConfig = dependencies.editorConfiguration)
        }
    }
}
