/*
 * Registers a Dagger subcomponent that injects CreateComponentFragment, and binds its factory into
 * a map keyed by the fragment class, so dagger.android can look up the injector when the fragment
 * requests injection.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = CreateComponentModule_GetCreateComponentFragment.CreateComponentFragmentSubcomponent.class
)
public abstract class CreateComponentModule_GetCreateComponentFragment {
  /**
   * The private constructor on this abstract class means it is read only for its bindings and
   * never instantiated.
   */
  private CreateComponentModule_GetCreateComponentFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(CreateComponentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateComponentFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CreateComponentFragmentSubcomponent extends AndroidInjector<CreateComponentFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CreateComponentFragment> {
    }
  }
}
