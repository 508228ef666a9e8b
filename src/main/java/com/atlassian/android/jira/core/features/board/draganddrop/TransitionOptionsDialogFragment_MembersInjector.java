/*
 * Puts a DragAndDropViewModelInterface, taken from a provider, into the viewModel field of a
 * TransitionOptionsDialogFragment when Dagger injects that fragment's members.
 */
package com.atlassian.android.jira.core.features.board.draganddrop;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransitionOptionsDialogFragment_MembersInjector implements MembersInjector<TransitionOptionsDialogFragment> {
  private final Provider<DragAndDropViewModelInterface> viewModelProvider;

  public TransitionOptionsDialogFragment_MembersInjector(
      Provider<DragAndDropViewModelInterface> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(TransitionOptionsDialogFragment instance) {
    // The provider is asked again on each injection, so a recreated fragment gets whatever the
    // binding yields at that moment, not a value kept by this injector.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static MembersInjector<TransitionOptionsDialogFragment> create(
      Provider<DragAndDropViewModelInterface> viewModelProvider) {
    return new TransitionOptionsDialogFragment_MembersInjector(viewModelProvider);
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.board.draganddrop.TransitionOptionsDialogFragment.viewModel")
  public static void injectViewModel(TransitionOptionsDialogFragment instance,
      DragAndDropViewModelInterface viewModel) {
    // The field is assigned directly, so viewModel must not be private, and it stays unset until
    // injectMembers runs.
    instance.viewModel = viewModel;
  }
}
