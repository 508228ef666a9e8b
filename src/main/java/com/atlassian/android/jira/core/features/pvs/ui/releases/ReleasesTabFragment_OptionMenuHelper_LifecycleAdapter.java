/*
 * Connects the releases tab's option menu helper to a lifecycle: each dispatched event goes
 * through callMethods, and ON_CREATE alone results in onFragmentViewCreated being called.
 */
package com.atlassian.android.jira.core.features.pvs.ui.releases;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Generated adapter that dispatches lifecycle events to
 * {@link ReleasesTabFragment.OptionMenuHelper}.
 */
public class ReleasesTabFragment_OptionMenuHelper_LifecycleAdapter implements GeneratedAdapter {
  final ReleasesTabFragment.OptionMenuHelper receiver;

  ReleasesTabFragment_OptionMenuHelper_LifecycleAdapter(ReleasesTabFragment.OptionMenuHelper receiver) {
    this.receiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Return early on the catch-all pass so the helper is not invoked for it.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // With no logger the callback runs unconditionally; otherwise the logger decides by method
      // name.
      if (!hasLogger || logger.approveCall("onFragmentViewCreated", 1)) {
        receiver.onFragmentViewCreated();
      }
    }
  }
}
