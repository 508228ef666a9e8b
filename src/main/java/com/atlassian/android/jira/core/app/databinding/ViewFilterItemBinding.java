/*
 * Inflates the view_filter_item layout into a caller-supplied parent and binds two ImageViews and
 * two SecureTextViews found beneath it. The parent itself becomes the root, so getRoot returns the
 * caller's container. bind looks up filterIv, starIcon, subtitleTv and titleTv in order and builds
 * the binding only if all four exist. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFilterItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final SecureTextView subtitleTv;

  @NonNull
  public final SecureTextView titleTv;

  private ViewFilterItemBinding(@NonNull View rootView, @NonNull ImageView filterIv,
      @NonNull ImageView starIcon, @NonNull SecureTextView subtitleTv,
      @NonNull SecureTextView titleTv) {
    this.rootView = rootView;
    this.filterIv = filterIv;
    this.starIcon = starIcon;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop null at run time, so a null parent is rejected here with
    // a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root makes this call attach the layout's content to parent.
    inflater.inflate(R.layout.view_filter_item, parent);
    // Binding against parent means lookups search everything parent contains, including views that
    // were there before this inflation.
    return bind(parent);
  }

  @NonNull
  public static ViewFilterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it identifies the missing view.
    missingId: {
      id = R.id.filterIv;
      ImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.starIcon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      SecureTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      SecureTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // No cast is applied, so bind accepts a root of any View type that contains these four IDs.
      return new ViewFilterItemBinding(rootView, filterIv, starIcon, subtitleTv, titleTv);
    }
    // For example, if starIcon and titleTv are both absent, the search stops at starIcon, and only
    // it is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
