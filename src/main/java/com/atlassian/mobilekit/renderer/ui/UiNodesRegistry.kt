/*
 * Maps each ADF node and mark class to the factory or render that draws it, and turns a document
 * tree into UI items. mapFunction looks up a block factory by the node's exact runtime class and
 * passes itself along, so factories can map their children recursively. Inline nodes go through
 * mapInlineFunction, and paragraph-like factories also receive markStyle for span styles. A node
 * with no entry is wrapped as UnsupportedBlock or UnsupportedInline, keeping its attributes,
 * content, marks and original type name. The maps are public and mutable and are read on every
 * call. reconfigure pushes a new configuration to every entry, and emojiSupport installs data
 * fetchers and image headers for emoji and panels.
 */
package com.atlassian.mobilekit.renderer.ui

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.SpanStyle
import com.atlassian.mobilekit.adf.schema.marks.BackgroundColorMark
import com.atlassian.mobilekit.adf.schema.marks.CodeMark
import com.atlassian.mobilekit.adf.schema.marks.EmMark
import com.atlassian.mobilekit.adf.schema.marks.LinkMark
import com.atlassian.mobilekit.adf.schema.marks.StrikeMark
import com.atlassian.mobilekit.adf.schema.marks.StrongMark
import com.atlassian.mobilekit.adf.schema.marks.SubSupMark
import com.atlassian.mobilekit.adf.schema.marks.TextColorMark
import com.atlassian.mobilekit.adf.schema.marks.TypeAheadQueryMark
import com.atlassian.mobilekit.adf.schema.marks.UnderlineMark
import com.atlassian.mobilekit.adf.schema.nodes.BlockCard
import com.atlassian.mobilekit.adf.schema.nodes.BlockQuote
import com.atlassian.mobilekit.adf.schema.nodes.BulletList
import com.atlassian.mobilekit.adf.schema.nodes.CodeBlock
import com.atlassian.mobilekit.adf.schema.nodes.Date
import com.atlassian.mobilekit.adf.schema.nodes.DecisionItem
import com.atlassian.mobilekit.adf.schema.nodes.DecisionList
import com.atlassian.mobilekit.adf.schema.nodes.Doc
import com.atlassian.mobilekit.adf.schema.nodes.EmbedCard
import com.atlassian.mobilekit.adf.schema.nodes.Emoji
import com.atlassian.mobilekit.adf.schema.nodes.Expand
import com.atlassian.mobilekit.adf.schema.nodes.HardBreak
import com.atlassian.mobilekit.adf.schema.nodes.Heading
import com.atlassian.mobilekit.adf.schema.nodes.InlineCard
import com.atlassian.mobilekit.adf.schema.nodes.InsertLink
import com.atlassian.mobilekit.adf.schema.nodes.LayoutColumn
import com.atlassian.mobilekit.adf.schema.nodes.LayoutSection
import com.atlassian.mobilekit.adf.schema.nodes.ListItem
import com.atlassian.mobilekit.adf.schema.nodes.Mention
import com.atlassian.mobilekit.adf.schema.nodes.NestedExpand
import com.atlassian.mobilekit.adf.schema.nodes.OrderedList
import com.atlassian.mobilekit.adf.schema.nodes.Panel
import com.atlassian.mobilekit.adf.schema.nodes.Paragraph
import com.atlassian.mobilekit.adf.schema.nodes.Placeholder
import com.atlassian.mobilekit.adf.schema.nodes.Rule
import com.atlassian.mobilekit.adf.schema.nodes.Status
import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.adf.schema.nodes.TaskItem
import com.atlassian.mobilekit.adf.schema.nodes.TaskList
import com.atlassian.mobilekit.adf.schema.nodes.UnsupportedBlock
import com.atlassian.mobilekit.adf.schema.nodes.UnsupportedBlockNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.UnsupportedInline
import com.atlassian.mobilekit.adf.schema.nodes.UnsupportedInlineNodeSupport
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.emoji.data.EmojiGlideHeadersProvider
import com.atlassian.mobilekit.renderer.ui.marks.RenderBackgroundColorMark
import com.atlassian.mobilekit.renderer.ui.marks.RenderCodeMark
import com.atlassian.mobilekit.renderer.ui.marks.RenderEmMark
import com.atlassian.mobilekit.renderer.ui.marks.RenderLinkMark
import com.atlassian.mobilekit.renderer.ui.marks.RenderMark
import com.atlassian.mobilekit.renderer.ui.marks.RenderStrikeMark
import com.atlassian.mobilekit.renderer.ui.marks.RenderStrongMark
import com.atlassian.mobilekit.renderer.ui.marks.RenderSubSupMark
import com.atlassian.mobilekit.renderer.ui.marks.RenderTextColorMark
import com.atlassian.mobilekit.renderer.ui.marks.RenderTypeaheadQueryMark
import com.atlassian.mobilekit.renderer.ui.marks.RenderUnderlineMark
import com.atlassian.mobilekit.renderer.ui.nodes.PanelDataFetcher
import com.atlassian.mobilekit.renderer.ui.nodes.RenderBlockCardItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderBlockQuoteItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderBulletListItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderCodeBlockParagraphItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderDecisionListItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderDecisionParagraphItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderDocItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderEmbedCardItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderHeadingParagraphItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderLayoutColumnItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderLayoutSectionItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderListItemItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderNestedExpandItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderOrderedListItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderPanelItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderRuleItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderSingleExpandItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderTableItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderTaskListItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderTaskParagraphItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderTextParagraphItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderUnsupportedContentItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.inline.EmojiDataFetcher
import com.atlassian.mobilekit.renderer.ui.nodes.inline.InlineNodeRender
import com.atlassian.mobilekit.renderer.ui.nodes.inline.RenderDateInlineNodeSupportFactory
import com.atlassian.mobilekit.renderer.ui.nodes.inline.RenderEmojiInlineNodeSupportFactory
import com.atlassian.mobilekit.renderer.ui.nodes.inline.RenderHardBreakNodeSupportFactory
import com.atlassian.mobilekit.renderer.ui.nodes.inline.RenderInlineCardInlineNodeSupportFactory
import com.atlassian.mobilekit.renderer.ui.nodes.inline.RenderInlineItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.inline.RenderInsertLinkInlineNodeFactory
import com.atlassian.mobilekit.renderer.ui.nodes.inline.RenderMentionInlineNodeSupportFactory
import com.atlassian.mobilekit.renderer.ui.nodes.inline.RenderPlaceholderNodeSupportFactory
import com.atlassian.mobilekit.renderer.ui.nodes.inline.RenderStatusInlineNodeSupportFactory
import com.atlassian.mobilekit.renderer.ui.nodes.inline.RenderUnknownInlineNodeSupportFactory
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.Node
import kotlin.reflect.KClass

