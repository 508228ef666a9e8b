/*
 * Puts a factory for SummaryTabFragment's subcomponent into dagger.android's injector map under
 * the fragment's class; when the fragment asks to be injected, that factory is looked up by class,
 * is handed the fragment through create, and yields the injector that fills its fields.
 */
package com.atlassian.jira.jwm.summarytab.impl.di;

import com.atlassian.jira.jwm.summarytab.impl.SummaryTabFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SummaryTabFragmentModule_ContributeSummaryTabFragment.SummaryTabFragmentSubcomponent.class
)
public abstract class SummaryTabFragmentModule_ContributeSummaryTabFragment {
  private SummaryTabFragmentModule_ContributeSummaryTabFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(SummaryTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SummaryTabFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SummaryTabFragmentSubcomponent extends AndroidInjector<SummaryTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SummaryTabFragment> {
      /**
       * The fragment given here becomes a binding inside the new subcomponent.
       */
      @Override
      AndroidInjector<SummaryTabFragment> create(@BindsInstance SummaryTabFragment instance);
    }
  }
}
