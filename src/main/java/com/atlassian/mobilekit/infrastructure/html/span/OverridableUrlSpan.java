package com.atlassian.mobilekit.infrastructure.html.span;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.view.View;
import android.widget.Toast;

import com.atlassian.mobilekit.infrastructure.html.R;

/**
 * A link of converted HTML. A tap opens the URL in the app that handles it; when none does, the
 * user is told so instead of the tap being lost.
 */
public class OverridableUrlSpan extends PrettyUrlSpan {

    /**
     * Defines a callback handler that will receive click events from the {@link OverridableUrlSpan}.
     */
    public interface OnLinkClickListener {

    }

    public OverridableUrlSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        try {
            widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getURL()))
                    .putExtra(Browser.EXTRA_APPLICATION_ID, widget.getContext().getPackageName()));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(widget.getContext(), R.string.no_activity_found_for_url, Toast.LENGTH_SHORT).show();
        }
    }
}
