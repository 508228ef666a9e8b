package com.atlassian.prosemirror.state

/**
 * The state a plugin keeps in each editor state: made by [init], updated by [apply] for every
 * transaction.
 */
interface StateField<T> {
    fun init(config: EditorStateConfig, instance: PMEditorState): T

    fun apply(tr: Transaction, value: T, oldState: PMEditorState, newState: PMEditorState): T
}

/**
 * What a plugin is made from.
 */
open class PluginSpec<T> {
    open val key: PluginKey<T>? get() = null
    open val state: StateField<T>? get() = null
    open val filterTransaction: ((Transaction, PMEditorState) -> Boolean)? get() = null
    open val appendTransaction: ((List<Transaction>, PMEditorState, PMEditorState) -> Transaction?)? get() = null
    open val additionalProps: Map<String, Any?> get() = emptyMap()
}

private val keys = mutableMapOf<String, Int>()

@Synchronized
private fun createKey(name: String): String {
    val count = keys[name]
    keys[name] = (count ?: 0) + 1
    return if (count == null) "$name$" else "$name$$count"
}

/**
 * A plugin: state kept in the editor state, a transaction filter and transactions appended after
 * others are applied.
 */
open class Plugin<T>(val spec: PluginSpec<T>) {
    val key: String = spec.key?.key ?: createKey("plugin")

    val props: Map<String, Any?> get() = spec.additionalProps

    open val filterTransaction: ((Transaction, PMEditorState) -> Boolean)? get() = spec.filterTransaction

    open val appendTransaction: ((List<Transaction>, PMEditorState, PMEditorState) -> Transaction?)? get() = spec.appendTransaction

    @Suppress("UNCHECKED_CAST")
    fun getState(state: PMEditorState): T? = state.pluginState(key) as T?
}

/**
 * Names a plugin so that its state can be found in an editor state. Each key is unique.
 */
class PluginKey<T>(name: String = "key") {
    val key: String = createKey(name)

    @Suppress("UNCHECKED_CAST")
    fun get(state: PMEditorState): Plugin<T>? = state.pluginByKey(key) as Plugin<T>?

    @Suppress("UNCHECKED_CAST")
    fun getState(state: PMEditorState): T? = state.pluginState(key) as T?
}
