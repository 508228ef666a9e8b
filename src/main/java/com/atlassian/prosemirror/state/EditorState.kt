/*
 * Holds one immutable editor state: the document, the selection, the stored marks and a state
 * value for each plugin, stored under the plugin's key string. `create` builds the first state
 * from a config, rejects duplicate plugin keys and calls each plugin's state-field `init` in list
 * order. `applyTransaction` asks every plugin's filter about the root transaction. It then applies
 * the transaction with `applyInner`, which builds a fresh instance and passes each plugin's old
 * value through its field's `apply`. It keeps looping while plugins append further transactions.
 * `reconfigure` swaps the plugin list and carries over the states of keys that are already
 * present.
 */
package com.atlassian.prosemirror.state

import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.Schema

/**
 * What an editor state is created from: a schema or a document (the schema's empty document when
 * none is given), an optional selection and stored marks, and the plugins.
 */
interface EditorStateConfig {
    /**
     * Used only when `doc` is null, because `create` takes the schema from the document's node
     * type first.
     */
    val schema: Schema?
    val doc: Node?
    val selection: Selection?
    val storedMarks: List<Mark>?
    val plugins: List<Plugin<*>>
}

/**
 * The state of an editor: document, selection, stored marks and the plugins' states. Immutable;
 * [apply] makes the next state from a transaction.
 */
