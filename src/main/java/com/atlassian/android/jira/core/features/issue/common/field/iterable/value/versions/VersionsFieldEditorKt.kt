/*
 * Holds the fragment tag shared by both version editors for the create-version dialog.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions

const val CREATE_VERSION_FRAGMENT_TAG = "CREATE_VERSION_FRAGMENT_TAG"