/**
 * When no registry is provided, this falls back to one built with the default
 * NativeEditorConfiguration. That registry has no node data fetchers, because emojiSupport has not
 * been called on it.
 */
val LocalUiNodesRegistry: ProvidableCompositionLocal<UiNodesRegistry> = compositionLocalOf { UiNodesRegistry() }

/**
 * Every map entry is stored under a KClass<Node> or KClass<Mark> key with a Node- or Mark-typed
 * value, so each registration below needs an unchecked cast.
 */
@Suppress("UNCHECKED_CAST")
class UiNodesRegistry(configuration: AdfEditorConfiguration = NativeEditorConfiguration()) {

    // -------------------- Collections contents --------------------

    val inlineNodesPresenter: @Composable (Node, Int, Parcelable?) -> Unit = { node, id, data ->
        val inlineRender = inlineNodeRenderFactories[node::class]?.create(node)
        if (inlineRender != null) {
            // The lambda reads inlineNodeRenderFactories when it is invoked, not when it is
            // created. Factories added after construction are therefore still used here.
            inlineRender.renderPlaceholder(node, id, data)
        } else {
            // The node is turned into an UnsupportedInline that carries its attrs, content, marks
            // and original type name. The unknown-node render then draws it as a placeholder.
            val unsupportedInline = toUnsupportedInline(node)
            // Look up the unknown-node factory among block factories first, then inline ones
            val unknownFactory = (renderNodeFactories.values.find { RenderUnknownInlineNodeSupportFactory::class.isInstance(it) }
                ?: inlineNodeRenderFactories.values.find { RenderUnknownInlineNodeSupportFactory::class.isInstance(it) }) as RenderUnknownInlineNodeSupportFactory?
            unknownFactory!!.create(unsupportedInline).renderPlaceholder(unsupportedInline, id, data)
        }
    }

