/*
 * Registers the device with an Azure notification hub under a fixed template for a set of
 * categories, using the hub settings and sender id injected by qualifier. The network call runs on
 * the IO dispatcher, and failures are caught and logged instead of thrown.
 */
package br.com.velmeno.controlpay.domain

import android.content.Context
import android.util.Log

import com.microsoft.windowsazure.messaging.NotificationHub

import br.com.velmeno.controlpay.di.HubListenConnectionString
import br.com.velmeno.controlpay.di.HubName
import br.com.velmeno.controlpay.di.SenderId

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ControlPayNotificationsImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @SenderId private val senderId: String,
    @HubName private val hubName: String,
    @HubListenConnectionString private val listenConnectionString: String
) {
    private val TAG = "ControlPayNotifications"

    // Registers a template for the given categories; returns the result of the log call, or -1 when registering fails
    suspend fun subscribeToCategories(categories: Set<String>, token:String): Int  {
        return withContext(Dispatchers.IO) {
            try {
                // A new hub client is built on every call, and nothing is cached between
                // subscriptions.
                val hub = NotificationHub(hubName, listenConnectionString, context)
                // Each category becomes a tag, and the literal $(Message) is a hub template
                // expression filled from the notification's properties.
                hub.registerTemplate(senderId, "simpleTemplate", "{\"data\":{\"message\":\"$(Message)\"}}", *categories.toTypedArray())

                val subscribed = "Subscribed for categories: $categories"
                Log.d(TAG, "Categorias subscritas: $subscribed ")
            } catch (e: Exception) {
                Log.d(TAG, "Failed to register - " + e.message)
                -1
            }
        }
    }
}
