package com.atlassian.jira.feature.project;

import com.atlassian.android.jira.core.features.project.domain.GetProject;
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
public final class DefaultGetJiraProjectType_Factory implements Factory<DefaultGetJiraProjectType> {
  private final Provider<GetProject> getProjectProvider;

  private DefaultGetJiraProjectType_Factory(Provider<GetProject> getProjectProvider) {
    this.getProjectProvider = getProjectProvider;
  }

  @Override
  public DefaultGetJiraProjectType get() {
    return newInstance(getProjectProvider.get());
  }

  public static DefaultGetJiraProjectType_Factory create(Provider<GetProject> getProjectProvider) {
    return new DefaultGetJiraProjectType_Factory(getProjectProvider);
  }

  public static DefaultGetJiraProjectType newInstance(GetProject getProject) {
    return new DefaultGetJiraProjectType(getProject);
  }
}
