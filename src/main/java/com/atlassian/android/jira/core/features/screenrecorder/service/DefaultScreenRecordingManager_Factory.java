/*
 * Supplies DefaultScreenRecordingManager to Dagger. Its one dependency is typed as the
 * ScreenRecordingCommands interface, so whichever binding satisfies that provider decides which
 * commands the manager uses.
 */
package com.atlassian.android.jira.core.features.screenrecorder.service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultScreenRecordingManager_Factory implements Factory<DefaultScreenRecordingManager> {
  private final Provider<ScreenRecordingCommands> commandsProvider;

  public DefaultScreenRecordingManager_Factory(
      Provider<ScreenRecordingCommands> commandsProvider) {
    this.commandsProvider = commandsProvider;
  }

  @Override
  public DefaultScreenRecordingManager get() {
    // Each call resolves the provider again and wraps the result in a new manager.
    return newInstance(commandsProvider.get());
  }

  public static DefaultScreenRecordingManager_Factory create(
      Provider<ScreenRecordingCommands> commandsProvider) {
    return new DefaultScreenRecordingManager_Factory(commandsProvider);
  }

  public static DefaultScreenRecordingManager newInstance(ScreenRecordingCommands commands) {
    return new DefaultScreenRecordingManager(commands);
  }
}