    /**
     * This getter builds a new lambda on each read, so two reads never return the same instance.
     * The lambda reads the factory maps when it runs.
     */
    val inlineNodesBackgroundDrawer: (
        DrawScope,
        Node,
        MultiParagraph,
        Int,
        Int,
        Parcelable?,
        Boolean
    ) -> Unit
        get() = { drawScope, node, multiParagraph, start, end, data, isSelected ->
            val inlineRender = inlineNodeRenderFactories[node::class]?.create(node)
            if (inlineRender != null) {
                // The background is always drawn first. The selection is drawn only when
                // isSelected is true and comes second, so it paints over the background.
                with(inlineRender) { drawScope.renderBackground(node, multiParagraph, start, end, data) }
                // renderBackground and renderSelection are DrawScope extensions declared inside
                // the render, so they must be called within with(inlineRender).
                if (isSelected) with(inlineRender) { drawScope.renderSelection(node, multiParagraph, start, end, data) }
            } else {
                // This is the same fallback as in inlineNodesPresenter: the unregistered node is
                // converted so the unknown-inline render can draw it.
                val unsupportedInline = toUnsupportedInline(node)
                // renderNodeFactories is searched before inlineNodeRenderFactories. A
                // RenderUnknownInlineNodeSupportFactory must be registered in one of them, or the
                // !! on the next line throws a NullPointerException.
                val unknownFactory = (renderNodeFactories.values.find { RenderUnknownInlineNodeSupportFactory::class.isInstance(it) }
                    ?: inlineNodeRenderFactories.values.find { RenderUnknownInlineNodeSupportFactory::class.isInstance(it) }) as RenderUnknownInlineNodeSupportFactory?
                val unsupportedRender = unknownFactory!!.create(unsupportedInline)
                with(unsupportedRender) { drawScope.renderBackground(unsupportedInline, multiParagraph, start, end, data) }
                // The converted node is passed to both calls, so the unknown render sees an
                // UnsupportedInline rather than the original node.
                if (isSelected) with(unsupportedRender) { drawScope.renderSelection(unsupportedInline, multiParagraph, start, end, data) }
            }
        }

    /**
     * Both factory maps are keyed by exact runtime class. A subclass of a registered node class
     * has no entry of its own and falls through to the unsupported-node paths.
     */
    val renderNodeFactories: MutableMap<KClass<Node>, RenderItemFactory<Node>> = mutableMapOf()
    val inlineNodeRenderFactories: MutableMap<KClass<Node>, RenderInlineItemFactory<Node>> = mutableMapOf()

    val markRenders: MutableMap<KClass<Mark>, RenderMark<Mark>> = mutableMapOf()
    /**
     * A mark with no entry in markRenders draws no background: the ?. call skips it and the lambda
     * returns Unit.
     */
    val markBackgroundDrawer: (DrawScope, Node, Mark, MultiParagraph, Int, Int, Map<MarkId, Parcelable>) -> Unit
        get() = { drawScope, node, mark, multiParagraph, start, end, data ->
            markRenders[mark::class]?.renderMarkBackground(drawScope, node, mark, multiParagraph, start, end, data)
        }

    // -------------------- Collections initialization --------------------

