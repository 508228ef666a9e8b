package com.atlassian.mobilekit.dynamicconfig.editor

import android.content.Context
import android.content.Intent
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigContext
import com.atlassian.mobilekit.dynamicconfig.impl.editor.DynamicConfigEditorActivity
import com.atlassian.mobilekit.dynamicconfig.impl.json
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonElement

/**
 * Main entry point for accessing the DynamicConfigEditor.
 *
 * Use the [startDynamicConfigEditorActivity] method to enter the editor.
 */
interface DynamicConfigEditor {
    /**
     * All configs that are currently loaded.
     * List is an immutable reflection of [MutableDynamicConfig.getConfigs()], and updates if any of the configs
     * change from set, override or reset.
     */
    val configs: Flow<List<EditorConfig>>

    /**
     * Override a config with a new variant value. Value must be a Json value.
     */
    fun override(key: String, value: JsonElement)

    /**
     * Reset a configs value back to the config value.
     */
    fun reset(key: String)

    /** Config used to describe a particular dynamic config that is editable. */
    data class EditorConfig(
        /** String key for config.  */
        val key: String,
        /** Json variant value being served. Includes overrides.  */
        val value: JsonElement,
        /** Any local override values. If value is the same as config, not overridden.  */
        val overridden: Boolean,
    )

    companion object {
        /**
         * Start the DynamicConfig editor activity. Configure the context you are currently using to set which configs
         * to begin the editor with. You can also provide a cacheSuffix to disambiguate configs loaded from multiple
         * editors.
         */
        fun startDynamicConfigEditorActivity(
            context: Context,
            configContext: DynamicConfigContext,
            cacheNameSuffix: String? = null
        ) {
            // Identifiers and metadata were already built at construction and are carried as
            // values.
            val contextJson = json.encodeToString(configContext)
            context.startActivity(Intent(context, DynamicConfigEditorActivity::class.java).apply {
                // The activity receives the context and suffix only through these two string keys;
                // both sides must use the same names.
                putExtra("context", contextJson)
                // When cacheNameSuffix is null, the "suffix" extra is stored as null.
                putExtra("suffix", cacheNameSuffix)
            })
        }
    }
}
