/*
 * Supplies a GroupByFunctionProvider to the Dagger graph. It takes a
 * DefaultGroupByFunctionProvider from its provider and passes it through the module's
 * bindGroupByFunctionProvider method. get() resolves the dependency on each call and hands it to
 * the static method, which rejects a null return.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.board.presentation.groupby.DefaultGroupByFunctionProvider;
import com.atlassian.android.jira.core.features.board.presentation.groupby.GroupByFunctionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_BindGroupByFunctionProviderFactory
    implements Factory<GroupByFunctionProvider> {
  private final AuthenticatedModule module;

  /**
   * get() is called on this provider only when this factory's own get() runs, never at
   * construction.
   */
  private final Provider<DefaultGroupByFunctionProvider> providerProvider;

  public AuthenticatedModule_BindGroupByFunctionProviderFactory(AuthenticatedModule module,
      Provider<DefaultGroupByFunctionProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public GroupByFunctionProvider get() {
    return bindGroupByFunctionProvider(module, providerProvider.get());
  }

  public static AuthenticatedModule_BindGroupByFunctionProviderFactory create(
      AuthenticatedModule module, Provider<DefaultGroupByFunctionProvider> providerProvider) {
    return new AuthenticatedModule_BindGroupByFunctionProviderFactory(module, providerProvider);
  }

  public static GroupByFunctionProvider bindGroupByFunctionProvider(AuthenticatedModule instance,
      DefaultGroupByFunctionProvider provider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.bindGroupByFunctionProvider(provider));
  }
}
