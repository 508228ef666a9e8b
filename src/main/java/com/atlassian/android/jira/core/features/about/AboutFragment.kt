package com.atlassian.android.jira.core.features.about

/**
 * Both legal links are absolute https URLs used as they are.
 */
private const val PRIVACY_POLICY_URL = "https://www.atlassian.com/legal/privacy-policy"

private const val CUSTOMER_AGREEMENT_URL = "https://www.atlassian.com/legal/customer-agreement"
