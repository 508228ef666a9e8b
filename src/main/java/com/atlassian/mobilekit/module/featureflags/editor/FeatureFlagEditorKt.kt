/*
 * Turns an evaluation reason into text for display, either as a short name matching the variant or
 * as a longer explanation. Both functions return from a when expression with no else branch, so
 * every EvaluationReason variant must have a branch in each.
 */
@file:JvmName("FeatureFlagEditorKt")
@file:JvmMultifileClass

package com.atlassian.mobilekit.module.featureflags.editor

import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.EvaluationReason.Error
import com.atlassian.mobilekit.module.featureflags.EvaluationReason.Fallthrough
import com.atlassian.mobilekit.module.featureflags.EvaluationReason.Ineligible
import com.atlassian.mobilekit.module.featureflags.EvaluationReason.Off
import com.atlassian.mobilekit.module.featureflags.EvaluationReason.Override
import com.atlassian.mobilekit.module.featureflags.EvaluationReason.PrerequisiteFailed
import com.atlassian.mobilekit.module.featureflags.EvaluationReason.RuleMatch
import com.atlassian.mobilekit.module.featureflags.EvaluationReason.TargetMatch
import com.atlassian.mobilekit.module.featureflags.store.getErrorKind
import com.atlassian.mobilekit.module.featureflags.store.getRuleId

/**
 * RuleMatch and Error give only their type name here; toDescriptionString adds the rule id and the
 * error kind.
 */
fun EvaluationReason.toDisplayableString(): String {
    return when (this) {
        Fallthrough -> "Fallthrough"
        TargetMatch -> "TargetMatch"
        is RuleMatch -> "RuleMatch"
        Off -> "Off"
        Override -> "Override"
        PrerequisiteFailed -> "PrerequisiteFailed"
        Ineligible -> "Ineligible"
        is Error -> "Error"
    }
}

fun EvaluationReason.toDescriptionString(): String {
    // Only the RuleMatch and Error texts use data from the reason, read through getRuleId and
    // getErrorKind. Ineligible reuses its short name.
    return when (this) {
        // The Fallthrough, TargetMatch and PrerequisiteFailed texts name dashboard sections in
        // quotes, so they are escaped inside the string literals.
        Fallthrough -> "The flag is on, but the user did not match any targets or rules, so it returned the value that appears on the dashboard under \"Default rule.\""
        TargetMatch -> "The user key was specifically targeted for this flag, in the \"Target individual users\" section."
        is RuleMatch -> "The user matched one of the flag's rules. Rule id: ${getRuleId()}"
        Off -> "The flag is off and therefore returned its configured off value."
        Override -> "The flag is locally overwritten."
        PrerequisiteFailed -> "The flag had at least one prerequisite flag that either was off or did not return the desired variation; therefore, the flag returned its \"off\" value."
        Ineligible -> "Ineligible"
        is Error -> "Error Error kind: ${getErrorKind()}"
    }
}
