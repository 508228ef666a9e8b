package com.atlassian.android.jira.core.features.issue.common.field.text.common
