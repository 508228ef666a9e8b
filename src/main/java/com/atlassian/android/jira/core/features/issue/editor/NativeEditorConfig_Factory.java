/*
 * Builds NativeEditorConfig objects from an ExperimentsClient. get() fetches the client from its
 * provider and passes it through newInstance to the constructor, so each call yields a new config.
 * create only wraps the provider and resolves nothing until get() runs.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeEditorConfig_Factory implements Factory<NativeEditorConfig> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public NativeEditorConfig_Factory(Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public NativeEditorConfig get() {
    return newInstance(experimentsClientProvider.get());
  }

  public static NativeEditorConfig_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new NativeEditorConfig_Factory(experimentsClientProvider);
  }

  public static NativeEditorConfig newInstance(ExperimentsClient experimentsClient) {
    return new NativeEditorConfig(experimentsClient);
  }
}
