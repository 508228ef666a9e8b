/*
 * Assembles the hybrid editor's EditorConfig from four inputs: MobileFeatures, a
 * RemoteHybridEditorConfig, an EditorPlaceholderConfig and the host FragmentActivity. get()
 * resolves each provider in the order listed and hands the values to the static
 * provideHybridEditorConfig, which calls JiraEditorModule and rejects a null config. The class
 * holds no config of its own, so every get() yields whatever the module builds from the current
 * provider values.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import androidx.fragment.app.FragmentActivity;

import com.atlassian.android.jira.core.features.config.MobileFeatures;
import com.atlassian.mobilekit.editor.hybrid.EditorConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiraEditorModule_ProvideHybridEditorConfigFactory implements Factory<EditorConfig> {
  private final JiraEditorModule module;

  private final Provider<MobileFeatures> mobileFeaturesProvider;

  private final Provider<RemoteHybridEditorConfig> remoteHybridEditorConfigProvider;

  private final Provider<EditorPlaceholderConfig> placeholderConfigProvider;

  private final Provider<FragmentActivity> activityProvider;

  /**
   * The constructor only stores references and reads no provider; nothing is resolved until get()
   * is called.
   */
  public JiraEditorModule_ProvideHybridEditorConfigFactory(JiraEditorModule module,
      Provider<MobileFeatures> mobileFeaturesProvider,
      Provider<RemoteHybridEditorConfig> remoteHybridEditorConfigProvider,
      Provider<EditorPlaceholderConfig> placeholderConfigProvider,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.mobileFeaturesProvider = mobileFeaturesProvider;
    this.remoteHybridEditorConfigProvider = remoteHybridEditorConfigProvider;
    this.placeholderConfigProvider = placeholderConfigProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public EditorConfig get() {
    // The argument order must match the parameters of provideHybridEditorConfig; all four types
    // differ, so a mismatch fails to compile rather than passing a value into the wrong slot.
    return provideHybridEditorConfig(module, mobileFeaturesProvider.get(), remoteHybridEditorConfigProvider.get(), placeholderConfigProvider.get(), activityProvider.get());
  }

  public static JiraEditorModule_ProvideHybridEditorConfigFactory create(JiraEditorModule module,
      Provider<MobileFeatures> mobileFeaturesProvider,
      Provider<RemoteHybridEditorConfig> remoteHybridEditorConfigProvider,
      Provider<EditorPlaceholderConfig> placeholderConfigProvider,
      Provider<FragmentActivity> activityProvider) {
    return new JiraEditorModule_ProvideHybridEditorConfigFactory(module, mobileFeaturesProvider, remoteHybridEditorConfigProvider, placeholderConfigProvider, activityProvider);
  }

  public static EditorConfig provideHybridEditorConfig(JiraEditorModule instance,
      MobileFeatures mobileFeatures, RemoteHybridEditorConfig remoteHybridEditorConfig,
      EditorPlaceholderConfig placeholderConfig, FragmentActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideHybridEditorConfig(mobileFeatures, remoteHybridEditorConfig, placeholderConfig, activity));
  }
}
