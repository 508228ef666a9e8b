/*
 * Maps each node class to a support object that supplies its toolbar actions, insert menu items,
 * configuration hooks and keyboard shortcuts, and routes key input through those shortcuts.
 * register stores a support under its exact class and files its shortcuts: typed ones per node
 * type, global ones in one ordered list. connectToolbar hands the toolbar to the supports that
 * take one and adds the typeahead and style shortcuts, so those need it to have run.
 * handleShortcut tries typed shortcuts of the selected node, then parent-matching typed shortcuts
 * of its parent, then the globals, and stops at the first that handles the input.
 */
package com.atlassian.mobilekit.editor.actions

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.atlassian.mobilekit.adf.schema.nodes.BlockCard
import com.atlassian.mobilekit.adf.schema.nodes.BlockQuote
import com.atlassian.mobilekit.adf.schema.nodes.BulletList
import com.atlassian.mobilekit.adf.schema.nodes.CodeBlock
import com.atlassian.mobilekit.adf.schema.nodes.Date
import com.atlassian.mobilekit.adf.schema.nodes.DecisionItem
import com.atlassian.mobilekit.adf.schema.nodes.Doc
import com.atlassian.mobilekit.adf.schema.nodes.EmbedCard
import com.atlassian.mobilekit.adf.schema.nodes.Emoji
import com.atlassian.mobilekit.adf.schema.nodes.Expand
import com.atlassian.mobilekit.adf.schema.nodes.Heading
import com.atlassian.mobilekit.adf.schema.nodes.InlineCard
import com.atlassian.mobilekit.adf.schema.nodes.LayoutSection
import com.atlassian.mobilekit.adf.schema.nodes.Mention
import com.atlassian.mobilekit.adf.schema.nodes.NestedExpand
import com.atlassian.mobilekit.adf.schema.nodes.OrderedList
import com.atlassian.mobilekit.adf.schema.nodes.Panel
import com.atlassian.mobilekit.adf.schema.nodes.Placeholder
import com.atlassian.mobilekit.adf.schema.nodes.Rule
import com.atlassian.mobilekit.adf.schema.nodes.Status
import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.adf.schema.nodes.TableCell
import com.atlassian.mobilekit.adf.schema.nodes.TableHeader
import com.atlassian.mobilekit.adf.schema.nodes.TaskItem
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.nodes.BlockCardEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.BulletListEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.CodeBlockEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.DateEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.DecisionEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.DocEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.EditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.EditableSupportWithToolbar
import com.atlassian.mobilekit.editor.actions.nodes.EmbedCardEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.EmojiEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.ExpandEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.HeadingEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.InlineCardEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.LayoutEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.LinkEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.LinkMarkEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.MentionEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.NestedExpandEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.OrderedListEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.PanelEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.PlaceholderEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.QuoteEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.RuleEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.StatusEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.TableCellEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.TableEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.TableHeaderEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.TaskEditableSupport
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItemComparator
import com.atlassian.mobilekit.editor.toolbar.NativeEditorToolbar
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.ToolbarItem
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.TextNode
import com.atlassian.prosemirror.state.NodeSelection
import kotlin.math.max
import kotlin.reflect.KClass

/*
 * This is a bit on the nose, but should be sufficient for our needs.
 */
class EditableSupportRegistry(configuration: AdfEditorConfiguration = NativeEditorConfiguration()) {
    /* Store simple support for a particular node type */
    internal val registry = mutableMapOf<KClass<Node>, EditableSupport<Node>>()

    /**
     * Ordered: handleShortcut tries globals in insertion order, so an earlier entry wins when two
     * accept the same input. A plain registerGlobalShortcut call does not check for an existing
     * entry, so the list can hold duplicates.
     */
    private val globalShortcutRegistry = mutableListOf<GlobalKeyboardShortcut>()
    /**
     * Keyed by the exact class given as a shortcut's nodeType; each list keeps registration order,
     * which is the order handleShortcut tries them.
     */
    private val typedShortcutRegistry = mutableMapOf<KClass<Node>, MutableList<TypedKeyboardShortcut>>()

    /**
     * Returns the live mutable map, so a caller can change entries without going through register,
     * and then no shortcuts are filed.
     */
    fun getRegistry() = registry

