package com.atlassian.android.jira.core.common.internal.util.object;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.atlassian.android.jira.core.common.internal.util.image.ImageUtilsKt;
import com.atlassian.mobilekit.glideextensions.ImageSize;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;

import java.net.URI;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

public class UriUtils {

    private static final String HTTPS_PROTOCOL = "https://";
    private static final String HTTP_PROTOCOL = "http://";
    private static final String USER_AGENT = "JIRA/%s/Android";

    public static final ImageSize DEFAULT_IMAGE_SIZE = ImageSize.LARGE;
    private static final Pattern PROTOCOL_REGEX = Pattern.compile("^(\\w+://)*(www\\.)*");

    private UriUtils() {
        throw new UnsupportedOperationException("not intended for instantiation");
    }

    public static String getUserAgent(Context context) {
        Objects.requireNonNull(context, "context cannnot be null");
        PackageManager pm = context.getPackageManager();
        final String packageName = context.getPackageName();
        try {
            final PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            // The package's versionName fills the %s of USER_AGENT; a NameNotFoundException is
            // rethrown unchecked, so callers handle no checked exception.
            return String.format(USER_AGENT, packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static String prependHttps(String urlString) {
        StateUtils.checkNotNull(urlString, "hostname is NULL");

        boolean protocol = urlString.trim().length() >= HTTP_PROTOCOL.length() && urlString.trim().substring(0, HTTP_PROTOCOL.length()).equalsIgnoreCase(HTTP_PROTOCOL);
        return (protocol ? HTTP_PROTOCOL : HTTPS_PROTOCOL) + stripProtocol(urlString.trim());
    }

    public static String stripProtocol(String hostname) {
        final Matcher matcher = PROTOCOL_REGEX.matcher(hostname);
        return matcher.find() ? hostname.substring(matcher.end()) : hostname;
    }


    @SuppressWarnings("WeakerAccess")
    public static boolean isValidUrl(String instanceUrlString) {
        StateUtils.checkNotNull(instanceUrlString, "hostname is NULL");

        // True only when HttpUrl accepts the normalised form; the check is on the scheme-prefixed
        // text, not on the raw input.
        HttpUrl url = HttpUrl.parse(prependHttps(instanceUrlString));
        return url != null;
    }

    public static String addOrReplaceSize(HttpUrl url, ImageSize imageSize) {
        StateUtils.checkNotNull(url, "url is NULL");

        HttpUrl.Builder builder = url.newBuilder();
        // Both names are removed first so repeated calls replace the size instead of adding
        // duplicates; "size" then gets the size name and "s" its size string with spaces removed.
        builder.removeAllQueryParameters("s");
        builder.removeAllQueryParameters("size");
        builder.addEncodedQueryParameter("size", imageSize.getSizeName());
        builder.addEncodedQueryParameter("s", ImageUtilsKt.getSizeStringWithoutSpaces(imageSize));

        return builder.build().toString();
    }

    public static String uriToString(URI input) {
        return input == null ? null : input.toString();
    }

    public static URI path(URI uri, String append) {
        StateUtils.checkNotNull(append, "UriUtils::path() path cannot be null");
        if (uri == null) {
            return null;
        }
        String out = uri.toString();

        StringBuilder uriStringBuilder = new StringBuilder(out);
        // Ensures exactly one slash at the join: "base" + "x" and "base/" + "/x" both give
        // "base/x"; only one leading slash is dropped, so "//x" keeps one extra.
        if (!out.endsWith("/")) {
            uriStringBuilder.append('/');
        }

        uriStringBuilder.append(append.startsWith("/")
                ? append.substring(1)
                : append);

        // URI.create throws IllegalArgumentException if the joined text is not a valid URI.
        return URI.create(uriStringBuilder.toString());
    }

}
