package com.atlassian.jira.jsm.feature.incidentmanagement.chat.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class ChatChannelDelegateImpl_Factory implements Factory<ChatChannelDelegateImpl> {
  @Override
  public ChatChannelDelegateImpl get() {
    return newInstance();
  }

  public static ChatChannelDelegateImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatChannelDelegateImpl newInstance() {
    return new ChatChannelDelegateImpl();
  }

  private static final class InstanceHolder {
    static final ChatChannelDelegateImpl_Factory INSTANCE = new ChatChannelDelegateImpl_Factory();
  }
}
