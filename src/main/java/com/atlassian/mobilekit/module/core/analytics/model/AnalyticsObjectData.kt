/*
 * Holds an object's id and its type; equality compares both fields.
 */
package com.atlassian.mobilekit.module.core.analytics.model

data class AnalyticsObjectData(val id: String, val type: String)
