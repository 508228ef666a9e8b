/*
 * Exposes a MentionProvider built by JiraEditorModule from a MentionServiceFactory. get() pulls
 * the MentionServiceFactory from its provider and forwards it through the static
 * provideFabricMentionProvider, which both this factory and direct callers use.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory;
import com.atlassian.mobilekit.module.mentions.MentionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiraEditorModule_ProvideFabricMentionProviderFactory implements Factory<MentionProvider> {
  private final JiraEditorModule module;

  private final Provider<MentionServiceFactory> mentionServiceFactoryProvider;

  public JiraEditorModule_ProvideFabricMentionProviderFactory(JiraEditorModule module,
      Provider<MentionServiceFactory> mentionServiceFactoryProvider) {
    this.module = module;
    this.mentionServiceFactoryProvider = mentionServiceFactoryProvider;
  }

  @Override
  public MentionProvider get() {
    return provideFabricMentionProvider(module, mentionServiceFactoryProvider.get());
  }

  public static JiraEditorModule_ProvideFabricMentionProviderFactory create(JiraEditorModule module,
      Provider<MentionServiceFactory> mentionServiceFactoryProvider) {
    return new JiraEditorModule_ProvideFabricMentionProviderFactory(module, mentionServiceFactoryProvider);
  }

  public static MentionProvider provideFabricMentionProvider(JiraEditorModule instance,
      MentionServiceFactory mentionServiceFactory) {
    // The null check turns a null MentionProvider from the module into a NullPointerException at
    // the moment of injection, instead of letting a null reach the code that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideFabricMentionProvider(mentionServiceFactory));
  }
}
