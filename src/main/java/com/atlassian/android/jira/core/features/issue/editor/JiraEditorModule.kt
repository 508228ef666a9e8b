/*
 * Dagger module that wires the rich-text editor and renderer for one editor component. A
 * site-specific CloudConfig feeds the smart link resolver, which, together with the full-page
 * configuration and the emoji fetcher, fills the UI node registry. That registry, the editable
 * registry, the tracker factory and the media lookups are bundled into RendererDependencies and
 * then EditorDependencies. The compact variant is a copy of these that swaps in only the compact
 * configuration. Every binding here except the content processor and renderer is @EditorScope, so
 * it is built once per component and shared by everything that injects it.
 */
package com.atlassian.android.jira.core.features.issue.editor

import android.content.Context

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.di.qualifier.GlobalAnalyticsServerV3
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.common.internal.presentation.message.error.Process
import com.atlassian.jira.infrastructure.editor.EditorDependencies
import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory
import com.atlassian.jira.infrastructure.editor.RendererDependencies
import com.atlassian.mobilekit.adf.schema.nodes.BlockCard
import com.atlassian.mobilekit.adf.schema.nodes.EmbedCard
import com.atlassian.mobilekit.adf.schema.nodes.Emoji
import com.atlassian.mobilekit.adf.schema.nodes.InlineCard
import com.atlassian.mobilekit.adf.schema.nodes.Panel
import com.atlassian.mobilekit.configuration.ConfigKey
import com.atlassian.mobilekit.configuration.ConfigValue
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration
import com.atlassian.mobilekit.editor.DateOptions
import com.atlassian.mobilekit.editor.DividerOptions
import com.atlassian.mobilekit.editor.EditorAppearance
import com.atlassian.mobilekit.editor.ExpandOptions
import com.atlassian.mobilekit.editor.LinkOptions
import com.atlassian.mobilekit.editor.StatusOptions
import com.atlassian.mobilekit.editor.TableOptions
import com.atlassian.mobilekit.editor.actions.EditableSupportRegistry
import com.atlassian.mobilekit.editor.actions.nodes.PanelEditableSupport
import com.atlassian.mobilekit.emoji.data.EmojiGlideHeadersProvider
import com.atlassian.mobilekit.events.AdfEditorAnalyticsTracker
import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.core.analytics.interfaces.toAnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.emoji.EmojiSource
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository
import com.atlassian.mobilekit.module.emoji.EmojiTypeaheadProvider
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.nativerenderer.ContentProcessor
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererConfig
import com.atlassian.mobilekit.renderer.nativerenderer.Renderer
import com.atlassian.mobilekit.renderer.ui.NodeDataFetcher
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry
import com.atlassian.mobilekit.renderer.ui.nodes.PanelDataFetcher
import com.atlassian.mobilekit.renderer.ui.nodes.RenderPanelItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.inline.EmojiDataFetcher
import com.atlassian.mobilekit.renderer.ui.nodes.inline.RenderEmojiInlineNodeSupportFactory
import com.atlassian.mobilekit.renderer.ui.nodes.inline.RenderMentionInlineNodeSupportFactory
import com.atlassian.mobilekit.renderer.ui.utils.BlockDataFetcher
import com.atlassian.mobilekit.renderer.ui.utils.CardDataProviderImpl
import com.atlassian.mobilekit.renderer.ui.utils.EmbedDataFetcher
import com.atlassian.mobilekit.renderer.ui.utils.InlineDataFetcher
import com.atlassian.mobilekit.renderer.ui.utils.SmartLinkResolver
import com.atlassian.mobilekit.servicelocator.DiContextWrapper
import com.atlassian.prosemirror.model.Node
import dagger.Module
import dagger.Provides
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope

import okhttp3.OkHttpClient

@Module
class JiraEditorModule {

    /**
     * The base URL comes from the private API URL of the site that the global site provider maps
     * this account to, and the cloud id comes from the account. The one scoped instance is shared
     * by the link resolver, the full-page dependencies and every renderer.
     */
    @Provides
    @EditorScope
    fun provideCloudConfig(
        okHttpClient: OkHttpClient,
        account: Account,
        globalSiteProvider: GlobalSiteProvider
    ) = CloudConfig(
        okHttpClient = okHttpClient,
        baseUrl = BaseUrl(globalSiteProvider.getSite(account).apiPrivateUrl.toString()),
        cloudId = account.cloudId
    )

