/*
 * Maps a DefaultFilmStripItemListener to the FilmstripItemListener interface by passing it to
 * JiraEditorModule, so code that injects the interface receives whatever the module returns for
 * that listener.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.android.jira.core.features.issue.media.DefaultFilmStripItemListener;
import com.atlassian.mobilekit.module.mediaservices.embed.listener.FilmstripItemListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiraEditorModule_ProvideFilmStringItemListenerFactory implements Factory<FilmstripItemListener> {
  private final JiraEditorModule module;

  private final Provider<DefaultFilmStripItemListener> filmStripItemListenerProvider;

  public JiraEditorModule_ProvideFilmStringItemListenerFactory(JiraEditorModule module,
      Provider<DefaultFilmStripItemListener> filmStripItemListenerProvider) {
    this.module = module;
    this.filmStripItemListenerProvider = filmStripItemListenerProvider;
  }

  @Override
  public FilmstripItemListener get() {
    // The concrete listener is requested from its provider each time get() runs; whether it is a
    // new object or a shared one is set by that provider, not by this class.
    return provideFilmStringItemListener(module, filmStripItemListenerProvider.get());
  }

  public static JiraEditorModule_ProvideFilmStringItemListenerFactory create(
      JiraEditorModule module,
      Provider<DefaultFilmStripItemListener> filmStripItemListenerProvider) {
    return new JiraEditorModule_ProvideFilmStringItemListenerFactory(module, filmStripItemListenerProvider);
  }

  public static FilmstripItemListener provideFilmStringItemListener(JiraEditorModule instance,
      DefaultFilmStripItemListener filmStripItemListener) {
    // A null from the module ends in a NullPointerException thrown by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideFilmStringItemListener(filmStripItemListener));
  }
}
