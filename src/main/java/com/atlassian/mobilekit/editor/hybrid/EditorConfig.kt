/*
 * Gathers the editor feature switches and the per-node option groups into one serializable value.
 * Two values are derived at construction. The private bit mask becomes
 * EditorInitImprovementsOptions, and the groups' capability maps are merged into allowList. The
 * extension properties at the end read settings that only the compact appearance has, and fall
 * back to false for any other appearance.
 */
package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

/**
 * Contains the definition of the editor configuration
 */
data class EditorConfig(
    @get:JvmName("isActionEnabled")
    val isActionEnabled: Boolean = true,
    @get:JvmName("isDecisionEnabled")
    val isDecisionEnabled: Boolean = true,
    @get:JvmName("isEmojiEnabled")
    val isEmojiEnabled: Boolean = true,
    @get:JvmName("isSmartLinkEnabled")
    val isSmartLinkEnabled: Boolean = false,
    @get:JvmName("isUndoEnabled")
    val isUndoEnabled: Boolean = true,
    @get:JvmName("isReuseWebViewEnabled")
    val isReuseWebViewEnabled: Boolean = false,
    @get:JvmName("isDragDropMediaInsertEnabled")
    val isDragDropMediaInsertEnabled: Boolean = true,
    @get:JvmName("isQuickInsertEnabled")
    val isQuickInsertEnabled: Boolean = false,
    @get:JvmName("isLightDarkThemingEnabled")
    val isLightDarkThemingEnabled: Boolean = true,
    @get:JvmName("isLegacyMobileMacrosEnabled")
    val isLegacyMobileMacrosEnabled: Boolean = false,
    @get:JvmName("isImagifyEnabled")
    val isImagifyEnabled: Boolean = false,
    @get:JvmName("isAdaptiveToolbarEnabled")
    val isAdaptiveToolbarEnabled: Boolean = false,
    @get:JvmName("getUseUnpredictableInputRule")
    val useUnpredictableInputRule: Boolean = true,
    @get:JvmName("getAllowCaptions")
    val allowCaptions: Boolean = false,
    @get:JvmName("getAllowMediaInline")
    val allowMediaInline: Boolean = false,
    @get:JvmName("getLocalIdGenerationOnTables")
    val localIdGenerationOnTables: Boolean = false,
    @get:JvmName("getDataConsumerMark")
    val dataConsumerMark: Boolean = false,
    @get:JvmName("isPredictableListEnabled")
    val isPredictableListEnabled: Boolean = false,
    @get:JvmName("getPreferredLanguageTags")
    val preferredLanguageTags: List<String> = emptyList(),
    @get:JvmName("isDrawingEnabled")
    val isDrawingEnabled: Boolean = false,
    @get:JvmName("getUseAlternateDarkMode")
    val useAlternateDarkMode: Boolean = true,
    @get:JvmName("getEditorAppearance")
    val editorAppearance: EditorAppearance = EditorAppearance.FullPage(),
    @get:JvmName("getPlaceholder")
    val placeholder: String? = null,
    @get:JvmName("isDynamicFontSizingEnabled")
    val isDynamicFontSizingEnabled: Boolean = false,
    @get:JvmName("getCodeBidiWarnings")
    val codeBidiWarnings: Boolean = true,
    private val editorInitImprovementsMask: Int = 0,
    val panelOptions: PanelOptions = PanelOptions(),
    val tableOptions: TableOptions = TableOptions(),
    val layoutOptions: LayoutOptions = LayoutOptions(),
    val expandOptions: ExpandOptions = ExpandOptions(),
    val mediaSingleOptions: MediaSingleOptions = MediaSingleOptions(),
    val codeBlockOptions: CodeBlockOptions = CodeBlockOptions(),
    val linkOptions: LinkOptions = LinkOptions(),
    val extensionOptions: ExtensionOptions = ExtensionOptions(),
    val dividerOptions: DividerOptions = DividerOptions(),
    val statusOptions: StatusOptions = StatusOptions(),
    val dateOptions: DateOptions = DateOptions(),
    val adaptiveCapabilities: Map<String, Boolean> = emptyMap()
) : Serializable {

    // Bits 0 to 2 of the mask become the three improvement switches. For example, mask 5 (binary
    // 101) turns on the typeahead delay and the media and promise bridge delay, but not warm-up.
    internal val editorInitImprovementsOptions = EditorInitImprovementsOptions(editorInitImprovementsMask)

    // Names of all capabilities that are switched on across the option groups
    internal val allowList: List<String> = mutableMapOf<String, Boolean>().apply {
        // A name that appears in more than one map keeps the value from the last putAll. It keeps
        // the position of its first insertion, and that order carries into allowList.
        // dividerOptions has no map and adds nothing here.
        putAll(panelOptions.enabledCapabilities())
        putAll(tableOptions.enabledCapabilities())
        putAll(layoutOptions.enabledCapabilities())
        putAll(mediaSingleOptions.enabledCapabilities())
        putAll(linkOptions.enabledCapabilities())
        putAll(expandOptions.enabledCapabilities())
        putAll(codeBlockOptions.enabledCapabilities())
        putAll(extensionOptions.enabledCapabilities())
        putAll(statusOptions.enabledCapabilities())
        putAll(dateOptions.enabledCapabilities())
        // Added last, so caller-supplied adaptive capabilities override any group value with the
        // same name. For example, a group's true overridden by false here removes that name from
        // allowList after filterValues.
        putAll(adaptiveCapabilities)
    }.filterValues { it }.keys.toList()
}

/**
 * Only a Compact appearance can be collapsible. FullPage always yields false.
 */
val EditorConfig.isCollapsibleEnabled: Boolean get() = (editorAppearance as? EditorAppearance.Compact)?.isCollapsible ?: false

/**
 * Uses the same fallback as isCollapsibleEnabled: false unless the appearance is Compact with
 * fullscreen expand on.
 */
val EditorConfig.enableFullscreenExpand: Boolean get() = (editorAppearance as? EditorAppearance.Compact)?.enableFullscreenExpand ?: false
