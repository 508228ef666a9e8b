package com.atlassian.android.jira.core.features.about

private const val TAG = "AttributionActivity"

/**
 * Renaming this means renaming the JSON file it names.
 */
private const val LICENSES_JSON_FILE = "licenses.json"
