/*
 * Builds the BaseUrlBuilder binding from a StargateUrlBuilder. get() pulls a StargateUrlBuilder
 * from its provider and passes it to ApplicationAuthModule.provideUrlBuilder, and the module's
 * result is returned as the BaseUrlBuilder. The factory stores no built value, so each get()
 * repeats both the provider lookup and the module call.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.StargateUrlBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationAuthModule_ProvideUrlBuilderFactory implements Factory<BaseUrlBuilder> {
  private final ApplicationAuthModule module;

  private final Provider<StargateUrlBuilder> stargateUrlBuilderProvider;

  public ApplicationAuthModule_ProvideUrlBuilderFactory(ApplicationAuthModule module,
      Provider<StargateUrlBuilder> stargateUrlBuilderProvider) {
    this.module = module;
    this.stargateUrlBuilderProvider = stargateUrlBuilderProvider;
  }

  @Override
  public BaseUrlBuilder get() {
    // The StargateUrlBuilder is fetched when get() runs, not at construction, so its provider is
    // only asked when a BaseUrlBuilder is actually requested.
    return provideUrlBuilder(module, stargateUrlBuilderProvider.get());
  }

  public static ApplicationAuthModule_ProvideUrlBuilderFactory create(ApplicationAuthModule module,
      Provider<StargateUrlBuilder> stargateUrlBuilderProvider) {
    return new ApplicationAuthModule_ProvideUrlBuilderFactory(module, stargateUrlBuilderProvider);
  }

  public static BaseUrlBuilder provideUrlBuilder(ApplicationAuthModule instance,
      StargateUrlBuilder stargateUrlBuilder) {
    // A null result from the module fails here with NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideUrlBuilder(stargateUrlBuilder));
  }
}
