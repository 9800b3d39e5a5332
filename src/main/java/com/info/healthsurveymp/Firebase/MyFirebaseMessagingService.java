/*
 * Turns Firebase Cloud Messaging data pushes into a system notification. onMessageReceived reads
 * the "PushType" and "message" keys from the data payload and passes them to sendNotification.
 * sendNotification picks the screen to open from the push type, registers the notification channel
 * on Android 8+ and posts the notification. A notification payload, when present, is only logged,
 * and a refreshed token is also only logged.
 */
package com.info.healthsurveymp.Firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.info.healthsurveymp.Activity.LoginActivity;
import com.info.healthsurveymp.Activity.UpdateStatusActivity;
import com.info.healthsurveymp.R;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * CHANNEL_ID must match the id of the channel registered in sendNotification, or on Android 8+
     * the notification is posted to a channel that does not exist.
     */
    String message = "", title = "", body = "", push_type = "", user_id = "", CHANNEL_ID = "DEFAULT_NEWS_CHANNEL", pan_number = "", PushType, Question,CategoryId,QuestionId;
    /**
     * Every notification uses this group key so the system can bundle them, and none is marked as
     * the group summary.
     */
    String GROUP_KEY_WORK_EMAIL = "com.info.healthsurveymp.FireBase";
    int EventId = 0, UserId = 0;
    ArrayList<String> MobNumber = new ArrayList<>();
    Map<String, String> data;

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.e("NEW_TOKEN", s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e(TAG, "remoteMessage response " + remoteMessage);
        // Data-only messages carry no notification payload
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Notification Question Body: " + remoteMessage.getNotification().getBody());
        }
        data = remoteMessage.getData();
        // A message with an empty data map posts no notification.
        if (remoteMessage.getData().size() > 0) {
            try {

                // If the "PushType" key is missing, a NullPointerException is thrown before any
                // notification is posted, and the catch below swallows it.
                PushType = data.get("PushType");
                message = data.get("message");
                Log.e("Firebase  PushType", PushType);
                // This JSON form of the data map is built only for the log line.
                JSONObject jsonObject = new JSONObject(data);
                Log.e("Firebase  jsonObject", "" + jsonObject);
                // Both branches pass the same arguments, so the screen to open is chosen only
                // inside sendNotification.
                if (PushType.equals("ForAttendance")) {
                    sendNotification("Health Survey MP",  message, PushType);
                } else {
                    sendNotification("Health Survey MP",  message, PushType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Question Notification Body: " + remoteMessage.getNotification());
        } else
            Log.e(TAG, "Question Notification Body: NULL");
    }

    private void sendNotification(String title, String messageBody, String pushType) {

        // Other push types open the app at its launcher screen.
        Intent intent = new Intent(this, LoginActivity.class);

        // This check ignores case, so "forattendance" also opens UpdateStatusActivity.
        if (pushType.equalsIgnoreCase("ForAttendance")) {
            intent = new Intent(this, UpdateStatusActivity.class);
            // With CLEAR_TOP, if UpdateStatusActivity is already in the task, the activities above
            // it are closed instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request code and
        // builds a new one. The request code and the notify id come from separate getID() calls,
        // so they match only if that method returns the same value each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                NotificationID.getID()
                , intent, PendingIntent.FLAG_CANCEL_CURRENT);


        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.notification_);
        // Channels exist only from API 26. Creating a channel that already exists does not change
        // its importance, so calling this for every message is harmless.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "News Channel", importance);
            channel.setDescription("Default Notification News Channel");

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        // On Android 8+ the channel's settings decide the sound, so this sound applies only on
        // older versions.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setContentText(messageBody)
                .setSound(soundUri)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(bitmap)
                .setAutoCancel(true)
                .setGroup(GROUP_KEY_WORK_EMAIL)
                .setGroupSummary(false);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NotificationID.getID(), notificationBuilder.build());
    }

    /**
     * Both branches return the same drawable, so the icon is the same on every API level.
     */
    private int getNotificationIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.notification_;
        }
        return R.drawable.notification_;
    }


}
