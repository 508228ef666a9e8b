/*
 * Reports an inactive experiment with the user not enrolled, and forwards all config lookups to
 * EmptyDynamicConfigResult, which returns defaults.
 */
package com.atlassian.mobilekit.module.authentication.experiments

import com.atlassian.mobilekit.experiments.DynamicConfigResult
import com.atlassian.mobilekit.experiments.ExperimentResult

internal object EmptyExperimentResult : ExperimentResult, DynamicConfigResult by EmptyDynamicConfigResult {
    override fun isExperimentActive(): Boolean = false
    override fun isUserInExperiment(): Boolean = false
}
