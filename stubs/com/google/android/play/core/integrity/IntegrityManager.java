// Stand-in for the device's app integrity service client: this build has no such service, so
// every token request ends with the error that tells why the device cannot give one.
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;

public interface IntegrityManager {
    Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request);
}
