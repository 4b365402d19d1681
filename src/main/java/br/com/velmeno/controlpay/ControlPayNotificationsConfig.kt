/*
 * Holds the notification sender id, hub name and listen connection string as global state;
 * populaNotificacao must run before any of them is read, or the read throws.
 */
package br.com.velmeno.controlpay

object ControlPayNotificationsConfig {

    lateinit var senderId: String
    lateinit var hubName: String
    lateinit var hubListenConnectionString: String

    fun populaNotificacao(){
        this.senderId= "YOUR_SENDER_ID"
        this.hubName= "notificationHub"
        this.hubListenConnectionString= "Endpoint=sb://notification-namespace.example/;SharedAccessKeyName=RootManageSharedAccessKey;SharedAccessKey=YOUR_SHARED_ACCESS_KEY"

    }
}
