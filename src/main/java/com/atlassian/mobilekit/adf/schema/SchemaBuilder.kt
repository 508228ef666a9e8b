/*
 * Assembles a ProseMirror Schema from named node and mark supports. Each support contributes a
 * spec under its name, and after the Schema is constructed the same support is attached as the
 * creator of the matching node or mark type. A builder starts empty, is filled by registerDefaults
 * and then by caller registrations, and build turns the two maps into a SchemaSpec. The
 * constructor is private, so the companion is the entry point: buildSchema fixes the order
 * defaults, caller block, build, and default hands back a builder preloaded with the defaults.
 */
package com.atlassian.mobilekit.adf.schema

import com.atlassian.mobilekit.adf.schema.marks.AlignmentMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.BackgroundColorMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.BreakoutMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.CodeMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.DataConsumerMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.EmMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.FragmentMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.IndentationMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.LinkMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.StrikeMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.StrongMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.SubSupMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.TextColorMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.TypeAheadQueryMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.UnderlineMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.UnsupportedMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.UnsupportedNodeAttributeMarkSupport
import com.atlassian.mobilekit.adf.schema.nodes.BlockCardNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.BlockQuoteExtendedNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.BulletListNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.CodeBlockNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.DateNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.DecisionItemExtendedNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.DecisionListNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.DocNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.EmbedCardNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.EmojiNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.ExpandNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.HardBreakNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.HeadingExtendedNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.InlineCardNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.InsertLinkNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.LayoutColumnNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.LayoutSectionNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.ListItemExtendedNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.MentionNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.NestedExpandExtendedNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.OrderedListNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.PanelExtendedNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphExtendedNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.PlaceholderNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.RuleNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.StatusNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TableCellNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TableHeaderNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TableNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TableRowNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TaskItemExtendedNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TaskListNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.text
import com.atlassian.mobilekit.adf.schema.nodes.UnsupportedBlockNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.UnsupportedInlineNodeSupport
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.prosemirror.InitProseMirror
import com.atlassian.prosemirror.model.Schema
import com.atlassian.prosemirror.model.SchemaSpec

/**
 * Instances are made only through the companion, and both of its paths call registerDefaults
 * before handing the builder on.
 */
class SchemaBuilder private constructor(private val config: AdfEditorConfiguration? = null) {
    /**
     * Keyed by support name; mutableMapOf keeps insertion order, so node specs reach SchemaSpec in
     * registration order, with the extra text node last.
     */
    private val nodeSupports = mutableMapOf<String, NodeSupport<*>>()
    /**
     * Same keying and ordering rules as nodeSupports, applied to marks.
     */
    private val markSupports = mutableMapOf<String, MarkSupport<*>>()

    /**
     * Registers a node support under its name.
     */
    fun register(support: NodeSupport<*>) {
        // A second support with the same name replaces the first but keeps the first one's
        // position in the map, so a default can be swapped out without changing the order.
        nodeSupports[support.name] = support
    }

    /**
     * Registers a mark support under its name.
     */
    fun register(support: MarkSupport<*>) {
        // Same replacement rule as for nodes: the last registration under a name wins, at the
        // position of the first.
        markSupports[support.name] = support
    }

    /**
     * Builds the actual `Schema` from the provided specifications.  Note that if any of the
     * specs are incorrect, this might throw.
     */
    fun build(): Schema {
        // The shared text spec is added under "text" after the registered nodes. Because the
        // right-hand side of + wins, it also overrides the spec of any support registered as
        // "text", though that support would still be attached as its creator below.
        val nodes = this.nodeSupports.mapValues { it.value.spec } + ("text" to text)
        val markSpecs = this.markSupports.mapValues { it.value.spec }
        val spec = SchemaSpec(nodes, markSpecs)
        // Creators are set on the type objects the Schema exposes, which exist only after it is
        // constructed; a registered name the Schema does not expose is skipped by the ?.let rather
        // than failing.
        return Schema(spec).also { schema ->
            nodeSupports.forEach { (key, support) ->
                schema.nodes[key]?.let { it.creator = support }
            }
            // Marks get the same treatment: each mark type's creator becomes the support
            // registered under its name.
            markSupports.forEach { (key, support) ->
                schema.marks[key]?.let { it.creator = support }
            }
        }
    }

