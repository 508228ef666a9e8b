/*
 * Adapts BoardFilterController_Factory to the BoardFilterController.Factory interface: newInstance
 * forwards the three call-time arguments to the delegate's get(), which adds the injected view
 * model and config.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BoardFilterController_Factory_Impl implements BoardFilterController.Factory {
  private final BoardFilterController_Factory delegateFactory;

  BoardFilterController_Factory_Impl(BoardFilterController_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BoardFilterController newInstance(Context context, LifecycleOwner lifecycleOwner,
      FragmentManager fragmentManager) {
    return delegateFactory.get(context, lifecycleOwner, fragmentManager);
  }

  public static Provider<BoardFilterController.Factory> create(
      BoardFilterController_Factory delegateFactory) {
    // InstanceFactory wraps this one Impl, so each request for the Factory interface yields that
    // same object.
    return InstanceFactory.create(new BoardFilterController_Factory_Impl(delegateFactory));
  }
}
