/*
 * Gives typed access to a search row made of a LinearLayout root holding a clear button and a
 * secure text field. The inflate overloads create the row either detached or attached to a parent,
 * then pass it to bind. bind finds both children in order and throws, naming the first one absent.
 * The fields are final and set once, so a binding stays tied to the tree it was built from.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText;

public final class SearchFilterBarQueryItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; a caller gets it back typed
   * from getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton searchClearView;

  @NonNull
  public final SecureEditText searchEditText;

  /**
   * Private, so every instance comes from bind and holds non-null children.
   */
  private SearchFilterBarQueryItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton searchClearView, @NonNull SecureEditText searchEditText) {
    this.rootView = rootView;
    this.searchClearView = searchClearView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterBarQueryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterBarQueryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row parent's layout params; adding the
    // row happens only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_filter_bar_query_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterBarQueryItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error if it is missing.
    int id;
    // searchClearView is looked up before searchEditText, so if both are absent the message names
    // searchClearView only.
    missingId: {
      id = R.id.searchClearView;
      AppCompatImageButton searchClearView = ViewBindings.findChildViewById(rootView, id);
      if (searchClearView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      SecureEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root of the wrong type throws
      // ClassCastException rather than the missing-view message.
      return new SearchFilterBarQueryItemBinding((LinearLayout) rootView, searchClearView,
          searchEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
