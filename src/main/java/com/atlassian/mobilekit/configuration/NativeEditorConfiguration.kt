/*
 * Exposes a mutable map from ConfigKey to ConfigValue through the AdfEditorConfiguration
 * interface. Each property looks up its key on every read and falls back to a fixed default when
 * the key is absent or its value has the wrong type. Construction fills the map in layers:
 * experiment and gate entries first, when experiments are supplied, then an optional setup
 * callback, then caller-supplied pairs, so later layers win. Secondary constructors either copy
 * another instance's map or wrap another configuration in lazy values, and the extension function
 * at the end picks the right path for any configuration.
 */
package com.atlassian.mobilekit.configuration

import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.BlockQuoteOptions
import com.atlassian.mobilekit.editor.CodeBlockOptions
import com.atlassian.mobilekit.editor.DateOptions
import com.atlassian.mobilekit.editor.DividerOptions
import com.atlassian.mobilekit.editor.EditorAppearance
import com.atlassian.mobilekit.editor.ExpandOptions
import com.atlassian.mobilekit.editor.LayoutOptions
import com.atlassian.mobilekit.editor.LazyLayoutOptions
import com.atlassian.mobilekit.editor.LinkOptions
import com.atlassian.mobilekit.editor.ListOptions
import com.atlassian.mobilekit.editor.MediaSingleOptions
import com.atlassian.mobilekit.editor.PanelOptions
import com.atlassian.mobilekit.editor.StatusOptions
import com.atlassian.mobilekit.editor.TableOptions
import kotlin.reflect.KClass

/**
 * Configuration class for the native editor that implements [AdfEditorConfiguration],
 * backed by a map of [ConfigKey] to [ConfigValue].
 */
