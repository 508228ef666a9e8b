/*
 * Holds typed references to a LinearLayout root and the four dot child views of the
 * view_days_in_column layout. Both inflate overloads build the view tree and pass it to bind,
 * which checks that all four dots exist before it builds an instance. As a result, every public
 * field is non-null on any binding that is returned. Fields are final and set once in the private
 * constructor.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.board.R;

public final class ViewDaysInColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View daysInColumnDot0;

  @NonNull
  public final View daysInColumnDot1;

  @NonNull
  public final View daysInColumnDot2;

  @NonNull
  public final View daysInColumnDot3;

  private ViewDaysInColumnBinding(@NonNull LinearLayout rootView, @NonNull View daysInColumnDot0,
      @NonNull View daysInColumnDot1, @NonNull View daysInColumnDot2,
      @NonNull View daysInColumnDot3) {
    this.rootView = rootView;
    this.daysInColumnDot0 = daysInColumnDot0;
    this.daysInColumnDot1 = daysInColumnDot1;
    this.daysInColumnDot2 = daysInColumnDot2;
    this.daysInColumnDot3 = daysInColumnDot3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent LayoutParams and the
   * view stays detached.
   */
  @NonNull
  public static ViewDaysInColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false still lets the inflater build LayoutParams for the root from parent;
   * the root is then added only when asked, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewDaysInColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_days_in_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to LinearLayout at the end, so any other root type throws ClassCastException
   * once all dots are found.
   */
  @NonNull
  public static ViewDaysInColumnBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed; if dots 0
    // and 1 are found but dot 2 is not, the message names daysInColumnDot2 and dot 3 is never
    // searched.
    missingId: {
      id = R.id.daysInColumnDot0;
      // The generic lookup result is cast to the declared type, so a view with this id but the
      // wrong class throws ClassCastException instead of reaching the null check.
      View daysInColumnDot0 = ViewBindings.findChildViewById(rootView, id);
      if (daysInColumnDot0 == null) {
        break missingId;
      }

      id = R.id.daysInColumnDot1;
      View daysInColumnDot1 = ViewBindings.findChildViewById(rootView, id);
      if (daysInColumnDot1 == null) {
        break missingId;
      }

      id = R.id.daysInColumnDot2;
      View daysInColumnDot2 = ViewBindings.findChildViewById(rootView, id);
      if (daysInColumnDot2 == null) {
        break missingId;
      }

      id = R.id.daysInColumnDot3;
      View daysInColumnDot3 = ViewBindings.findChildViewById(rootView, id);
      if (daysInColumnDot3 == null) {
        break missingId;
      }

      return new ViewDaysInColumnBinding((LinearLayout) rootView, daysInColumnDot0,
          daysInColumnDot1, daysInColumnDot2, daysInColumnDot3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
