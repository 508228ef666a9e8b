/*
 * Binds a footer layout whose root LinearLayout also serves as footerLayout and holds a separator
 * view. The inflate overloads create the root and call bind. bind casts the root first and then
 * looks up separator, so a wrong root type fails before any child lookup. A missing separator ends
 * in a NullPointerException that names its id.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;

public final class ViewFieldCollapsibleFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View separator;

  private ViewFieldCollapsibleFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerLayout, @NonNull View separator) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.separator = separator;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldCollapsibleFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldCollapsibleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_field_collapsible_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldCollapsibleFooterBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup, so a root that is not a LinearLayout throws
    // ClassCastException before the separator is checked.
    LinearLayout footerLayout = (LinearLayout) rootView;

    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.separator;
      // separator is typed as plain View, so a view of any type with this id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Passes the cast root twice, once as the root and once as footerLayout.
      return new ViewFieldCollapsibleFooterBinding((LinearLayout) rootView, footerLayout, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