    /**
     * Composable because it reads LocalContext.current for the insert-node typeahead. Each call
     * builds new typeahead shortcut instances, so whether the override path removes an earlier
     * instance depends on that class's equals.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    fun connectToolbar(toolbar: NativeEditorToolbar) {
        // This is another one of those situations where the explicit types like
        // this is a bit of a code smell, where we should perhaps be using protocols
        // and type checking to configure these instances.
        registry.values.forEach {
            // Only supports that implement EditableSupportWithToolbar receive the toolbar; all
            // others are left as they are.
            when(it) {
                is EditableSupportWithToolbar -> it.toolbar = toolbar
            }
        }

        // Override removes an equal entry and then appends, so these typeahead shortcuts come
        // after every global already filed, including SpecialCharInsertionShortcuts and the
        // support globals added by register.
        registerGlobalShortcut(InsertNodeTypeaheadKeyboardShortcut(LocalContext.current, toolbar, this), true)
        registerGlobalShortcut(TypeaheadEnterKeyboardShortcut(toolbar), true)
        // Added without override: an enum constant that is already present is appended again
        // rather than moved.
        StyleMarkShortcut.values().forEach {
            registerGlobalShortcut(it)
        }

        // register already filed these globals; adding them again with override moves each one to
        // the end, after the typeahead and style shortcuts, so they are tried last.
        registry.values.forEach { support ->
            support.shortcuts.forEach {
                if (it is GlobalKeyboardShortcut) {
                    registerGlobalShortcut(it, true)
                }
            }
        }
    }

    /**
     * Order matters here: mutableMapOf keeps insertion order, which sets the order of quick-insert
     * items, of configure and setupWithState calls, and of the processRawValue chain.
     */
    init {
        register(Panel::class, PanelEditableSupport(configuration.panelOptions))
        register(Date::class, DateEditableSupport(configuration.dateOptions))
        register(Emoji::class, EmojiEditableSupport())
        register(Heading::class, HeadingEditableSupport)
        register(Mention::class, MentionEditableSupport())
        register(BlockQuote::class, QuoteEditableSupport(configuration.blockQuoteOptions))
        register(Status::class, StatusEditableSupport(configuration.statusOptions))
        register(BulletList::class, BulletListEditableSupport)
        register(OrderedList::class, OrderedListEditableSupport())
        register(TaskItem::class, TaskEditableSupport(configuration.isActionEnabled))
        register(DecisionItem::class, DecisionEditableSupport(configuration.isDecisionEnabled))
        register(CodeBlock::class, CodeBlockEditableSupport(configuration.codeBlockOptions))
        register(Expand::class, ExpandEditableSupport(configuration.expandOptions))
        register(NestedExpand::class, NestedExpandEditableSupport(configuration.expandOptions))
        register(Rule::class, RuleEditableSupport(configuration.dividerOptions))
        // Keyed on Node itself; lookups use a node's exact runtime class, so this entry serves
        // only nodes whose class is exactly Node, not its subclasses.
        register(Node::class, LinkEditableSupport(configuration.linkOptions))
        register(TextNode::class, LinkMarkEditableSupport(configuration.linkOptions))
        register(InlineCard::class, InlineCardEditableSupport(configuration.linkOptions))
        register(BlockCard::class, BlockCardEditableSupport(configuration.linkOptions))
        register(EmbedCard::class, EmbedCardEditableSupport(configuration.linkOptions))
        register(TableCell::class, TableCellEditableSupport(configuration.tableOptions))
        register(TableHeader::class, TableHeaderEditableSupport(configuration.tableOptions))
        register(Table::class, TableEditableSupport(configuration.tableOptions))
        register(Placeholder::class, PlaceholderEditableSupport)
        register(LayoutSection::class, LayoutEditableSupport(configuration.layoutOptions))
        register(Doc::class, DocEditableSupport)

        // Filed after the globals of every support registered above, so it is tried after them
        // until connectToolbar moves those to the end.
        registerGlobalShortcut(SpecialCharInsertionShortcuts)
    }

    /**
     * Replaces any earlier support stored for the same class; that earlier support's shortcuts
     * stay filed, because filing only adds. The unchecked casts erase T so that all supports fit
     * one map, so the caller must pass a support whose T matches the class.
     */
    fun <T : Node> register(type: KClass<T>, editable: EditableSupport<T>) {
        @Suppress("UNCHECKED_CAST")
        registry[type as KClass<Node>] = editable as EditableSupport<Node>
        registerShortcut(editable.shortcuts)
    }

    /**
     * With override, List.remove drops only the first element equal to shortcut before appending,
     * so the shortcut ends up last; without it, the shortcut is appended even if an equal one is
     * already present.
     */
    fun registerGlobalShortcut(shortcut: GlobalKeyboardShortcut, override: Boolean = false) {
        if (override) {
            globalShortcutRegistry.remove(shortcut)
        }
        globalShortcutRegistry.add(shortcut)
    }

    /**
     * map is used only for its side effects; a shortcut that is neither global nor typed is
     * ignored.
     */
    fun registerShortcut(shortcuts: List<KeyboardShortcut>) {
        shortcuts.map {
            when (it) {
                is GlobalKeyboardShortcut -> {
                    registerGlobalShortcut(it)
                }
                is TypedKeyboardShortcut -> {
                    registerTypedShortcut(it)
                }
            }
        }
    }