    /**
     * Marks are registered first and then nodes. Since both maps are ordered by first
     * registration, this list fixes the order of the defaults in the built schema, with doc as the
     * first node.
     */
    private fun registerDefaults() {
        register(LinkMarkSupport)
        register(EmMarkSupport)
        register(StrongMarkSupport)
        register(StrikeMarkSupport)
        register(SubSupMarkSupport)
        register(UnderlineMarkSupport)
        register(CodeMarkSupport)
        register(TextColorMarkSupport)
        register(BreakoutMarkSupport)
        register(AlignmentMarkSupport)
        register(IndentationMarkSupport)
        register(DataConsumerMarkSupport)
        register(UnsupportedMarkSupport)
        register(UnsupportedNodeAttributeMarkSupport)
        register(TypeAheadQueryMarkSupport)
        register(FragmentMarkSupport)
        register(BackgroundColorMarkSupport)
        register(DocNodeSupport)
        register(ParagraphExtendedNodeSupport)
        register(BlockQuoteExtendedNodeSupport)
        register(HeadingExtendedNodeSupport)
        register(EmojiNodeSupport)
        register(PlaceholderNodeSupport)
        register(ExpandNodeSupport)
        register(NestedExpandExtendedNodeSupport)
        register(MentionNodeSupport)
        register(HardBreakNodeSupport)
        register(StatusNodeSupport)
        register(DateNodeSupport)
        register(CodeBlockNodeSupport)
        register(ListItemExtendedNodeSupport)
        register(BulletListNodeSupport)
        register(OrderedListNodeSupport)
        register(PanelExtendedNodeSupport)
        register(RuleNodeSupport)
        register(DecisionListNodeSupport)
        register(DecisionItemExtendedNodeSupport)
        register(TaskListNodeSupport)
        register(TaskItemExtendedNodeSupport)
        register(TableNodeSupport)
        register(TableRowNodeSupport)
        register(TableCellNodeSupport)
        register(TableHeaderNodeSupport)
        register(LayoutColumnNodeSupport)
        register(LayoutSectionNodeSupport)
        register(BlockCardNodeSupport)
        register(UnsupportedBlockNodeSupport)
        register(UnsupportedInlineNodeSupport)
        register(InlineCardNodeSupport)
        register(EmbedCardNodeSupport)
        register(InsertLinkNodeSupport)
    }

    companion object {
        /**
         * Runs once, when the companion is first initialized, which happens before default or
         * either buildSchema can run; referencing the object is enough to run its initializer.
         */
        init {
            // Ensures ProseMirror is initialized before any schema is built
            InitProseMirror
        }

        /**
         * Computed on every access, so each read returns a new, independent builder with the
         * defaults registered and no configuration; callers must keep the reference to add
         * registrations and call build.
         */
        val default: SchemaBuilder
            get() = SchemaBuilder().apply { registerDefaults() }

        /**
         * Builds the `Schema` for the Atlaskit default node and mark specs.
         */
        @Deprecated("Deprecated, use version with config")
        fun buildSchema(buildFunction: SchemaBuilder.() -> Unit): Schema {
            // Delegates with a null configuration, the same value the default getter's builder
            // gets.
            return buildSchema(null, buildFunction)
        }

        /**
         * Builds the `Schema` for the Atlaskit default node and mark specs.
         */
        fun buildSchema(config: AdfEditorConfiguration?, buildFunction: SchemaBuilder.() -> Unit): Schema {
            val builder = SchemaBuilder(config)
            // Defaults go in before the caller's block, so anything the block registers under an
            // existing name replaces the default.
            builder.registerDefaults()
            builder.buildFunction()
            // Any error from an inconsistent spec surfaces here, after all registrations are done.
            return builder.build()
        }
    }
}
