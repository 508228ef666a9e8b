package com.atlassian.mobilekit.configuration

import com.atlassian.mobilekit.experiments.ExperimentKey

/**
 * Keys built with id carry this prefix, so each prefix yields its own set of keys.
 */
class DynamicAdfEditorConfigurationExperiments constructor(private val prefix: String) {

    companion object {
        /**
         * Joins without a separator, so prefix "a_" and name "b" give "a_b".
         */
        fun id(prefix: String, name: String) = "$prefix$name"
    }

    /**
     * Keys that skip this helper keep a fixed identifier regardless of prefix.
     */
    private fun id(name: String) = id(prefix, name)

    /**
     * Determines if we need to use caching for calculating node positions during selection and rendering.
     */
    val shouldUseSelectionPerformanceFixFeatureGate = ExperimentKey(
        id("native_editor_selection_performance_fix"),
        "Determines whether to use caching for calculating node positions during selection and rendering",
    )

    /**
     * This experiment determines whether to turn off the Native Editor's SamsungGrammarlyFilter.
     * Note that "experiment : true" means the filter is turned off.
     */
    val useSamsungGrammarlyFilterExperiment =
        ExperimentKey(
            "cc_android_turn_off_grammarly_filter",
            "Turns *off* the Native Editor's SamsungGrammarlyFilter (that is to say, experiment true = filter off)",
        )

    val shouldUseBatchSmartlinkLoading = ExperimentKey(
        id("native_renderer_smartlink_batch_loading"),
        "Uses the batch endpoint to load multiple smartlinks in one request instead of one request per smartlink",
    )

    val dynamicEmojiLoading = ExperimentKey(
        id("dynamic_emoji_loading"),
        "Load emoji data on request and do not keep all in memory.",
    )

    val textAlignmentExperiment = ExperimentKey(
        id("native_editor_text_alignment"),
        "Uses the new text alignment feature",
    )
}
