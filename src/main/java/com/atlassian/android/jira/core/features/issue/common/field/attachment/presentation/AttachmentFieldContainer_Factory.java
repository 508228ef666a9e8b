/*
 * Dagger factory for AttachmentFieldContainer, which has no dependencies: create() gives one
 * shared factory instance, and each get() gives a new container.
 */
package com.atlassian.android.jira.core.features.issue.common.field.attachment.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttachmentFieldContainer_Factory implements Factory<AttachmentFieldContainer> {
  @Override
  public AttachmentFieldContainer get() {
    // Delegates to newInstance(), so Dagger and direct callers build containers the same way.
    return newInstance();
  }

  public static AttachmentFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentFieldContainer newInstance() {
    return new AttachmentFieldContainer();
  }

  private static final class InstanceHolder {
    private static final AttachmentFieldContainer_Factory INSTANCE = new AttachmentFieldContainer_Factory();
  }
}
