/*
 * A Dagger module that generates an Android injector so BoardMediaSettingDialogFragment can
 * receive its dependencies.
 */
package com.atlassian.android.jira.core.features.board.media

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ShowHideCoverImagesDialogFragmentModule {

  @ContributesAndroidInjector
  abstract fun getFragment(): BoardMediaSettingDialogFragment
}
