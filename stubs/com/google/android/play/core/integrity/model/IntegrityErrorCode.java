// Stand-in for the device's app integrity service client (see IntegrityManager).
package com.google.android.play.core.integrity.model;

public final class IntegrityErrorCode {
    public static final int API_NOT_AVAILABLE = -1;
    public static final int PLAY_STORE_NOT_FOUND = -2;
    public static final int NETWORK_ERROR = -3;
    public static final int PLAY_STORE_ACCOUNT_NOT_FOUND = -4;
    public static final int PLAY_STORE_VERSION_OUTDATED = -14;
    public static final int PLAY_SERVICES_NOT_FOUND = -6;
    public static final int PLAY_SERVICES_VERSION_OUTDATED = -15;
    public static final int NONCE_IS_NOT_BASE64 = -13;

    private IntegrityErrorCode() {
    }
}
