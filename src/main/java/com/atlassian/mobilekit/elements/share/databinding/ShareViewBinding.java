/*
 * Holds typed references to the share screen views of the share_view layout, including a nested
 * NoResultsViewBinding for its no-results section. inflate inflates the layout, optionally
 * attaches it to parent, and then passes the root to bind. bind looks up each required child by id
 * in a fixed order and throws on the first one missing. The child found under R.id.noResultsLayout
 * is bound in turn by NoResultsViewBinding.bind, so that binding's own required view is checked
 * while this one is being built. The root view must be a ConstraintLayout.
 */
package com.atlassian.mobilekit.elements.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.elements.share.R;
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ShareViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecureTextView alertMessage;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final SecureEditText messageText;

  @NonNull
  public final MultiSelectView multiSelectView;

  /**
   * A binding rather than a view: its getRoot gives the child found under R.id.noResultsLayout,
   * and its fields give the views inside that child.
   */
  @NonNull
  public final NoResultsViewBinding noResultsLayout;

  @NonNull
  public final SecureTextView overlaySheet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar suggestionsLoading;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, once every lookup, including the nested binding, has succeeded.
   */
  private ShareViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecureTextView alertMessage, @NonNull ProgressBar loadingIndicator,
      @NonNull SecureEditText messageText, @NonNull MultiSelectView multiSelectView,
      @NonNull NoResultsViewBinding noResultsLayout, @NonNull SecureTextView overlaySheet,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar suggestionsLoading,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.loadingIndicator = loadingIndicator;
    this.messageText = messageText;
    this.multiSelectView = multiSelectView;
    this.noResultsLayout = noResultsLayout;
    this.overlaySheet = overlaySheet;
    this.recyclerView = recyclerView;
    this.suggestionsLoading = suggestionsLoading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false returns the inflated root and still lets parent
    // supply layout parameters; attaching is done separately.
    View root = inflater.inflate(R.layout.share_view, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareViewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup records its id first and then breaks out of this block, so the code
    // after the block runs only for a missing view and id names it.
    missingId: {
      id = R.id.alertMessage;
      SecureTextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.messageText;
      SecureEditText messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.multiSelectView;
      MultiSelectView multiSelectView = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectView == null) {
        break missingId;
      }

      id = R.id.noResultsLayout;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View noResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLayout == null) {
        break missingId;
      }
      // If the child lacks noResultsText, the nested bind throws its own missing-view error naming
      // that id, so overlaySheet and the views after it are never checked.
      NoResultsViewBinding binding_noResultsLayout_0 = NoResultsViewBinding.bind(noResultsLayout);

      id = R.id.overlaySheet;
      SecureTextView overlaySheet = ViewBindings.findChildViewById(rootView, id);
      if (overlaySheet == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.suggestionsLoading;
      ProgressBar suggestionsLoading = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ShareViewBinding((ConstraintLayout) rootView, alertMessage, loadingIndicator,
          messageText, multiSelectView, binding_noResultsLayout_0, overlaySheet, recyclerView,
          suggestionsLoading, toolbar);
    }
    // Example: if every view is present except toolbar, all earlier checks pass, id is
    // R.id.toolbar here, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
