package com.atlassian.mobilekit.idcore.authentication;

/**
 * A token that is not made of a header, a payload and a signature.
 */
public class JwtInitializationException extends Exception {

    public enum JwtInitializationError {
        NO_HEADER,
        NO_PAYLOAD,
        NO_SIGNATURE
    }

    public JwtInitializationException(JwtInitializationError error) {
        super(error.name());
    }
}
