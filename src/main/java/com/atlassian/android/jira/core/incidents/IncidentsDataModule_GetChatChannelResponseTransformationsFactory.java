/*
 * Supplies ChatChannelResponseTransformations by delegating to IncidentsDataModule.INSTANCE and
 * rejecting a null result. The factory holds no state, so create returns one shared instance kept
 * in InstanceHolder.
 */
package com.atlassian.android.jira.core.incidents;

import com.atlassian.android.jira.core.incidents.data.remote.ChatChannelResponseTransformations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncidentsDataModule_GetChatChannelResponseTransformationsFactory implements Factory<ChatChannelResponseTransformations> {
  @Override
  public ChatChannelResponseTransformations get() {
    return getChatChannelResponseTransformations();
  }

  public static IncidentsDataModule_GetChatChannelResponseTransformationsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatChannelResponseTransformations getChatChannelResponseTransformations() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(IncidentsDataModule.INSTANCE.getChatChannelResponseTransformations());
  }

  /**
   * The holder class builds the single factory on first use of create, when the JVM initializes it
   * once.
   */
  private static final class InstanceHolder {
    private static final IncidentsDataModule_GetChatChannelResponseTransformationsFactory INSTANCE = new IncidentsDataModule_GetChatChannelResponseTransformationsFactory();
  }
}
