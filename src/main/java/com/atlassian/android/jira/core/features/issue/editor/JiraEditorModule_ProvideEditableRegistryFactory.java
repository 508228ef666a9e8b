/*
 * Supplies the EditableSupportRegistry by passing a NativeEditorConfiguration and an
 * EmojiDataFetcher to JiraEditorModule.provideEditableRegistry. An EditableSupportRegistry is also
 * one of the inputs of the full-page editor dependencies factory in this package. get() resolves
 * both Providers on every call, and the static helper throws if the module returns null.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.mobilekit.configuration.NativeEditorConfiguration;
import com.atlassian.mobilekit.editor.actions.EditableSupportRegistry;
import com.atlassian.mobilekit.renderer.ui.nodes.inline.EmojiDataFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiraEditorModule_ProvideEditableRegistryFactory implements Factory<EditableSupportRegistry> {
  private final JiraEditorModule module;

  private final Provider<NativeEditorConfiguration> editorConfigProvider;

  private final Provider<EmojiDataFetcher> emojiDataFetcherProvider;

  public JiraEditorModule_ProvideEditableRegistryFactory(JiraEditorModule module,
      Provider<NativeEditorConfiguration> editorConfigProvider,
      Provider<EmojiDataFetcher> emojiDataFetcherProvider) {
    this.module = module;
    this.editorConfigProvider = editorConfigProvider;
    this.emojiDataFetcherProvider = emojiDataFetcherProvider;
  }

  @Override
  public EditableSupportRegistry get() {
    // The configuration is resolved before the emoji fetcher because Java evaluates arguments left
    // to right; if the configuration Provider throws, the fetcher Provider is never asked.
    return provideEditableRegistry(module, editorConfigProvider.get(), emojiDataFetcherProvider.get());
  }

  public static JiraEditorModule_ProvideEditableRegistryFactory create(JiraEditorModule module,
      Provider<NativeEditorConfiguration> editorConfigProvider,
      Provider<EmojiDataFetcher> emojiDataFetcherProvider) {
    return new JiraEditorModule_ProvideEditableRegistryFactory(module, editorConfigProvider, emojiDataFetcherProvider);
  }

  public static EditableSupportRegistry provideEditableRegistry(JiraEditorModule instance,
      NativeEditorConfiguration editorConfig, EmojiDataFetcher emojiDataFetcher) {
    // Being static, this lets a registry be built from values already at hand without wrapping
    // them in Providers.
    return Preconditions.checkNotNullFromProvides(instance.provideEditableRegistry(editorConfig, emojiDataFetcher));
  }
}
