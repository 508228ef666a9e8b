package com.atlassian.android.jira.core.arch
