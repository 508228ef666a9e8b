/*
 * Helpers that turn the reason string from a network flag into an EvaluationReason and expose a
 * reason's type name, rule id and error kind as plain strings.
 */
@file:JvmName("EvaluationReasonAdapterKt")

package com.atlassian.mobilekit.module.featureflags.store

import com.atlassian.mobilekit.module.featureflags.ErrorKind
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.network.FeatureFlagData

internal fun FeatureFlagData.toEvaluationReason(): EvaluationReason {
    // Only five reason strings are recognised; anything else, including "OVERRIDE" and "ERROR",
    // maps to Error(EVALUATION_REASON_NOT_FOUND).
    return when (reason) {
        "RULE_MATCH" -> EvaluationReason.RuleMatch(ruleId ?: "")
        "PREREQUISITE_FAILED" -> EvaluationReason.PrerequisiteFailed
        "OFF" -> EvaluationReason.Off
        "TARGET_MATCH" -> EvaluationReason.TargetMatch
        "FALLTHROUGH" -> EvaluationReason.Fallthrough
        else -> EvaluationReason.Error(ErrorKind.EVALUATION_REASON_NOT_FOUND)
    }
}

/**
 * Returns only the type name; rule id and error kind are dropped and must be read with the two
 * getters below.
 */
@Suppress("ComplexMethod")
internal fun EvaluationReason.asString(): String {
    return when (this) {
        is EvaluationReason.Error -> "ERROR"
        is EvaluationReason.Fallthrough -> "FALLTHROUGH"
        is EvaluationReason.Ineligible -> "INELIGIBLE"
        is EvaluationReason.Off -> "OFF"
        is EvaluationReason.Override -> "OVERRIDE"
        is EvaluationReason.PrerequisiteFailed -> "PREREQUISITE_FAILED"
        is EvaluationReason.RuleMatch -> "RULE_MATCH"
        is EvaluationReason.TargetMatch -> "TARGET_MATCH"
    }
}

/**
 * Both return null unless the reason is the matching subtype.
 */
internal fun EvaluationReason.getRuleId(): String? = (this as? EvaluationReason.RuleMatch)?.ruleId
internal fun EvaluationReason.getErrorKind(): String? = (this as? EvaluationReason.Error)?.kind?.name
