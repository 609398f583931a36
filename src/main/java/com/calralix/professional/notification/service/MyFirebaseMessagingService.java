/*
 * Turns incoming Firebase Cloud Messaging messages into app behaviour. onMessageReceived checks
 * two payloads independently, so a message carrying both runs both paths. A notification payload
 * goes to handleNotification, which reacts only while the app is in the foreground. A data payload
 * is parsed as JSON, and its object under "M" goes to handleDataMessage; showNotificationMessage
 * then posts a system notification whose tap target depends on pages_no and whose timestamp comes
 * from getTimeMilliSec.
 */
package com.calralix.professional.notification.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.calralix.professional.R;
import com.calralix.professional.activity.LoginActivity;
import com.calralix.professional.activity.MainActivity;
import com.calralix.professional.activity.SplashActivity;
import com.calralix.professional.notification.util.NotificationUtils;
import com.calralix.professional.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage == null)
            return;

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            handleNotification(remoteMessage.getNotification().getBody());
        }
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());
            try {
                // The data map is read through its toString text and must hold an object under
                // "M"; any parse or handling failure is logged and the message is not shown.
                JSONObject json = new JSONObject(remoteMessage.getData().toString());
                Log.e(TAG, "json ==: " + json.toString());
                handleDataMessage(json.getJSONObject("M"));
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage(), e);
            }
        } else {
            Log.e(TAG, "Data Payload: No Data" );
        }

    }

    private void handleNotification(String message) {
        // Only in the foreground does anything happen: the text goes out as a local
        // "pushNotification" broadcast with a "message" extra and a sound plays; in the background
        // the body is only logged and no notification is built here.
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            // app is in foreground, broadcast the push message
            Intent pushNotification = new Intent("pushNotification");
            pushNotification.putExtra("message", message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
            // play notification sound
            NotificationUtils notificationUtils = new NotificationUtils(
                    getApplicationContext());
            notificationUtils.playNotificationSound();
        } else {
            Log.e("sds","appin back");
        }
    }

    private void handleDataMessage(JSONObject json) {
        try {
            // pages_no is required: when it is missing getString throws, the JSONException is
            // printed and no notification is posted; the other three keys fall back to empty
            // strings.
            String pagesNo = json.getString("pages_no");
            String detailPageId=json.has("detail_page")?json.getString("detail_page"):"";
            String message=json.has("message")?json.getString("message"):"";
            String title=json.has("title")?json.getString("title"):"";
            Log.e(TAG, "push json: " + json.toString());
            showNotificationMessage(title,message,detailPageId,pagesNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showNotificationMessage(String title, String message, String detailPageId,String pagesNo) {
        Intent intent = null;
        //check notification type
        if (pagesNo.equalsIgnoreCase("1")) {
           intent = new Intent(this, LoginActivity.class);
            intent.putExtra("position","1");
        }else if (pagesNo.equalsIgnoreCase("2")){
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("position","2");
        }else if (pagesNo.equalsIgnoreCase("3")){
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("position","3");
        }else if (pagesNo.equalsIgnoreCase("4")){
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("position","4");
        }else if (pagesNo.equalsIgnoreCase("5")){
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("position","5");
        }else if (pagesNo.equalsIgnoreCase("6")){
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("position","6");
        }else if (pagesNo.equalsIgnoreCase("7")){
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("position","7");
        }else if (pagesNo.equalsIgnoreCase("8")){
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("position","8");
        }else if (pagesNo.equalsIgnoreCase("9")){
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("position","9");
        }else if (pagesNo.equalsIgnoreCase("10")){
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("position","10");
        }else {
            intent = new Intent(this, SplashActivity.class);
        }

        // NEW_TASK lets an activity start from this non-activity context, and CLEAR_TASK clears
        // the activities already in that task before the target opens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        stackBuilder.addNextIntent(intent);

        // detailPageId becomes the request code here and the notification id below; a missing or
        // non-numeric detail_page such as "" throws NumberFormatException, which escapes
        // handleDataMessage and is logged by the catch in onMessageReceived, so nothing is shown.
        // FLAG_UPDATE_CURRENT makes a repeat of the same id reuse the PendingIntent with the new
        // extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(detailPageId), intent, PendingIntent.FLAG_UPDATE_CURRENT);


        // The current time is formatted to whole seconds and parsed back by getTimeMilliSec, so
        // the shown timestamp drops milliseconds: 12:00:05.789 becomes 12:00:05.000.
        String currentDateTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());


        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
        bigTextStyle.setBigContentTitle(Utils.decodeUnicode(title));
        bigTextStyle.bigText(Utils.decodeUnicode(message));

        int smallIcon = 0;
        // From Lollipop on the ic_notification drawable is the small icon; earlier versions use
        // the launcher mipmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            smallIcon = R.drawable.ic_notification;
        } else {
            smallIcon = R.mipmap.ic_launcher;
        }
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification.Builder builder=null;

        // From Android 8.0 the builder needs a channel id, read here from a string resource; this
        // class does not create that channel, so it has to exist by that id for the notification
        // to appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(this,getResources().getString(R.string.notification_id_channel));

        }else {
            builder = new Notification.Builder(this);

        }

        builder.setSmallIcon(smallIcon);
        builder.setContentTitle(Utils.decodeUnicode(title));
        builder.setContentText(Utils.decodeUnicode(message));
        builder.setStyle(bigTextStyle);
        builder.setAutoCancel(true);
        builder.setWhen(getTimeMilliSec(currentDateTimeString));
        builder.setSound(alarmSound);
        builder.setContentIntent(pendingIntent);
        // Get an instance of the NotificationManager service
        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Builds the notification and issues it.
        mNotifyMgr.notify(Integer.parseInt(detailPageId), builder.build());
    }

    /**
     * Parses in the default time zone, the same one used to format the string, and returns 0, the
     * epoch, if parsing fails.
     */
    private long getTimeMilliSec(String timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(timeStamp);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
