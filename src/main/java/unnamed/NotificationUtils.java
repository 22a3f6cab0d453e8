package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.fcm.FCMModel;
import lozi.loship_merchant.models.fcm.Notification;

/**
 * Shows a push message as a system notification whose tap starts the given intent. A new-order
 * notification goes to its own high-importance channel, the rest to the default channel.
 */
public final class NotificationUtils {
    public static final String CHANNEL_ORDER = "new_order";
    public static final String CHANNEL_DEFAULT = "default";

    private NotificationUtils() {
    }

    public static void showNotification(Context context, FCMModel model, Intent intent, Notification notification, boolean isNewOrder) {
        if (notification == null) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = isNewOrder ? CHANNEL_ORDER : CHANNEL_DEFAULT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(isNewOrder ? R.string.notification_channel_order : R.string.notification_channel_default),
                    isNewOrder ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Each notification gets its own id, so its pending intent keeps its own extras.
        int id = (int) (System.currentTimeMillis() & 0x7fffffff);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The push's message goes with the tap (as JSON, under "message"): RedirectActivity hands the
        // extras on, and DeepLinkPresenter reads the message's screen from them.
        if (model != null) intent.putExtra("message", new Gson().toJson(model));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getBody()))
                .setAutoCancel(true)
                .setPriority(isNewOrder ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }
}
