/*
 * Supplies the ProjectAndIssueTypeEditor.Config for the transition screen by calling
 * TransitionIssueModule.Companion.provideIssueTypeEditorConfig, which takes no inputs.
 */
package com.atlassian.android.jira.core.features.issue.transition.di;

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectAndIssueTypeEditor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransitionIssueModule_Companion_ProvideIssueTypeEditorConfigFactory implements Factory<ProjectAndIssueTypeEditor.Config> {
  @Override
  public ProjectAndIssueTypeEditor.Config get() {
    // Each get calls the module method again, so the factory itself does not keep the Config
    // object.
    return provideIssueTypeEditorConfig();
  }

  public static TransitionIssueModule_Companion_ProvideIssueTypeEditorConfigFactory create() {
    // Returns the single shared factory held by InstanceHolder. Since the factory has no state,
    // one instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static ProjectAndIssueTypeEditor.Config provideIssueTypeEditorConfig() {
    return Preconditions.checkNotNullFromProvides(TransitionIssueModule.Companion.provideIssueTypeEditorConfig());
  }

  /**
   * The holder class is initialised on first access, so INSTANCE is created only when create is
   * first called.
   */
  private static final class InstanceHolder {
    private static final TransitionIssueModule_Companion_ProvideIssueTypeEditorConfigFactory INSTANCE = new TransitionIssueModule_Companion_ProvideIssueTypeEditorConfigFactory();
  }
}
