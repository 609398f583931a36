/*
 * Builds and posts a compat notification from values the caller passes in. The public notify picks
 * a tap target from position, wraps it in a stack-builder PendingIntent keyed by code, uses the
 * app name as title and message as text, ticker and big text, and registers the "Push" channel on
 * Android 8.0 and later. It then hands the result to the private notify, which posts it under tag
 * "Push" with id code, while cancel removes the "Push" notification with id 0.
 */
package com.calralix.professional.notification.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AppCompatActivity;

import com.calralix.professional.R;
import com.calralix.professional.activity.LoginActivity;
import com.calralix.professional.activity.MainActivity;
import com.calralix.professional.activity.SplashActivity;

public class PushNotification extends AppCompatActivity{

        /**
         * The identifier for the notification we show.
         */
        private static final String NOTIFICATION_TAG = "Push";

        /**
         * code serves both as the PendingIntent request code and as the notification id, so two
         * calls with the same code replace one another.
         */
        public static void notify(final Context context , final String message, final String position, final String detailUrl,
                                  String detailPageId,
                                  int code , String title )
        {

            final Resources res = context.getResources();
            Bitmap picture = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher);
            final String ticker = message;
            final String text = message;
            final String subject = res.getString(R.string.app_name);

            Intent intent = null;
            //check notification type
            if (position.equalsIgnoreCase("1")) {
                intent = new Intent(context, LoginActivity.class);
                intent.putExtra("position","1");
            }else if (position.equalsIgnoreCase("2")){
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("position","2");
            }else if (position.equalsIgnoreCase("3")){
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("position","3");
            }else if (position.equalsIgnoreCase("4")){
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("position","4");
            }else if (position.equalsIgnoreCase("5")){
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("position","5");
            }else if (position.equalsIgnoreCase("6")){
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("position","6");
            }else if (position.equalsIgnoreCase("7")){
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("position","7");
            }else if (position.equalsIgnoreCase("8")){
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("position","8");
            }else if (position.equalsIgnoreCase("9")){
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("position","9");
            }else if (position.equalsIgnoreCase("10")){
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("position","10");
            }else {
                intent = new Intent(context, SplashActivity.class);
            }

            // The flags let an activity start from a non-activity context and clear the task it
            // opens into, so the target is the only activity left in that task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // The PendingIntent here comes from the stack builder; with one intent added the stack
            // holds just the target, and FLAG_UPDATE_CURRENT lets a repeat of the same code
            // refresh the extras of the existing PendingIntent.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

            // Adds the Intent to the stack
            stackBuilder.addNextIntent(intent);

        // Gets a PendingIntent containing the entire back stack
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(code, PendingIntent.FLAG_UPDATE_CURRENT);


            // The single-argument builder sets no channel; on Android 8.0 and later the channel is
            // attached below before build. DEFAULT_ALL asks for the default sound, vibration and
            // lights.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)

                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentTitle(subject)
                    .setContentText(text)
                    .setPriority(Notification.PRIORITY_DEFAULT)

                    // Provide a large icon, shown with the notification in the
                    // notification drawer.
                    .setLargeIcon(picture)

                    // Set ticker text (preview) information for this notification.
                    .setTicker(ticker)

                    // Set the pending intent to be initiated when the user touches
                    // the notification.
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(text))
                            .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
            // From Lollipop on the ic_launcher drawable is the small icon; earlier versions use
            // the launcher mipmap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setSmallIcon(R.drawable.ic_launcher);
            } else {
                builder.setSmallIcon(R.mipmap.ic_launcher);
            }

            // The "Push" channel, named after the app, is created on every call; creating a
            // channel that already exists keeps a single channel with that id, and the builder is
            // pointed at it before build.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_TAG, subject,
                        NotificationManager.IMPORTANCE_DEFAULT));
                builder.setChannelId(NOTIFICATION_TAG);
            }

        notify(context, builder.build() , code);
    }

    /**
     * From Eclair on the notification is keyed by tag "Push" plus code, so only a post with the
     * same code replaces it; the older branch ignores code and uses the tag's hash as id, so each
     * post replaces the last.
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static void notify(final Context context,
                               final Notification notification ,int code)
    {
        final NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            nm.notify(NOTIFICATION_TAG, code, notification);
        } else {
            nm.notify(NOTIFICATION_TAG.hashCode(), notification);
        }
    }

    /**
     * Cancels the notification of this type that was shown with id 0.
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static void cancel(final Context context )
    {
        // From Eclair on, only the notification posted with code 0 is removed; one posted with
        // code 5, for example, stays until the user dismisses or taps it.
        final NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            nm.cancel(NOTIFICATION_TAG, 0);
        } else {
            nm.cancel(NOTIFICATION_TAG.hashCode());
        }
    }
}
