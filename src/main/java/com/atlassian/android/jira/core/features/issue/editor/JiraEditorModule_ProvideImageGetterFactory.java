/*
 * Provides an Html.ImageGetter, the Android hook that supplies drawables for img tags when HTML is
 * rendered to text, built by JiraEditorModule from the host FragmentActivity.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import android.text.Html;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiraEditorModule_ProvideImageGetterFactory implements Factory<Html.ImageGetter> {
  private final JiraEditorModule module;

  private final Provider<FragmentActivity> activityProvider;

  public JiraEditorModule_ProvideImageGetterFactory(JiraEditorModule module,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Html.ImageGetter get() {
    // The activity is fetched on each call, so the getter is built against whichever activity the
    // provider returns at that moment.
    return provideImageGetter(module, activityProvider.get());
  }

  public static JiraEditorModule_ProvideImageGetterFactory create(JiraEditorModule module,
      Provider<FragmentActivity> activityProvider) {
    return new JiraEditorModule_ProvideImageGetterFactory(module, activityProvider);
  }

  public static Html.ImageGetter provideImageGetter(JiraEditorModule instance,
      FragmentActivity activity) {
    // A null getter from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideImageGetter(activity));
  }
}
