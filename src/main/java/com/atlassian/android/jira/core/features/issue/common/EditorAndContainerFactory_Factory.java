/*
 * Supplies EditorAndContainerFactory instances to Dagger for any editor and container types, with
 * the display slot fixed to NoOpFieldDisplay. get() hands the three providers over without
 * resolving them, so field parts are created by the product only when it asks its providers.
 * create() builds the wrapper, and newInstance() builds the product from raw providers.
 */
package com.atlassian.android.jira.core.features.issue.common;

import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditorAndContainerFactory_Factory<Editor extends FieldEditor, Container extends FieldContainer> implements Factory<EditorAndContainerFactory<Editor, Container>> {
  private final Provider<Editor> editorProvider;

  private final Provider<NoOpFieldDisplay> displayProvider;

  private final Provider<Container> containerProvider;

  public EditorAndContainerFactory_Factory(Provider<Editor> editorProvider,
      Provider<NoOpFieldDisplay> displayProvider, Provider<Container> containerProvider) {
    this.editorProvider = editorProvider;
    this.displayProvider = displayProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public EditorAndContainerFactory<Editor, Container> get() {
    // The providers are forwarded as they are, not resolved with get(). Every call yields a new
    // EditorAndContainerFactory that shares these same three providers.
    return newInstance(editorProvider, displayProvider, containerProvider);
  }

  public static <Editor extends FieldEditor, Container extends FieldContainer> EditorAndContainerFactory_Factory<Editor, Container> create(
      Provider<Editor> editorProvider, Provider<NoOpFieldDisplay> displayProvider,
      Provider<Container> containerProvider) {
    return new EditorAndContainerFactory_Factory<Editor, Container>(editorProvider, displayProvider, containerProvider);
  }

  /**
   * Generic over Editor and Container, so one method serves every editor/container pairing. The
   * display type stays NoOpFieldDisplay in all of them.
   */
  public static <Editor extends FieldEditor, Container extends FieldContainer> EditorAndContainerFactory<Editor, Container> newInstance(
      Provider<Editor> editorProvider, Provider<NoOpFieldDisplay> displayProvider,
      Provider<Container> containerProvider) {
    return new EditorAndContainerFactory<Editor, Container>(editorProvider, displayProvider, containerProvider);
  }
}
