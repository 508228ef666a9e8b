/*
 * Row shape pairing a prompt key with the version last recorded for it as seen.
 */
package com.atlassian.android.jira.core.features.discovery.data.local

data class DbAppInteractionPrompt(val prompt_key: String, val last_seen_version: Long)
