/*
 * Sealed base for the usage contexts tied to Jira media services.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.media

sealed class JiraMediaServicesUsageType
