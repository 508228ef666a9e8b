/*
 * Supplies OnlyContainerFactory instances to Dagger for any container type, with the editor and
 * display fixed to NoOpFieldEditor and NoOpFieldDisplay. get() forwards all three providers
 * unresolved, leaving the created factory to decide when to build each part. create() wraps the
 * providers, and newInstance() constructs the product.
 */
package com.atlassian.android.jira.core.features.issue.common;

import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlyContainerFactory_Factory<Container extends FieldContainer> implements Factory<OnlyContainerFactory<Container>> {
  private final Provider<NoOpFieldEditor> editorProvider;

  private final Provider<NoOpFieldDisplay> displayProvider;

  private final Provider<Container> containerProvider;

  public OnlyContainerFactory_Factory(Provider<NoOpFieldEditor> editorProvider,
      Provider<NoOpFieldDisplay> displayProvider, Provider<Container> containerProvider) {
    this.editorProvider = editorProvider;
    this.displayProvider = displayProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public OnlyContainerFactory<Container> get() {
    // No provider is resolved here. Each call yields a new OnlyContainerFactory sharing these
    // providers, so creating one builds no container, editor or display.
    return newInstance(editorProvider, displayProvider, containerProvider);
  }

  public static <Container extends FieldContainer> OnlyContainerFactory_Factory<Container> create(
      Provider<NoOpFieldEditor> editorProvider, Provider<NoOpFieldDisplay> displayProvider,
      Provider<Container> containerProvider) {
    return new OnlyContainerFactory_Factory<Container>(editorProvider, displayProvider, containerProvider);
  }

  /**
   * Only the container type varies. The editor and display provider types are fixed, so every
   * instance built here is paired with the no-op editor and display.
   */
  public static <Container extends FieldContainer> OnlyContainerFactory<Container> newInstance(
      Provider<NoOpFieldEditor> editorProvider, Provider<NoOpFieldDisplay> displayProvider,
      Provider<Container> containerProvider) {
    return new OnlyContainerFactory<Container>(editorProvider, displayProvider, containerProvider);
  }
}
