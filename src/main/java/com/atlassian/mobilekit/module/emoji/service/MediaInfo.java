package com.atlassian.mobilekit.module.emoji.service;

/**
 * The media API token that emoji images are loaded with: the client id, the token itself and the
 * time it expires at, in seconds since the epoch. Parsed from the emoji service's responses.
 */
public class MediaInfo {
    private final String clientId;
    private final String jwt;
    private final long expiresAt;

    public MediaInfo(String clientId, String jwt, long expiresAt) {
        this.clientId = clientId;
        this.jwt = jwt;
        this.expiresAt = expiresAt;
    }

    public String getClientId() {
        return clientId;
    }

    public String getJwt() {
        return jwt;
    }

    public long getExpiresAt() {
        return expiresAt;
    }
}
