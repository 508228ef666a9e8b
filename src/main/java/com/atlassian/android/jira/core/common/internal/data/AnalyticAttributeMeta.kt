/*
 * Holds analytics attributes as a map whose values are all Serializable.
 */
package com.atlassian.android.jira.core.common.internal.data

import java.io.Serializable

data class AnalyticAttributeMeta(val attributes: Map<String, Serializable>) : Serializable
