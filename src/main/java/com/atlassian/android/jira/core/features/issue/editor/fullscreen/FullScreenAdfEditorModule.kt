/*
 * Dagger module that generates an Android injector, so FullscreenAdfEditorFragment can be injected
 * through AndroidSupportInjection.
 */
package com.atlassian.android.jira.core.features.issue.editor.fullscreen

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class FullScreenAdfEditorModule {
    @ContributesAndroidInjector
    abstract fun getFullscreenAdfEditorFragment(): FullscreenAdfEditorFragment
}
