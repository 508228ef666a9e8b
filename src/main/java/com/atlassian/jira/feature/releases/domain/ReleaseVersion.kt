package com.atlassian.jira.feature.releases.domain

import com.atlassian.android.jira.core.features.releases.domain.Version

/**
 * A version of a project as the releases screens show it.
 */
typealias ReleaseVersion = Version
