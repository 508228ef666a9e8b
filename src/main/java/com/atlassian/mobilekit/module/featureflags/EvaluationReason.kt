/*
 * Why a flag got its value; only RuleMatch and Error carry extra data, the rest are singletons.
 */
package com.atlassian.mobilekit.module.featureflags

sealed class EvaluationReason {
    object Off : EvaluationReason()

    data class RuleMatch(val ruleId: String) : EvaluationReason()

    object Fallthrough : EvaluationReason()

    object Override : EvaluationReason()

    object TargetMatch : EvaluationReason()

    /**
     * Evaluation failed due to a failing prerequisite flag.
     */
    object PrerequisiteFailed : EvaluationReason()

    object Ineligible : EvaluationReason()

    /**
     * Wraps the ErrorKind describing what went wrong during evaluation.
     */
    data class Error(val kind: ErrorKind) : EvaluationReason()
}
