/*
 * Wires media nodes into the editor at three levels: schema node types, renderer factories with
 * metadata fetchers, and editable behaviour. Each level is an extension function on its own
 * registry, called while that registry is being set up. The renderer and editor variants each
 * build one media source and share it among everything they register. The renderer reads feature
 * flags from a media configuration derived from the editor configuration. For dynamic
 * configurations, that media configuration also gains experiment-backed keys for inline media and
 * batch metadata loading.
 */
package com.atlassian.editor.media

import com.atlassian.editor.media.adf.Caption
import com.atlassian.editor.media.adf.CaptionNodeSupport
import com.atlassian.editor.media.adf.Media
import com.atlassian.editor.media.adf.MediaGroup
import com.atlassian.editor.media.adf.MediaGroupNodeSupport
import com.atlassian.editor.media.adf.MediaInline
import com.atlassian.editor.media.adf.MediaInlineNodeSupport
import com.atlassian.editor.media.adf.MediaNodeSupport
import com.atlassian.editor.media.adf.MediaSingle
import com.atlassian.editor.media.adf.MediaSingleExtWidthNodeSupport
import com.atlassian.editor.media.adf.MediaSingleNodeSupport
import com.atlassian.editor.media.configuration.batchMetadataLoadingExperimentKey
import com.atlassian.editor.media.configuration.inlineMediaGateKey
import com.atlassian.editor.media.editor.MediaEditableSupport
import com.atlassian.editor.media.editor.MediaInlineEditableSupport
import com.atlassian.editor.media.editor.MediaSingleEditableSupport
import com.atlassian.editor.media.editor.MediaSourceEditor
import com.atlassian.editor.media.ui.MediaSource
import com.atlassian.editor.media.ui.RenderCaptionItemFactory
import com.atlassian.editor.media.ui.RenderMediaGroupItemFactory
import com.atlassian.editor.media.ui.RenderMediaInlineNodeSupportFactory
import com.atlassian.editor.media.ui.RenderMediaItemFactory
import com.atlassian.editor.media.ui.RenderMediaSingleItemFactory
import com.atlassian.mobilekit.adf.schema.SchemaBuilder
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.configuration.ConfigKey
import com.atlassian.mobilekit.configuration.ConfigValue
import com.atlassian.mobilekit.configuration.DynamicAdfEditorConfig
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration
import com.atlassian.mobilekit.configuration.toNativeEditorConfiguration
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.actions.EditableSupportRegistry
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry
import com.atlassian.mobilekit.renderer.ui.NodeDataFetcher
import com.atlassian.mobilekit.renderer.ui.nodes.RenderItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.inline.RenderInlineItemFactory
import com.atlassian.prosemirror.model.Node
import kotlin.reflect.KClass

object MediaSupport {

    /**
     * Registers the media, media group, caption and media inline node types, plus exactly one
     * media single variant: the extended width one when the flag is true, and the standard one
     * otherwise.
     */
    fun SchemaBuilder.mediaItemsSupport(extendedWidthMediaSingles: Boolean = false) {
        register(MediaNodeSupport)
        register(MediaGroupNodeSupport)
        register(CaptionNodeSupport)
        register(MediaInlineNodeSupport)
        if (extendedWidthMediaSingles) {
            register(MediaSingleExtWidthNodeSupport)
        } else {
            register(MediaSingleNodeSupport)
        }
    }

