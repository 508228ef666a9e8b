/*
 * Pairs an evaluation reason with a time value; both are private.
 */
package com.atlassian.mobilekit.experiments

data class EvaluationDetails(private var reason: EvaluationReason, private val time: Long)
