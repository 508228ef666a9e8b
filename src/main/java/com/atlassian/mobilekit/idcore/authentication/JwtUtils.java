/*
 * Checks that a JWT string has header, payload and signature segments and keeps only the payload
 * for later decoding. The constructor runs the three extract methods in order, so the first
 * missing segment decides which JwtInitializationException error is thrown.
 */
package com.atlassian.mobilekit.idcore.authentication;

import android.util.Base64;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * Utility class for handling JSON Web Tokens (JWT).
 */
public class JwtUtils {

    /**
     * The payload segment, still Base64url-encoded; getDecodedPayload decodes it again on each
     * call.
     */
    private String payload;

    /**
     * The header and signature results are discarded, because those calls only fail when a segment
     * is missing: "h.p" yields NO_SIGNATURE, and null fails in the first split and yields
     * NO_HEADER.
     */
    public JwtUtils(String jwt) throws JwtInitializationException {
        extractHeader(jwt);
        payload = extractPayload(jwt);
        extractSignature(jwt);
    }


    /**
     * String.split drops trailing empty strings, so "h.p." gives two parts, not three.
     */
    private static String[] splitJwtComponents(String jwt) {
        return jwt.split("\\.");
    }

    private static String extractHeader(String jwt) throws JwtInitializationException {
        try {
            return splitJwtComponents(jwt)[0];
        } catch (Exception e) {
            Sawyer.unsafe.e("JwtUtils", e, "Failed to extract header");
            throw new JwtInitializationException(JwtInitializationException.JwtInitializationError.NO_HEADER);
        }
    }
    private static String extractPayload(String jwt) throws JwtInitializationException {
        try {
            return splitJwtComponents(jwt)[1];
        } catch (Exception e) {
            Sawyer.unsafe.e("JwtUtils", e, "Failed to extract payload");
            throw new JwtInitializationException(JwtInitializationException.JwtInitializationError.NO_PAYLOAD);
        }
    }

    private static String extractSignature(String jwt) throws JwtInitializationException {
        try {
            return splitJwtComponents(jwt)[2];
        } catch (Exception e) {
            Sawyer.unsafe.e("JwtUtils", e, "Failed to extract signature");
            throw new JwtInitializationException(JwtInitializationException.JwtInitializationError.NO_SIGNATURE);
        }
    }

    /**
     * The URL_SAFE flag decodes the '-' and '_' alphabet; Android Base64 throws
     * IllegalArgumentException on malformed input.
     */
    public String getDecodedPayload() throws UnsupportedEncodingException {
        return new String(Base64.decode(payload, Base64.URL_SAFE), StandardCharsets.UTF_8);
    }
}
