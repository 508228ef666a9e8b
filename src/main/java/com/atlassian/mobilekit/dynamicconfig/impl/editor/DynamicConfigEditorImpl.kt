/*
 * Adapts a DynamicConfigCache to the editor interface. The configs flow re-emits whenever either
 * the cached values or the overrides change, and edits only add to or remove from the cache's
 * overrides.
 */
package com.atlassian.mobilekit.dynamicconfig.impl.editor

import com.atlassian.mobilekit.dynamicconfig.editor.DynamicConfigEditor
import com.atlassian.mobilekit.dynamicconfig.impl.data.DynamicConfigCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.serialization.json.JsonElement

internal class DynamicConfigEditorImpl(private val cache: DynamicConfigCache) : DynamicConfigEditor {

    // Merges cached values with overrides; an entry is marked overridden when its key is among the overrides
    override val configs: Flow<List<DynamicConfigEditor.EditorConfig>> =
        combine(cache.asFlow(), cache.overridesAsFlow()) { values, overrides ->
            (values + overrides).map { entry ->
                DynamicConfigEditor.EditorConfig(entry.key, entry.value, entry.key in overrides.keys)
            }
        }

    override fun override(key: String, value: JsonElement) {
        // Sends a single-entry map, so one key is overridden per call.
        cache.overrideValues(mapOf(key to value))
    }

    override fun reset(key: String) {
        cache.removeOverride(key)
    }
}
