/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. onMessageReceived hands Marketing
 * Cloud pushes to the Marketing Cloud SDK. It builds its own notification only for other messages
 * that carry a notification payload. Both paths record a received event through AppUtils, with a
 * flag telling which path ran. showNotification builds the notification and a tap intent to
 * LandingActivity carrying deeplink extras, creates a channel on API 26 and up, and posts only
 * when POST_NOTIFICATIONS is granted. onNewToken stores the token in shared preferences and passes
 * it to the Marketing Cloud push manager.
 */
package com.zalbelia.dev.notification;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.utils.AppUtils;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            // Here we pass the RemoteMessage to the SDK
            MarketingCloudSdk.requestSdk(sdk -> sdk.getPushMessageManager().handleMessage(remoteMessage));
            // The true flag marks a Marketing Cloud push; the other path passes false.
            AppUtils.trackNotificationReceivedEvent(getApplicationContext(),remoteMessage.getMessageId(),true);

        }
        else //non marketing cloud messages handling here
        {
            // Data-only messages with no notification payload are neither shown nor tracked.
            if (remoteMessage.getNotification()!=null)
            {
                showNotification(remoteMessage);
                AppUtils.trackNotificationReceivedEvent(getApplicationContext(),remoteMessage.getMessageId(),false);
            }
        }
    }

    private void showNotification(RemoteMessage remoteMessage)
    {
        // This channel id only seeds the builder; on API 26 and up it is replaced by the "10001"
        // channel set further down.
        String CHANNEL_ID = "_messageId";

        Random random = new Random();
        NotificationCompat.Builder builder;
        Uri path = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, CHANNEL_ID);
        // getNotification() is non-null here because the only caller checks it first.
        builder.setContentTitle(remoteMessage.getNotification().getTitle());
        builder.setContentText(remoteMessage.getNotification().getBody());
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher_round_new));
        builder.setSmallIcon(R.drawable.ic_small_notification);
        builder.setAutoCancel(true);
        builder.setSound(path);
        Intent notifyIntent = new Intent(MyFirebaseMessagingService.this, LandingActivity.class);
        notifyIntent.putExtra("_messageId", remoteMessage.getMessageId());
        notifyIntent.putExtra("_sid", "PLA_PDC");
        // Ids are copied only when a "deeplink" key exists, and only the first present key in the
        // order messageId, dineId, shopId, offersId, eventId, trendsId is copied. For example,
        // data holding both shopId and eventId passes shopId alone, while the deeplink value
        // itself is always added.
        if (remoteMessage.getData().get("deeplink") != null) {
            if (remoteMessage.getData().get("messageId") != null)
                notifyIntent.putExtra("messageId", remoteMessage.getData().get("messageId"));
            else if (remoteMessage.getData().get("dineId") != null)
                notifyIntent.putExtra("dineId", remoteMessage.getData().get("dineId"));
            else if ((remoteMessage.getData().get("shopId") != null))
                notifyIntent.putExtra("shopId", remoteMessage.getData().get("shopId"));
            else if (remoteMessage.getData().get("offersId") != null)
                notifyIntent.putExtra("offersId", remoteMessage.getData().get("offersId"));
            else if (remoteMessage.getData().get("eventId") != null)
                notifyIntent.putExtra("eventId", remoteMessage.getData().get("eventId"));
            else if (remoteMessage.getData().get("trendsId") != null)
                notifyIntent.putExtra("trendsId", remoteMessage.getData().get("trendsId"));
            notifyIntent.putExtra("deeplink", remoteMessage.getData().get("deeplink"));

        }

        PendingIntent pendingIntent;
        // The random value can be negative or repeat; it serves as both request code and
        // notification id, so a repeat replaces the earlier notification with that id.
        int notificationId = random.nextInt();

        // From API 31 a PendingIntent must declare mutability; the request code is the id the
        // notification is shown with, so a new notification leaves the extras of older ones alone.
        if (android.os.Build.VERSION.SDK_INT >= 31)
            pendingIntent =  PendingIntent.getActivity(this, notificationId, notifyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        else
            pendingIntent =  PendingIntent.getActivity(this, notificationId, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        // The channel is created on every notification; recreating a channel with an existing id
        // does not reset its importance if the user has changed it.
        if (android.os.Build.VERSION.SDK_INT >= 26)
        {
            String notiChannel = "10001";
            String title = "PLA_PDC_NOTIFICATION_CHANNEL";
            NotificationChannel notificationChannel = new NotificationChannel(notiChannel, title, NotificationManager.IMPORTANCE_HIGH);
            builder.setChannelId(notiChannel);
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());
            notificationManagerCompat.createNotificationChannel(notificationChannel);
        }

        // The channel is already created before this check, so a denied permission still leaves
        // the channel in place but posts nothing.
        if (ActivityCompat.checkSelfPermission(MyFirebaseMessagingService.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        NotificationManagerCompat notificationCompat = NotificationManagerCompat.from(getApplicationContext());
        notificationCompat.notify(notificationId, builder.build());
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // The token is saved under "fcm_token" at once. Marketing Cloud receives it only later,
        // when its ready callback runs, which enables push before setting the token.
        SharedPreferenceManager.getInstance().setString(getApplicationContext(),"fcm_token", token);

        MarketingCloudSdk.requestSdk(new MarketingCloudSdk.WhenReadyListener() {
            @Override
            public void ready(@NonNull MarketingCloudSdk marketingCloudSdk) {

                marketingCloudSdk.getPushMessageManager().enablePush();
                marketingCloudSdk.getPushMessageManager().setPushToken(token);
            }
        });
    }
}
