/*
 * Injects a FullscreenAdfEditorFragment in two steps, always in this order. First it stores a
 * view-model provider in the fragment's field. Then it calls the fragment's inject method with a
 * JiraEditorComponent.Factory.
 */
package com.atlassian.android.jira.core.features.issue.editor.fullscreen;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.features.issue.editor.JiraEditorComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullscreenAdfEditorFragment_MembersInjector implements MembersInjector<FullscreenAdfEditorFragment> {
  private final Provider<FullScreenEditorViewModel> viewModelProvider;

  private final Provider<JiraEditorComponent.Factory> factoryProvider;

  public FullscreenAdfEditorFragment_MembersInjector(
      Provider<FullScreenEditorViewModel> viewModelProvider,
      Provider<JiraEditorComponent.Factory> factoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<FullscreenAdfEditorFragment> create(
      Provider<FullScreenEditorViewModel> viewModelProvider,
      Provider<JiraEditorComponent.Factory> factoryProvider) {
    return new FullscreenAdfEditorFragment_MembersInjector(viewModelProvider, factoryProvider);
  }

  @Override
  public void injectMembers(FullscreenAdfEditorFragment instance) {
    // The provider itself is stored, not a view model, so the fragment decides when and how often
    // to obtain one.
    injectViewModelProvider(instance, viewModelProvider);
    // This is method injection. The factory is resolved now and passed to the fragment's inject
    // method, which runs only after the field assignment above.
    injectInject(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.editor.fullscreen.FullscreenAdfEditorFragment.viewModelProvider")
  public static void injectViewModelProvider(FullscreenAdfEditorFragment instance,
      Provider<FullScreenEditorViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectInject(FullscreenAdfEditorFragment instance,
      JiraEditorComponent.Factory inject) {
    instance.inject(inject);
  }
}