class NativeEditorConfiguration(
    val adfExperiments: AdfExperiments? = null,
    additionalExperimentSetup: ((NativeEditorConfiguration) -> Unit)? = null,
    vararg customConfig: Pair<ConfigKey, ConfigValue>
) : AdfEditorConfiguration {
    /**
     * This map is public and mutable, and no getter caches its lookups, so entries written after
     * construction take effect on the next property read.
     */
    val config = mutableMapOf<ConfigKey, ConfigValue>()
    /**
     * This is non-null only when both adfExperiments and its prefix are non-null. It is declared
     * before the init block because Kotlin runs initializers in textual order; declared later, it
     * would still be null when useDefaultExperiments checks it, and every experiment entry would
     * be skipped.
     */
    private val experiments = adfExperiments?.prefix?.let { DynamicAdfEditorConfigurationExperiments(it) }

    /**
     * Custom pairs are applied after the defaults, so a caller can replace any experiment-backed
     * entry with, say, a StaticValue.
     */
    init {
        // Add default Experiment specific configuration
        useDefaultExperiments(additionalExperimentSetup)
        // Override experiment configuration from outside
        customConfig.forEach { (key, value) -> config[key] = value }
    }

    // ADF Editor Configuration implementation
    override val isActionEnabled:
            Boolean
        get() = config[ConfigKey.isActionEnabled]?.booleanValue ?: true

    /**
     * Like the other Boolean properties, a missing key gives the default after the Elvis operator.
     * A present key holding a non-Boolean value gives false instead, because booleanValue has
     * already resolved it to false.
     */
    override val isDecisionEnabled:
            Boolean
        get() = config[ConfigKey.isDecisionEnabled]?.booleanValue ?: true

    /**
     * The value is cast, so an entry of any other type, or no entry, yields a newly built FullPage
     * appearance on each read.
     */
    override val editorAppearance:
            EditorAppearance
        get() = config[ConfigKey.editorAppearance]?.value as? EditorAppearance ?: EditorAppearance.FullPage()

    /**
     * This has no key of its own; it is derived from editorAppearance on each read, so it follows
     * whatever that entry holds.
     */
    override val appearance:
            EditorAppearance.Appearance
        get() = editorAppearance.webConfigValue

    override val useNewKeyboardCompositionMapping:
            Boolean
        get() = config[ConfigKey.useNewKeyboardCompositionMapping]?.booleanValue ?: true

    /**
     * The default is false. When experiments are configured, this key holds an uncached
     * ExperimentValue, so every read queries the client.
     */
    override val turnOffSamsungGrammarlyFilter:
            Boolean
        get() = config[ConfigKey.turnOffSamsungGrammarlyFilter]?.booleanValue ?: false

    /**
     * Like the other option-object properties below, this returns a freshly constructed default
     * when the entry is missing or of the wrong type.
     */
    override val lazyLayoutOptions:
            LazyLayoutOptions
        get() = config[ConfigKey.lazyLayoutOptions]?.value as? LazyLayoutOptions ?: LazyLayoutOptions()

    override val richTextCopyPaste:
            Boolean
        get() = config[ConfigKey.richTextCopyPaste]?.booleanValue ?: false

    /**
     * Each access returns a new lambda that reads richTextCopyPaste only when invoked, so the map
     * is consulted at call time, not when the provider was obtained.
     */
    override val richTextCopyPasteProvider:
            () -> Boolean
        get() = { richTextCopyPaste }

    override val useOldToolbarDisposal:
            Boolean
        get() = config[ConfigKey.useOldToolbarDisposal]?.booleanValue ?: false

    override val enableEditorDetailedPerformanceTracking:
            Boolean
        get() = config[ConfigKey.enableEditorDetailedPerformanceTracking]?.booleanValue ?: false

    override val allowInlineImages:
            Boolean
        get() = config[ConfigKey.allowInlineImages]?.booleanValue ?: true

    /**
     * When experiments are configured, this key holds a feature gate, so each read calls
     * checkFeatureGate.
     */
    override val useSelectionPerformanceFix:
            Boolean
        get() = config[ConfigKey.useSelectionPerformanceFix]?.booleanValue ?: false

    override val useBatchSmartlinkLoading:
            Boolean
        get() = config[ConfigKey.useBatchSmartlinkLoading]?.booleanValue ?: false

    override val codeBlockOptions:
            CodeBlockOptions
        get() = config[ConfigKey.codeBlockOptions]?.value as? CodeBlockOptions ?: CodeBlockOptions()

    override val expandOptions:
            ExpandOptions
        get() = config[ConfigKey.expandOptions]?.value as? ExpandOptions ?: ExpandOptions()

    override val layoutOptions:
            LayoutOptions
        get() {
            // The add and edit flags live under separate keys and both default to true. An empty
            // map yields LayoutOptions(true, true), while setting only layoutOptionsEdit to
            // StaticValue(false) gives (true, false).
            val enableAdd = config[ConfigKey.layoutOptionsAdd]?.booleanValue ?: true
            val enableEdit = config[ConfigKey.layoutOptionsEdit]?.booleanValue ?: true
            return LayoutOptions(enableAdd, enableEdit)
        }

    override val linkOptions:
            LinkOptions
        get() = config[ConfigKey.linkOptions]?.value as? LinkOptions ?: LinkOptions()

    override val listOptions:
            ListOptions
        get() = config[ConfigKey.listOptions]?.value as? ListOptions ?: ListOptions()

    override val mediaSingleOptions:
            MediaSingleOptions
        get() = config[ConfigKey.mediaSingleOptions]?.value as? MediaSingleOptions ?: MediaSingleOptions()

    override val blockQuoteOptions:
            BlockQuoteOptions
        get() = config[ConfigKey.blockQuoteOptions]?.value as? BlockQuoteOptions ?: BlockQuoteOptions()

    override val panelOptions:
            PanelOptions
        get() = config[ConfigKey.panelOptions]?.value as? PanelOptions ?: PanelOptions()

    override val dividerOptions:
            DividerOptions
        get() = config[ConfigKey.dividerOptions]?.value as? DividerOptions ?: DividerOptions()

    override val statusOptions:
            StatusOptions
        get() = config[ConfigKey.statusOptions]?.value as? StatusOptions ?: StatusOptions()

    override val dateOptions:
            DateOptions
        get() = config[ConfigKey.dateOptions]?.value as? DateOptions ?: DateOptions()

    override val tableOptions:
            TableOptions
        get() = config[ConfigKey.tableOptions]?.value as? TableOptions ?: TableOptions()

    override val allowListEditingInQuotes:
            Boolean
        get() = config[ConfigKey.allowListEditingInQuotes]?.booleanValue ?: false

    override val composeToolbarPopups:
            Boolean
        get() = config[ConfigKey.composeToolbarPopups]?.booleanValue?: false

    override val isEmojiEnabled:
            Boolean
        get() = config[ConfigKey.isEmojiEnabled]?.booleanValue?: true

    /**
     * With experiments configured, this reads an ExperimentCacheValue, so the first read fixes the
     * result for that value instance.
     */
    override val useDynamicEmojiLoading:
            Boolean
        get() = config[ConfigKey.dynamicEmojiLoading]?.booleanValue?: false

    override val isImagifyEnabled:
            Boolean
        get() = config[ConfigKey.isImagifyEnabled]?.booleanValue?: false

    /**
     * The default is false. With experiments present, this is an uncached ExperimentValue.
     */
    override val isTextAlignEnabled:
            Boolean
        get() = config[ConfigKey.isTextAlignEnabled]?.booleanValue?: false

    override val disableBundleSavingForRenderer:
            Boolean
        get() = config[ConfigKey.disableBundleSavingForRenderer]?.booleanValue?: false

    override val useNewInlineMedia:
            Boolean
        get() = config[ConfigKey.useNewInlineMedia]?.booleanValue?: false

    override val enableTextHighlight:
            Boolean
        get() = config[ConfigKey.enableTextHighlight]?.booleanValue?: false

    // Secondary constructor that copies another NativeEditorConfiguration
    constructor(
        nativeEditorConfiguration: NativeEditorConfiguration,
        vararg customConfig: Pair<ConfigKey, ConfigValue>
    ) : this(nativeEditorConfiguration.adfExperiments) {
        // The delegated call has already run init with the source's experiments but no setup
        // callback or custom pairs. Clearing removes those fresh entries so that the source's map,
        // including any overrides it received, is reproduced exactly.
        config.clear() // Discard call of useDefaultExperiments
        // This copies entry references, so the copy shares ConfigValue instances, and any cached
        // experiment results, with the source. Later puts into either map stay independent.
        config.putAll(nativeEditorConfiguration.config) // Copy configuration
        // Custom pairs come last so they override copied entries.
        customConfig.forEach { (key, value) -> config[key] = value } // Add custom configuration
    }

    /**
     * Secondary constructor that accepts as input AdfEditorConfiguration
     *
     * @param editorConfig is an `AdfEditorConfiguration` whose values are read lazily
     * @param adfExperiments is an `AdfExperiments` used to set up the default experiments
     */
    @Deprecated("Plz directly use `NativeEditorConfiguration.invoke()` instead if needed")
    constructor(
        editorConfig: AdfEditorConfiguration,
        adfExperiments: AdfExperiments? = null,
        additionalExperimentSetup: ((NativeEditorConfiguration) -> Unit)? = null,
        vararg customConfig: Pair<ConfigKey, ConfigValue>
    ) : this(adfExperiments) {
        // Overwrite configuration using editorConfig
        config[ConfigKey.isActionEnabled] = ConfigValue.LazyValue { editorConfig.isActionEnabled }
        // Each property of editorConfig is wrapped in a LazyValue, so it is read again on every
        // access rather than captured once. These entries overwrite what the delegated init
        // stored.
        config[ConfigKey.isDecisionEnabled] = ConfigValue.LazyValue { editorConfig.isDecisionEnabled }
        config[ConfigKey.editorAppearance] = ConfigValue.LazyValue { editorConfig.editorAppearance }
        config[ConfigKey.useNewKeyboardCompositionMapping] = ConfigValue.LazyValue { editorConfig.useNewKeyboardCompositionMapping }
        config[ConfigKey.turnOffSamsungGrammarlyFilter] = ConfigValue.LazyValue { editorConfig.turnOffSamsungGrammarlyFilter }
        config[ConfigKey.lazyLayoutOptions] = ConfigValue.LazyValue { editorConfig.lazyLayoutOptions }
        config[ConfigKey.richTextCopyPaste] = ConfigValue.LazyValue { editorConfig.richTextCopyPaste }
        config[ConfigKey.useOldToolbarDisposal] = ConfigValue.LazyValue { editorConfig.useOldToolbarDisposal }
        config[ConfigKey.enableEditorDetailedPerformanceTracking] = ConfigValue.LazyValue { editorConfig.enableEditorDetailedPerformanceTracking }
        config[ConfigKey.useSelectionPerformanceFix] = ConfigValue.LazyValue { editorConfig.useSelectionPerformanceFix }
        config[ConfigKey.useBatchSmartlinkLoading] = ConfigValue.LazyValue { editorConfig.useBatchSmartlinkLoading }
        config[ConfigKey.codeBlockOptions] = ConfigValue.LazyValue { editorConfig.codeBlockOptions }
        config[ConfigKey.expandOptions] = ConfigValue.LazyValue { editorConfig.expandOptions }
        // Layout options are split into the two Boolean keys that layoutOptions reads back, and
        // each lambda reads editorConfig.layoutOptions afresh.
        config[ConfigKey.layoutOptionsAdd] = ConfigValue.LazyValue { editorConfig.layoutOptions.enableAdd }
        config[ConfigKey.layoutOptionsEdit] = ConfigValue.LazyValue { editorConfig.layoutOptions.enableEdit }
        config[ConfigKey.linkOptions] = ConfigValue.LazyValue { editorConfig.linkOptions }
        config[ConfigKey.listOptions] = ConfigValue.LazyValue { editorConfig.listOptions }
        config[ConfigKey.mediaSingleOptions] = ConfigValue.LazyValue { editorConfig.mediaSingleOptions }
        config[ConfigKey.blockQuoteOptions] = ConfigValue.LazyValue { editorConfig.blockQuoteOptions }
        config[ConfigKey.panelOptions] = ConfigValue.LazyValue { editorConfig.panelOptions }
        config[ConfigKey.dividerOptions] = ConfigValue.LazyValue { editorConfig.dividerOptions }
        config[ConfigKey.statusOptions] = ConfigValue.LazyValue { editorConfig.statusOptions }
        config[ConfigKey.dateOptions] = ConfigValue.LazyValue { editorConfig.dateOptions }
        config[ConfigKey.tableOptions] = ConfigValue.LazyValue { editorConfig.tableOptions }
        config[ConfigKey.allowListEditingInQuotes] = ConfigValue.LazyValue { editorConfig.allowListEditingInQuotes }
        config[ConfigKey.composeToolbarPopups] = ConfigValue.LazyValue { editorConfig.composeToolbarPopups }
        config[ConfigKey.isEmojiEnabled] = ConfigValue.LazyValue { editorConfig.isEmojiEnabled }
        config[ConfigKey.dynamicEmojiLoading] = ConfigValue.LazyValue { editorConfig.useDynamicEmojiLoading }
        config[ConfigKey.isImagifyEnabled] = ConfigValue.LazyValue { editorConfig.isImagifyEnabled }
        config[ConfigKey.isTextAlignEnabled] = ConfigValue.LazyValue { editorConfig.isTextAlignEnabled }
        config[ConfigKey.disableBundleSavingForRenderer] = ConfigValue.LazyValue { editorConfig.disableBundleSavingForRenderer }
        config[ConfigKey.useNewInlineMedia] = ConfigValue.LazyValue { editorConfig.useNewInlineMedia }
        config[ConfigKey.allowInlineImages] = ConfigValue.LazyValue { editorConfig.allowInlineImages }
        config[ConfigKey.enableTextHighlight] = ConfigValue.LazyValue { editorConfig.enableTextHighlight }
        // Add default and custom setup
        useDefaultExperiments(additionalExperimentSetup)
        // useDefaultExperiments has just re-applied the experiment entries, so for their five keys
        // they replace the lazy values above. Custom pairs then replace both.
        customConfig.forEach { (key, value) -> config[key] = value }
    }

    // Binds experiment and feature gate backed values to their configuration keys
    private fun useDefaultExperiments(additionalExperimentSetup: ((NativeEditorConfiguration) -> Unit)?) {
        // Only applied when AdfExperiments is provided and experiments is initialized
        if (adfExperiments != null && experiments != null) {
            // All five entries use the experiment key's identifier as the result key and false as
            // the default, and none logs exposure, since logExposure keeps its false default.
            config[ConfigKey.useSelectionPerformanceFix] = ConfigValue.FeatureGateValue(
                experimentsClient = adfExperiments.experimentsClient,
                experimentKey = experiments.shouldUseSelectionPerformanceFixFeatureGate
            )
            config[ConfigKey.useBatchSmartlinkLoading] = ConfigValue.FeatureGateValue(
                experimentsClient = adfExperiments.experimentsClient,
                experimentKey = experiments.shouldUseBatchSmartlinkLoading
            )
            config[ConfigKey.turnOffSamsungGrammarlyFilter] = ConfigValue.ExperimentValue(
                experimentsClient = adfExperiments.experimentsClient,
                experimentKey = experiments.useSamsungGrammarlyFilterExperiment
            )
            // This value is cached, so the first read of useDynamicEmojiLoading fixes the result
            // for the lifetime of this ConfigValue.
            config[ConfigKey.dynamicEmojiLoading] = ConfigValue.ExperimentCacheValue(
                experimentsClient = adfExperiments.experimentsClient,
                experimentKey = experiments.dynamicEmojiLoading
            )

            // The setup callback below runs only inside this branch, so without experiments it is
            // never invoked. It receives this instance and may replace any entry before custom
            // pairs are applied.
            config[ConfigKey.isTextAlignEnabled] = ConfigValue.ExperimentValue(
                experimentsClient = adfExperiments.experimentsClient,
                experimentKey = experiments.textAlignmentExperiment
            )

            // Override default value provided for experiment
            additionalExperimentSetup?.invoke(this)
        }
    }

    /**
     * Maps a requested options class to its property; for example, LayoutOptions::class returns
     * the layoutOptions built from two keys. Any class not listed returns null, and because KClass
     * values are compared by equality, subclasses of the listed types also return null.
     */
    override fun <T : Any> configuration(clazz: KClass<T>): T? {
        return with(clazz) {
            when {
                this == BlockQuoteOptions::class -> blockQuoteOptions
                this == PanelOptions::class -> panelOptions
                this == TableOptions::class -> tableOptions
                this == LayoutOptions::class -> layoutOptions
                this == ExpandOptions::class -> expandOptions
                this == ListOptions::class -> listOptions
                this == MediaSingleOptions::class -> mediaSingleOptions
                this == CodeBlockOptions::class -> codeBlockOptions
                this == LinkOptions::class -> linkOptions
                this == DividerOptions::class -> dividerOptions
                this == StatusOptions::class -> statusOptions
                this == DateOptions::class -> dateOptions
                else -> null
            } as? T?
        }
    }
}

/**
 * Returns the receiver unchanged when it is already native, so no copy is made. A
 * DynamicAdfEditorConfig passes its adfExperiments along, so experiment entries override its lazy
 * values. Any other configuration is wrapped without experiments, so only its own values and the
 * defaults apply.
 */
fun AdfEditorConfiguration.toNativeEditorConfiguration(): NativeEditorConfiguration {
    return when (this) {
        is NativeEditorConfiguration -> this
        is DynamicAdfEditorConfig -> NativeEditorConfiguration(this, adfExperiments)
        else -> NativeEditorConfiguration(this)
    }
}
