/*
 * Provides a MediaRecyclerViewController listener whose attach, empty and finished callbacks all
 * do nothing.
 */
package com.atlassian.android.jira.core.features.issue.media

import com.atlassian.mobilekit.module.mediaservices.embed.controller.MediaRecyclerViewController

internal class SimpleMediaRecyclerViewControllerListener : MediaRecyclerViewController.Listener {

    override fun onItemsAttached() {}
    override fun onItemsEmpty() {}
    override fun onFinished() {}
}
