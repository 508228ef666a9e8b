/*
 * Supplies the activity-level objects for one MediaViewerActivity: the activity itself, also as
 * its Context, its support action bar, a layout inflater bound to it, its support fragment
 * manager, and the FileLocators given at construction. Every value comes from the two constructor
 * arguments, so the module has to be built with the running activity before any of these are
 * requested.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentManager
import com.atlassian.mobilekit.module.mediaservices.dagger.ActivityScope
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity
import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators

/*
 * This module defines the objects available from the dagger component for a MediaViewerActivity.
 */
class MediaViewerActivityModule(
    private val mediaViewerActivity: MediaViewerActivity,
    private val fileLocators: FileLocators
) {

    @ActivityScope
    @JvmName("context\$viewer_release") internal fun context(): Context {
        return mediaViewerActivity
    }

    @ActivityScope
    @JvmName("mediaViewerActivity\$viewer_release") internal fun mediaViewerActivity(): MediaViewerActivity {
        return mediaViewerActivity
    }

    @ActivityScope
    @JvmName("actionBar\$viewer_release") internal fun actionBar(): ActionBar? {
        // Null when the activity has no support action bar, for example under a theme without one.
        return mediaViewerActivity.supportActionBar
    }

    @ActivityScope
    @JvmName("layoutInflater\$viewer_release") internal fun layoutInflater(): LayoutInflater {
        // Built from the activity rather than the application, so inflated views use the
        // activity's theme.
        return LayoutInflater.from(mediaViewerActivity)
    }

    @ActivityScope
    @JvmName("fragmentManager\$viewer_release") internal fun fragmentManager(): FragmentManager {
        return mediaViewerActivity.supportFragmentManager
    }

    @ActivityScope
    @JvmName("fileLocators\$viewer_release") internal fun fileLocators() = fileLocators
}