    /**
     * The injected NativeEditorConfig is not read here; each entry below is a fixed StaticValue.
     */
    @Provides
    @EditorScope
    fun provideFullPageEditorConfig(
        nativeEditorConfig: NativeEditorConfig
    ): NativeEditorConfiguration {

        // Action and decision items, new inline media and adding or editing layouts are turned
        // off. Expand, table, divider, link, status and date options are turned on with every flag
        // passed as true, and rich-text copy-paste is enabled.
        return NativeEditorConfiguration(null, null,
            ConfigKey.isActionEnabled to ConfigValue.StaticValue(false),
            ConfigKey.isDecisionEnabled to ConfigValue.StaticValue(false),
            ConfigKey.expandOptions to ConfigValue.StaticValue(ExpandOptions(true, true)),
            ConfigKey.tableOptions to ConfigValue.StaticValue(TableOptions(true, true)),
            ConfigKey.dividerOptions to ConfigValue.StaticValue(DividerOptions(true)),
            ConfigKey.linkOptions to ConfigValue.StaticValue(LinkOptions(true, true, true, true)),
            ConfigKey.statusOptions to ConfigValue.StaticValue(StatusOptions(true)),
            ConfigKey.dateOptions to ConfigValue.StaticValue(DateOptions(true)),
            ConfigKey.richTextCopyPaste to ConfigValue.StaticValue(true),
            ConfigKey.useNewInlineMedia to ConfigValue.StaticValue(false),
            ConfigKey.layoutOptionsAdd to ConfigValue.StaticValue(false),
            ConfigKey.layoutOptionsEdit to ConfigValue.StaticValue(false)
        )
    }

    /**
     * The result is built from the full-page configuration plus one editorAppearance entry. The
     * compact appearance is tied to the R.id.input view, and its last argument is the only value
     * here that comes from NativeEditorConfig.
     */
    @Provides
    @EditorScope
    @CompactEditor
    fun provideCompactEditorConfig(
        fullPage: NativeEditorConfiguration,
        nativeEditorConfig: NativeEditorConfig
    ): NativeEditorConfiguration = NativeEditorConfiguration(
        fullPage,
        ConfigKey.editorAppearance to ConfigValue.StaticValue(
            EditorAppearance.Compact(
                R.id.input,
                true,
                false,
                nativeEditorConfig.isCompactEditorExpandEnabled
            )
        )
    )

    @Provides
    @EditorScope
    fun provideLinkResolver(
        cloudConfig: CloudConfig,
        context: Context,
        @Process scope: CoroutineScope
    ): SmartLinkResolver = SmartLinkResolverImpl(scope, cloudConfig, context)

    /**
     * The emoji fetcher is nullable here, although provideUiRegistry takes it as non-null. When it
     * is null, or the registry holds no PanelEditableSupport, the registry is returned as built.
     */
    @Provides
    @EditorScope
    fun provideEditableRegistry(
        editorConfig: NativeEditorConfiguration,
        emojiDataFetcher: EmojiDataFetcher?
    ): EditableSupportRegistry {
        // The registry is built from the full-page configuration, and compact dependencies reuse
        // this same instance.
        val editableRegistry = EditableSupportRegistry(editorConfig)

        // Scans the registry's values and takes the first panel support found; the safe cast
        // leaves it null when none exists.
        val panelEditableSupport: PanelEditableSupport? =
            editableRegistry.getRegistry().values.firstOrNull { it is PanelEditableSupport } as? PanelEditableSupport
        // Gives panel editing the same emoji fetcher the renderer registers for Emoji nodes, so
        // panel icons resolve emoji the same way in both.
        emojiDataFetcher?.let { panelEditableSupport?.emojiFetcher = it }

        return editableRegistry
    }

