/*
 * Row shape for an interaction counter, holding one Long count per interaction key.
 */
package com.atlassian.android.jira.core.features.discovery.data.local

data class DbAppInteraction(val interaction_key: String, val count: Long)
