/*
 * Creates the EmojiSource from the host FragmentActivity, a DefaultEmojiFactory and a list of
 * EmojiFetcher instances, all passed to JiraEditorModule. The class keeps only providers, so each
 * get() resolves its arguments anew and asks the module for a result. The static
 * provideEmojiSource holds the null check that both entry points share.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import androidx.fragment.app.FragmentActivity;

import com.atlassian.mobilekit.module.emoji.DefaultEmojiFactory;
import com.atlassian.mobilekit.module.emoji.EmojiFetcher;
import com.atlassian.mobilekit.module.emoji.EmojiSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class JiraEditorModule_ProvideEmojiSourceFactory implements Factory<EmojiSource> {
  private final JiraEditorModule module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<DefaultEmojiFactory> emojiFactoryProvider;

  /**
   * Supplies the whole fetcher list as one value; this class makes no check on its size or
   * contents before passing it on.
   */
  private final Provider<List<EmojiFetcher>> emojiFetchersProvider;

  public JiraEditorModule_ProvideEmojiSourceFactory(JiraEditorModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<DefaultEmojiFactory> emojiFactoryProvider,
      Provider<List<EmojiFetcher>> emojiFetchersProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.emojiFactoryProvider = emojiFactoryProvider;
    this.emojiFetchersProvider = emojiFetchersProvider;
  }

  @Override
  public EmojiSource get() {
    return provideEmojiSource(module, activityProvider.get(), emojiFactoryProvider.get(), emojiFetchersProvider.get());
  }

  public static JiraEditorModule_ProvideEmojiSourceFactory create(JiraEditorModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<DefaultEmojiFactory> emojiFactoryProvider,
      Provider<List<EmojiFetcher>> emojiFetchersProvider) {
    return new JiraEditorModule_ProvideEmojiSourceFactory(module, activityProvider, emojiFactoryProvider, emojiFetchersProvider);
  }

  public static EmojiSource provideEmojiSource(JiraEditorModule instance,
      FragmentActivity activity, DefaultEmojiFactory emojiFactory, List<EmojiFetcher> emojiFetchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null EmojiSource from this method.
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiSource(activity, emojiFactory, emojiFetchers));
  }
}
