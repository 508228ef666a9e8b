/*
 * Supplies the EventLiveData stream of BoardViewModelInterface.Event from
 * BoardFragmentModule.Companion.provideBoardEventStream, which takes no arguments. Because the
 * factory has no state, create hands out one shared instance held by a lazy holder class.
 */
package com.atlassian.android.jira.core.features.board.di;

import com.atlassian.android.jira.core.arch.EventLiveData;
import com.atlassian.android.jira.core.features.board.presentation.BoardViewModelInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardFragmentModule_Companion_ProvideBoardEventStreamFactory implements Factory<EventLiveData<BoardViewModelInterface.Event>> {
  @Override
  public EventLiveData<BoardViewModelInterface.Event> get() {
    // Each get calls the module method again, so sharing one factory instance does not by itself
    // mean one shared stream.
    return provideBoardEventStream();
  }

  public static BoardFragmentModule_Companion_ProvideBoardEventStreamFactory create() {
    // JVM class initialisation builds INSTANCE once, on the first call to create, and returns the
    // same object after that.
    return InstanceHolder.INSTANCE;
  }

  public static EventLiveData<BoardViewModelInterface.Event> provideBoardEventStream() {
    // If the module method returns null, NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.provideBoardEventStream());
  }

  /**
   * The holder class is not loaded until create first touches INSTANCE, which delays building the
   * singleton until then.
   */
  private static final class InstanceHolder {
    private static final BoardFragmentModule_Companion_ProvideBoardEventStreamFactory INSTANCE = new BoardFragmentModule_Companion_ProvideBoardEventStreamFactory();
  }
}