    init {
        // The mark renders are referenced as existing values, not constructed. Every registry
        // therefore holds the same instances, and reconfigure on any registry reaches them.
        markRenders[CodeMark::class as KClass<Mark>] = RenderCodeMark as RenderMark<Mark>
        markRenders[EmMark::class as KClass<Mark>] = RenderEmMark as RenderMark<Mark>
        markRenders[LinkMark::class as KClass<Mark>] = RenderLinkMark as RenderMark<Mark>
        markRenders[StrikeMark::class as KClass<Mark>] = RenderStrikeMark as RenderMark<Mark>
        markRenders[StrongMark::class as KClass<Mark>] = RenderStrongMark as RenderMark<Mark>
        markRenders[SubSupMark::class as KClass<Mark>] = RenderSubSupMark as RenderMark<Mark>
        markRenders[TextColorMark::class as KClass<Mark>] = RenderTextColorMark as RenderMark<Mark>
        markRenders[TypeAheadQueryMark::class as KClass<Mark>] = RenderTypeaheadQueryMark as RenderMark<Mark>
        markRenders[UnderlineMark::class as KClass<Mark>] = RenderUnderlineMark as RenderMark<Mark>
        markRenders[BackgroundColorMark::class as KClass<Mark>] = RenderBackgroundColorMark as RenderMark<Mark>

        // Inline factories are constructed fresh for each registry. Changes such as emojiSupport's
        // setEmojiGlideHeadersProvider therefore affect only this registry's instances.
        inlineNodeRenderFactories[Date::class as KClass<Node>] = RenderDateInlineNodeSupportFactory() as RenderInlineItemFactory<Node>
        inlineNodeRenderFactories[Mention::class as KClass<Node>] = RenderMentionInlineNodeSupportFactory() as RenderInlineItemFactory<Node>
        inlineNodeRenderFactories[Status::class as KClass<Node>] = RenderStatusInlineNodeSupportFactory() as RenderInlineItemFactory<Node>
        inlineNodeRenderFactories[InlineCard::class as KClass<Node>] = RenderInlineCardInlineNodeSupportFactory() as RenderInlineItemFactory<Node>
        inlineNodeRenderFactories[Placeholder::class as KClass<Node>] = RenderPlaceholderNodeSupportFactory() as RenderInlineItemFactory<Node>
        inlineNodeRenderFactories[HardBreak::class as KClass<Node>] = RenderHardBreakNodeSupportFactory() as RenderInlineItemFactory<Node>
        // This entry is the one the unknown-node fallback searches find. Keying it under
        // UnsupportedInline also lets an already-converted node resolve through the direct lookup.
        inlineNodeRenderFactories[UnsupportedInline::class as KClass<Node>] = RenderUnknownInlineNodeSupportFactory() as RenderInlineItemFactory<Node>
        inlineNodeRenderFactories[InsertLink::class as KClass<Node>] = RenderInsertLinkInlineNodeFactory() as RenderInlineItemFactory<Node>

        // Some block factories are shared values and others are constructed here. The constructed
        // ones receive a slice of the configuration once, at registry creation; later changes
        // arrive through reconfigure.
        renderNodeFactories[BlockCard::class as KClass<Node>] = RenderBlockCardItemFactory as RenderItemFactory<Node>
        renderNodeFactories[EmbedCard::class as KClass<Node>] = RenderEmbedCardItemFactory as RenderItemFactory<Node>
        renderNodeFactories[BlockQuote::class as KClass<Node>] = RenderBlockQuoteItemFactory as RenderItemFactory<Node>
        // The code block factory is built with configuration.codeBlockOptions, read once when the
        // registry is created.
        renderNodeFactories[CodeBlock::class as KClass<Node>] = RenderCodeBlockParagraphItemFactory(
            configuration.codeBlockOptions
        ) as RenderItemFactory<Node>
        // Expand and NestedExpand get separate factories but both are built from the same
        // configuration.expandOptions.
        renderNodeFactories[Expand::class as KClass<Node>] = RenderSingleExpandItemFactory(
            configuration.expandOptions
        ) as RenderItemFactory<Node>
        renderNodeFactories[NestedExpand::class as KClass<Node>] = RenderNestedExpandItemFactory(
            configuration.expandOptions
        ) as RenderItemFactory<Node>
        // Paragraph-like factories receive callbacks into this registry: mapInlineFunction for
        // inline children and a markStyle lambda for text spans. Both read the registry's current
        // maps when they are called.
        renderNodeFactories[Heading::class as KClass<Node>] = RenderHeadingParagraphItemFactory(
            ::mapInlineFunction,
            { mark, data -> markStyle(mark, data) },
        ) as RenderItemFactory<Node>
        // LayoutSection and LayoutColumn share configuration.layoutOptions, each passed at
        // construction.
        renderNodeFactories[LayoutSection::class as KClass<Node>] = RenderLayoutSectionItemFactory(
            configuration.layoutOptions
        ) as RenderItemFactory<Node>
        renderNodeFactories[LayoutColumn::class as KClass<Node>] = RenderLayoutColumnItemFactory(
            configuration.layoutOptions
        ) as RenderItemFactory<Node>
        renderNodeFactories[BulletList::class as KClass<Node>] = RenderBulletListItemFactory as RenderItemFactory<Node>
        renderNodeFactories[OrderedList::class as KClass<Node>] = RenderOrderedListItemFactory as RenderItemFactory<Node>
        // List items get configuration.listOptions, while BulletList and OrderedList are
        // registered as shared values without configuration.
        renderNodeFactories[ListItem::class as KClass<Node>] = RenderListItemItemFactory(
            configuration.listOptions
        ) as RenderItemFactory<Node>
        // The panel factory is the one emojiSupport later looks up to set the emoji image headers
        // provider.
        renderNodeFactories[Panel::class as KClass<Node>] = RenderPanelItemFactory(
            configuration.panelOptions,
        ) as RenderItemFactory<Node>
        // The Rule factory is built from configuration.dividerOptions.
        renderNodeFactories[Rule::class as KClass<Node>] = RenderRuleItemFactory(
            configuration.dividerOptions
        ) as RenderItemFactory<Node>
        // The table factory is the only one that receives the whole configuration rather than one
        // slice of it.
        renderNodeFactories[Table::class as KClass<Node>] = RenderTableItemFactory(configuration) as RenderItemFactory<Node>
        renderNodeFactories[DecisionList::class as KClass<Node>] = RenderDecisionListItemFactory as RenderItemFactory<Node>
        // Decision items are built like headings and paragraphs, with the inline-mapping and
        // mark-style callbacks; DecisionList itself uses a shared factory.
        renderNodeFactories[DecisionItem::class as KClass<Node>] =
            RenderDecisionParagraphItemFactory(
                ::mapInlineFunction,
                { mark, data -> markStyle(mark, data) },
            ) as RenderItemFactory<Node>
        renderNodeFactories[TaskList::class as KClass<Node>] = RenderTaskListItemFactory as RenderItemFactory<Node>
        // Task items get the same two callbacks, while TaskList uses a shared factory.
        renderNodeFactories[TaskItem::class as KClass<Node>] =
            RenderTaskParagraphItemFactory(
                ::mapInlineFunction,
                { mark, data -> markStyle(mark, data) },
            ) as RenderItemFactory<Node>
        // Plain paragraphs use the same callback pair as headings, decision items and task items.
        renderNodeFactories[Paragraph::class as KClass<Node>] =
            RenderTextParagraphItemFactory(
                ::mapInlineFunction,
                { mark, data -> markStyle(mark, data) },
            ) as RenderItemFactory<Node>

        // mutableMapOf keeps insertion order, so the Emoji factory comes last among the inline
        // factories, both in reconfigure and in the find searches.
        inlineNodeRenderFactories[Emoji::class as KClass<Node>] = RenderEmojiInlineNodeSupportFactory() as RenderInlineItemFactory<Node>

        // Doc is the root node type; its factory is a shared value.
        renderNodeFactories[Doc::class as KClass<Node>] = RenderDocItemFactory as RenderItemFactory<Node>
        // The mapFunction fallback calls RenderUnsupportedContentItemFactory directly. This entry
        // additionally lets a node that is already an UnsupportedBlock resolve through the normal
        // lookup.
        renderNodeFactories[UnsupportedBlock::class as KClass<Node>] =
            RenderUnsupportedContentItemFactory as RenderItemFactory<Node>
    }

