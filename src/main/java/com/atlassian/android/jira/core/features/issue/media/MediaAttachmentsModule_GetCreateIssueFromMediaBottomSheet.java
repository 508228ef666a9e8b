/*
 * Registers a subcomponent factory that performs injection for CreateIssueFromMediaBottomSheet.
 * The @Binds @IntoMap entry keys the factory by the bottom sheet's class, so a dagger-android
 * dispatching injector can find it from the instance's class. The subcomponent adds
 * CreateIssueFromMediaBottomSheetModule to the graph used for that injection.
 */
package com.atlassian.android.jira.core.features.issue.media;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MediaAttachmentsModule_GetCreateIssueFromMediaBottomSheet.CreateIssueFromMediaBottomSheetSubcomponent.class
)
public abstract class MediaAttachmentsModule_GetCreateIssueFromMediaBottomSheet {
  private MediaAttachmentsModule_GetCreateIssueFromMediaBottomSheet() {
  }

  @Binds
  @IntoMap
  @ClassKey(CreateIssueFromMediaBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateIssueFromMediaBottomSheetSubcomponent.Factory builder);

  @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.media.CreateIssueFromMediaBottomSheetModule.class)
  public interface CreateIssueFromMediaBottomSheetSubcomponent extends AndroidInjector<CreateIssueFromMediaBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateIssueFromMediaBottomSheet> {
    }
  }
}
