/*
 * Feeds data messages into MyFirebaseMessagingService and reads the notifications it posts through
 * the shadow NotificationManager; the Intents saved in a notification's contentIntent show which
 * screens a tap would open. Also checks that a token refresh is logged.
 */
package com.evtara.saptahik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evtara.saptahik.activities.ArticleDetailActivity;
import com.evtara.saptahik.activities.MainActivity;
import com.evtara.saptahik.activities.ModelDetailActivity;
import com.evtara.saptahik.firebase.MyFirebaseInstanceIDService;
import com.evtara.saptahik.firebase.MyFirebaseMessagingService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class PushTest extends AppTestCase {

    /** The notification that the message gave, or null. */
    private static Notification receive(String id, String title, String body, String type) {
        Map<String, String> data = new HashMap<>();
        data.put("id", id);
        data.put("title", title);
        data.put("body", body);
        data.put("type", type);
        // A null argument is stored as a null value under its key, as the "no type" case relies
        // on.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (title.equals(shadowOf(notification).getContentTitle().toString())) {
                return notification;
            }
        }
        return null;
    }

    private static Intent[] opened(Notification notification) {
        // Two Intents form a back stack: the main screen first, then the detail screen above it.
        return shadowOf(notification.contentIntent).getSavedIntents();
    }

    @Test
    public void anArticleMessageBecomesANotificationThatOpensTheArticleOverTheMainScreen() {
        Notification notification = receive("1001", "नयाँ फिल्म", "पोस्टर सार्वजनिक", "articles");
        assertEquals("नयाँ फिल्म", shadowOf(notification).getContentTitle().toString());
        assertEquals("पोस्टर सार्वजनिक", shadowOf(notification).getContentText().toString());
        Intent[] stack = opened(notification);
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(ArticleDetailActivity.class.getName(), stack[1].getComponent().getClassName());
        assertEquals("1001", stack[1].getStringExtra("show_id"));
    }

    @Test
    public void messageRules() {
        // An empty id or a missing type posts nothing.
        assertNull(receive("", "no id", "body", "articles"));
        assertNull(receive("1001", "no type", "body", null));

        Intent[] stack = opened(receive("22", "Aakriti", "photos", "models"));
        // A model message opens the main screen on tab 2, with the model screen fetching model 22
        // on top.
        assertEquals(2, stack[0].getIntExtra("position", 0));
        assertEquals(ModelDetailActivity.class.getName(), stack[1].getComponent().getClassName());
        assertEquals("22", stack[1].getStringExtra("show_id"));

        // A video message still posts a notification, but one with no tap action.
        assertNull(receive("5", "a video", "body", "videos").contentIntent);
    }

    @Test
    public void aTokenRefreshIsLogged() {
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        // The first entry under this tag is a debug line with the current token.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MyFirebaseIIDService");
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("Refreshed token: " + FirebaseInstanceId.getInstance().getToken(), logs.get(0).msg);
    }
}
