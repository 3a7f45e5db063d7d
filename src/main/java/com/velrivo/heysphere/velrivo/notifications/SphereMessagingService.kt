package com.velrivo.heysphere.velrivo.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import b.h.a.a_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.i.EventBusProvider
import com.velrivo.heysphere.velrivo.i.a.EventPayload
import com.velrivo.heysphere.velrivo.splash.SplashActivity
import com.zwerl.zwerl.R
import java.util.Date

class SphereMessagingService : FirebaseMessagingService() {

    companion object {

        private val TAG = "SphereMessagingService"
    }


    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)

        // The string is matched against the map's values, not its keys. The event is posted
        // whether or not a notification is shown below.
        if (message?.h()?.containsValue("requested_agent_online") == true) {
            EventBusProvider.getInstance().post(EventPayload())
        }

        // A system notification is built only while BaseActivity.startedCount is zero; otherwise
        // this message shows nothing.
        if (BaseActivity.startedCount == 0 && message != null)
            showNotification(message)

    }

    private fun showNotification(message: RemoteMessage) {

        val title = message.h()["title"]
        val body = message.h()["body"]

        // Both title and body are required; if either is missing, no notification is posted.
        if (message.i() == null && title != null && body != null) {
            val intent = Intent(this, SplashActivity::class.java)

            // Every payload entry is copied as an extra, so SplashActivity gets the full data map.
            for (m in message.h()) {
                intent.putExtra(m.key, m.value)
            }

            val pendingIntent = PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_ONE_SHOT)

            val notificationBuilder = NotificationCompat
                    .Builder(this, "main_channel")
                    .c(title)
                    .d(R.drawable.ic_notification_small)
                    .setStyle(NotificationCompat.BigTextStyle().a(body))
                    .b(body)
                    .a(true)
                    .a(a_2.a(this, R.color.blue))
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .a(pendingIntent)


            // last five digits of the current time in milliseconds
            val NOTIFICATION_ID = Date().time.toString().let { it.substring(it.length - 5) }
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The ID is in the range 0..99999, and leading zeros are dropped, e.g. time
            // 1234567890123 gives "90123", which becomes 90123. Two messages whose times share the
            // last five digits get the same ID, and the later one replaces the earlier.
            notificationManager.notify(NOTIFICATION_ID.toInt(), notificationBuilder.a())
        }
    }
}
