/*
 * Supplies RendererDependencies to a Dagger graph by delegating to
 * JiraEditorModule.provideNativeRendererDependencies. The factory holds the module and four
 * providers. On each get() call it pulls a value from every provider, passes them all to the
 * module method and rejects a null result. The static create and provideNativeRendererDependencies
 * methods let callers build the factory, or run the provision step, without going through get().
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.android.jira.core.features.issue.IdOrKey;
import com.atlassian.jira.infrastructure.editor.RendererDependencies;
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration;
import com.atlassian.mobilekit.events.AdfEditorAnalyticsTracker;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class JiraEditorModule_ProvideNativeRendererDependenciesFactory implements Factory<RendererDependencies> {
  private final JiraEditorModule module;

  /**
   * Yields a function from an issue id-or-key to a media services configuration, not a
   * configuration itself. The module receives the function, so the lookup for a given issue
   * happens later, wherever the function is applied.
   */
  private final Provider<Function1<? super IdOrKey.IssueIdOrKey, ? extends MediaServicesConfiguration>> getMediaServicesConfigurationProvider;

  /**
   * Like the media configuration provider, this yields a function, here from a String to an
   * analytics tracker, so trackers are created only when that function is called.
   */
  private final Provider<Function1<? super String, ? extends AdfEditorAnalyticsTracker>> getTrackerProvider;

  private final Provider<NativeEditorConfiguration> configProvider;

  private final Provider<UiNodesRegistry> uiNodesRegistryProvider;

  public JiraEditorModule_ProvideNativeRendererDependenciesFactory(JiraEditorModule module,
      Provider<Function1<? super IdOrKey.IssueIdOrKey, ? extends MediaServicesConfiguration>> getMediaServicesConfigurationProvider,
      Provider<Function1<? super String, ? extends AdfEditorAnalyticsTracker>> getTrackerProvider,
      Provider<NativeEditorConfiguration> configProvider,
      Provider<UiNodesRegistry> uiNodesRegistryProvider) {
    this.module = module;
    this.getMediaServicesConfigurationProvider = getMediaServicesConfigurationProvider;
    this.getTrackerProvider = getTrackerProvider;
    this.configProvider = configProvider;
    this.uiNodesRegistryProvider = uiNodesRegistryProvider;
  }

  @Override
  public RendererDependencies get() {
    // All four providers are resolved on every call, in declaration order. Nothing is cached here,
    // so whether the same objects come back again depends on the providers.
    return provideNativeRendererDependencies(module, getMediaServicesConfigurationProvider.get(), getTrackerProvider.get(), configProvider.get(), uiNodesRegistryProvider.get());
  }

  public static JiraEditorModule_ProvideNativeRendererDependenciesFactory create(
      JiraEditorModule module,
      Provider<Function1<? super IdOrKey.IssueIdOrKey, ? extends MediaServicesConfiguration>> getMediaServicesConfigurationProvider,
      Provider<Function1<? super String, ? extends AdfEditorAnalyticsTracker>> getTrackerProvider,
      Provider<NativeEditorConfiguration> configProvider,
      Provider<UiNodesRegistry> uiNodesRegistryProvider) {
    return new JiraEditorModule_ProvideNativeRendererDependenciesFactory(module, getMediaServicesConfigurationProvider, getTrackerProvider, configProvider, uiNodesRegistryProvider);
  }

  public static RendererDependencies provideNativeRendererDependencies(JiraEditorModule instance,
      Function1<? super IdOrKey.IssueIdOrKey, ? extends MediaServicesConfiguration> getMediaServicesConfiguration,
      Function1<? super String, ? extends AdfEditorAnalyticsTracker> getTracker,
      NativeEditorConfiguration config, UiNodesRegistry uiNodesRegistry) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never leaves this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeRendererDependencies(getMediaServicesConfiguration, getTracker, config, uiNodesRegistry));
  }
}
