/*
 * Forwards owner lifecycle events to the board tab's option menu helper, turning ON_CREATE into a
 * single onFragmentViewCreated call and ignoring every other event.
 */
package com.atlassian.android.jira.core.features.pvs.ui.board;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Generated adapter that dispatches lifecycle events to
 * {@link BoardTabFragment.OptionMenuHelper}.
 */
public class BoardTabFragment_OptionMenuHelper_LifecycleAdapter implements GeneratedAdapter {
  final BoardTabFragment.OptionMenuHelper receiver;

  BoardTabFragment_OptionMenuHelper_LifecycleAdapter(BoardTabFragment.OptionMenuHelper receiver) {
    this.receiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The ON_ANY pass carries no work here and returns immediately.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // A present logger gates the call by method name, so a repeat of the same callback can be
      // refused.
      if (!hasLogger || logger.approveCall("onFragmentViewCreated", 1)) {
        receiver.onFragmentViewCreated();
      }
    }
  }
}
