package com.atlassian.android.jira.core.features.issue.common.field.collapsible;

import com.atlassian.android.jira.core.incidents.ChatChannelConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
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
public final class CollapsibleCommunicationField_Factory implements Factory<CollapsibleCommunicationField> {
  private final Provider<ChatChannelConfig> chatChannelConfigProvider;

  private CollapsibleCommunicationField_Factory(
      Provider<ChatChannelConfig> chatChannelConfigProvider) {
    this.chatChannelConfigProvider = chatChannelConfigProvider;
  }

  @Override
  public CollapsibleCommunicationField get() {
    return newInstance(chatChannelConfigProvider.get());
  }

  public static CollapsibleCommunicationField_Factory create(
      Provider<ChatChannelConfig> chatChannelConfigProvider) {
    return new CollapsibleCommunicationField_Factory(chatChannelConfigProvider);
  }

  public static CollapsibleCommunicationField newInstance(ChatChannelConfig chatChannelConfig) {
    return new CollapsibleCommunicationField(chatChannelConfig);
  }
}
