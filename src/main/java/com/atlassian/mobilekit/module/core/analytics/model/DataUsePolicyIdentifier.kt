package com.atlassian.mobilekit.module.core.analytics.model

/**
 * The ids under which an event's data use policy is looked up.
 */
sealed class DataUsePolicyIdentifier
