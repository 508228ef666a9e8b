/*
 * Registers the injector factory for ScreenRecordingCta under its class key, so a dispatching
 * injector can resolve it at runtime.
 */
package com.atlassian.android.jira.core.features.issue.media;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MediaAttachmentsModule_GetScreenRecordingCta.ScreenRecordingCtaSubcomponent.class
)
public abstract class MediaAttachmentsModule_GetScreenRecordingCta {
  private MediaAttachmentsModule_GetScreenRecordingCta() {
  }

  @Binds
  @IntoMap
  @ClassKey(ScreenRecordingCta.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScreenRecordingCtaSubcomponent.Factory builder);

  /**
   * Installs ScreenRecordingCtaModule, so its bindings are available when injecting a
   * ScreenRecordingCta in addition to those of the parent graph.
   */
  @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.media.ScreenRecordingCtaModule.class)
  public interface ScreenRecordingCtaSubcomponent extends AndroidInjector<ScreenRecordingCta> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScreenRecordingCta> {
    }
  }
}
