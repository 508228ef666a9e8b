/*
 * Supplies ProjectAndIssueTypeEditor.Config from ViewIssueModule.Companion through one shared
 * factory that needs no dependencies.
 */
package com.atlassian.android.jira.core.features.issue.view.di;

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectAndIssueTypeEditor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewIssueModule_Companion_ProvideIssueTypeEditorConfigFactory implements Factory<ProjectAndIssueTypeEditor.Config> {
  @Override
  public ProjectAndIssueTypeEditor.Config get() {
    return provideIssueTypeEditorConfig();
  }

  public static ViewIssueModule_Companion_ProvideIssueTypeEditorConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProjectAndIssueTypeEditor.Config provideIssueTypeEditorConfig() {
    // The module is called on each get(), so whether the same Config comes back each time depends
    // on the module; a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ViewIssueModule.Companion.provideIssueTypeEditorConfig());
  }

  /**
   * The holder's field is created once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ViewIssueModule_Companion_ProvideIssueTypeEditorConfigFactory INSTANCE = new ViewIssueModule_Companion_ProvideIssueTypeEditorConfigFactory();
  }
}
