/*
 * Builds a SaveFieldWithoutScreenCheckApi from two dependencies, a SiteProvider and a Retrofit,
 * both passed to IssueModule.provideSaveFieldWithoutScreenCheckApi. Both are held as Providers and
 * resolved only inside get(), and the static provide method runs the same binding with
 * already-resolved values.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.remote.SaveFieldWithoutScreenCheckApi;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideSaveFieldWithoutScreenCheckApiFactory implements Factory<SaveFieldWithoutScreenCheckApi> {
  private final IssueModule module;

  /**
   * The field holds a Provider of SiteProvider, not a SiteProvider itself; get() unwraps it on
   * each call.
   */
  private final Provider<SiteProvider> siteProvider;

  private final Provider<Retrofit> retrofitProvider;

  public IssueModule_ProvideSaveFieldWithoutScreenCheckApiFactory(IssueModule module,
      Provider<SiteProvider> siteProvider, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.siteProvider = siteProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SaveFieldWithoutScreenCheckApi get() {
    // Java evaluates arguments left to right, so siteProvider.get() runs before
    // retrofitProvider.get(); if the first throws, Retrofit is never resolved.
    return provideSaveFieldWithoutScreenCheckApi(module, siteProvider.get(), retrofitProvider.get());
  }

  public static IssueModule_ProvideSaveFieldWithoutScreenCheckApiFactory create(
      IssueModule module, Provider<SiteProvider> siteProvider,
      Provider<Retrofit> retrofitProvider) {
    // Arguments must stay in the constructor's order, SiteProvider then Retrofit, since both are
    // Providers and a swap would not compile only if their type parameters differ.
    return new IssueModule_ProvideSaveFieldWithoutScreenCheckApiFactory(module, siteProvider, retrofitProvider);
  }

  public static SaveFieldWithoutScreenCheckApi provideSaveFieldWithoutScreenCheckApi(
      IssueModule instance, SiteProvider siteProvider, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null, so the API handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveFieldWithoutScreenCheckApi(siteProvider, retrofit));
  }
}
