/*
 * Builds the compact editor's EditorDependencies by handing the full-page EditorDependencies and a
 * NativeEditorConfiguration to JiraEditorModule.provideCompactEditorDependencies. get() resolves
 * both Providers each time it is called and passes the values, in that order, to the static
 * helper, which turns a null result into an exception.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.jira.infrastructure.editor.EditorDependencies;
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiraEditorModule_ProvideCompactEditorDependenciesFactory implements Factory<EditorDependencies> {
  private final JiraEditorModule module;

  /**
   * Supplies the full-page dependencies, which share the EditorDependencies type with this
   * factory's own result and are passed in as the fullPageEditorDependencies argument.
   */
  private final Provider<EditorDependencies> editorDependenciesProvider;

  /**
   * The configuration passed alongside the full-page dependencies as the editorConfig argument.
   */
  private final Provider<NativeEditorConfiguration> editorConfigProvider;

  public JiraEditorModule_ProvideCompactEditorDependenciesFactory(JiraEditorModule module,
      Provider<EditorDependencies> editorDependenciesProvider,
      Provider<NativeEditorConfiguration> editorConfigProvider) {
    this.module = module;
    this.editorDependenciesProvider = editorDependenciesProvider;
    this.editorConfigProvider = editorConfigProvider;
  }

  @Override
  public EditorDependencies get() {
    return provideCompactEditorDependencies(module, editorDependenciesProvider.get(), editorConfigProvider.get());
  }

  public static JiraEditorModule_ProvideCompactEditorDependenciesFactory create(
      JiraEditorModule module, Provider<EditorDependencies> editorDependenciesProvider,
      Provider<NativeEditorConfiguration> editorConfigProvider) {
    return new JiraEditorModule_ProvideCompactEditorDependenciesFactory(module, editorDependenciesProvider, editorConfigProvider);
  }

  public static EditorDependencies provideCompactEditorDependencies(JiraEditorModule instance,
      EditorDependencies fullPageEditorDependencies, NativeEditorConfiguration editorConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompactEditorDependencies(fullPageEditorDependencies, editorConfig));
  }
}
