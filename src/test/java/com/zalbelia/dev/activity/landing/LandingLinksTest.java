/*
 * Checks two ways the landing screen is reached from outside the app: tapping a posted push
 * notification and opening a custom-scheme link. The first test hands two Firebase messages to the
 * messaging service. It then picks the one titled for shop 101 from the notification manager's
 * posted list and replays that notification's content intent. The second test opens a link naming
 * shop 203 for a user signed in to the other mall. Both tests end in shownShop, which waits for
 * the shop detail fragment and reads the shop from its arguments.
 */
package com.zalbelia.dev.activity.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.zalbelia.dev.StandInTest;
import com.zalbelia.dev.StartApp;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.fragment.shop.shopsdetail.ShopsDetailFragment;
import com.zalbelia.dev.notification.MyFirebaseMessagingService;
import com.zalbelia.dev.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * What the landing screen opens from outside the app: a push notification's tap, a link.
 */
public class LandingLinksTest extends StandInTest {
    /**
     * Passed as the last argument of every StartApp.run call in this class.
     */
    private static final long WAIT = 2000;

    @Test
    public void tappingTheOlderOfTwoNotificationsOpensItsOwnShop() throws Exception {
        StartApp.run(StartApp.launchIntent(), "PDC", null, WAIT);
        // Granted before the two messages are handled, because handling them is when the service
        // posts its notifications.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Two messages with distinct message ids and shops, handled in order, so the one for shop
        // 101 is the older.
        service.onMessageReceived(push("m1", "101"));
        service.onMessageReceived(push("m2", "102"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());
        // The test does not rely on the order of the posted list: it takes the notification titled
        // "Shop 101", which push builds from shop id 101, and otherwise the other one.
        Notification older = "Shop 101".equals(shown.get(0).extras.getString(Notification.EXTRA_TITLE)) ? shown.get(0) : shown.get(1);
        // The intent saved inside the notification's PendingIntent is started the way a tap would
        // start it.
        LandingActivity landing = (LandingActivity) StartApp.run(shadowOf(older.contentIntent).getSavedIntent(), null, null, WAIT);

        // Shop 101 rather than 102 shows that the older notification kept its own target after the
        // second one arrived.
        assertEquals(101, shownShop(landing).getId());
    }

    @Test
    public void linkToTheOtherMallsShopOpensThatShopInItsMall() throws Exception {
        // a signed-in user of PDC (a guest's app rests on the sign-in screen, which takes links)
        StartApp.signedIn("PDC", "ana@example.com", "Secret123");
        // The link's shopId query names the shop, and the path names the mall, which differs from
        // the one the user signed in to.
        LandingActivity landing = (LandingActivity) StartApp.run(StartApp.launchIntent()
                .setData(Uri.parse("zalbelia://open/shoppla?shopId=203")), null, null, WAIT);

        assertTrue(AppUtils.isPLASelected(landing));
        assertEquals(203, shownShop(landing).getId());
    }

    /**
     * A Firebase message with a notification block whose deep link points at a shop.
     */
    private static RemoteMessage push(String messageId, String shopId) {
        Bundle bundle = new Bundle();
        bundle.putString("google.message_id", messageId);
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Shop " + shopId);
        bundle.putString("gcm.n.body", "New in store");
        // Plain data keys beside the gcm.n.* notification keys; the first test expects this shopId
        // to end up as the shown shop.
        bundle.putString("deeplink", "shoppdc");
        bundle.putString("shopId", shopId);
        return new RemoteMessage(bundle);
    }

    private static GetShopResponse shownShop(LandingActivity landing) throws InterruptedException {
        // Polls for up to 5000 ms until the shown fragment is a ShopsDetailFragment, and fails the
        // test otherwise.
        assertTrue(StartApp.waitFor(() -> StartApp.shownFragment(landing) instanceof ShopsDetailFragment, 5000));
        // The shop is read back from the fragment's "shop_detail" argument, so the id check tests
        // what the screen was actually given.
        return (GetShopResponse) StartApp.shownFragment(landing).getArguments().getSerializable("shop_detail");
    }
}
