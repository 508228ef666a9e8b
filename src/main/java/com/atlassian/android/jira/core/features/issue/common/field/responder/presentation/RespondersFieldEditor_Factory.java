/*
 * Assembles RespondersFieldEditor from a FragmentManager, a GetIssueId lookup and a
 * ResponderFieldEditorDelegate. The factory keeps only providers; get() resolves all three at call
 * time and passes them to newInstance, which invokes the editor constructor directly. It mirrors
 * the responders display factory, with a FragmentManager in place of the Account.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.presentation;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RespondersFieldEditor_Factory implements Factory<RespondersFieldEditor> {
  /**
   * Held as a provider so the FragmentManager is fetched when an editor is built, not when the
   * factory is created.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<GetIssueId> getIssueIdProvider;

  private final Provider<ResponderFieldEditorDelegate> delegateProvider;

  public RespondersFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider,
      Provider<GetIssueId> getIssueIdProvider,
      Provider<ResponderFieldEditorDelegate> delegateProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.getIssueIdProvider = getIssueIdProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public RespondersFieldEditor get() {
    return newInstance(fragmentManagerProvider.get(), getIssueIdProvider.get(), delegateProvider.get());
  }

  public static RespondersFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider, Provider<GetIssueId> getIssueIdProvider,
      Provider<ResponderFieldEditorDelegate> delegateProvider) {
    return new RespondersFieldEditor_Factory(fragmentManagerProvider, getIssueIdProvider, delegateProvider);
  }

  public static RespondersFieldEditor newInstance(FragmentManager fragmentManager,
      GetIssueId getIssueId, ResponderFieldEditorDelegate delegate) {
    return new RespondersFieldEditor(fragmentManager, getIssueId, delegate);
  }
}
