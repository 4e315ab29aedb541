/*
 * Posts one notification from a title and message, first creating the app's default channel on
 * Android 8.0 and later if it is missing. The message shows in big-text form, and a tap opens
 * MainActivity and removes the notification.
 */
package com.landebex.farmanemaulaali.classes;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.landebex.farmanemaulaali.activity.MainActivity;
import com.landebex.hazratali.R;

public class NotificationUtils {
    /**
     * A fixed id makes each new notification replace the previous one.
     */
    private static final int NOTIFICATION_ID = 1;
    private final Context context;

    public NotificationUtils(Context context) {
        this.context = context;
    }

    /** Posts title and message on the app's channel; tapping it opens MainActivity. */
    public void showSmallNotification(String title, String message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = context.getString(R.string.default_notification_channel_id);
        // Channels exist only from API 26; an existing channel is left as it is, keeping its first
        // settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, MainActivity.class);
        // Android 12 and later require a mutability flag on each PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_stat_t)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
