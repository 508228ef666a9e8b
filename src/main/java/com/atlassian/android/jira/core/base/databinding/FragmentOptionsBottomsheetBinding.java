/*
 * Wraps the options bottom sheet layout and gives typed access to its root LinearLayout, its
 * header and its navigation view. Both inflate overloads end in bind, which also accepts a view
 * inflated elsewhere. bind looks up each child by id and throws at the first one that is absent,
 * so a binding only exists when every view is present. All fields are final and set once by the
 * private constructor.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.TitleItemView;
import com.google.android.material.navigation.NavigationView;

public final class FragmentOptionsBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleItemView header;

  @NonNull
  public final NavigationView navigationView;

  private FragmentOptionsBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull TitleItemView header, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.header = header;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionsBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView makes the returned view the layout's own root
    // rather than the parent, while parent still supplies layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_options_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id just searched,
    // so the error names that view. For example, if header is found but navigationView is absent,
    // the message carries the navigationView resource name.
    missingId: {
      id = R.id.header;
      TitleItemView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, before any
      // binding is built.
      return new FragmentOptionsBottomsheetBinding((LinearLayout) rootView, header, navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
