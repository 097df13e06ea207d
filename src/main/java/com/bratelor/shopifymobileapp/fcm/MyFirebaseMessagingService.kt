/*
 * Turns incoming Firebase Cloud Messaging intents into system notifications that reopen the app at
 * a chosen screen. handleIntent reads the title, body, image and link extras, parses link as JSON
 * into a FirebaseNotification, and passes everything to sendNotification with a new id.
 * sendNotification chooses SplashActivity extras from the link's type and wraps them in a
 * PendingIntent. It can also download the image with Glide for a large icon and big picture, then
 * makes sure the channel exists and posts the notification. onNewToken only logs the token.
 */
package com.bratelor.shopifymobileapp.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.gson.Gson
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.encodeProductID
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.repository.models.responseModel.FirebaseNotification
import com.bratelor.shopifymobileapp.ui.splash.SplashActivity
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * notificationId serves both as the PendingIntent request code and as the notify id, so
     * posting again with an existing id replaces that notification.
     */
    private fun sendNotification(
        title: String,
        body: String?,
        imageUrl: String?,
        firebaseNotification: FirebaseNotification?,
        notificationId: Int
    ) {
        var pendingIntent: PendingIntent? = null
        // A null type, from a missing or unparsable link, falls into else and opens SplashActivity
        // with no extras, just as "home" does. For example, a link of
        // {"type":"page","handle":"faq"} gives a pageHandle extra of "faq".
        val intent = when (firebaseNotification?.type) {
            "collection" -> {
                Intent(this, SplashActivity::class.java)
                    .putExtra("collectionHandle", firebaseNotification.handle)
                    .putExtra("collectionId", firebaseNotification.id)
                    .putExtra("title", firebaseNotification.title)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            "product" -> {
                // Unlike the other cases, product also clears the existing task, so the app starts
                // fresh. If id is null, the extra is null.
                Intent(this, SplashActivity::class.java)
                    .putExtra("ProductKey", firebaseNotification.id?.encodeProductID())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            "home" -> {
                Intent(this, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            "page" -> {
                Intent(this, SplashActivity::class.java)
                    .putExtra("pageHandle", firebaseNotification.handle)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            else -> {
                Intent(this, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        // From Android 12 a PendingIntent must state its mutability. The request code is the
        // notification's id, so each notification keeps its own extras. If creation throws,
        // pendingIntent stays null and tapping the notification does nothing.
        try {
            pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    this,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT
                )
            }
        } catch (ignored: Exception) {
        }

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // BigTextStyle lets a long body expand, and it is replaced below if an image loads.
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_notification)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setColor(ContextCompat.getColor(this, R.color.colorWhite))

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // A null or blank URL skips the download. If loading fails, the exception is caught and
        // the notification is still posted with text only.
        imageUrl?.apply {
            if (this.isNotBlank()) {
                try {
                    val imageRequestBuilder = Glide.with(this@MyFirebaseMessagingService)
                        .asBitmap()
                        .load(this)
                    // Blocks until the image has been loaded at its original size
                    val imageSizedFutureTarget = imageRequestBuilder.submit()

                    // Glide's FutureTarget.get throws on the main thread, so this relies on
                    // handleIntent, which FirebaseMessagingService calls on a background thread.
                    val bitmapImage = imageSizedFutureTarget.get()
                    notificationBuilder.setLargeIcon(bitmapImage)
                    notificationBuilder.setStyle( NotificationCompat.BigPictureStyle().bigPicture(bitmapImage))
                } catch (e: Exception) {
                    e.printStackTrace()
                    print(Unit)
                }
            }
        }

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one given to the builder, or the notification is not
            // shown on Android 8 and later. Creating a channel that already exists does not reset
            // the user's settings for it.
            val channel = NotificationChannel(
                channelId,
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    /**
     * The token is only logged here and is not sent anywhere by this method.
     */
    override fun onNewToken(token: String) {
        Timber.d("Firebase token: $token")
    }

    /**
     * Overriding handleIntent instead of onMessageReceived lets this code read the raw extras of
     * every incoming intent. super runs first, so the library's own handling still happens.
     */
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        val extras = intent.extras
        var firebasePayloadTitle: String? = null
        var firebasePayloadBody: String? = null
        var firebasePayloadImage: String? = null
        var firebasePayloadLink: FirebaseNotification? = null
        if (extras != null) {
            // Only these four keys are read, and other keys are ignored. If a key appears with a
            // non-string value, getStringExtra gives null.
            for (key in extras.keySet()) {
                when (key) {
                    "title" -> firebasePayloadTitle = intent.getStringExtra(key)
                    "body" -> firebasePayloadBody = intent.getStringExtra(key)
                    "image" -> firebasePayloadImage = intent.getStringExtra(key)
                    "link" -> {
                        val valueString = intent.getStringExtra(key)
                        // Malformed JSON is logged and turned into null, which leads to the
                        // default SplashActivity intent.
                        firebasePayloadLink = try {
                            Gson().fromJson(valueString, FirebaseNotification::class.java)
                        } catch (e: Exception) {
                            Timber.e(e)
                            null
                        }
                    }
                }
            }
            // Notifications are not shown when the app runs under this one package name.
            if (packageName != "com.hulkapps.preview") {
                // A title is required; a message without one posts no notification.
                firebasePayloadTitle?.let {
                    sendNotification(
                        it,
                        firebasePayloadBody,
                        firebasePayloadImage,
                        firebasePayloadLink,
                        Utils.getUniqueNotificationId()
                    )
                }
            }
        }
    }
}
