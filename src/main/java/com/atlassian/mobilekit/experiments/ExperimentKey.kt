/*
 * Names a gate, config or experiment by identifier, plus description.
 */
package com.atlassian.mobilekit.experiments

data class ExperimentKey(
    val identifier: String,
    val description: String
)
