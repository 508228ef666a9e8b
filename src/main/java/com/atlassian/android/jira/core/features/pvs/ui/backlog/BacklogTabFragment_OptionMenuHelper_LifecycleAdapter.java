/*
 * Bridges lifecycle events to the backlog tab's option menu helper: callMethods receives every
 * dispatched event, and only ON_CREATE reaches the helper, as one call to onFragmentViewCreated.
 */
package com.atlassian.android.jira.core.features.pvs.ui.backlog;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Generated adapter that dispatches lifecycle events to {@link
 * com.atlassian.android.jira.core.features.pvs.ui.backlog.BacklogTabFragment.OptionMenuHelper}.
 */
public class BacklogTabFragment_OptionMenuHelper_LifecycleAdapter implements GeneratedAdapter {
  final BacklogTabFragment.OptionMenuHelper receiver;

  BacklogTabFragment_OptionMenuHelper_LifecycleAdapter(BacklogTabFragment.OptionMenuHelper receiver) {
    this.receiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Nothing here handles the catch-all pass, so it is dropped before the event check.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // Without a logger the call always happens; with one, it runs only if the logger approves
      // this method name.
      if (!hasLogger || logger.approveCall("onFragmentViewCreated", 1)) {
        receiver.onFragmentViewCreated();
      }
    }
  }
}
