/*
 * Creates a NotificationCompat builder for a given context and notification channel id.
 */
package ads;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public interface NotificationBuilderFactory {
    NotificationCompat.Builder createNotificationBuilder(Context context, String channelId);
}
