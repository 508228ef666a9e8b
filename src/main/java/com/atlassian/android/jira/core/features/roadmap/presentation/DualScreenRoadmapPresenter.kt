package com.atlassian.android.jira.core.features.roadmap.presentation

import android.os.Bundle

/**
 * Delegated to BooleanState, so reads and writes go through its getValue/setValue.
 */
internal var Bundle.wasDualScreenConfiguration: Boolean by BooleanState()
