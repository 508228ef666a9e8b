/*
 * Wraps a string as a DataUsePolicyIdentifier; equality compares the string.
 */
package com.atlassian.mobilekit.module.core.analytics.model

data class OrgId(val value: String) : DataUsePolicyIdentifier()
