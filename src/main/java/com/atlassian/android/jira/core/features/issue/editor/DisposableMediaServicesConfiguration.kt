/*
 * Media services configuration that also offers an explicit dispose step to its holders.
 */
package com.atlassian.android.jira.core.features.issue.editor

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration

interface DisposableMediaServicesConfiguration : MediaServicesConfiguration {

    fun dispose()
}
