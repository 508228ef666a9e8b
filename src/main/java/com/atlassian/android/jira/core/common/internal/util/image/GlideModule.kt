package com.atlassian.android.jira.core.common.internal.util.image

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module contributing the injector for [GlideAppModule].
 *
 * @see GlideAppModule
 */
@Module
abstract class GlideModule {

    /**
     * Generates the injector used by GlideAppModule.registerComponents.
     */
    @ContributesAndroidInjector
    abstract fun getGlideAppModule(): GlideAppModule
}
