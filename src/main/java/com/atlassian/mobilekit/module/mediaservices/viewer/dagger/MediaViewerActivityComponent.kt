/*
 * Dagger subcomponent that injects the viewer activity and its fragments from ActivityScope
 * bindings, so both share one instance of each scoped object per built component. Its Builder
 * takes the module before build.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger

import com.atlassian.mobilekit.module.mediaservices.dagger.ActivityScope
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerFragment
import dagger.Subcomponent

/**
 * The viewer screen's component: what one viewer activity and its pages are given.
 */
@ActivityScope
@Subcomponent(modules = [MediaViewerActivityModule::class])
interface MediaViewerActivityComponent {
    fun inject(mediaViewerActivity: MediaViewerActivity)
    fun inject(mediaViewerFragment: MediaViewerFragment)

    @Subcomponent.Builder
    interface Builder {
        fun mediaViewerActivityModule(mediaViewerActivityModule: MediaViewerActivityModule): Builder
        fun build(): MediaViewerActivityComponent
    }
}