    /**
     * Registers render factories for media single, media group, caption and media, an inline
     * render factory for media inline, and metadata fetchers for media and media inline. The
     * unchecked casts to KClass<Node> and to Node-typed factories are there because the registry
     * maps are typed on Node rather than on each subtype.
     */
    fun UiNodesRegistry.mediaItemsSupport(
        mediaServicesConfiguration: MediaServicesConfiguration,
        mediaAnnotationSupport: MediaAnnotationSupport = MediaAnnotationSupport.Disabled,
        editorConfig: AdfEditorConfiguration = NativeEditorConfiguration()
    ) {
        val mediaConfig = editorConfig.toMediaNativeEditorConfiguration()
        // One media source is created per call and shared by every factory and fetcher below.
        val mediaSource = createMediaSource(mediaServicesConfiguration)
        renderNodeFactories[MediaSingle::class as KClass<Node>] =
            RenderMediaSingleItemFactory(
                mediaSource,
                mediaAnnotationSupport,
                mediaConfig
            ) as RenderItemFactory<Node>
        renderNodeFactories[MediaGroup::class as KClass<Node>] =
            RenderMediaGroupItemFactory(
                mediaSource,
                mediaConfig
            ) as RenderItemFactory<Node>
        // Caption rendering is delegated back to this registry's inline mapping and mark styling
        // functions.
        renderNodeFactories[Caption::class as KClass<Node>] = RenderCaptionItemFactory(
            ::mapInlineFunction,
            { mark, merge -> this.markStyle(mark, merge) }
        ) as RenderItemFactory<Node>
        inlineNodeRenderFactories[MediaInline::class as KClass<Node>] =
            RenderMediaInlineNodeSupportFactory(mediaSource) as RenderInlineItemFactory<Node>
        nodeDataFetchers[MediaInline::class as KClass<Node>] =
            MediaInlineMetadataFetcher(mediaSource, mediaConfig) as NodeDataFetcher<Node>
        nodeDataFetchers[Media::class as KClass<Node>] =
            MediaMetadataFetcher(mediaSource, mediaConfig) as NodeDataFetcher<Node>
        renderNodeFactories[Media::class as KClass<Node>] = RenderMediaItemFactory(mediaSource) as RenderItemFactory<Node>
    }

    /**
     * Registers editing support for media single, media and media inline using a media source
     * supplied by the caller. The camera availability and permission request flags reach only the
     * media single support.
     */
    fun EditableSupportRegistry.mediaItemsSupport(
        hasCamera: Boolean,
        requestCameraPermission: Boolean,
        mediaSource: MediaSourceEditor
    ) {
        register(
            MediaSingle::class, MediaSingleEditableSupport(
                mediaSource = mediaSource,
                hasCamera = hasCamera,
                requestPerms = requestCameraPermission,
            )
        )
        register(Media::class, MediaEditableSupport)
        register(MediaInline::class, MediaInlineEditableSupport())
    }

    /**
     * Builds the editor media source from the configuration and collection request, then delegates
     * to the overload above.
     */
    fun EditableSupportRegistry.mediaItemsSupport(
        mediaServicesConfiguration: MediaServicesConfiguration,
        mediaCollectionRequest: MediaCollectionRequest,
        hasCamera: Boolean,
        requestCameraPermission: Boolean,
    ) {
        val mediaSource = createMediaSourceForEditor(mediaServicesConfiguration, mediaCollectionRequest)
        mediaItemsSupport(hasCamera, requestCameraPermission, mediaSource)
    }

    private fun createMediaSource(
        mediaServicesConfiguration: MediaServicesConfiguration,
    ): MediaSource {
        return MediaSourceForConfiguration(mediaServicesConfiguration)
    }

    fun createMediaSourceForEditor(
        mediaServicesConfiguration: MediaServicesConfiguration,
        mediaCollectionRequest: MediaCollectionRequest,
    ): MediaSourceEditor {
        return MediaSourceEditorForRequest(mediaServicesConfiguration, mediaCollectionRequest)
    }

    /**
     * Adds two config entries backed by the experiments client, with keys derived from the
     * experiments prefix: a feature gate for new inline media and a cached experiment value for
     * batch metadata loading.
     */
    fun NativeEditorConfiguration.mediaConfigurationSupport(
        adfExperiments: AdfExperiments
    ) {
        config[ConfigKey.useNewInlineMedia] = ConfigValue.FeatureGateValue(
            adfExperiments.experimentsClient,
            inlineMediaGateKey(adfExperiments.prefix)
        )
        config[MediaConfigKey.useBatchMediaMetadataLoading] = ConfigValue.ExperimentCacheValue(
            adfExperiments.experimentsClient,
            batchMetadataLoadingExperimentKey(adfExperiments.prefix)
        )
    }

    /**
     * Only a DynamicAdfEditorConfig supplies experiments. Any other configuration is returned as
     * plainly converted, with neither media key set, so readers such as
     * useBatchMediaMetadataLoading fall back to false.
     */
    fun AdfEditorConfiguration.toMediaNativeEditorConfiguration(): NativeEditorConfiguration {
        val mediaConfig = toNativeEditorConfiguration()
        when (this) {
            is DynamicAdfEditorConfig -> mediaConfig.mediaConfigurationSupport(adfExperiments)
            else -> {}
        }
        return mediaConfig
    }
}
