/*
 * Supplies Dagger with the list of Apollo HTTP headers that the module builds from the app's
 * version code. Each get() takes the version string from its provider and passes it to
 * provideHttpHeaders. The factory keeps no list of its own.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideHttpHeadersFactory implements Factory<java.util.List<com.apollographql.apollo3.api.http.HttpHeader>> {
  private final BaseAuthenticatedModule module;
  private final Provider<java.lang.String> versionCodeProvider;

  public BaseAuthenticatedModule_ProvideHttpHeadersFactory(BaseAuthenticatedModule module, Provider<java.lang.String> versionCodeProvider) {
    this.module = module;
    this.versionCodeProvider = versionCodeProvider;
  }

  @Override
  public java.util.List<com.apollographql.apollo3.api.http.HttpHeader> get() {
    // The version code is read before the module runs, so an error from its provider stops the
    // call before any header is built.
    return provideHttpHeaders(module, versionCodeProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideHttpHeadersFactory create(BaseAuthenticatedModule module, Provider<java.lang.String> versionCodeProvider) {
    return new BaseAuthenticatedModule_ProvideHttpHeadersFactory(module, versionCodeProvider);
  }

  public static java.util.List<com.apollographql.apollo3.api.http.HttpHeader> provideHttpHeaders(BaseAuthenticatedModule instance, java.lang.String versionCode) {
    // A null list from the module throws here rather than reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpHeaders(versionCode));
  }
}
