/*
 * Each get() resolves all five providers, in the order of provideRenderer's parameters, and hands
 * them to the module's provideRenderer; the static create and provideRenderer let other generated
 * code build the factory or call the module directly.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import android.content.Context;

import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;
import com.atlassian.mobilekit.renderer.nativerenderer.Renderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the Renderer, built from a Context, the editor component, the editor's
 * AnalyticsContextProvider, the CloudConfig and the EmojiRepository.
 */
public final class JiraEditorModule_ProvideRendererFactory implements Factory<Renderer> {
  private final JiraEditorModule module;

  private final Provider<Context> contextProvider;

  private final Provider<JiraEditorComponent> componentProvider;

  private final Provider<AnalyticsContextProvider> analyticsContextProvider;

  private final Provider<CloudConfig> cloudConfigProvider;

  private final Provider<EmojiRepository> emojiRepositoryProvider;

  public JiraEditorModule_ProvideRendererFactory(JiraEditorModule module,
      Provider<Context> contextProvider, Provider<JiraEditorComponent> componentProvider,
      Provider<AnalyticsContextProvider> analyticsContextProvider,
      Provider<CloudConfig> cloudConfigProvider, Provider<EmojiRepository> emojiRepositoryProvider) {
    // The constructor only stores the providers; nothing is resolved until get().
    this.module = module;
    this.contextProvider = contextProvider;
    this.componentProvider = componentProvider;
    this.analyticsContextProvider = analyticsContextProvider;
    this.cloudConfigProvider = cloudConfigProvider;
    this.emojiRepositoryProvider = emojiRepositoryProvider;
  }

  @Override
  public Renderer get() {
    // Each get() calls every provider once and asks the module again; an exception from any
    // provider ends the call before the module is reached.
    return provideRenderer(module, contextProvider.get(), componentProvider.get(), analyticsContextProvider.get(), cloudConfigProvider.get(), emojiRepositoryProvider.get());
  }

  /**
   * Other generated code builds the factory through this; it only wraps the given providers.
   */
  public static JiraEditorModule_ProvideRendererFactory create(JiraEditorModule module,
      Provider<Context> contextProvider, Provider<JiraEditorComponent> componentProvider,
      Provider<AnalyticsContextProvider> analyticsContextProvider,
      Provider<CloudConfig> cloudConfigProvider, Provider<EmojiRepository> emojiRepositoryProvider) {
    return new JiraEditorModule_ProvideRendererFactory(module, contextProvider, componentProvider, analyticsContextProvider, cloudConfigProvider, emojiRepositoryProvider);
  }

  public static Renderer provideRenderer(JiraEditorModule instance, Context context,
      JiraEditorComponent component, AnalyticsContextProvider analyticsContextProvider,
      CloudConfig cloudConfig, EmojiRepository emojiRepository) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideRenderer(context, component, analyticsContextProvider, cloudConfig, emojiRepository));
  }
}
