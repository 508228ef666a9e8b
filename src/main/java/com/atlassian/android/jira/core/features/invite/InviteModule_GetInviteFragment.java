/*
 * Registers, in a map keyed by class, the injector factory that dagger.android looks up when an
 * InviteFragment is injected; the declared subcomponent holds that fragment's bindings.
 */
package com.atlassian.android.jira.core.features.invite;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = InviteModule_GetInviteFragment.InviteFragmentSubcomponent.class
)
public abstract class InviteModule_GetInviteFragment {
  /**
   * Private constructor: the module only carries declarations and is never instantiated.
   */
  private InviteModule_GetInviteFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(InviteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InviteFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InviteFragmentSubcomponent extends AndroidInjector<InviteFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteFragment> {
    }
  }
}
