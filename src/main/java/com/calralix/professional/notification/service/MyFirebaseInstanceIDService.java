/*
 * Receives Firebase instance-token refreshes, saves the new token through PreferenceManager and
 * then hands it to sendRegistrationToServer, which writes it to the log.
 */
package com.calralix.professional.notification.service;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.calralix.professional.R;
import com.calralix.professional.utils.PreferenceManager;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    public MyFirebaseInstanceIDService() {
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // The token is stored before the send step, so preferences hold the newest value even if a
        // later step throws.
        PreferenceManager preferenceManager = new PreferenceManager(this,getString(R.string.app_name));
        preferenceManager.setDeviceToke(refreshedToken);
        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String refreshedToken) {
        Log.e(TAG, "sendRegistrationToServer: " + refreshedToken);
    }
}