    /**
     * nodeType is cast to KClass<Node> to match the map key; the list for a type is created on
     * first use.
     */
    private fun registerTypedShortcut(typedKeyboardShortcut: TypedKeyboardShortcut) {
        @Suppress("UNCHECKED_CAST")
        val type = typedKeyboardShortcut.nodeType as KClass<Node>
        typedShortcutRegistry.getOrPut(type) { mutableListOf() }
            .add(typedKeyboardShortcut)
    }

    /**
     * Looks up by the node's exact class and returns null when no support is registered for it;
     * otherwise it turns each node action into its toolbar item.
     */
    fun actionsFor(node: Node, isDarkMode: Boolean, colorsTokens: AdsColorTokens, nodeData: Parcelable?, editorState: AdfEditorState): List<ToolbarItem>? {
        return registry[node::class]?.nodeActions(node, isDarkMode, colorsTokens, nodeData, editorState)?.map { it.toolbarItem() }
    }

    /**
     * Collects items from every support in registration order, then sorts them with a comparator
     * built from context, so the comparator, not registration, sets the final order.
     */
    fun allInsertMenuItems(context: Context): List<MenuToolbarItem> {
        val allMenus = mutableListOf<MenuToolbarItem>()
        registry.values.forEach {
            allMenus.addAll(it.insertMenuItems())
        }

        return allMenus.sortedWith(MenuToolbarItemComparator(context))
    }

    /**
     * Unlike allInsertMenuItems this returns items unsorted: supports in registration order, each
     * support's items in its own order.
     */
    fun quickInsertItems(): List<QuickInsertToolbarItem> {
        val allMenus = mutableListOf<QuickInsertToolbarItem>()
        registry.values.forEach {
            allMenus.addAll(it.quickInsertMenuItems())
        }
        return allMenus
    }

    private fun globalShortcuts() = globalShortcutRegistry

    private fun typedShortcutsFor(node: KClass<out Node>): List<TypedKeyboardShortcut>? {
        @Suppress("UNCHECKED_CAST")
        return typedShortcutRegistry[node as KClass<Node>]
    }

    /**
     * Only typed shortcuts with matchParent set are offered for the parent's class; EnterShortcut
     * sets it, for example.
     */
    private fun typedParentShortcutsFor(node: KClass<out Node>): List<TypedKeyboardShortcut>? {
        return typedShortcutRegistry[node]?.filter { it.matchParent }
    }

    /**
     * function is applied to each candidate and returns true when it handled the input; the first
     * true ends the search. For a NodeSelection the selected node is the chosen node and the
     * parent is the node holding it; otherwise it is the block holding the cursor and the node one
     * level up, clamped at depth 0. Example: a cursor in a paragraph at depth 3 under a list item
     * at depth 2 gives paragraph and list item; at depth 0 both are the document.
     */
    fun handleShortcut(state: AdfEditorState, function: KeyboardShortcut.() -> Boolean): Boolean {
        val selection = state.pmState.selection
        val (selectedNode, parentNode) = when (selection) {
            is NodeSelection -> Pair(selection.node, selection._from.parent)
            else -> Pair(selection._from.parent, selection._from.node(max(selection._from.depth - 1, 0)))
        }

        // typed keyboard handlers have first pickings on shortcuts
        typedShortcutsFor(selectedNode::class)?.forEach {
            if (function(it)) {
                return true
            }
        }

        // if no shortcuts matched within the selected node, allow handlers to be registered with
        // a parent node, but the handler still must match the selected node type
        typedParentShortcutsFor(parentNode::class)?.forEach {
            // This step does no type check on the selected node; any such check is up to each
            // shortcut's own code.
            if (function(it)) {
                return true
            }
        }

        // finally, check global shortcuts.
        globalShortcuts().forEach {
            if (function(it)) {
                return true
            }
        }

        // Reached when no shortcut accepts the input, including when none are registered for
        // either class.
        return false
    }

    /**
     * Hands the configuration to every support in registration order; it does not register
     * supports or shortcuts again.
     */
    @Composable
    fun reconfigure(configuration: AdfEditorConfiguration) {
        registry.values.forEach {
            it.configure(configuration)
        }
    }

    @SuppressLint("ComposableNaming")
    @Composable
    fun provideWithState(state: AdfEditorState, configuration: AdfEditorConfiguration) {
        registry.values.forEach {
            it.setupWithState(state, configuration)
        }
    }

    // If there any additional operations that are required on the raw value that comes from the editor,
    // we can handle it here.
    fun processRawValue(node: Node): Node {
        // Chains the supports: each receives the node returned by the previous one, in
        // registration order, and the last result is returned. With an empty map the node comes
        // back unchanged.
        return registry.values.fold(node) { acc, support -> support.processRawValue(acc) }
    }
}

/**
 * When no provider supplies a registry, the default factory builds one with the default
 * configuration.
 */
val LocalEditableSupportRegistry = compositionLocalOf(defaultFactory = { EditableSupportRegistry() })
