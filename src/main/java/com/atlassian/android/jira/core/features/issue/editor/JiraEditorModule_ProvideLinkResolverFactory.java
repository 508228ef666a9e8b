/*
 * Builds the SmartLinkResolver from the CloudConfig, an Android Context and a CoroutineScope by
 * calling JiraEditorModule.provideLinkResolver. get() resolves the three Providers in that order
 * on every call, and the static helper throws a NullPointerException if the module returns null.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import android.content.Context;

import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.renderer.ui.utils.SmartLinkResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class JiraEditorModule_ProvideLinkResolverFactory implements Factory<SmartLinkResolver> {
  private final JiraEditorModule module;

  private final Provider<CloudConfig> cloudConfigProvider;

  /**
   * The Context is taken through a Provider as well, so this factory keeps no Context reference of
   * its own, only the Provider.
   */
  private final Provider<Context> contextProvider;

  /**
   * Resolved per call like the others, so each resolver built here receives whatever scope this
   * Provider returns at that moment.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public JiraEditorModule_ProvideLinkResolverFactory(JiraEditorModule module,
      Provider<CloudConfig> cloudConfigProvider, Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.cloudConfigProvider = cloudConfigProvider;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SmartLinkResolver get() {
    return provideLinkResolver(module, cloudConfigProvider.get(), contextProvider.get(), scopeProvider.get());
  }

  public static JiraEditorModule_ProvideLinkResolverFactory create(JiraEditorModule module,
      Provider<CloudConfig> cloudConfigProvider, Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new JiraEditorModule_ProvideLinkResolverFactory(module, cloudConfigProvider, contextProvider, scopeProvider);
  }

  public static SmartLinkResolver provideLinkResolver(JiraEditorModule instance,
      CloudConfig cloudConfig, Context context, CoroutineScope scope) {
    return Preconditions.checkNotNullFromProvides(instance.provideLinkResolver(cloudConfig, context, scope));
  }
}
