package com.atlassian.android.jira.core.features.issue.common.field.responder;

import androidx.fragment.app.FragmentManager;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RespondersFieldEditor_Factory implements Factory<RespondersFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<GetIssueId> getIssueIdProvider;

  private RespondersFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider,
      Provider<GetIssueId> getIssueIdProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.getIssueIdProvider = getIssueIdProvider;
  }

  @Override
  public RespondersFieldEditor get() {
    return newInstance(fragmentManagerProvider.get(), getIssueIdProvider.get());
  }

  public static RespondersFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider, Provider<GetIssueId> getIssueIdProvider) {
    return new RespondersFieldEditor_Factory(fragmentManagerProvider, getIssueIdProvider);
  }

  public static RespondersFieldEditor newInstance(FragmentManager fragmentManager,
      GetIssueId getIssueId) {
    return new RespondersFieldEditor(fragmentManager, getIssueId);
  }
}
