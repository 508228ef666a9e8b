package com.atlassian.mobilekit.experiments

/**
 * The values of an experiment, and whether the user takes part in it.
 */
interface ExperimentResult : DynamicConfigResult {
    fun isUserInExperiment(): Boolean
    fun isExperimentActive(): Boolean
}
