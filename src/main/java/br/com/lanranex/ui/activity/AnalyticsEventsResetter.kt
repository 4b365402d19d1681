/*
 * Clears the view model's pending analytics event by setting it to null, ignoring the event passed
 * in.
 */
package br.com.lanranex.ui.activity

internal class AnalyticsEventsResetter(private val activity: MainActivity) : (Pair<String, Array<out Pair<String, Any?>>>?) -> Unit {
    override fun invoke(pair: Pair<String, Array<out Pair<String, Any?>>>?) {
        activity.pgwebViewModel.receiveAnalyticsEvents.value = null
    }
}
