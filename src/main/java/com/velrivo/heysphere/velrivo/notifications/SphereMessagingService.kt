/*
 * Receives Firebase Cloud Messaging pushes, relays one kind of data message onto the app's event
 * bus and, when BaseActivity.startedCount is zero, turns data-only messages into a system
 * notification. onMessageReceived checks the data map first and then hands the message to
 * showNotification. showNotification builds a tap intent to SplashActivity that carries every data
 * entry as an extra, wraps it in a one-shot immutable PendingIntent and posts it on
 * "main_channel", creating that channel first on Android 8 and later.
 */
package com.velrivo.heysphere.velrivo.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.i.EventBusProvider
import com.velrivo.heysphere.velrivo.i.a.EventPayload
import com.velrivo.heysphere.velrivo.splash.SplashActivity
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection
import java.util.Date

class SphereMessagingService : FirebaseMessagingService() {

    companion object {

        private val TAG = "SphereMessagingService"
    }

    /**
     * Injection runs before super.onCreate, so injected members are set before the Firebase base
     * class starts its work.
     */
    override fun onCreate() {
        // Through the application's service injector (SphereMessagingServiceSubcomponent).
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // The string is matched against the data map's values, not its keys, so any field holding
        // "requested_agent_online" triggers the post, whether or not a notification follows.
        if (message?.data?.containsValue("requested_agent_online") == true) {
            EventBusProvider.getInstance().post(EventPayload())
        }

        if (BaseActivity.startedCount == 0 && message != null)
            showNotification(message)

    }

    private fun showNotification(message: RemoteMessage) {

        val title = message.data["title"]
        val body = message.data["body"]

        // Messages with a notification payload are skipped here, and data messages lacking either
        // title or body produce nothing.
        if (message.notification == null && title != null && body != null) {
            val intent = Intent(this, SplashActivity::class.java)

            // Every data entry, title and body included, reaches SplashActivity as a string extra.
            for (m in message.data) {
                intent.putExtra(m.key, m.value)
            }

            // The request code is the current millis truncated to Int, so PendingIntents made at
            // different moments usually get different codes and do not overwrite each other's
            // extras.
            val pendingIntent = PendingIntent.getActivity(this, Date().time.toInt(),
                    intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

            val notificationBuilder = NotificationCompat
                    .Builder(this, "main_channel")
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.ic_notification_small)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(this, R.color.blue))
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(pendingIntent)


            // last five digits of the current time in milliseconds
            val NOTIFICATION_ID = Date().time.toString().let { it.substring(it.length - 5) }
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The builder posts to "main_channel", which must exist from Android 8 on.
            if (android.os.Build.VERSION.SDK_INT >= 26)
                notificationManager.createNotificationChannel(NotificationChannel("main_channel", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))

            // Five digits always fit in an Int, at most 99999; IDs repeat every 100000 ms, and a
            // notification with a repeated ID replaces the earlier one.
            notificationManager.notify(NOTIFICATION_ID.toInt(), notificationBuilder.build())
        }
    }
}
