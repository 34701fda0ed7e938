/*
 * Feeds hand-built RemoteMessage objects straight into the app's two Firebase messaging services
 * and into the NotificacionesPush receiver. The shadow notification manager records what each one
 * posts. MyFirebaseMessagingService turns data messages into a notification that opens Index.
 * NotificationFirebase reacts only to notification payloads and opens RegistrarAnimalActivity. The
 * receiver posts a Notification passed in its intent, unless it is told to keep quiet while the
 * app's process is in front.
 */
package siam.sigaind.com.siiam.PushNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;
import java.util.List;

import siam.sigaind.com.siiam.Ganaderia.RegistrarAnimalActivity;
import siam.sigaind.com.siiam.General.NotificacionesPush;
import siam.sigaind.com.siiam.Index;
import siam.sigaind.com.siiam.Launch;

/** Push messages as Firebase hands them to the app's services, and the notifications they post. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private Application app;
    /**
     * Shadow of the app's NotificationManager. Lets a test count posted notifications and read
     * them back by id.
     */
    private ShadowNotificationManager notifications;

    /**
     * Seeds the company through Launch so the services run against a configured app. The returned
     * database is closed at once.
     */
    @Before
    public void aValidatedCompany() {
        Launch.seed().close();
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Builds a data-only message. A null argument leaves its key out entirely rather than sending
     * an empty value.
     */
    private static RemoteMessage data(String title, String message) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("12345@fcm.googleapis.com");
        if (title != null) builder.addData("title", title);
        if (message != null) builder.addData("message", message);
        return builder.build();
    }

    @Test
    public void aDataMessagePostsANotificationThatOpensTheLauncher() throws Exception {
        // The manifest must route the Firebase messaging action to exactly one service in this
        // package, and that service must be MyFirebaseMessagingService.
        List<ResolveInfo> receivers = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(1, receivers.size());
        assertEquals(MyFirebaseMessagingService.class.getName(), receivers.get(0).serviceInfo.name);

        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(data("Programación", "Lote 4: cosecha mañana"));

        // The service posts under notification id 0.
        Notification shown = notifications.getNotification(0);
        assertEquals("Programación", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Lote 4: cosecha mañana", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // Firing the content intent starts the next activity, which the shadow application
        // records.
        shown.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Index.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Proves Index can actually be built from the intent the notification carries.
        Robolectric.buildActivity(Index.class, opened).setup();
    }

    @Test
    public void eachDataMessageReplacesTheLastAndMissingKeysLeaveTheirLineEmpty() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(data("Primero", "uno"));
        // The second message has no title key, and it replaces the first because both use the same
        // id.
        service.onMessageReceived(data(null, "dos"));

        // One notification remains, and its title line is null rather than left over from
        // "Primero".
        assertEquals(1, notifications.size());
        Notification shown = notifications.getNotification(0);
        assertNull(shown.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals("dos", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aDataMessageIsPostedOnAChannelThatExists() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(data("Programación", "Lote 4: cosecha mañana"));

        String canal = notifications.getNotification(0).getChannelId();
        assertNotNull(canal);
        // The channel named on the notification must have been created on the manager.
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(canal));
    }

    @Test
    public void theLivestockServiceShowsOnlyNotificationPayloadsAndOpensTheAnimalForm() throws Exception {
        NotificationFirebase service = Robolectric.buildService(NotificationFirebase.class).create().get();
        // A data-only message produces no notification from this service.
        service.onMessageReceived(data("Vacuna", "solo datos"));
        assertEquals(0, notifications.size());

        Bundle fcm = new Bundle();
        fcm.putString("from", "12345");
        // The "gcm.n." keys are how Firebase marks a bundle as a notification message with a title
        // and body, so the RemoteMessage built from it carries a notification payload.
        fcm.putString("gcm.n.e", "1");
        fcm.putString("gcm.n.title", "Vacunación");
        fcm.putString("gcm.n.body", "Registre el animal 0457");
        service.onMessageReceived(new RemoteMessage(fcm));

        Notification shown = notifications.getNotification(0);
        assertEquals("Vacunación", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Registre el animal 0457", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        shown.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(RegistrarAnimalActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theReceiverPostsUnderTheGivenIdUnlessAskedToStayQuietWhileTheAppIsInFront() {
        Notification aviso = new Notification.Builder(app, "c").setContentTitle("Aviso").build();
        NotificacionesPush receiver = new NotificacionesPush();
        // "valActiva" set to true asks the receiver to stay silent when the app is in front.
        Intent quiet = new Intent().putExtra("notificacion", aviso).putExtra("notificacionId", 7).putExtra("valActiva", true);

        ActivityManager.RunningAppProcessInfo front = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        front.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        // Makes the app's process report foreground importance to ActivityManager.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(front));
        receiver.onReceive(app, quiet);
        assertEquals(0, notifications.size());

        // Without "valActiva" the receiver posts even in front, under the id given in
        // "notificacionId".
        receiver.onReceive(app, new Intent().putExtra("notificacion", aviso).putExtra("notificacionId", 7));
        assertEquals("Aviso", notifications.getNotification(7).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // Once the process reports cached importance, the quiet flag no longer suppresses the
        // notification.
        front.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(front));
        receiver.onReceive(app, new Intent().putExtra("notificacion", aviso).putExtra("valActiva", true));
        // The intent has no id extra, so this notification lands under id 0 beside the earlier id
        // 7, giving two in total.
        assertEquals(2, notifications.size());
        assertEquals("Aviso", notifications.getNotification(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
