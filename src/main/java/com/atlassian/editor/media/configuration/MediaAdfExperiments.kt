package com.atlassian.editor.media.configuration

import com.atlassian.mobilekit.configuration.DynamicAdfEditorConfigurationExperiments
import com.atlassian.mobilekit.experiments.ExperimentKey

/**
 * Experiment key for choosing between legacy and new inline media rendering.
 *
 * @param prefix - prefix used to build the experiment id.
 */
fun inlineMediaGateKey(prefix: String) = ExperimentKey(
    identifier = DynamicAdfEditorConfigurationExperiments.id(prefix, "native_editor_legacy_inline"),
    description = "Determines if we use the legacy inline media rendering mode instead of the new annotatedString-based one" +
        "true = use new inline, false = use legacy inline.",
)

/**
 * Experiment key for loading media metadata in batches rather than one item at a time. The id is
 * built from prefix, so each prefix gets its own experiment.
 */
fun batchMetadataLoadingExperimentKey(prefix: String) = ExperimentKey(
    identifier = DynamicAdfEditorConfigurationExperiments.id(prefix, "native_editor_batch_media_metadata"),
    description = "Uses batch loading of media metadata instead of one-by-one",
)
