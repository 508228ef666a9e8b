/*
 * Supplies DisplayAndContainerFactory instances to Dagger for any display and container types,
 * with the editor fixed to NoOpFieldEditor. get() does not resolve its dependencies. It passes the
 * three Provider objects themselves to the new factory, which can then draw editors, displays and
 * containers whenever it needs them. create() wraps the providers, and the static newInstance()
 * builds the product.
 */
package com.atlassian.android.jira.core.features.issue.common;

import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayAndContainerFactory_Factory<Display extends FieldDisplay, Container extends FieldContainer> implements Factory<DisplayAndContainerFactory<Display, Container>> {
  private final Provider<NoOpFieldEditor> editorProvider;

  private final Provider<Display> displayProvider;

  private final Provider<Container> containerProvider;

  public DisplayAndContainerFactory_Factory(Provider<NoOpFieldEditor> editorProvider,
      Provider<Display> displayProvider, Provider<Container> containerProvider) {
    this.editorProvider = editorProvider;
    this.displayProvider = displayProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public DisplayAndContainerFactory<Display, Container> get() {
    // None of the providers is called here. Each get() therefore returns a new
    // DisplayAndContainerFactory without building any editor, display or container.
    return newInstance(editorProvider, displayProvider, containerProvider);
  }

  public static <Display extends FieldDisplay, Container extends FieldContainer> DisplayAndContainerFactory_Factory<Display, Container> create(
      Provider<NoOpFieldEditor> editorProvider, Provider<Display> displayProvider,
      Provider<Container> containerProvider) {
    return new DisplayAndContainerFactory_Factory<Display, Container>(editorProvider, displayProvider, containerProvider);
  }

  /**
   * The static form lets code that already holds the providers build the product without creating
   * this wrapper first.
   */
  public static <Display extends FieldDisplay, Container extends FieldContainer> DisplayAndContainerFactory<Display, Container> newInstance(
      Provider<NoOpFieldEditor> editorProvider, Provider<Display> displayProvider,
      Provider<Container> containerProvider) {
    return new DisplayAndContainerFactory<Display, Container>(editorProvider, displayProvider, containerProvider);
  }
}
