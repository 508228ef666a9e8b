/*
 * Supplies ChatChannelHeaderFieldContainer objects to Dagger through one shared factory: create
 * returns the holder's single instance, and each get goes through newInstance to the no-argument
 * constructor, so every call yields a new container.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation;

import dagger.internal.Factory;

public final class ChatChannelHeaderFieldContainer_Factory
    implements Factory<ChatChannelHeaderFieldContainer> {
  @Override
  public ChatChannelHeaderFieldContainer get() {
    return newInstance();
  }

  public static ChatChannelHeaderFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatChannelHeaderFieldContainer newInstance() {
    return new ChatChannelHeaderFieldContainer();
  }

  /**
   * The shared factory is built only when create first reads INSTANCE, and the JVM's
   * class-initialization rules make sure it is built once.
   */
  private static final class InstanceHolder {
    private static final ChatChannelHeaderFieldContainer_Factory INSTANCE = new ChatChannelHeaderFieldContainer_Factory();
  }
}