    /**
     * Registers data fetchers for card, emoji and panel nodes and hooks emoji headers and
     * self-mention checks into the render factories that the registry already holds.
     */
    @Provides
    @EditorScope
    fun provideUiRegistry(
        editorConfig: NativeEditorConfiguration,
        smartLinkResolver: SmartLinkResolver,
        account: Account,
        emojiDataFetcher: EmojiDataFetcher
    ): UiNodesRegistry {
        // Like the editable registry, this is built from the full-page configuration, and the
        // compact renderer dependencies keep it.
        val registry = UiNodesRegistry(editorConfig)

        // A single card data provider backs the inline, block and embed card fetchers, so all
        // three card kinds resolve through the same smart link resolver.
        val cacheProvider = CardDataProviderImpl(smartLinkResolver)
        // The fetcher map is keyed by KClass<Node>, so each class and fetcher needs an unchecked
        // cast. Each set replaces any fetcher the registry held for that node type.
        registry.nodeDataFetchers.set(InlineCard::class as KClass<Node>, InlineDataFetcher(inlineDataProvider = cacheProvider) as NodeDataFetcher<Node>)
        // Only the block card fetcher also receives the editor configuration.
        registry.nodeDataFetchers.set(
            BlockCard::class as KClass<Node>,
            BlockDataFetcher(
                blockDataProvider = cacheProvider,
                config = editorConfig
            ) as NodeDataFetcher<Node>
        )
        // Embed cards use the same card data provider as inline and block cards.
        registry.nodeDataFetchers.set(EmbedCard::class as KClass<Node>, EmbedDataFetcher(embedDataProvider = cacheProvider) as NodeDataFetcher<Node>)

        // The mention factory is looked up first among block render factories and then among
        // inline ones. If neither map holds it, the result is null and the hook below is skipped.
        val mentionInlineNode: RenderMentionInlineNodeSupportFactory? =
            registry.renderNodeFactories.values.firstOrNull { RenderMentionInlineNodeSupportFactory::class.isInstance(it) } as? RenderMentionInlineNodeSupportFactory
                ?: registry.inlineNodeRenderFactories.values.firstOrNull { it is RenderMentionInlineNodeSupportFactory } as? RenderMentionInlineNodeSupportFactory
        // Sets the self-mention check on the factory found above; with no factory found, mentions
        // get no such check from this module.
        mentionInlineNode?.apply {
            // The labelled lambda lets the return leave only the lambda, not provideUiRegistry.
            isSelfMention = mentionAuthor@{
                // A mention counts as the signed-in user when its id has the same characters as
                // the account id; for example, an id equal to account.accountId yields true.
                return@mentionAuthor id.contentEquals(account.accountId)
            }
        }

        // The injected emoji fetcher is registered for Emoji nodes regardless of which emoji
        // backing it has.
        registry.nodeDataFetchers.set(Emoji::class as KClass<Node>, emojiDataFetcher as NodeDataFetcher<Node>)

        // An emoji data provider takes precedence over an emoji source. When both are null, no
        // Panel fetcher is set and neither the emoji factory nor the panel factory receives Glide
        // headers.
        if (emojiDataFetcher.emojiDataProvider != null) {
            // The !! re-reads the property that was null-checked on the line above.
            registry.nodeDataFetchers.set(
                Panel::class as KClass<Node>,
                PanelDataFetcher(emojiDataProvider = emojiDataFetcher.emojiDataProvider!!) as NodeDataFetcher<Node>
            )
            // One headers provider is shared by the emoji and panel factories, so inline emoji and
            // panel icons load images with the same headers.
            val emojiGlideHeadersProvider = EmojiGlideHeadersProvider(emojiDataFetcher.emojiDataProvider!!)
            // Same two-map lookup as the mention factory; a null result skips the header setup.
            val emojiInlineNode: RenderEmojiInlineNodeSupportFactory? =
                registry.renderNodeFactories.values.firstOrNull { RenderEmojiInlineNodeSupportFactory::class.isInstance(it) } as? RenderEmojiInlineNodeSupportFactory
                    ?: registry.inlineNodeRenderFactories.values.firstOrNull { it is RenderEmojiInlineNodeSupportFactory } as? RenderEmojiInlineNodeSupportFactory
            // Applies the shared headers provider to inline emoji rendering when the factory
            // exists.
            emojiInlineNode?.setEmojiGlideHeadersProvider(emojiGlideHeadersProvider)

            // Panel factory lookup checks block factories first, then inline ones.
            val panelNode: RenderPanelItemFactory? =
                registry.renderNodeFactories.values.firstOrNull { it is RenderPanelItemFactory } as? RenderPanelItemFactory
                    ?: registry.inlineNodeRenderFactories.values.firstOrNull { RenderPanelItemFactory::class.isInstance(it) } as? RenderPanelItemFactory
            // Panels take the same headers provider as inline emoji.
            panelNode?.setEmojiGlideHeadersProvider(emojiGlideHeadersProvider)
        } else if (emojiDataFetcher.emojiSource != null) {
            // This branch mirrors the one above, built from the emoji source instead of the data
            // provider.
            registry.nodeDataFetchers.set(
                Panel::class as KClass<Node>,
                PanelDataFetcher(emojiDataFetcher.emojiSource) as NodeDataFetcher<Node>
            )
            // Headers built from the source, shared by the emoji and panel factories below.
            val emojiGlideHeadersProvider = EmojiGlideHeadersProvider(emojiDataFetcher.emojiSource)
            // Same lookup order as in the data-provider branch.
            val emojiInlineNode: RenderEmojiInlineNodeSupportFactory? =
                registry.renderNodeFactories.values.firstOrNull { RenderEmojiInlineNodeSupportFactory::class.isInstance(it) } as? RenderEmojiInlineNodeSupportFactory
                    ?: registry.inlineNodeRenderFactories.values.firstOrNull { it is RenderEmojiInlineNodeSupportFactory } as? RenderEmojiInlineNodeSupportFactory
            // Skipped when no emoji factory is registered.
            emojiInlineNode?.setEmojiGlideHeadersProvider(emojiGlideHeadersProvider)

            // Panel factory lookup, block factories first.
            val panelNode: RenderPanelItemFactory? =
                registry.renderNodeFactories.values.firstOrNull { it is RenderPanelItemFactory } as? RenderPanelItemFactory
                    ?: registry.inlineNodeRenderFactories.values.firstOrNull { RenderPanelItemFactory::class.isInstance(it) } as? RenderPanelItemFactory
            // Panels share the source-based headers with inline emoji.
            panelNode?.setEmojiGlideHeadersProvider(emojiGlideHeadersProvider)
        }

        // Called after the Emoji fetcher is registered, whichever branch ran above, including when
        // neither did.
        registry.emojiSupport(emojiDataFetcher)

        // The same registry object goes into RendererDependencies for both the full-page and
        // compact editors.
        return registry
    }

