/*
 * Builds CreateRequestTypeFieldEditor objects from two providers, a FragmentManager and a
 * RequestTypeUiTransformer. get() reads both again on each call and hands them to newInstance. The
 * transformer type is the one RequestTypeUiTransformer_Factory produces, and that factory needs no
 * inputs.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRequestTypeFieldEditor_Factory implements Factory<CreateRequestTypeFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<RequestTypeUiTransformer> transformerProvider;

  public CreateRequestTypeFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider,
      Provider<RequestTypeUiTransformer> transformerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public CreateRequestTypeFieldEditor get() {
    // Argument order matters: newInstance and the constructor take the manager first and the
    // transformer second. A new editor results on every call.
    return newInstance(fragmentManagerProvider.get(), transformerProvider.get());
  }

  public static CreateRequestTypeFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<RequestTypeUiTransformer> transformerProvider) {
    return new CreateRequestTypeFieldEditor_Factory(fragmentManagerProvider, transformerProvider);
  }

  /**
   * Static path for callers that already hold both values and need no providers.
   */
  public static CreateRequestTypeFieldEditor newInstance(FragmentManager fragmentManager,
      RequestTypeUiTransformer transformer) {
    return new CreateRequestTypeFieldEditor(fragmentManager, transformer);
  }
}
