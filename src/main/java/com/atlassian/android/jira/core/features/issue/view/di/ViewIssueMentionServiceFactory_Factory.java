/*
 * Builds ViewIssueMentionServiceFactory objects around a MentionServiceFactory taken from a
 * provider. The provider is stored at construction and resolved once per get(). The result goes to
 * newInstance(), so each call produces a new wrapper.
 */
package com.atlassian.android.jira.core.features.issue.view.di;

import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewIssueMentionServiceFactory_Factory implements Factory<ViewIssueMentionServiceFactory> {
  private final Provider<MentionServiceFactory> mentionServiceFactoryProvider;

  public ViewIssueMentionServiceFactory_Factory(
      Provider<MentionServiceFactory> mentionServiceFactoryProvider) {
    this.mentionServiceFactoryProvider = mentionServiceFactoryProvider;
  }

  @Override
  public ViewIssueMentionServiceFactory get() {
    return newInstance(mentionServiceFactoryProvider.get());
  }

  public static ViewIssueMentionServiceFactory_Factory create(
      Provider<MentionServiceFactory> mentionServiceFactoryProvider) {
    return new ViewIssueMentionServiceFactory_Factory(mentionServiceFactoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a MentionServiceFactory.
   */
  public static ViewIssueMentionServiceFactory newInstance(
      MentionServiceFactory mentionServiceFactory) {
    return new ViewIssueMentionServiceFactory(mentionServiceFactory);
  }
}