    @Provides
    @EditorScope
    fun provideGetEditorAnalyticsTracker(
        @GlobalAnalyticsServerV3 atlassianUserTracking: AtlassianUserTracking
    ): (@JvmWildcard String) -> @JvmWildcard AdfEditorAnalyticsTracker = { screenName ->
        AdfEditorAnalyticsTracker(atlassianUserTracking.userScreenTracker(screenName).toAnalyticsContextProvider())
    }

    /**
     * Bundles the media lookup, tracker factory, full-page configuration and UI registry. The
     * compact copy later replaces only the configuration.
     */
    @Provides
    @EditorScope
    fun provideNativeRendererDependencies(
        getMediaServicesConfiguration: (IdOrKey.IssueIdOrKey) -> MediaServicesConfiguration,
        getTracker: (String) -> @JvmWildcard AdfEditorAnalyticsTracker,
        config: NativeEditorConfiguration,
        uiNodesRegistry: UiNodesRegistry
    ) = RendererDependencies(getMediaServicesConfiguration, getTracker, config, uiNodesRegistry)

    /**
     * Built from the full-page renderer dependencies, so its configuration is the full-page one.
     */
    @Provides
    @EditorScope
    fun provideFullPageEditorDependencies(
        rendererConfig: RendererDependencies,
        emojiSource: EmojiSource,
        emojiTypeaheadProvider: EmojiTypeaheadProvider,
        editableRegistry: EditableSupportRegistry,
        getMediaRequest: (IdOrKey.IssueIdOrKey) -> MediaCollectionRequest,
        hasCamera: Boolean,
        mentionServiceFactory: MentionServiceFactory,
        cloudConfig: CloudConfig
    ) = EditorDependencies(
        rendererConfig,
        emojiSource,
        emojiTypeaheadProvider,
        editableRegistry,
        getMediaRequest,
        hasCamera,
        mentionServiceFactory,
        cloudConfig
    )

    /**
     * Copies the full-page dependencies and, inside them, replaces only the renderer's
     * editorConfiguration. The emoji source, both registries, media lookups, mention factory and
     * cloud config stay the same instances, and the registries still hold the full-page
     * configuration they were built with.
     */
    @Provides
    @EditorScope
    @CompactEditor
    fun provideCompactEditorDependencies(
        editorDependencies: EditorDependencies,
        @CompactEditor editorConfig: NativeEditorConfiguration
    ) = editorDependencies.copy(
        renderDependencies =
        editorDependencies.renderDependencies.copy(
            editorConfiguration = editorConfig
        )
    )

    @Provides
    @EditorScope
    fun provideAnalyticsTracking(tracking: AtlassianUserTracking): AnalyticsTracking {
        // Returns the injected instance itself, so both types resolve to one object.
        return tracking
    }

    /**
     * A new processor for each caller, reporting its rendering events in the editor's analytics
     * context, as the renderer's own view builds it.
     */
    @Provides
    fun provideContentProcessor(analyticsContextProvider: AnalyticsContextProvider): ContentProcessor =
        ContentProcessor(
            analyticsTracker = RendererAnalyticsTracker(
                provider = analyticsContextProvider,
                platformType = PlatformType.NATIVE
            )
        )

    /**
     * A new renderer for each caller, resolving smart links (drawn as cards) and mentions through
     * the site's cloud configuration and drawing emoji through the editor's emoji repository. Its
     * context carries the editor component, where the renders and views it makes look up their
     * analytics context.
     */
    @Provides
    fun provideRenderer(
        context: Context,
        component: JiraEditorComponent,
        analyticsContextProvider: AnalyticsContextProvider,
        cloudConfig: CloudConfig,
        emojiRepository: EmojiRepository
    ): Renderer = Renderer(
        context = DiContextWrapper(context, component),
        emojiGetter = EmojiGetter(context, emojiRepository),
        analyticsContextProvider = analyticsContextProvider,
        cloudConfig = cloudConfig,
        nativeRendererConfig = NativeRendererConfig(isSmartLinkEnabled = true)
    )
}
