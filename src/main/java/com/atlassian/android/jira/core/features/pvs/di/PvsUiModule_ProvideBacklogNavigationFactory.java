/*
 * Dagger factory that binds BacklogNavigation: get pulls a BacklogNavigationImpl from the held
 * provider and passes it through the static provideBacklogNavigation, which delegates to
 * PvsUiModule's provides method. The static method can also be called directly with an
 * implementation already in hand.
 */
package com.atlassian.android.jira.core.features.pvs.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PvsUiModule_ProvideBacklogNavigationFactory implements Factory<com.atlassian.jira.feature.backlog.BacklogNavigation> {
  /**
   * Asked for an implementation on each get call.
   */
  private final Provider<com.atlassian.jira.feature.backlog.impl.di.BacklogNavigationImpl> navigationProvider;

  public PvsUiModule_ProvideBacklogNavigationFactory(Provider<com.atlassian.jira.feature.backlog.impl.di.BacklogNavigationImpl> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  @Override
  public com.atlassian.jira.feature.backlog.BacklogNavigation get() {
    return provideBacklogNavigation(navigationProvider.get());
  }

  /**
   * Returns a new factory each time, wrapping the given provider.
   */
  public static PvsUiModule_ProvideBacklogNavigationFactory create(Provider<com.atlassian.jira.feature.backlog.impl.di.BacklogNavigationImpl> navigationProvider) {
    return new PvsUiModule_ProvideBacklogNavigationFactory(navigationProvider);
  }

  public static com.atlassian.jira.feature.backlog.BacklogNavigation provideBacklogNavigation(com.atlassian.jira.feature.backlog.impl.di.BacklogNavigationImpl navigation) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(PvsUiModule.INSTANCE.provideBacklogNavigation(navigation));
  }
}
