package com.atlassian.android.jira.core.common.internal.util.object;

import com.atlassian.mobilekit.infrastructure.common.CollectionUtils;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import java.util.LinkedHashMap;
import java.util.Map;

/** Utility class for handling cookie stuff */
public class CookieUtils {

    private static final String TAG = "CookieUtils";

    private CookieUtils() {
        //statics only, no constructor
        throw new UnsupportedOperationException("not intended for instantiation");
    }

    /**
     * Sanitizes cookies by:
     * - Splitting the raw string on ;
     * - Trimming spaces around keys and values of key=value pairs
     * - Dropping (and logging) parts without an =
     *
     * @param cookies A raw string of cookies to sanitize
     * @return A sanitized cookies string, pairs joined with "; "
     */
    public static String sanitizeCookiesToString(String cookies) {
        // For example, " a = 1 ;b=2" gives "a=1; b=2".
        return CollectionUtils.joinMap(sanitizeCookies(cookies), "=", "; ");
    }

    /**
     * Sanitizes cookies by:
     * - Splitting the raw string on ;
     * - Trimming spaces around keys and values of key=value pairs
     * - Dropping (and logging) parts without an =
     *
     * @param cookies A raw string of cookies to sanitize, must not be null
     * @return A Map of sanitized cookies
     */
    public static Map<String, String> sanitizeCookies(String cookies) {
        StateUtils.checkNotNull(cookies, "CookieUtils::sanitizeCookies() cookie cannot be null");
        // split drops trailing empty parts, so "a=1;" yields one pair. An empty input yields one
        // empty part, which is logged and dropped.
        String[] cookieArray = cookies.split(";");
        Map<String, String> sanitizedCookies = new LinkedHashMap<>(cookieArray.length); // preserve insertion order

        for(String cookieStr : cookieArray) {
            // Only the first '=' splits, so "t=x=y" keeps the value "x=y". A part like "=v" gives
            // an empty key.
            int equalsIndex = cookieStr.indexOf('=');
            if (equalsIndex != -1) {
                String key = cookieStr.substring(0, equalsIndex).trim();
                String val = cookieStr.substring(equalsIndex + 1).trim();
                // A repeated key keeps its first position in the map but takes the last value
                // seen.
                sanitizedCookies.put(key, val);
            } else {
                Sawyer.unsafe.wtf(TAG, new IllegalStateException("Cookie did not contain an '='"),
                    "Cookie did not contain an '='. Cookie: %s", cookieStr);
            }
        }
        return sanitizedCookies;
    }
}
