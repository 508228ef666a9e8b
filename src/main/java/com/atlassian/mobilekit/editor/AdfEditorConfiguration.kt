package com.atlassian.mobilekit.editor

/**
 * AdfEditorConfiguration controls what kind of html blocks the editor can insert and render.
 * All of these configurations must be provided.
 */
interface AdfEditorConfiguration : ConfigurationProvider {

    /**
     * Inline Actions are enabled.
     */
    val isActionEnabled: Boolean

    /**
     * Inline Decisions are enabled.
     */
    val isDecisionEnabled: Boolean

    /**
     * Inline Emojis are enabled.
     */
    val isEmojiEnabled: Boolean

    /**
     * Inline Imagify is enabled.
     */
    val isImagifyEnabled: Boolean

    /**
     * Align buttons are enabled in the toolbar
     */
    val isTextAlignEnabled: Boolean

    /**
     * layout options
     */
    @JvmSuppressWildcards
    val layoutOptions: LayoutOptions

    /**
     * Table options, handed on to EditorConfig by toEditorConfig.
     */
    @JvmSuppressWildcards
    val tableOptions: TableOptions

    /**
     * date options
     */
    @JvmSuppressWildcards
    val dateOptions: DateOptions

    /**
     * code block options
     */
    @JvmSuppressWildcards
    val codeBlockOptions: CodeBlockOptions

    /**
     * lazy config for layouts
     */
    @JvmSuppressWildcards
    val lazyLayoutOptions: LazyLayoutOptions

    /**
     * list options
     */
    @JvmSuppressWildcards
    val listOptions: ListOptions

    /**
     * status options
     */
    @JvmSuppressWildcards
    val statusOptions: StatusOptions

    /**
     * link options
     */
    @JvmSuppressWildcards
    val linkOptions: LinkOptions

    /**
     * rule options
     */
    @JvmSuppressWildcards
    val dividerOptions: DividerOptions

    /**
     * blockquote options
     */
    @JvmSuppressWildcards
    val blockQuoteOptions: BlockQuoteOptions

    /**
     * panel options
     */
    @JvmSuppressWildcards
    val panelOptions: PanelOptions

    /**
     * mediaSingle options
     */
    @JvmSuppressWildcards
    val mediaSingleOptions: MediaSingleOptions

    /**
     * allow inline images
     */
    val allowInlineImages: Boolean

    /**
     * expand options
     */
    @JvmSuppressWildcards
    val expandOptions: ExpandOptions

    /**
     * rich text copy paste
     */
    val richTextCopyPaste: Boolean

    /**
     * A function rather than a value, so the flag is read when the provider is called, not fixed
     * when the configuration is built.
     */
    val richTextCopyPasteProvider: () -> Boolean

    /**
     * use the old toolbar disposal
     */
    val useOldToolbarDisposal: Boolean

    /**
     * Use a new way of composition mapping in the editor
     */
    val useNewKeyboardCompositionMapping: Boolean

    /**
     * Turn off the filter for Samsung and Grammarly composition events.
     */
    val turnOffSamsungGrammarlyFilter: Boolean

    /**
     * Show toolbar popups using Compose
     */
    val composeToolbarPopups: Boolean

    /**
     * Implementers need not override this; it always follows editorAppearance.
     */
    @Deprecated(message = "This getter is obsolete. Use new methods for getting appearance.")
    val appearance: EditorAppearance.Appearance
        get() = editorAppearance.webConfigValue

    val editorAppearance: EditorAppearance

    /**
     * Enable detailed performance tracking of the editor
     */
    val enableEditorDetailedPerformanceTracking: Boolean

    /**
     * Adds text highlight options in the toolbar
     */
    val enableTextHighlight: Boolean

    /**
     * Allow lists to be indented in blockquotes
     */
    val allowListEditingInQuotes: Boolean

    /**
     * Use batch loading of inline smartLinks.
     */
    val useBatchSmartlinkLoading: Boolean

    /**
     * The flags below have no separate documentation, but each is still copied into EditorConfig
     * by toEditorConfig.
     */
    val useSelectionPerformanceFix: Boolean

    val useNewInlineMedia: Boolean

    val disableBundleSavingForRenderer: Boolean

    val useDynamicEmojiLoading: Boolean

    /**
     * At ERROR level, any Kotlin call fails to compile; Java callers only see a deprecation
     * warning, so this stays callable from Java.
     */
    @Deprecated(
        message = "This is a conversion method to be used from Java. In Kotlin, please use individual values of the configuration instead.",
        level = DeprecationLevel.ERROR,
    )
    /**
     * The first three arguments are positional, so they must stay in the same order as
     * EditorConfig's first three parameters. A property left out here is not carried into the
     * returned EditorConfig.
     */
    @JvmSuppressWildcards
    fun toEditorConfig(): EditorConfig = EditorConfig(
        isActionEnabled,
        isDecisionEnabled,
        isEmojiEnabled,
        isImagifyEnabled = isImagifyEnabled,
        editorAppearance = editorAppearance,
        lazyLayoutOptions = lazyLayoutOptions,
        richTextCopyPaste = richTextCopyPaste,
        richTextCopyPasteProvider = richTextCopyPasteProvider,
        useOldToolbarDisposal = useOldToolbarDisposal,
        turnOffSamsungGrammarlyFilter = turnOffSamsungGrammarlyFilter,
        useNewKeyboardCompositionMapping = useNewKeyboardCompositionMapping,
        blockQuoteOptions = blockQuoteOptions,
        panelOptions = panelOptions,
        tableOptions = tableOptions,
        layoutOptions = layoutOptions,
        expandOptions = expandOptions,
        listOptions = listOptions,
        mediaSingleOptions = mediaSingleOptions,
        codeBlockOptions = codeBlockOptions,
        linkOptions = linkOptions,
        dividerOptions = dividerOptions,
        statusOptions = statusOptions,
        dateOptions = dateOptions,
        composeToolbarPopups = composeToolbarPopups,
        enableEditorDetailedPerformanceTracking = enableEditorDetailedPerformanceTracking,
        enableTextHighlight = enableTextHighlight,
        allowInlineImages = allowInlineImages,
        useSelectionPerformanceFix = useSelectionPerformanceFix,
        allowListEditingInQuotes = allowListEditingInQuotes,
        useBatchSmartlinkLoading = useBatchSmartlinkLoading,
        isTextAlignEnabled = isTextAlignEnabled,
        disableBundleSavingForRenderer = disableBundleSavingForRenderer,
        useNewInlineMedia = useNewInlineMedia,
        useDynamicEmojiLoading = useDynamicEmojiLoading,
    )
}
