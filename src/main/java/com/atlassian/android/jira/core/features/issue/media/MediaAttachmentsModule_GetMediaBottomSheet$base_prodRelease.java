/*
 * Registers the injector factory for MediaBottomSheet in the class-keyed map that dagger-android
 * consults, through a subcomponent of the same shape as the one for
 * CreateIssueFromMediaBottomSheet.
 */
package com.atlassian.android.jira.core.features.issue.media;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MediaAttachmentsModule_GetMediaBottomSheet$base_prodRelease.MediaBottomSheetSubcomponent.class
)
public abstract class MediaAttachmentsModule_GetMediaBottomSheet$base_prodRelease {
  private MediaAttachmentsModule_GetMediaBottomSheet$base_prodRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(MediaBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MediaBottomSheetSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules, so MediaBottomSheet can only be given bindings already
   * available from the parent graph.
   */
  @Subcomponent
  public interface MediaBottomSheetSubcomponent extends AndroidInjector<MediaBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MediaBottomSheet> {
    }
  }
}
