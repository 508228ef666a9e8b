/*
 * Registers how a JsdProjectFragment gets injected with dagger.android. It declares a subcomponent
 * for the fragment that installs JsdProjectFragmentModule, and it puts that subcomponent's factory
 * into a map keyed by the fragment class, where a dispatching injector can look it up when the
 * fragment is injected.
 */
package com.atlassian.android.jira.core.features.project.servicedesk.di;

import com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = JsdProjectUiModule_GetFragment.JsdProjectFragmentSubcomponent.class
)
public abstract class JsdProjectUiModule_GetFragment {
  /**
   * The module is only read through its annotations, so it is never instantiated.
   */
  private JsdProjectUiModule_GetFragment() {}

  /**
   * The map is keyed by the exact JsdProjectFragment class, so only an instance of that class, and
   * not a subclass, is routed to this subcomponent's factory.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      JsdProjectFragmentSubcomponent.Factory builder);

  /**
   * Listing JsdProjectFragmentModule here is what makes its ProjectInfo, queue identifier and
   * ViewModel bindings available while the fragment is being injected.
   */
  @Subcomponent(modules = com.atlassian.android.jira.core.features.project.servicedesk.di.JsdProjectFragmentModule.class)
  public interface JsdProjectFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectFragment> {}
  }
}
