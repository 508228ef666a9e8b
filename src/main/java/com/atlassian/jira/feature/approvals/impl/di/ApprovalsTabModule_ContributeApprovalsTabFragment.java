/*
 * Declares a subcomponent for ApprovalsTabFragment and puts its factory into the map of injector
 * factories keyed by class, so the app's dispatching injector can find the fragment's injector
 * from the fragment's class.
 */
package com.atlassian.jira.feature.approvals.impl.di;

import com.atlassian.jira.feature.approvals.impl.ApprovalsTabFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ApprovalsTabModule_ContributeApprovalsTabFragment.ApprovalsTabFragmentSubcomponent.class
)
public abstract class ApprovalsTabModule_ContributeApprovalsTabFragment {
  private ApprovalsTabModule_ContributeApprovalsTabFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ApprovalsTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ApprovalsTabFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ApprovalsTabFragmentSubcomponent extends AndroidInjector<ApprovalsTabFragment> {
    /**
     * The fragment being injected is bound as an instance into the subcomponent, whose injector
     * then fills its fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ApprovalsTabFragment> {
      @Override
      AndroidInjector<ApprovalsTabFragment> create(@BindsInstance ApprovalsTabFragment instance);
    }
  }
}
