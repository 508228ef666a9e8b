/*
 * Declares a subcomponent that injects one FormsTabFragment and puts its factory into the map of
 * injector factories keyed by FormsTabFragment's class. AndroidSupportInjection.inject looks the
 * fragment's class up in that map. The factory then builds the subcomponent around the fragment
 * instance, and the subcomponent fills its injected fields.
 */
package com.atlassian.jira.jwm.forms.impl.di;

import com.atlassian.jira.jwm.forms.impl.FormsTabFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FormsTabModule_ContributeFormsTabFragment.FormsTabFragmentSubcomponent.class
)
public abstract class FormsTabModule_ContributeFormsTabFragment {
  private FormsTabModule_ContributeFormsTabFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(FormsTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FormsTabFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FormsTabFragmentSubcomponent extends AndroidInjector<FormsTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FormsTabFragment> {
      @Override
      AndroidInjector<FormsTabFragment> create(@BindsInstance FormsTabFragment instance);
    }
  }
}
