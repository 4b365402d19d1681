/*
 * Adds a View extension that replaces the click listener with one that writes a debug line
 * describing the click and then runs the given listener.
 */
package br.com.velmeno.core.extensions

import android.util.Log
import android.view.View
import android.widget.TextView

fun View.setAnalyticClickListener(
    parentEvent: String = C6PayAnalytics.ButtonClickEvent,
    vararg params: Pair<String, Any>,
    listener: (View) -> Unit = { },
) {
    setOnClickListener(object : View.OnClickListener {
        val snapshotEvent = parentEvent
        val snapshotView = this@setAnalyticClickListener
        val snapshotParams = params
        override fun onClick(v: View?) {
            val debugBuilder = StringBuilder()
            debugBuilder.append("Event: ${snapshotEvent}, ")
            // getResourceEntryName throws for a view without a resource id, so the lookup falls
            // back to view_no_id.
            debugBuilder.append("ViewId: ${runCatching { snapshotView.resources.getResourceEntryName(snapshotView.id) }.getOrDefault("view_no_id")}, ")
            if (snapshotView is TextView) {
                debugBuilder.append("Text: ${snapshotView.text ?: "view_empty_text"}, ")
            }
            // toMap keeps the last value when params repeat a key.
            debugBuilder.append("ExtraParams: ${snapshotParams.toMap()}")
            Log.d("AnalyticsLogger", debugBuilder.toString())
            listener(v!!)
        }
    })

}
