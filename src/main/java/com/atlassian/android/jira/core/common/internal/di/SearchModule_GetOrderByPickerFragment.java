/*
 * Registers OrderByPickerFragment for member injection: the module declares
 * OrderByPickerFragmentSubcomponent and binds its factory into dagger.android's class-keyed map,
 * so the fragment's injection call finds that factory and builds a subcomponent for it.
 */
package com.atlassian.android.jira.core.common.internal.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchModule_GetOrderByPickerFragment.OrderByPickerFragmentSubcomponent.class
)
public abstract class SearchModule_GetOrderByPickerFragment {
  private SearchModule_GetOrderByPickerFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.search.orderby.presentation.OrderByPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrderByPickerFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules of its own, so it injects the fragment only from bindings inherited from its
   * parent.
   */
  @Subcomponent
  public interface OrderByPickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.search.orderby.presentation.OrderByPickerFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.search.orderby.presentation.OrderByPickerFragment> {
    }
  }
}
