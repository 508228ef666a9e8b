/*
 * Supplies the Store typed by IssueLinksState and IssueLinksAction by passing a ViewModelProvider
 * to ViewIssueModule.Companion.issueLinkStore. get() resolves the ViewModelProvider anew each time
 * and delegates to the static issueLinkStore(). That method rejects a null result from the module.
 */
package com.atlassian.android.jira.core.features.issue.view.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.arch.Store;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinksAction;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinksState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewIssueModule_Companion_IssueLinkStoreFactory implements Factory<Store<IssueLinksState, IssueLinksAction>> {
  private final Provider<ViewModelProvider> viewModelProvider;

  public ViewIssueModule_Companion_IssueLinkStoreFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public Store<IssueLinksState, IssueLinksAction> get() {
    return issueLinkStore(viewModelProvider.get());
  }

  public static ViewIssueModule_Companion_IssueLinkStoreFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new ViewIssueModule_Companion_IssueLinkStoreFactory(viewModelProvider);
  }

  public static Store<IssueLinksState, IssueLinksAction> issueLinkStore(
      ViewModelProvider viewModelProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so this
    // Store binding is never injected as null.
    return Preconditions.checkNotNullFromProvides(ViewIssueModule.Companion.issueLinkStore(viewModelProvider));
  }
}
