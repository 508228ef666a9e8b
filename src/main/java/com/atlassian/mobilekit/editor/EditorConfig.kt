/*
 * EditorConfig is an immutable bundle of editor feature flags and per-node option groups, passed
 * around as a Serializable value and exposed through AdfEditorConfigurationLegacy. Callers read
 * public flags directly and fetch option groups by class through configuration, which searches the
 * named option fields before the open-ended extendedConfiguration list. equals, hashCode and
 * toString are written by hand over the constructor parameters in declaration order, so a new
 * parameter has to be added to all three or it will be ignored by comparison, hashing or logging.
 */
package com.atlassian.mobilekit.editor

import java.io.Serializable
import kotlin.reflect.KClass

/**
 *
 *  isEmojiEnabled – is true by default
 *  isUndoEnabled – is true by default
 *  isTokenThemingEnabled – is false by default
 *  isDragDropMediaInsertEnabled - if true, support drag and drop to insert media
 *  restartNumberedLists - true by default
 *  enableNewMediaCard - if true, use the new Media Card UI
 *  adaptive capabilities - A collection of flagged capabilities
 *  extendedConfiguration - a list of polymorphic option groups. Prefer over additional optional parameters.
 *
 */
class EditorConfig @Suppress("LongParameterList") constructor(
    override val isActionEnabled: Boolean = true,
    override val isDecisionEnabled: Boolean = true,
    override val isEmojiEnabled: Boolean = true,
    private val isUndoEnabled: Boolean = true,
    private val isReuseWebViewEnabled: Boolean = false,
    private val isDragDropMediaInsertEnabled: Boolean = true,
    private val isTokenThemingEnabled: Boolean = false,
    private val isLegacyMobileMacrosEnabled: Boolean = false,
    override val isImagifyEnabled: Boolean = false,
    private val restartNumberedLists: Boolean = true,
    private val allowCaptions: Boolean = false,
    private val allowMediaInline: Boolean = false,
    private val enableNewMediaCard: Boolean = false,
    private val isPredictableListEnabled: Boolean = false,
    private val preferredLanguageTags: List<String> = listOf(),
    override val editorAppearance: EditorAppearance = EditorAppearance.FullPage(),
    private val placeholder: String? = null,
    private val editorInitImprovementsMask: Int = 0,
    private val tableCellOptionsInFloatingToolbar: Boolean = true,
    override val lazyLayoutOptions: LazyLayoutOptions = LazyLayoutOptions(),
    override val richTextCopyPaste: Boolean = false,
    override val richTextCopyPasteProvider: () -> Boolean = { richTextCopyPaste },
    override val useOldToolbarDisposal: Boolean = false,
    override val turnOffSamsungGrammarlyFilter: Boolean = false,
    override val useNewKeyboardCompositionMapping: Boolean = true,
    override val blockQuoteOptions: BlockQuoteOptions = BlockQuoteOptions(),
    override val panelOptions: PanelOptions = PanelOptions(),
    override val tableOptions: TableOptions = TableOptions(),
    override val layoutOptions: LayoutOptions = LayoutOptions(),
    override val expandOptions: ExpandOptions = ExpandOptions(),
    override val listOptions: ListOptions = ListOptions(),
    override val mediaSingleOptions: MediaSingleOptions = MediaSingleOptions(),
    override val codeBlockOptions: CodeBlockOptions = CodeBlockOptions(),
    override val linkOptions: LinkOptions = LinkOptions(),
    private val extensionOptions: ExtensionOptions = ExtensionOptions(),
    override val dividerOptions: DividerOptions = DividerOptions(),
    override val statusOptions: StatusOptions = StatusOptions(),
    override val dateOptions: DateOptions = DateOptions(),
    private val adaptiveCapabilities: Map<String, Boolean> = mapOf(),
    private val enableComposeToolbar: Boolean = false,
    override val composeToolbarPopups: Boolean = false,
    override val enableEditorDetailedPerformanceTracking: Boolean = false,
    private val extendedConfiguration: List<Any> = listOf(),
    override val allowInlineImages: Boolean = false,
    override val useSelectionPerformanceFix: Boolean = false,
    override val allowListEditingInQuotes: Boolean = false,
    override val useBatchSmartlinkLoading: Boolean = false,
    override val isTextAlignEnabled: Boolean = false,
    override val disableBundleSavingForRenderer: Boolean = false,
    override val useNewInlineMedia: Boolean = false,
    override val enableTextHighlight: Boolean = false,
    override val useDynamicEmojiLoading: Boolean = false
) :
    Serializable, AdfEditorConfigurationLegacy {
    // Built once from the mask at construction and never rebuilt. It is left out of equals,
    // hashCode and toString because the mask it comes from is already in all three.
    private val editorInitImprovementsOptions = EditorInitImprovementsOptions(editorInitImprovementsMask)

    /**
     * Use [editorAppearance]
     */
    private val isCollapsibleEnabled: Boolean = editorAppearance.isCollapsible

    // Resolves an option group by its class. The named fields are matched by exact class equality,
    // so asking for a subclass of, say, TableOptions skips the tableOptions branch and falls
    // through to extendedConfiguration. That list uses isInstance, so subclasses match there and
    // the first matching element in list order wins. If nothing matches, the result is null. The
    // final safe cast cannot fail for a named branch because the branch was chosen by class
    // equality.
    override fun <T : Any> configuration(clazz: KClass<T>): T? =
        when {
            // Branches are tried top to bottom and the named fields come first. So
            // configuration(PanelOptions::class) returns panelOptions even if
            // extendedConfiguration also holds a PanelOptions instance. An entry in the list can
            // never shadow one of these fields.
            clazz == BlockQuoteOptions::class -> blockQuoteOptions
            clazz == PanelOptions::class -> panelOptions
            clazz == TableOptions::class -> tableOptions
            clazz == LayoutOptions::class -> layoutOptions
            clazz == ExpandOptions::class -> expandOptions
            clazz == ListOptions::class -> listOptions
            clazz == MediaSingleOptions::class -> mediaSingleOptions
            clazz == CodeBlockOptions::class -> codeBlockOptions
            clazz == LinkOptions::class -> linkOptions
            // extensionOptions is private and not an override, so this lookup is the only way code
            // outside the class can reach it.
            clazz == ExtensionOptions::class -> extensionOptions
            clazz == DividerOptions::class -> dividerOptions
            clazz == StatusOptions::class -> statusOptions
            clazz == DateOptions::class -> dateOptions
            else -> extendedConfiguration.firstOrNull { clazz.isInstance(it) }
        } as? T

    // Compares every constructor parameter, including the private flags, in the same order as the
    // constructor. The derived editorInitImprovementsOptions and isCollapsibleEnabled are not
    // compared, since their inputs are.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: a config is always equal to itself without walking the fields.
        if (this === other) return true
        // Only another EditorConfig can be equal. Another AdfEditorConfigurationLegacy
        // implementation returns false here even if its editorConfig property points back at this
        // object.
        if (other !is EditorConfig) return false

        if (isActionEnabled != other.isActionEnabled) return false
        if (isDecisionEnabled != other.isDecisionEnabled) return false
        if (isEmojiEnabled != other.isEmojiEnabled) return false
        if (isUndoEnabled != other.isUndoEnabled) return false
        if (isReuseWebViewEnabled != other.isReuseWebViewEnabled) return false
        if (isDragDropMediaInsertEnabled != other.isDragDropMediaInsertEnabled) return false
        if (isTokenThemingEnabled != other.isTokenThemingEnabled) return false
        if (isLegacyMobileMacrosEnabled != other.isLegacyMobileMacrosEnabled) return false
        if (isImagifyEnabled != other.isImagifyEnabled) return false
        if (restartNumberedLists != other.restartNumberedLists) return false
        if (allowCaptions != other.allowCaptions) return false
        if (allowMediaInline != other.allowMediaInline) return false
        if (enableNewMediaCard != other.enableNewMediaCard) return false
        if (isPredictableListEnabled != other.isPredictableListEnabled) return false
        // List equality is ordered, so tags listed as en then fr do not equal the same two tags
        // listed as fr then en.
        if (preferredLanguageTags != other.preferredLanguageTags) return false
        // Depends on EditorAppearance equality, so two FullPage() instances compare equal only if
        // that type defines equals by value.
        if (editorAppearance != other.editorAppearance) return false
        if (placeholder != other.placeholder) return false
        if (editorInitImprovementsMask != other.editorInitImprovementsMask) return false
        if (tableCellOptionsInFloatingToolbar != other.tableCellOptionsInFloatingToolbar) return false
        if (lazyLayoutOptions != other.lazyLayoutOptions) return false
        if (richTextCopyPaste != other.richTextCopyPaste) return false
        // The provider is compared with the function object's own equals and is never called, so
        // the Boolean it would return plays no part here.
        if (richTextCopyPasteProvider != other.richTextCopyPasteProvider) return false
        if (useOldToolbarDisposal != other.useOldToolbarDisposal) return false
        if (turnOffSamsungGrammarlyFilter != other.turnOffSamsungGrammarlyFilter) return false
        if (useNewKeyboardCompositionMapping != other.useNewKeyboardCompositionMapping) return false
        if (blockQuoteOptions != other.blockQuoteOptions) return false
        if (panelOptions != other.panelOptions) return false
        if (tableOptions != other.tableOptions) return false
        if (layoutOptions != other.layoutOptions) return false
        if (expandOptions != other.expandOptions) return false
        if (listOptions != other.listOptions) return false
        if (mediaSingleOptions != other.mediaSingleOptions) return false
        if (codeBlockOptions != other.codeBlockOptions) return false
        if (linkOptions != other.linkOptions) return false
        if (extensionOptions != other.extensionOptions) return false
        if (dividerOptions != other.dividerOptions) return false
        if (statusOptions != other.statusOptions) return false
        if (dateOptions != other.dateOptions) return false
        // Map equality ignores insertion order but needs the same keys with the same Boolean
        // values. A key mapped to false is not the same as a missing key.
        if (adaptiveCapabilities != other.adaptiveCapabilities) return false
        if (enableComposeToolbar != other.enableComposeToolbar) return false
        if (composeToolbarPopups != other.composeToolbarPopups) return false
        if (enableEditorDetailedPerformanceTracking != other.enableEditorDetailedPerformanceTracking) return false
        // Elements are compared in order with their own equals. The same groups in a different
        // order make the configs unequal, and that order also decides which element configuration
        // returns first.
        if (extendedConfiguration != other.extendedConfiguration) return false
        if (allowInlineImages != other.allowInlineImages) return false
        if (useSelectionPerformanceFix != other.useSelectionPerformanceFix) return false
        if (allowListEditingInQuotes != other.allowListEditingInQuotes) return false
        if (useBatchSmartlinkLoading != other.useBatchSmartlinkLoading) return false
        if (isTextAlignEnabled != other.isTextAlignEnabled) return false
        if (disableBundleSavingForRenderer != other.disableBundleSavingForRenderer) return false
        if (useNewInlineMedia != other.useNewInlineMedia) return false
        if (enableTextHighlight != other.enableTextHighlight) return false
        if (useDynamicEmojiLoading != other.useDynamicEmojiLoading) return false

        return true
    }

    // Lets code holding only the legacy interface get at the concrete config. It returns this
    // object itself, so no copy is made.
    override val editorConfig: EditorConfig
        get() = this

    // Folds each field into the result by multiplying by 31 and adding the field's hash, in the
    // same field order as equals. This keeps equal configs hashing equally, as long as both
    // methods cover the same fields.
    override fun hashCode(): Int {
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false. With the first two
        // flags true, the running value after the next line is 31 * 1231 + 1231 = 39392.
        var result = isActionEnabled.hashCode()
        // Later steps keep multiplying and overflow Int. The wrap-around is silent and harmless,
        // because only consistency between equal objects matters.
        result = 31 * result + isDecisionEnabled.hashCode()
        result = 31 * result + isEmojiEnabled.hashCode()
        result = 31 * result + isUndoEnabled.hashCode()
        result = 31 * result + isReuseWebViewEnabled.hashCode()
        result = 31 * result + isDragDropMediaInsertEnabled.hashCode()
        result = 31 * result + isTokenThemingEnabled.hashCode()
        result = 31 * result + isLegacyMobileMacrosEnabled.hashCode()
        result = 31 * result + isImagifyEnabled.hashCode()
        result = 31 * result + restartNumberedLists.hashCode()
        result = 31 * result + allowCaptions.hashCode()
        result = 31 * result + allowMediaInline.hashCode()
        result = 31 * result + enableNewMediaCard.hashCode()
        result = 31 * result + isPredictableListEnabled.hashCode()
        // Uses the list's ordered hash, matching the ordered list comparison in equals.
        result = 31 * result + preferredLanguageTags.hashCode()
        result = 31 * result + editorAppearance.hashCode()
        // A null placeholder contributes 0, so null and an absent value hash the same. An empty
        // string goes through String.hashCode instead.
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + editorInitImprovementsMask.hashCode()
        result = 31 * result + tableCellOptionsInFloatingToolbar.hashCode()
        result = 31 * result + lazyLayoutOptions.hashCode()
        result = 31 * result + richTextCopyPaste.hashCode()
        // Hashes the function object itself and never calls it, matching how equals treats the
        // provider.
        result = 31 * result + richTextCopyPasteProvider.hashCode()
        result = 31 * result + useOldToolbarDisposal.hashCode()
        result = 31 * result + turnOffSamsungGrammarlyFilter.hashCode()
        result = 31 * result + useNewKeyboardCompositionMapping.hashCode()
        result = 31 * result + blockQuoteOptions.hashCode()
        result = 31 * result + panelOptions.hashCode()
        result = 31 * result + tableOptions.hashCode()
        result = 31 * result + layoutOptions.hashCode()
        result = 31 * result + expandOptions.hashCode()
        result = 31 * result + listOptions.hashCode()
        result = 31 * result + mediaSingleOptions.hashCode()
        result = 31 * result + codeBlockOptions.hashCode()
        result = 31 * result + linkOptions.hashCode()
        result = 31 * result + extensionOptions.hashCode()
        result = 31 * result + dividerOptions.hashCode()
        result = 31 * result + statusOptions.hashCode()
        result = 31 * result + dateOptions.hashCode()
        // Map hashCode sums its entry hashes, so insertion order does not change it, which agrees
        // with map equality.
        result = 31 * result + adaptiveCapabilities.hashCode()
        result = 31 * result + enableComposeToolbar.hashCode()
        result = 31 * result + composeToolbarPopups.hashCode()
        result = 31 * result + enableEditorDetailedPerformanceTracking.hashCode()
        // Each element's hashCode feeds in, so an element type without value-based hashing makes
        // this step depend on that object's identity.
        result = 31 * result + extendedConfiguration.hashCode()
        result = 31 * result + allowInlineImages.hashCode()
        result = 31 * result + useSelectionPerformanceFix.hashCode()
        result = 31 * result + allowListEditingInQuotes.hashCode()
        result = 31 * result + useBatchSmartlinkLoading.hashCode()
        result = 31 * result + isTextAlignEnabled.hashCode()
        result = 31 * result + disableBundleSavingForRenderer.hashCode()
        result = 31 * result + useNewInlineMedia.hashCode()
        result = 31 * result + enableTextHighlight.hashCode()
        result = 31 * result + useDynamicEmojiLoading.hashCode()
        return result
    }

    // Prints every constructor parameter in declaration order, private flags included, but not the
    // derived fields. The provider appears as the function object's own string form, not as the
    // Boolean it returns, and the option groups print through their own toString.
    override fun toString(): String {
        return "EditorConfig(" +
            "isActionEnabled=$isActionEnabled, " +
            "isDecisionEnabled=$isDecisionEnabled, " +
            "isEmojiEnabled=$isEmojiEnabled, " +
            "isUndoEnabled=$isUndoEnabled, " +
            "isReuseWebViewEnabled=$isReuseWebViewEnabled, " +
            "isDragDropMediaInsertEnabled=$isDragDropMediaInsertEnabled, " +
            "isTokenThemingEnabled=$isTokenThemingEnabled, " +
            "isLegacyMobileMacrosEnabled=$isLegacyMobileMacrosEnabled, " +
            "isImagifyEnabled=$isImagifyEnabled, " +
            "restartNumberedLists=$restartNumberedLists, " +
            "allowCaptions=$allowCaptions, " +
            "allowMediaInline=$allowMediaInline, " +
            "enableNewMediaCard=$enableNewMediaCard, " +
            "isPredictableListEnabled=$isPredictableListEnabled, " +
            "preferredLanguageTags=$preferredLanguageTags, " +
            "editorAppearance=$editorAppearance, " +
            "placeholder=$placeholder, " +
            "editorInitImprovementsMask=$editorInitImprovementsMask, " +
            "tableCellOptionsInFloatingToolbar=$tableCellOptionsInFloatingToolbar, " +
            "lazyLayoutOptions=$lazyLayoutOptions, " +
            "richTextCopyPaste=$richTextCopyPaste, " +
            "richTextCopyPasteProvider=$richTextCopyPasteProvider, " +
            "useOldToolbarDisposal=$useOldToolbarDisposal, " +
            "turnOffSamsungGrammarlyFilter=$turnOffSamsungGrammarlyFilter, " +
            "useNewKeyboardCompositionMapping=$useNewKeyboardCompositionMapping, " +
            "blockQuoteOptions=$blockQuoteOptions, " +
            "panelOptions=$panelOptions, " +
            "tableOptions=$tableOptions, " +
            "layoutOptions=$layoutOptions, " +
            "expandOptions=$expandOptions, " +
            "listOptions=$listOptions, " +
            "mediaSingleOptions=$mediaSingleOptions, " +
            "codeBlockOptions=$codeBlockOptions, " +
            "linkOptions=$linkOptions, " +
            "extensionOptions=$extensionOptions, " +
            "dividerOptions=$dividerOptions, " +
            "statusOptions=$statusOptions, " +
            "dateOptions=$dateOptions, " +
            "adaptiveCapabilities=$adaptiveCapabilities, " +
            "enableComposeToolbar=$enableComposeToolbar, " +
            "composeToolbarPopups=$composeToolbarPopups, " +
            "enableEditorDetailedPerformanceTracking=$enableEditorDetailedPerformanceTracking, " +
            "extendedConfiguration=$extendedConfiguration, " +
            "allowInlineImages=$allowInlineImages, " +
            "useSelectionPerformanceFix=$useSelectionPerformanceFix, " +
            "allowListEditingInQuotes=$allowListEditingInQuotes, " +
            "useBatchSmartlinkLoading=$useBatchSmartlinkLoading, " +
            "isTextAlignEnabled=$isTextAlignEnabled, " +
            "disableBundleSavingForRenderer=$disableBundleSavingForRenderer, " +
            "useNewInlineMedia=$useNewInlineMedia, " +
            "enableTextHighlight=$enableTextHighlight, " +
            "useDynamicEmojiLoading=$useDynamicEmojiLoading" +
            ")"
    }
}
