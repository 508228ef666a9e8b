/*
 * Registers FullscreenAdfEditorFragment in dagger-android's injector map. The @Binds @IntoMap
 * method stores the subcomponent's factory under the fragment's class key. A dispatching injector
 * can then find that factory by the fragment's class and create a subcomponent that injects the
 * fragment. The private constructor prevents instantiation, since the module only carries
 * declarations.
 */
package com.atlassian.android.jira.core.features.issue.editor.fullscreen;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FullScreenAdfEditorModule_GetFullscreenAdfEditorFragment.FullscreenAdfEditorFragmentSubcomponent.class
)
public abstract class FullScreenAdfEditorModule_GetFullscreenAdfEditorFragment {
  private FullScreenAdfEditorModule_GetFullscreenAdfEditorFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.editor.fullscreen.FullscreenAdfEditorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FullscreenAdfEditorFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FullscreenAdfEditorFragmentSubcomponent extends
      AndroidInjector<FullscreenAdfEditorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.editor.fullscreen.FullscreenAdfEditorFragment> {
    }
  }
}
