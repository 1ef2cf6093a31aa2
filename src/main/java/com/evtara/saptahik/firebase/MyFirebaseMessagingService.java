/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived reads four
 * data fields and, only when all are non-empty, passes them to showNotification. showNotification
 * builds the notification and asks getPendingIntent for the tap action, which is an article or a
 * model back stack chosen by the "type" field. Notification ids and PendingIntent request codes
 * both come from the current time, so successive messages normally get distinct ids and stay as
 * separate notifications.
 */
package com.evtara.saptahik.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.TaskStackBuilder;

import com.evtara.saptahik.R;
import com.evtara.saptahik.activities.ArticleDetailActivity;
import com.evtara.saptahik.activities.MainActivity;
import com.evtara.saptahik.activities.ModelDetailActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import android.support.v4.content.ContextCompat;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

  /**
   * Any exception while reading the data or showing the notification is swallowed, so a bad
   * message simply produces no notification.
   */
  @Override public void onMessageReceived(RemoteMessage remoteMessage) {
    try {
      String showId = remoteMessage.getData().get("id");
      String message = remoteMessage.getData().get("body");
      String type = remoteMessage.getData().get("type");
      String title = remoteMessage.getData().get("title");
      // All four of id, title, body and type must be present and non-empty. A message missing any
      // of them, or one whose data map is empty, is dropped without a notification.
      if (!(showId == null || showId.isEmpty()) && !(title == null || title.isEmpty())
          && !(message == null || message.isEmpty()) && !(type == null || type.isEmpty())) {
        showNotification(showId, title, message, type);
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * Returns null for any type other than "articles" or "models". The notification is still shown,
   * but it has no tap action.
   */
  private PendingIntent getPendingIntent(Context context, String showId, String type) {
    if (type.equals("articles")) {
      return createArticleIntent(showId, context);
    } else if (type.equals("models")) {
      return createModelIntent(showId, context);
    } else {
      return null;
    }
  }

  private PendingIntent createModelIntent(String showId, Context context) {
    Intent modelIntent = new Intent(context, ModelDetailActivity.class);
    modelIntent.putExtra("show_id", showId);
    modelIntent.putExtra("fromNotification", true);
    // The stack puts MainActivity, with 2 under "position", below ModelDetailActivity, so backing
    // out of the detail screen lands in MainActivity instead of leaving the app.
    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
    Intent mainIntent = new Intent(context, MainActivity.class);
    mainIntent.putExtra("position", 2);
    stackBuilder.addNextIntent(mainIntent);
    stackBuilder.addNextIntent(modelIntent);
    // The time-based request code keeps each notification's PendingIntent apart from earlier ones.
    // FLAG_UPDATE_CURRENT replaces the extras if an equal PendingIntent already exists.
    return stackBuilder.getPendingIntent((int) System.currentTimeMillis(),
        PendingIntent.FLAG_UPDATE_CURRENT);
  }

  private PendingIntent createArticleIntent(String showId, Context context) {
    Intent articleIntent = new Intent(context, ArticleDetailActivity.class);
    articleIntent.putExtra("show_id", showId);
    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
    // Adds the parent activities declared for ArticleDetailActivity in the manifest, so back
    // navigation has a stack to return through.
    stackBuilder.addParentStack(ArticleDetailActivity.class);
    stackBuilder.addNextIntent(articleIntent);
    return stackBuilder.getPendingIntent((int) System.currentTimeMillis(),
        PendingIntent.FLAG_UPDATE_CURRENT);
  }

  private void showNotification(String showId, String title, String message, String type) {
    PendingIntent pendingIntent = getPendingIntent(this, showId, type);

     Notification.Builder notificationBuilder;
    // From Android O a notification must name a channel. The channel is created on every message,
    // using the same id that is passed to the builder below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager mNotificationManager =
          (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
      NotificationChannel mChannel =
          new NotificationChannel("localNotification", getString(R.string.app_name),
              NotificationManager.IMPORTANCE_DEFAULT);
      mChannel.enableVibration(true);
      mNotificationManager.createNotificationChannel(mChannel);
      notificationBuilder = new Notification.Builder(this, "localNotification");
    } else {
      notificationBuilder = new Notification.Builder(this);
    }

    // The later setContentTitle(title) overwrites the app-name title, so the message title is what
    // shows. DEFAULT_ALL applies the default sound, vibration and lights.
    notificationBuilder.setContentTitle(getString(R.string.app_name))
        .setOngoing(false)
        .setAutoCancel(true)
        .setContentTitle(title)
        .setContentText(message)
        .setDefaults(Notification.DEFAULT_ALL);

    notificationBuilder.setContentIntent(pendingIntent);

    // Lollipop and later get a separate notification icon tinted with the primary colour; older
    // versions fall back to the launcher icon.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      notificationBuilder.setSmallIcon(R.drawable.ic_notification);
      notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
    } else {
      notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
    }

    NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
  }
}
