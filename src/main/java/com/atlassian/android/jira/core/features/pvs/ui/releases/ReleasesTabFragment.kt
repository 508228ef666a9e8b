package com.atlassian.android.jira.core.features.pvs.ui.releases

import android.os.Bundle
import com.atlassian.android.jira.core.features.project.data.ProjectInfo

/**
 * Project info carried in a Bundle; null when it was never set.
 */
var Bundle.projectInfo: ProjectInfo? by ParcelableExtra()
