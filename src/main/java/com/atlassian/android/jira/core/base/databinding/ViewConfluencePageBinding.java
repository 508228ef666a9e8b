/*
 * Gives typed access to a page row made of an avatar, an icon and a text view under a
 * ConstraintLayout root. Inflation runs through the two-argument overload, which optionally
 * attaches the root and then calls bind. bind looks up the three children in order and either
 * builds the wrapper or throws a NullPointerException naming the first id it could not find.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewConfluencePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView confluencePageAvatar;

  @NonNull
  public final AppCompatImageView confluencePageIcon;

  @NonNull
  public final SecureTextView confluencePageText;

  private ViewConfluencePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView confluencePageAvatar, @NonNull AppCompatImageView confluencePageIcon,
      @NonNull SecureTextView confluencePageText) {
    this.rootView = rootView;
    this.confluencePageAvatar = confluencePageAvatar;
    this.confluencePageIcon = confluencePageIcon;
    this.confluencePageText = confluencePageText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfluencePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the returned root has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfluencePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is attached only through addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_confluence_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfluencePageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // Once a lookup returns null, the break skips every remaining lookup and leaves id set to the
    // missing view's id.
    missingId: {
      id = R.id.confluencePageAvatar;
      AvatarView confluencePageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (confluencePageAvatar == null) {
        break missingId;
      }

      id = R.id.confluencePageIcon;
      // The icon must be an AppCompatImageView or a subclass of it, or the typed assignment fails
      // with ClassCastException.
      AppCompatImageView confluencePageIcon = ViewBindings.findChildViewById(rootView, id);
      if (confluencePageIcon == null) {
        break missingId;
      }

      id = R.id.confluencePageText;
      SecureTextView confluencePageText = ViewBindings.findChildViewById(rootView, id);
      if (confluencePageText == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout throws ClassCastException even after all three
      // children were found.
      return new ViewConfluencePageBinding((ConstraintLayout) rootView, confluencePageAvatar,
          confluencePageIcon, confluencePageText);
    }
    // Runs only after a break, turning the stored id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
