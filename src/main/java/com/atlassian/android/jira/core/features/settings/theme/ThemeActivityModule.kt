/*
 * Dagger module whose abstract getter, marked ContributesAndroidInjector, has Dagger generate an
 * injector for ThemeFragment.
 */
package com.atlassian.android.jira.core.features.settings.theme

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ThemeActivityModule {
    @get:ContributesAndroidInjector
    abstract val fragment: ThemeFragment
}
