/*
 * Builds ChatChannelInfoFieldContainer instances for Dagger from a provider of
 * JiraUserEventTracker. create wraps the provider in a new factory, with no shared instance. Each
 * get asks the provider for a tracker at that moment and passes it to newInstance, which calls the
 * constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatChannelInfoFieldContainer_Factory
    implements Factory<ChatChannelInfoFieldContainer> {
  private final Provider<JiraUserEventTracker> analyticsProvider;

  public ChatChannelInfoFieldContainer_Factory(Provider<JiraUserEventTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ChatChannelInfoFieldContainer get() {
    // The tracker comes from the provider on every call, so whether containers share one tracker
    // depends on the provider passed in.
    return newInstance(analyticsProvider.get());
  }

  public static ChatChannelInfoFieldContainer_Factory create(
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new ChatChannelInfoFieldContainer_Factory(analyticsProvider);
  }

  public static ChatChannelInfoFieldContainer newInstance(JiraUserEventTracker analytics) {
    return new ChatChannelInfoFieldContainer(analytics);
  }
}