class PMEditorState private constructor(
    val schema: Schema,
    val plugins: List<Plugin<*>>,
    private val pluginsByKey: Map<String, Plugin<*>>
) {
    /**
     * Set by `create`, `applyInner` or `reconfigure` straight after the private constructor runs;
     * reading it earlier throws.
     */
    lateinit var doc: Node
    lateinit var selection: Selection
    var storedMarks: List<Mark>? = null
    /**
     * Keyed by `Plugin.key`. `create` and `applyInner` add entries only for plugins with a state
     * field, while `reconfigure` writes one for every plugin, null when there is no field.
     */
    private val pluginStates = mutableMapOf<String, Any?>()

    internal fun pluginState(key: String): Any? = pluginStates[key]

    internal fun pluginByKey(key: String): Plugin<*>? = pluginsByKey[key]

    /**
     * A new transaction starting from this state.
     */
    val tr: Transaction get() = Transaction(this)

    fun apply(tr: Transaction): PMEditorState = applyTransaction(tr).state

    class ApplyResult(val state: PMEditorState, val transactions: List<Transaction>)

    /**
     * Returns false at the first plugin, in list order, whose filter rejects `tr`. `ignore` skips
     * the plugin at that index, so a plugin's own appended transaction is not checked by that
     * plugin; the default -1 matches no index.
     */
    private fun filterTransaction(tr: Transaction, ignore: Int = -1): Boolean {
        for (i in plugins.indices) {
            if (i != ignore) {
                val filter = plugins[i].filterTransaction
                if (filter != null && !filter(tr, this)) return false
            }
        }
        return true
    }

    /**
     * Applies [rootTr] and then the transactions the plugins append, returning the final state and
     * every transaction that was applied.
     */
    fun applyTransaction(rootTr: Transaction): ApplyResult {
        // A rejected root gives back this same state and no transactions.
        if (!filterTransaction(rootTr)) return ApplyResult(this, emptyList())
        val trs = mutableListOf(rootTr)
        var newState = applyInner(rootTr)
        // For each plugin index: the state and the transaction count at that plugin's last turn.
        // It stays null until something is appended, so until then every plugin starts from this
        // state and index 0.
        var seen: MutableList<Pair<PMEditorState, Int>>? = null
        while (true) {
            var haveNew = false
            for (i in plugins.indices) {
                val plugin = plugins[i]
                val append = plugin.appendTransaction ?: continue
                val n = seen?.get(i)?.second ?: 0
                val oldState = seen?.get(i)?.first ?: this
                // A plugin is asked again only if transactions arrived after its last turn. For
                // example, once plugin 0 appends, its entry becomes (newState, 2), and it is
                // called in the next round only if a later plugin appends a third transaction.
                if (n < trs.size) {
                    // Passes only the transactions this plugin has not yet seen, along with the
                    // state from before them.
                    val tr = append(if (n != 0) trs.subList(n, trs.size).toList() else trs.toList(), oldState, newState)
                    if (tr != null && newState.filterTransaction(tr, i)) {
                        tr.setMeta("appendedTransaction", rootTr)
                        if (seen == null) {
                            // At first creation, plugins before `i` are recorded as having seen
                            // everything so far (`newState`, `trs.size` before this append); `i`
                            // and later plugins start at (this, 0). Entry `i` is then overwritten
                            // below.
                            seen = MutableList(plugins.size) { j -> if (j < i) Pair(newState, trs.size) else Pair(this, 0) }
                        }
                        trs.add(tr)
                        newState = newState.applyInner(tr)
                        haveNew = true
                    }
                }
                // Records that plugin `i` has now seen every transaction up to this point.
                if (seen != null) seen[i] = Pair(newState, trs.size)
            }
            // Returns only after a full pass over the plugins in which none appended anything.
            if (!haveNew) return ApplyResult(newState, trs)
        }
    }

    private fun applyInner(tr: Transaction): PMEditorState {
        // Compares with `!=`, so a transaction built from another state whose document is not
        // equal is rejected.
        if (tr.before != doc) throw IllegalArgumentException("Applying a mismatched transaction")
        val newInstance = PMEditorState(schema, plugins, pluginsByKey)
        newInstance.doc = tr.doc
        newInstance.selection = tr.selection
        newInstance.storedMarks = tr.storedMarks
        for (plugin in plugins) {
            val field = plugin.spec.state
            if (field != null) {
                @Suppress("UNCHECKED_CAST")
                newInstance.pluginStates[plugin.key] =
                    (field as StateField<Any?>).apply(tr, pluginStates[plugin.key], this, newInstance)
            }
        }
        return newInstance
    }

    /**
     * A state with the same document and selection and the given plugins (kept plugins keep their
     * state).
     */
    fun reconfigure(plugins: List<Plugin<*>>): PMEditorState {
        // The config handed to `init` for newly added plugins, carrying the current document and
        // selection.
        val config = Config(schema, doc, selection, storedMarks, plugins)
        // `associateBy` keeps the last plugin for a repeated key; unlike `create`, duplicates are
        // not rejected here.
        val instance = PMEditorState(schema, plugins, plugins.associateBy { it.key })
        instance.doc = doc
        instance.selection = selection
        instance.storedMarks = storedMarks
        for (plugin in plugins) {
            // Uses `containsKey` rather than a null check, so a kept plugin whose stored state is
            // null keeps that null and is not initialised again.
            instance.pluginStates[plugin.key] = if (pluginStates.containsKey(plugin.key)) pluginStates[plugin.key]
            else plugin.spec.state?.init(config, instance)
        }
        return instance
    }

    private class Config(
        override val schema: Schema?,
        override val doc: Node?,
        override val selection: Selection?,
        override val storedMarks: List<Mark>?,
        override val plugins: List<Plugin<*>>
    ) : EditorStateConfig

    companion object {
        fun create(config: EditorStateConfig): PMEditorState {
            // The document's schema wins over `config.schema`; if both are missing this throws
            // `IllegalArgumentException`.
            val schema = config.doc?.type?.schema ?: config.schema ?: throw IllegalArgumentException("Neither a doc nor a schema given")
            // `LinkedHashMap` keeps the plugins in config order.
            val byKey = LinkedHashMap<String, Plugin<*>>()
            for (plugin in config.plugins) {
                if (byKey.containsKey(plugin.key)) throw IllegalArgumentException("Adding different instances of a keyed plugin (${plugin.key})")
                byKey[plugin.key] = plugin
            }
            val instance = PMEditorState(schema, config.plugins, byKey)
            // With no document given, the top node type's `createAndFill` result is used; `!!`
            // throws if that returns null.
            instance.doc = config.doc ?: schema.topNodeType.createAndFill()!!
            instance.selection = config.selection ?: Selection.atStart(instance.doc)
            instance.storedMarks = config.storedMarks
            for (plugin in config.plugins) {
                // `init` runs in plugin order, so when a plugin's `init` runs, the instance holds
                // states only for earlier plugins.
                plugin.spec.state?.let { instance.pluginStates[plugin.key] = it.init(config, instance) }
            }
            return instance
        }
    }
}
