/*
 * Injects a SprintSearchFragmentV2 by writing a field directly instead of calling a setter. It
 * stores the Provider of SprintSearchViewModelImpl itself, not a resolved object, so the fragment
 * can call get() later when it needs a view model.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class SprintSearchFragmentV2_MembersInjector implements MembersInjector<SprintSearchFragmentV2> {
  private final Provider<SprintSearchViewModelImpl> viewModelProvider;

  public SprintSearchFragmentV2_MembersInjector(
      Provider<SprintSearchViewModelImpl> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SprintSearchFragmentV2> create(
      Provider<SprintSearchViewModelImpl> viewModelProvider) {
    return new SprintSearchFragmentV2_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SprintSearchFragmentV2 instance) {
    injectViewModelProvider(instance, viewModelProvider);
  }

  /**
   * The annotation records the fully qualified field that this method writes. The field cannot be
   * private, because the assignment below comes from another class in the same package.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintSearchFragmentV2.viewModelProvider")
  public static void injectViewModelProvider(SprintSearchFragmentV2 instance,
      Provider<SprintSearchViewModelImpl> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
