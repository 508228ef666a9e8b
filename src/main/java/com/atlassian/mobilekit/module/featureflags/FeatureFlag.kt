package com.atlassian.mobilekit.module.featureflags

/**
 * Feature flag
 *
 * @param T
 * @property value
 * @property evaluationReason
 */
data class FeatureFlag<T : Any>(val value: T, val evaluationReason: EvaluationReason)
