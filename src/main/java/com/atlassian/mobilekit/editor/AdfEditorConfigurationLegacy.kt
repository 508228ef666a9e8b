package com.atlassian.mobilekit.editor

/**
 * This adapter for the [AdfEditorConfiguration] interface
 * should be used temporary only for the legacy value used by the editor.
 */
@Deprecated("This adapter for the AdfEditorConfiguration interface should be used temporary only for the legacy value used by the editor.")
interface AdfEditorConfigurationLegacy : AdfEditorConfiguration {

    /**
     * The editor configuration value,
     * that is still used by the editor implementation
     * and translates into corresponding individual flags at the initialization time of the editors.
     * This configuration value is considered deprecated on the public-facing level,
     * but should be used by the editor's implementation instead.
     */
    val editorConfig: EditorConfig

    /**
     * Still an error from Kotlin; Java callers receive the stored configuration.
     */
    @Deprecated(
        message = "Return the legacy configuration used by the editor implementation.",
        level = DeprecationLevel.ERROR,
    )
    @JvmSuppressWildcards
    override fun toEditorConfig(): EditorConfig {
        // Returns editorConfig as is; the individual properties are not read here.
        return editorConfig
    }
}
