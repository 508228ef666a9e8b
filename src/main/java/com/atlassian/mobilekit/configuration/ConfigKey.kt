/*
 * Names the configuration flags and option groups the editor looks up, each wrapped in a typed key
 * around its string name.
 */
package com.atlassian.mobilekit.configuration

/**
 * As an inline value class, ConfigKey is stored as its String at runtime, but a bare String cannot
 * be passed where a ConfigKey is expected. This keeps flag names from being mixed up with other
 * text.
 */
@JvmInline
value class ConfigKey (private val key: String) {
    companion object {
        private val enableComposeToolbar = ConfigKey("enableComposeToolbar")
        val isActionEnabled = ConfigKey("isActionEnabled")
        val isDecisionEnabled = ConfigKey("isDecisionEnabled")
        val editorAppearance = ConfigKey("editorAppearance")
        val useNewKeyboardCompositionMapping = ConfigKey("useNewKeyboardCompositionMapping")
        val turnOffSamsungGrammarlyFilter = ConfigKey("turnOffSamsungGrammarlyFilter")
        val lazyLayoutOptions = ConfigKey("lazyLayoutOptions")
        val richTextCopyPaste = ConfigKey("richTextCopyPaste")
        val useOldToolbarDisposal = ConfigKey("useOldToolbarDisposal")
        val enableEditorDetailedPerformanceTracking = ConfigKey("enableEditorDetailedPerformanceTracking")
        val allowInlineImages = ConfigKey("allowInlineImages")
        val useSelectionPerformanceFix = ConfigKey("useSelectionPerformanceFix")
        val useBatchSmartlinkLoading = ConfigKey("useBatchSmartlinkLoading")
        val codeBlockOptions = ConfigKey("codeBlockOptions")
        val expandOptions = ConfigKey("expandOptions")
        val layoutOptionsAdd = ConfigKey("layoutOptionsAdd")
        val layoutOptionsEdit = ConfigKey("layoutOptionsEdit")
        val linkOptions = ConfigKey("linkOptions")
        val listOptions = ConfigKey("listOptions")
        val mediaSingleOptions = ConfigKey("mediaSingleOptions")
        val blockQuoteOptions = ConfigKey("blockQuoteOptions")
        val panelOptions = ConfigKey("panelOptions")
        val dividerOptions = ConfigKey("dividerOptions")
        val statusOptions = ConfigKey("statusOptions")
        val dateOptions = ConfigKey("dateOptions")
        val tableOptions = ConfigKey("tableOptions")
        val allowListEditingInQuotes = ConfigKey("allowListEditingInQuotes")
        val composeToolbarPopups = ConfigKey("composeToolbarPopups")
        val isEmojiEnabled = ConfigKey("isEmojiEnabled")
        /**
         * The property name differs from its key string "useDynamicEmojiLoading". Anything that
         * looks this flag up by its string must therefore use the key text, not the Kotlin name.
         */
        val dynamicEmojiLoading = ConfigKey("useDynamicEmojiLoading")
        val isImagifyEnabled = ConfigKey("isImagifyEnabled")
        private val isDrawingEnabled = ConfigKey("isDrawingEnabled")
        val isTextAlignEnabled = ConfigKey("isTextAlignEnabled")
        val disableBundleSavingForRenderer = ConfigKey("disableBundleSavingForRenderer")
        val useNewInlineMedia = ConfigKey("useNewInlineMedia")
        val enableTextHighlight = ConfigKey("enableTextHighlight")
    }
}
