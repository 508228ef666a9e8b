/*
 * Dagger factory for a handler that takes no dependencies: create returns one shared factory,
 * while get builds a new handler on each call.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler;

import dagger.internal.Factory;

public final class AttachmentTooLargeErrorHandler_Factory implements Factory<AttachmentTooLargeErrorHandler> {
  @Override
  public AttachmentTooLargeErrorHandler get() {
    return newInstance();
  }

  public static AttachmentTooLargeErrorHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentTooLargeErrorHandler newInstance() {
    return new AttachmentTooLargeErrorHandler();
  }

  /**
   * The holder class is loaded on the first create, so the shared factory is built once and only
   * when needed.
   */
  private static final class InstanceHolder {
    private static final AttachmentTooLargeErrorHandler_Factory INSTANCE = new AttachmentTooLargeErrorHandler_Factory();
  }
}
