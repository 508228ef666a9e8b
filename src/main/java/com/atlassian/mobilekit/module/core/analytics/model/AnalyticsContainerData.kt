/*
 * Holds a container id together with an optional container type.
 */
package com.atlassian.mobilekit.module.core.analytics.model

data class AnalyticsContainerData(val id: String, val type: String?)
