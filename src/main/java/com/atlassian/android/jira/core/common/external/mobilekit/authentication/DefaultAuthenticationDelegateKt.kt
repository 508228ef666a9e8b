package com.atlassian.android.jira.core.common.external.mobilekit.authentication
