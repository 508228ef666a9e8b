/*
 * Merges extra pairs into a meta's attributes, returning a new map; a repeated key takes the
 * pair's value.
 */
package com.atlassian.android.jira.core.common.internal.data

import java.io.Serializable

fun AnalyticAttributeMeta.plusAttributes(vararg attributes: Pair<String, Serializable>): Map<String, Serializable> =
    this.attributes + attributes