    /**
     * A registered factory's render is returned when there is one. Otherwise the unknown-inline
     * factory is found the same way as in the presenter lambdas.
     */
    private fun createInlineNodeItem(node: Node): InlineNodeRender<Node> {
        val factory = inlineNodeRenderFactories[node::class]?.create(node)
        if (factory != null) return factory
        val factoryCreateMethod =
            (renderNodeFactories.values.find { RenderUnknownInlineNodeSupportFactory::class.isInstance(it) }
                ?: inlineNodeRenderFactories.values.find { RenderUnknownInlineNodeSupportFactory::class.isInstance(it) }) as RenderUnknownInlineNodeSupportFactory?
        val unsupportedInline = toUnsupportedInline(node)
        // The render is created for the converted UnsupportedInline, so it is cast back to a
        // Node-typed render to match the return type.
        return factoryCreateMethod!!.create(unsupportedInline) as InlineNodeRender<Node>
    }

    /**
     * This returns null when the node's exact class has no block factory. Passing ::mapFunction
     * lets the factory map child nodes through this same registry.
     */
    private fun createTextItem(node: Node): UITextItem<out Node>? = renderNodeFactories[node::class]?.create(node, ::mapFunction)

    /**
     * Example: a Paragraph resolves to RenderTextParagraphItemFactory. A node whose class is not
     * registered is wrapped by toUnsupportedBlock, keeping its original type name, and built by
     * RenderUnsupportedContentItemFactory. The result is never null.
     */
    fun <T : Node> mapFunction(node: T): UITextItem<T> {
        val item = createTextItem(node)
            ?: node.type.schema.run {
                RenderUnsupportedContentItemFactory.create(node.toUnsupportedBlock(), ::mapFunction)
            }
        // Generic types are erased at runtime, so this cast is not checked when it runs.
        @Suppress("UNCHECKED_CAST")
        return item as UITextItem<T>
    }

