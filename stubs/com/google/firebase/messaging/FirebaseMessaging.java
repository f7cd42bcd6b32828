// Stand-in for Firebase Messaging's registration token (the push service is a server that cannot be
// had): the token is the setting access.push.token, else one made once per process; an empty
// setting makes the request fail as the service would when unreachable.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Task.call(EXECUTOR, () -> {
            String setting = System.getProperty("access.push.token");
            if (setting != null && setting.isEmpty()) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            synchronized (this) {
                if (setting != null) {
                    return setting;
                }
                if (token == null) {
                    token = UUID.randomUUID().toString().replace("-", "");
                }
                return token;
            }
        });
    }
}
