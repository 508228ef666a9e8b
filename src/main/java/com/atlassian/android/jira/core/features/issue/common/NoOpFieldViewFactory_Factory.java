/*
 * Supplies NoOpFieldViewFactory to Dagger with every part fixed to its no-op type:
 * NoOpFieldEditor, NoOpFieldDisplay and NoOpContainer. get() passes the three providers along
 * unresolved, so the no-op parts are built only when the created factory asks for them.
 */
package com.atlassian.android.jira.core.features.issue.common;

import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpContainer;
import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpFieldEditor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoOpFieldViewFactory_Factory implements Factory<NoOpFieldViewFactory> {
  private final Provider<NoOpFieldEditor> editorProvider;

  private final Provider<NoOpFieldDisplay> displayProvider;

  private final Provider<NoOpContainer> containerProvider;

  public NoOpFieldViewFactory_Factory(Provider<NoOpFieldEditor> editorProvider,
      Provider<NoOpFieldDisplay> displayProvider, Provider<NoOpContainer> containerProvider) {
    this.editorProvider = editorProvider;
    this.displayProvider = displayProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public NoOpFieldViewFactory get() {
    // The providers are handed over as they are. Each call returns a new NoOpFieldViewFactory, but
    // all instances draw from the same three providers.
    return newInstance(editorProvider, displayProvider, containerProvider);
  }

  public static NoOpFieldViewFactory_Factory create(Provider<NoOpFieldEditor> editorProvider,
      Provider<NoOpFieldDisplay> displayProvider, Provider<NoOpContainer> containerProvider) {
    return new NoOpFieldViewFactory_Factory(editorProvider, displayProvider, containerProvider);
  }

  /**
   * The parameter types are concrete, so unlike the generic factories this method needs no type
   * parameters.
   */
  public static NoOpFieldViewFactory newInstance(Provider<NoOpFieldEditor> editorProvider,
      Provider<NoOpFieldDisplay> displayProvider, Provider<NoOpContainer> containerProvider) {
    return new NoOpFieldViewFactory(editorProvider, displayProvider, containerProvider);
  }
}
