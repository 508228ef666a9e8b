/*
 * Dagger factory that exposes an IssueProvider by passing the IssueProviderImpl from its provider
 * to bindIssueProvider on the stored module instance. Both the impl lookup and the binding wait
 * until get() is called.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.IssueProviderImpl;
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProxyIssueProviderModule_BindIssueProviderFactory implements Factory<IssueProvider> {
  private final ProxyIssueProviderModule module;

  private final Provider<IssueProviderImpl> implProvider;

  public ProxyIssueProviderModule_BindIssueProviderFactory(ProxyIssueProviderModule module,
      Provider<IssueProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IssueProvider get() {
    return bindIssueProvider(module, implProvider.get());
  }

  public static ProxyIssueProviderModule_BindIssueProviderFactory create(
      ProxyIssueProviderModule module, Provider<IssueProviderImpl> implProvider) {
    return new ProxyIssueProviderModule_BindIssueProviderFactory(module, implProvider);
  }

  public static IssueProvider bindIssueProvider(ProxyIssueProviderModule instance,
      IssueProviderImpl impl) {
    // A null result from the module method fails here with an exception instead of being handed on
    // as the IssueProvider.
    return Preconditions.checkNotNullFromProvides(instance.bindIssueProvider(impl));
  }
}