    /**
     * reconfigure visits only the entries present when it runs. Factories, renders or fetchers
     * added afterwards do not receive this configuration unless reconfigure runs again.
     */
    @Composable
    internal fun reconfigure(configuration: AdfEditorConfiguration) {
        renderNodeFactories.forEach { (_, itemFactory) -> itemFactory.configure(configuration) }
        markRenders.forEach { (_, markRender) -> markRender.configure(configuration) }
        inlineNodeRenderFactories.forEach { (_, inlineRenderFactory) -> inlineRenderFactory.configure(configuration) }
        nodeDataFetchers.forEach { (_, dataFetcher) -> dataFetcher.configure(configuration) }
        markDataFetchers.forEach { (_, dataFetcher) -> dataFetcher.configure(configuration) }
    }

    /**
     * This map stays empty until emojiSupport runs or a caller writes to it directly.
     * withDataFetcher and dataFetcher read it by exact node class.
     */
    val nodeDataFetchers: MutableMap<KClass<Node>, NodeDataFetcher<Node>> = mutableMapOf()
    private val markDataFetchers: MutableMap<KClass<Mark>, MarkDataFetcher<Mark>> = mutableMapOf()

    /**
     * A node that is already an UnsupportedBlock is returned unchanged, so it is never wrapped
     * twice. Any other node is rebuilt as the node type that the schema registers under spec.name.
     */
    private fun Node.toUnsupportedBlock(): UnsupportedBlock {
        return when (this) {
            is UnsupportedBlock -> this
            else -> {
                // The new node keeps the source node's attrs, content and marks. originalNodeName
                // records the source type name, for example the name of a node type that has no
                // factory.
                val spec = UnsupportedBlockNodeSupport
                spec.create(
                    type = type.schema.nodeType(spec.name),
                    attrs = attrs,
                    content = content,
                    marks = marks,
                ).also { it.originalNodeName = this.type.name }
            }
        }
    }

    /**
     * This is the inline counterpart of toUnsupportedBlock. It relies on the node's schema
     * defining a node type under UnsupportedInlineNodeSupport's name.
     */
    private fun toUnsupportedInline(node: Node): UnsupportedInline {
        val unsupportedNode =
            when (node) {
                is UnsupportedInline -> node
                else -> {
                    val spec = UnsupportedInlineNodeSupport
                    spec.create(
                        type = node.type.schema.nodeType(spec.name),
                        attrs = node.attrs,
                        content = node.content,
                        marks = node.marks
                    ).also { it.originalNodeName = node.type.name }
                }
            }
        // The value is either the input node itself or a new UnsupportedInline whose
        // originalNodeName is set.
        return unsupportedNode
    }

    /**
     * This function is applied only for inline nodes
     */
    fun <T : Node> mapInlineFunction(node: T): InlineNodeRender<T> {
        // This never yields null, because unregistered nodes fall back to the unknown-inline
        // render.
        val item = createInlineNodeItem(node)

        @Suppress("UNCHECKED_CAST")
        return item as InlineNodeRender<T>
    }

    @Composable
    fun withDataFetcher(
        node: Node,
        action: @Composable (
            nodeDataFetcher: NodeDataFetcher<Node>,
        ) -> Unit,
    ) {
        // When no fetcher is registered for the node's exact class, action is not invoked and
        // nothing is composed.
        when (val dataFetcher = nodeDataFetchers[node::class]) {
            null -> return
            else -> action(dataFetcher)
        }
    }

