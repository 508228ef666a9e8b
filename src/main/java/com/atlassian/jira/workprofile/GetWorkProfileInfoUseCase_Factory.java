package com.atlassian.jira.workprofile;

import android.content.Context;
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
public final class GetWorkProfileInfoUseCase_Factory implements Factory<GetWorkProfileInfoUseCase> {
  private final Provider<Context> contextProvider;

  private GetWorkProfileInfoUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetWorkProfileInfoUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static GetWorkProfileInfoUseCase_Factory create(Provider<Context> contextProvider) {
    return new GetWorkProfileInfoUseCase_Factory(contextProvider);
  }

  public static GetWorkProfileInfoUseCase newInstance(Context context) {
    return new GetWorkProfileInfoUseCase(context);
  }
}
