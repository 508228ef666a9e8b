/*
 * Gives typed access to the views of the fragment_board_tab_duo layout. Either inflate overload
 * builds the view tree and passes its root to bind, which finds the mainContainer and
 * splitContainer FrameLayouts by ID and throws on the first one not found. bind casts the root to
 * DualScreenFrameLayout without a check, so it only works on a view whose root has that type.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout;

public final class FragmentBoardTabDuoBinding implements ViewBinding {
  @NonNull
  private final DualScreenFrameLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout splitContainer;

  private FragmentBoardTabDuoBinding(@NonNull DualScreenFrameLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull FrameLayout splitContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
  }

  @Override
  @NonNull
  public DualScreenFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardTabDuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardTabDuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, so bind receives the inflated root rather
    // than the parent; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_board_tab_duo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardTabDuoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves the ID of the first
    // missing view for the message below.
    missingId: {
      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.splitContainer;
      FrameLayout splitContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitContainer == null) {
        break missingId;
      }

      return new FragmentBoardTabDuoBinding((DualScreenFrameLayout) rootView, mainContainer,
          splitContainer);
    }
    // getResourceName gives the full package:id/name form, so the exception names the missing view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
