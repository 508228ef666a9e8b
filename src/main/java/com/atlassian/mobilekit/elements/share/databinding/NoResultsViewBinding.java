/*
 * Binds the no-results view, a ConstraintLayout root holding one required text view, from a view
 * that already exists. No inflate method is provided, so a binding comes only from bind;
 * ShareViewBinding calls it on the child it finds under R.id.noResultsLayout.
 */
package com.atlassian.mobilekit.elements.share.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.elements.share.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class NoResultsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecureTextView noResultsText;

  /**
   * Only bind calls this, after noResultsText has been found.
   */
  private NoResultsViewBinding(@NonNull ConstraintLayout rootView,
      @Nullable ImageView noResultsImage, @NonNull SecureTextView noResultsText) {
    this.rootView = rootView;
    this.noResultsText = noResultsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsViewBinding bind(@NonNull View rootView) {
    int id;
    // Only the noResultsText lookup can break out of this block; a missing image just yields a
    // null argument and no error.
    missingId: {
      // The image is optional and may be absent from some layout variants
      ImageView noResultsImage = ViewBindings.findChildViewById(rootView, R.id.noResultsImage);

      id = R.id.noResultsText;
      SecureTextView noResultsText = ViewBindings.findChildViewById(rootView, id);
      if (noResultsText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new NoResultsViewBinding((ConstraintLayout) rootView, noResultsImage, noResultsText);
    }
    // When this runs, id can only be R.id.noResultsText, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
