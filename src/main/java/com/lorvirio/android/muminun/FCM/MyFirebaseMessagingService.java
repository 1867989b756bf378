/*
 * Receives Firebase Cloud Messaging messages and turns each into a local notification, then sends
 * a broadcast through LoadingRequest. handleIntent builds a RemoteMessage from the raw intent
 * extras and calls onMessageReceived itself. onMessageReceived parses the data payload into
 * FCMDTOs with Gson. When all six content fields are present, their values go to
 * CustomNotification.FCMNotification. Otherwise, on a parse error, or when there is no data
 * payload, it uses a plain fallback call instead. In every path, a notification is shown only when
 * the message carries a notification part with a body, and broadcastIntent runs right after it.
 */
package com.lorvirio.android.muminun.FCM;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lorvirio.android.muminun.Alarms.CustomNotification;
import com.lorvirio.android.muminun.DTO.FCMDTOs;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.MyExceptionHandler;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private final static String TAG = "MyFirebaseMsgService";

    /**
     * A refreshed token is only logged, so nothing here stores it or sends it on.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        Log.d(TAG, "Refreshed token: " + s);
    }

    /**
     * Copies every intent extra into the data map of a new RemoteMessage as a string and passes it
     * straight to onMessageReceived. A new token, no extras, or copying that throws (a null extra
     * value fails on toString) go to the base handling instead, which hands a token to onNewToken.
     */
    @Override
    public void handleIntent(Intent intent) {
        try {
            if (intent.getExtras() != null && !"com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
                RemoteMessage.Builder builder = new RemoteMessage.Builder("MyFirebaseMessagingService");
                for (String key : intent.getExtras().keySet()) {
                    // Each value is stored through toString(), so non-string extras reach the data
                    // map in their string form.
                    builder.addData(key, intent.getExtras().get(key).toString());
                }
                RemoteMessage message = builder.build();
                onMessageReceived(message);
            } else {
                super.handleIntent(intent);
            }
        } catch (Exception e) {
            super.handleIntent(intent);
        }
    }

    /**
     * Sends the daily broadcast through LoadingRequest. Any exception is logged and not rethrown,
     * so a failed broadcast never undoes a notification that was already shown.
     */
    public void broadcastIntent(Context mContext) {
        try {
            LoadingRequest.SendDailyBroadCast(mContext);
        } catch (Exception e) {
            Log.e(TAG, "Error  :" + e.getLocalizedMessage());
        }
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        try {
            // The handler is built with this service and its class but never kept. A failure while
            // building it is only logged, so message handling goes on.
            MyExceptionHandler myExceptionHandler = new MyExceptionHandler(this, MyFirebaseMessagingService.class);
        } catch (Exception e) {
            Log.e("Exception", e.getLocalizedMessage() + "");
        }

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        SessionApp mSessionApp = new SessionApp(MyFirebaseMessagingService.this);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference reference = database.getReference();

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Data: " + remoteMessage.getData().toString());

            Gson gson = new Gson();
            FCMDTOs mFCMDTOs;
            try {
                // The data map becomes a JSONObject, and its JSON text is mapped onto FCMDTOs by
                // field name. Malformed or mismatched data throws, which falls into the catch
                // below.
                JSONObject object = new JSONObject(remoteMessage.getData());
                mFCMDTOs = gson.fromJson(object.toString(), FCMDTOs.class);

                // All six fields must be non-null to take this path. If even one is missing, for
                // example a message with no videoUrl key, the fallback call below is used.
                if (mFCMDTOs.getFeatId() != null && mFCMDTOs.getMainType() != null && mFCMDTOs.getItemId() != null && mFCMDTOs.getTypeId() != null && mFCMDTOs.getUrlImage() != null && mFCMDTOs.getVideoUrl() != null) {

                    Log.d(TAG, "getNotification :" + remoteMessage.toString());
                    // A data payload with no notification body shows nothing and sends no
                    // broadcast, even when all its fields parsed.
                    if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
                        CustomNotification.FCMNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle(), this, mFCMDTOs.getFeatId(), mFCMDTOs.getMainType(), mFCMDTOs.getTypeId(), mFCMDTOs.getUrlImage(), mFCMDTOs.getVideoUrl(), mFCMDTOs.getItemId());
                        broadcastIntent(this);
                    }

                } else {
                    if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
                        // The fallback passes "-999" as the first id and empty or null values for
                        // the other content arguments, so no content fields from the payload are
                        // forwarded.
                        CustomNotification.FCMNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle(), this, "-999", "", "", null, null, null);
                        broadcastIntent(this);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "Error  :" + e.getMessage());
                if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
                    CustomNotification.FCMNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle(), this, "-999", "", "", null, null, null);
                    broadcastIntent(this);
                }
            }
        } else {
            // Handles messages with no data payload. A body is still required before anything is
            // shown.
            if (remoteMessage.getNotification() != null) {
                Log.d(TAG, "getNotification :" + remoteMessage.toString());
                if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
                    CustomNotification.FCMNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle(), this, "-999", "", "", null, null, null);
                    broadcastIntent(this);
                }
            }
        }
    }

}
