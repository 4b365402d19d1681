/*
 * Logs an analytics line for a click on one view, then forwards the click to the activity and
 * increments two telemetry counters.
 */
package br.com.lanranex.ui.activity

import android.util.Log
import android.view.View
import android.widget.TextView

internal class AnalyticsClickListener(
    private val parentEvent: String,
    private val thisView: View,
    private val params: Array<out Pair<String, Any?>>,
    private val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val event = parentEvent
        val id = thisView.id
        // An id without a resource entry makes the lookup throw, and the name becomes view_no_id
        // instead.
        val name = runCatching { thisView.resources.getResourceEntryName(id) }.getOrDefault("view_no_id")
        // Non-text views add nothing here; a text view whose text is null logs view_empty_text.
        val text = (thisView as? TextView)?.let { "Text: ${ it.text?.toString() ?: "view_empty_text" }, " }.orEmpty()
        StringBuilder()
            .apply {
                append("Event: $event, ")
                append("ViewId: $name, ")
                append(text)
                append("ExtraParams: ${params.toMap()}")
            }
            .toString()
            .let {
                Log.d("AnalyticsLogger", it)
            }
        // The log line is written before the activity handles the click.
        activity.onClick(view)
        activity.telemetria.apply {
            lateralMenu++
            screenView++
        }
    }
}
