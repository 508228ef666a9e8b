/*
 * Adapts the bottom-sheet factory to the InviteUserToProductBottomSheet.Factory interface, so code
 * can depend on that interface and supply only the listener and view model.
 */
package com.atlassian.android.jira.core.features.invite;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class InviteUserToProductBottomSheet_Factory_Impl implements InviteUserToProductBottomSheet.Factory {
  private final InviteUserToProductBottomSheet_Factory delegateFactory;

  InviteUserToProductBottomSheet_Factory_Impl(InviteUserToProductBottomSheet_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InviteUserToProductBottomSheet create(InviteUserToProductBottomSheet.InviteProductListener listener,
      InviteUserViewModelInterface viewModel) {
    return delegateFactory.get(listener, viewModel);
  }

  public static Provider<InviteUserToProductBottomSheet.Factory> create(
      InviteUserToProductBottomSheet_Factory delegateFactory) {
    // InstanceFactory wraps one Impl instance, so every get() on the returned provider yields that
    // same factory object.
    return InstanceFactory.create(new InviteUserToProductBottomSheet_Factory_Impl(delegateFactory));
  }
}
