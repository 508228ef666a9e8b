/*
 * Produces the CloudConfig from an OkHttpClient, the current Account and a GlobalSiteProvider by
 * calling JiraEditorModule.provideCloudConfig. The constructor only stores the three Providers.
 * get() resolves them in the order client, account, site provider, then hands the values to the
 * static helper, which rejects a null config. The link resolver and full-page editor dependencies
 * factories in this package both take a CloudConfig as an input.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider;
import com.atlassian.mobilekit.fabric.common.CloudConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class JiraEditorModule_ProvideCloudConfigFactory implements Factory<CloudConfig> {
  private final JiraEditorModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Account> accountProvider;

  private final Provider<GlobalSiteProvider> globalSiteProvider;

  public JiraEditorModule_ProvideCloudConfigFactory(JiraEditorModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Account> accountProvider,
      Provider<GlobalSiteProvider> globalSiteProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.accountProvider = accountProvider;
    this.globalSiteProvider = globalSiteProvider;
  }

  @Override
  public CloudConfig get() {
    // Java evaluates these arguments left to right, so if accountProvider throws, the client has
    // already been resolved and globalSiteProvider is never asked.
    return provideCloudConfig(module, okHttpClientProvider.get(), accountProvider.get(), globalSiteProvider.get());
  }

  public static JiraEditorModule_ProvideCloudConfigFactory create(JiraEditorModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Account> accountProvider,
      Provider<GlobalSiteProvider> globalSiteProvider) {
    return new JiraEditorModule_ProvideCloudConfigFactory(module, okHttpClientProvider, accountProvider, globalSiteProvider);
  }

  public static CloudConfig provideCloudConfig(JiraEditorModule instance, OkHttpClient okHttpClient,
      Account account, GlobalSiteProvider globalSiteProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCloudConfig(okHttpClient, account, globalSiteProvider));
  }
}
