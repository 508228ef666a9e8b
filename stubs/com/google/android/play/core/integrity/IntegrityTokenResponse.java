// Stand-in for the device's app integrity service client (see IntegrityManager).
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenResponse {
    public abstract String token();
}
