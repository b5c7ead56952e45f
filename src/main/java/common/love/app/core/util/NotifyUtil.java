/*
 * Posts one reminder notification whose tap reopens SplashActivity with the
 * launch-from-notification extra. A fixed id means a later call replaces the earlier notification
 * instead of adding another.
 */
package common.love.app.core.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;

/**
 * The reminder notification; tapping it starts the app as launched from the notification.
 */
public class NotifyUtil {
    public static final String CHANNEL_ID = "remind";
    public static final int NOTIFY_ID = 1;

    public static void sendNotification(Context context) {
        // Channels exist from Android 8 on and posting there needs one; creating it again with the
        // same id is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notify_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(SplashActivity.EXTRA_LAUNCH_FROM, 1);
        // NEW_TASK is needed because context may not be an activity; CLEAR_TOP drops screens above
        // an existing SplashActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with UPDATE_CURRENT reuses one pending intent and refreshes its extras;
        // newer Android versions require a mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notify_content))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(NOTIFY_ID, builder.build());
    }
}
