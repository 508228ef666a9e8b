// Stand-in for the device's app integrity service client (see IntegrityManager).
package com.google.android.play.core.integrity;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.model.IntegrityErrorCode;

public final class IntegrityManagerFactory {
    private static final String STORE_PACKAGE = "com.android.vending";

    private IntegrityManagerFactory() {
    }

    public static IntegrityManager create(Context context) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return request -> {
            if (request.nonce() == null || request.nonce().isEmpty()) {
                return Tasks.forException(new IntegrityServiceException(IntegrityErrorCode.NONCE_IS_NOT_BASE64));
            }
            int errorCode;
            try {
                appContext.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
                // the store is there, but no attestation service runs behind it here
                errorCode = IntegrityErrorCode.API_NOT_AVAILABLE;
            } catch (PackageManager.NameNotFoundException e) {
                errorCode = IntegrityErrorCode.PLAY_STORE_NOT_FOUND;
            }
            return Tasks.forException(new IntegrityServiceException(errorCode));
        };
    }
}
