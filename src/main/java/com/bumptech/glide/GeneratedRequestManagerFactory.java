/*
 * Makes Glide build the app's GlideRequests, a RequestManager subtype, passing on the glide
 * instance, lifecycle, tree node and context it receives, so every manager this factory returns is
 * of that type.
 */
package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.atlassian.android.jira.core.common.internal.util.image.GlideRequests;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Generated code, do not modify
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    return new GlideRequests(glide, lifecycle, treeNode, context);
  }
}
