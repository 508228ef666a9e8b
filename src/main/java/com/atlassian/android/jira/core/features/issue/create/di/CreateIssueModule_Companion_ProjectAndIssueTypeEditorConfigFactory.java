/*
 * Supplies the ProjectAndIssueTypeEditor.Config for the create-issue screen by passing the bound
 * CreateIssueFragment to CreateIssueModule.Companion.projectAndIssueTypeEditorConfig. The fragment
 * is fetched from its provider at each get(), so the config comes from whichever fragment instance
 * the same graph holds. Nothing is cached in this class.
 */
package com.atlassian.android.jira.core.features.issue.create.di;

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectAndIssueTypeEditor;
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateIssueModule_Companion_ProjectAndIssueTypeEditorConfigFactory implements Factory<ProjectAndIssueTypeEditor.Config> {
  private final Provider<CreateIssueFragment> fragmentProvider;

  public CreateIssueModule_Companion_ProjectAndIssueTypeEditorConfigFactory(
      Provider<CreateIssueFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProjectAndIssueTypeEditor.Config get() {
    return projectAndIssueTypeEditorConfig(fragmentProvider.get());
  }

  public static CreateIssueModule_Companion_ProjectAndIssueTypeEditorConfigFactory create(
      Provider<CreateIssueFragment> fragmentProvider) {
    return new CreateIssueModule_Companion_ProjectAndIssueTypeEditorConfigFactory(fragmentProvider);
  }

  public static ProjectAndIssueTypeEditor.Config projectAndIssueTypeEditorConfig(
      CreateIssueFragment fragment) {
    // A null result from the module method throws here, so consumers never receive a null config
    // from this factory.
    return Preconditions.checkNotNullFromProvides(CreateIssueModule.Companion.projectAndIssueTypeEditorConfig(fragment));
  }
}
