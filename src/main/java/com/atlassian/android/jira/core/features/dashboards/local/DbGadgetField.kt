package com.atlassian.android.jira.core.features.dashboards.local

/**
 * A column of an issue table gadget as it is stored: the field's key and, under value, its name.
 * Saved with the gadget's parameters as a JSON array.
 */
data class DbGadgetField(
  val key: String,
  val value: String
)
