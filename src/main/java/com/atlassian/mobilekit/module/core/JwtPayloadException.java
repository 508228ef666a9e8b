package com.atlassian.mobilekit.module.core;

/**
 * An exception is thrown when JWT cannot be decoded
 */
public class JwtPayloadException extends Exception {
    private JwtPayloadError error;

    JwtPayloadException() {}

    /**
     * Reasons decoding fails: the payload can't be decoded, or it has no expiry.
     */
    enum JwtPayloadError {
        NOT_DECODABLE,
        NO_EXPIRY
    }
}
