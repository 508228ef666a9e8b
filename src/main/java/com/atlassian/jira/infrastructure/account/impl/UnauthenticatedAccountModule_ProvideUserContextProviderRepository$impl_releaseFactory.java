/*
 * Supplies the JiraUserContextRepository binding. get() resolves a JiraUserContextRepositoryImpl
 * from its provider and passes it through the module's provide method, which returns it unchanged
 * under the interface type, and a null result is rejected. This class does no caching, so each
 * get() returns whatever the implementation provider yields at that moment.
 */
package com.atlassian.jira.infrastructure.account.impl;

import com.atlassian.jira.infrastructure.account.domain.JiraUserContextRepository;
import com.atlassian.jira.infrastructure.account.impl.domain.JiraUserContextRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UnauthenticatedAccountModule_ProvideUserContextProviderRepository$impl_releaseFactory implements Factory<JiraUserContextRepository> {
  private final UnauthenticatedAccountModule module;

  private final Provider<JiraUserContextRepositoryImpl> implProvider;

  public UnauthenticatedAccountModule_ProvideUserContextProviderRepository$impl_releaseFactory(
      UnauthenticatedAccountModule module, Provider<JiraUserContextRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public JiraUserContextRepository get() {
    // The implementation's own dependencies are resolved by its provider, so this factory needs to
    // know nothing about them.
    return provideUserContextProviderRepository$impl_release(module, implProvider.get());
  }

  public static UnauthenticatedAccountModule_ProvideUserContextProviderRepository$impl_releaseFactory create(
      UnauthenticatedAccountModule module, Provider<JiraUserContextRepositoryImpl> implProvider) {
    return new UnauthenticatedAccountModule_ProvideUserContextProviderRepository$impl_releaseFactory(module, implProvider);
  }

  public static JiraUserContextRepository provideUserContextProviderRepository$impl_release(
      UnauthenticatedAccountModule instance, JiraUserContextRepositoryImpl impl) {
    // If the module returns null, this throws NullPointerException rather than passing the null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideUserContextProviderRepository$impl_release(impl));
  }
}
