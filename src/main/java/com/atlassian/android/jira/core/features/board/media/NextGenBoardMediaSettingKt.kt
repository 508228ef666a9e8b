package com.atlassian.android.jira.core.features.board.media
