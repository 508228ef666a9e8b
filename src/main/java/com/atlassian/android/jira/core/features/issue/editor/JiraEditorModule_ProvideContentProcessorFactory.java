/*
 * Each get() reads the AnalyticsContextProvider from its provider at that moment and passes it to
 * the module's provideContentProcessor; create and the static provideContentProcessor let other
 * generated code build the factory or call the module without one.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider;
import com.atlassian.mobilekit.renderer.nativerenderer.ContentProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the ContentProcessor, built from the editor's AnalyticsContextProvider.
 */
public final class JiraEditorModule_ProvideContentProcessorFactory implements Factory<ContentProcessor> {
  private final JiraEditorModule module;

  private final Provider<AnalyticsContextProvider> analyticsContextProvider;

  public JiraEditorModule_ProvideContentProcessorFactory(JiraEditorModule module,
      Provider<AnalyticsContextProvider> analyticsContextProvider) {
    this.module = module;
    this.analyticsContextProvider = analyticsContextProvider;
  }

  @Override
  public ContentProcessor get() {
    // The provider is read here, not when the factory is built, so nothing is resolved until a
    // ContentProcessor is asked for.
    return provideContentProcessor(module, analyticsContextProvider.get());
  }

  public static JiraEditorModule_ProvideContentProcessorFactory create(JiraEditorModule module,
      Provider<AnalyticsContextProvider> analyticsContextProvider) {
    return new JiraEditorModule_ProvideContentProcessorFactory(module, analyticsContextProvider);
  }

  public static ContentProcessor provideContentProcessor(JiraEditorModule instance,
      AnalyticsContextProvider analyticsContextProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideContentProcessor(analyticsContextProvider));
  }
}
