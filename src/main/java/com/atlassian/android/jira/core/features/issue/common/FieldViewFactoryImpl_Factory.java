/*
 * Supplies FieldViewFactoryImpl instances to Dagger, with all three parts generic: editor, display
 * and container. get() forwards the providers unresolved, so the created factory decides when to
 * obtain each part and how many to obtain. create() captures the providers, and newInstance() does
 * the construction, whether it is called from get() or called directly.
 */
package com.atlassian.android.jira.core.features.issue.common;

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FieldViewFactoryImpl_Factory<Editor extends FieldEditor, Display extends FieldDisplay, Container extends FieldContainer> implements Factory<FieldViewFactoryImpl<Editor, Display, Container>> {
  private final Provider<Editor> editorProvider;

  private final Provider<Display> displayProvider;

  private final Provider<Container> containerProvider;

  public FieldViewFactoryImpl_Factory(Provider<Editor> editorProvider,
      Provider<Display> displayProvider, Provider<Container> containerProvider) {
    this.editorProvider = editorProvider;
    this.displayProvider = displayProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public FieldViewFactoryImpl<Editor, Display, Container> get() {
    // Passing the Provider objects rather than their values defers creating the editor, display
    // and container until FieldViewFactoryImpl asks for them. Each get() returns a new instance.
    return newInstance(editorProvider, displayProvider, containerProvider);
  }

  public static <Editor extends FieldEditor, Display extends FieldDisplay, Container extends FieldContainer> FieldViewFactoryImpl_Factory<Editor, Display, Container> create(
      Provider<Editor> editorProvider, Provider<Display> displayProvider,
      Provider<Container> containerProvider) {
    return new FieldViewFactoryImpl_Factory<Editor, Display, Container>(editorProvider, displayProvider, containerProvider);
  }

  /**
   * The three type parameters carry through to the product, so a Provider<Editor> given here must
   * match the Editor type of the FieldViewFactoryImpl it builds.
   */
  public static <Editor extends FieldEditor, Display extends FieldDisplay, Container extends FieldContainer> FieldViewFactoryImpl<Editor, Display, Container> newInstance(
      Provider<Editor> editorProvider, Provider<Display> displayProvider,
      Provider<Container> containerProvider) {
    return new FieldViewFactoryImpl<Editor, Display, Container>(editorProvider, displayProvider, containerProvider);
  }
}
