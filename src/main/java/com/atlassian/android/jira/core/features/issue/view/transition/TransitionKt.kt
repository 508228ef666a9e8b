/*
 * Classifies a transition by its fields, using TransitionField.isSupported.
 */
@file:JvmName("TransitionKt")

package com.atlassian.android.jira.core.features.issue.view.transition

// Supported means it has no required fields that are unsupported
fun Transition.isSupported(): Boolean = notSupportedRequiredFields().isEmpty()

fun Transition.notSupportedRequiredFields(): List<TransitionField> =
    notSupportedFields().filter { it.required }

fun Transition.notSupportedFields(): List<TransitionField> = fields.filterNot { it.isSupported() }

/**
 * True only when there is at least one field and every field is both unsupported and optional. A
 * transition with no fields gives false.
 */
fun Transition.canAutoTransition() = fields.isNotEmpty() && fields.none { it.isSupported() || it.required }
