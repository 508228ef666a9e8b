/*
 * Supplies an InviteApi by resolving a Context, an OkHttpClient, a user tracker and a SiteProvider
 * and passing all four to InviteModule.Companion.inviteApi. InviteApi is also the input type of
 * the CanInvite factory and of the InviteFragment injector in this package.
 */
package com.atlassian.android.jira.core.features.invite;

import android.content.Context;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.atlassian.mobilekit.module.invite.api.InviteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class InviteModule_Companion_InviteApiFactory implements Factory<InviteApi> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AtlassianUserTracking> trackerProvider;

  private final Provider<SiteProvider> siteProvider;

  public InviteModule_Companion_InviteApiFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AtlassianUserTracking> trackerProvider,
      Provider<SiteProvider> siteProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.trackerProvider = trackerProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public InviteApi get() {
    // All four providers are read on every call, in the argument order inviteApi expects; nothing
    // is cached, so each call yields whatever the module method returns for those fresh values.
    return inviteApi(contextProvider.get(), okHttpClientProvider.get(), trackerProvider.get(), siteProvider.get());
  }

  public static InviteModule_Companion_InviteApiFactory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AtlassianUserTracking> trackerProvider,
      Provider<SiteProvider> siteProvider) {
    return new InviteModule_Companion_InviteApiFactory(contextProvider, okHttpClientProvider, trackerProvider, siteProvider);
  }

  public static InviteApi inviteApi(Context context, OkHttpClient okHttpClient,
      AtlassianUserTracking tracker, SiteProvider siteProvider) {
    // A null result from the module method becomes a NullPointerException here rather than a null
    // dependency handed on.
    return Preconditions.checkNotNullFromProvides(InviteModule.Companion.inviteApi(context, okHttpClient, tracker, siteProvider));
  }
}