    @Composable
    fun withDataFetcher(
        mark: Mark,
        action: @Composable (
            nodeDataFetcher: MarkDataFetcher<Mark>,
        ) -> Unit,
    ) {
        // The same rule applies to marks: action runs only when markDataFetchers holds an entry
        // for the mark's exact class.
        when (val dataFetcher = markDataFetchers[mark::class]) {
            null -> return
            else -> action(dataFetcher)
        }
    }

    /**
     * This is a non-composable lookup by class. It returns null when no fetcher is registered.
     */
    fun <T : Node> dataFetcher(nodeClass: KClass<T>): NodeDataFetcher<Node>? {
        return nodeDataFetchers[nodeClass as KClass<Node>]
    }

    /**
     * This returns null for any mark class without a render.
     */
    @Composable
    fun markStyle(mark: Mark, data: Any?): SpanStyle? {
        return markRenders[mark::class]?.markStyle(mark, data)
    }

    /**
     * The Emoji fetcher is always installed. When emojiDataProvider is set, it wins even if
     * emojiSource is also set. When both are null, only the Emoji fetcher changes, and any earlier
     * Panel fetcher and headers provider stay in place.
     */
    fun emojiSupport(emojiDataFetcher: EmojiDataFetcher) {
        nodeDataFetchers[Emoji::class as KClass<Node>] = emojiDataFetcher as NodeDataFetcher<Node>
        when {
            (emojiDataFetcher.emojiDataProvider != null) -> {
                // The Panel fetcher and the headers provider are built from the same
                // emojiDataProvider, so panel emoji and inline emoji load from one source.
                nodeDataFetchers[Panel::class as KClass<Node>] =
                    PanelDataFetcher(emojiDataFetcher.emojiDataProvider) as NodeDataFetcher<Node>
                // A single headers provider instance is handed to both the inline emoji factory
                // and the panel factory. If either factory is absent from both maps, the ?. call
                // skips it.
                val emojiGlideHeadersProvider = EmojiGlideHeadersProvider(
                    emojiDataFetcher.emojiDataProvider
                )
                // Let's integrate image for inline emoji nodes.
                ((renderNodeFactories.values.find { RenderEmojiInlineNodeSupportFactory::class.isInstance(it) }
                    ?: inlineNodeRenderFactories.values.find { RenderEmojiInlineNodeSupportFactory::class.isInstance(it) }) as RenderEmojiInlineNodeSupportFactory?)
                    ?.setEmojiGlideHeadersProvider(emojiGlideHeadersProvider)
                // Update configuration for emoji in panel nodes.
                ((renderNodeFactories.values.find { RenderPanelItemFactory::class.isInstance(it) }
                    ?: inlineNodeRenderFactories.values.find { RenderPanelItemFactory::class.isInstance(it) }) as RenderPanelItemFactory?)
                    ?.setEmojiGlideHeadersProvider(emojiGlideHeadersProvider)
            }
            (emojiDataFetcher.emojiSource != null) -> {
                // Here emojiSource replaces emojiDataProvider, with the same steps as the branch
                // above. Calling emojiSupport again replaces the Panel fetcher and the headers
                // providers.
                nodeDataFetchers[Panel::class as KClass<Node>] =
                    PanelDataFetcher(emojiDataFetcher.emojiSource) as NodeDataFetcher<Node>
                // The headers provider is built from emojiSource and shared by the emoji and panel
                // factories.
                val emojiGlideHeadersProvider = EmojiGlideHeadersProvider(
                    emojiDataFetcher.emojiSource
                )
                // Let's integrate image for inline emoji nodes.
                ((renderNodeFactories.values.find { RenderEmojiInlineNodeSupportFactory::class.isInstance(it) }
                    ?: inlineNodeRenderFactories.values.find { RenderEmojiInlineNodeSupportFactory::class.isInstance(it) }) as RenderEmojiInlineNodeSupportFactory?)
                    ?.setEmojiGlideHeadersProvider(emojiGlideHeadersProvider)
                // Update configuration for emoji in panel nodes.
                ((renderNodeFactories.values.find { RenderPanelItemFactory::class.isInstance(it) }
                    ?: inlineNodeRenderFactories.values.find { RenderPanelItemFactory::class.isInstance(it) }) as RenderPanelItemFactory?)
                    ?.setEmojiGlideHeadersProvider(emojiGlideHeadersProvider)
            }
        }
    }
}
