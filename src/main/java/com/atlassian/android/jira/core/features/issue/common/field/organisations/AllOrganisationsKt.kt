/*
 * Converts each organisation id to Int, keeping list order; empty gives empty.
 */
@file:JvmName("AllOrganisationsKt")

package com.atlassian.android.jira.core.features.issue.common.field.organisations

fun AllOrganisations.getIds() = organisations.map { it.id.toInt() }
