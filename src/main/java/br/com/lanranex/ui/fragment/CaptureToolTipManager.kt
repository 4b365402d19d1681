package br.com.lanranex.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import br.com.lanranex.R
import br.com.lanranex.extensions.color
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.pwdata.PWINFO
import com.tomergoldst.tooltips.ToolTip
import com.tomergoldst.tooltips.ToolTipsManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Delay in milliseconds before a shown tooltip is dismissed, so 5 seconds.
 */
private const val TIMEOUT_DURATION = 5_000L

/**
 * <p>Used to manage the <strong>information tooltip</strong> on capture screen.</p>
 */
class CaptureToolTipManager {

    /**
     * Stores the [ToolTipsManager].
     */
    private val toolTipsManager by lazy {
        ToolTipsManager()
    }

    /**
     * Listener of manager.
     */
    private var listener: CaptureToolTipListener? = null

    /**
     * Timeout job to auto dismiss after show.
     */
    private var jobTimeout: Job? = null

    /**
     * Set up a listener of events.
     * @param listener [CaptureToolTipListener]
     */
    fun setCaptureToolTipListener(listener: CaptureToolTipListener) {
        this.listener = listener
    }

    /**
     * Invoked to dismiss all toolTips, hide the button and cancel the timeout.
     * @param button to set invisible.
     */
    fun destroy(button: ImageButton) {
        // The pending timeout is cancelled as well, so it cannot dismiss tooltips after destroy.
        toolTipsManager.dismissAll()
        button.visibility = View.GONE
        jobTimeout?.cancel()
    }

    /**
     * Sets up the tooltip for the capture, if its identifier has a message.
     * @param capture object of capture
     * @param button to observe click.
     * @param viewAnchor [ViewGroup] anchor.
     */
    fun build(capture: Capture, button: ImageButton, viewAnchor: ViewGroup) {
        // With no message the button is left untouched, so it is only made visible for known
        // identifiers.
        val (message, args) = getMessage(capture)
        message?.let {
            // The arguments fill the resource placeholders in order: for installments, minimum
            // value first, then maximum value.
            val text = viewAnchor.context.getString(it, *args)
            setTooltip(button, viewAnchor, text)
        }
    }

    /**
     * Text message mapped with identifier of capture.
     * @param capture object of capture
     * @return Code of resources and maybe arguments, else null.
     */
    private fun getMessage(capture: Capture): Pair<Int?, Array<Any>> {
        // Compared against the PWINFO short codes, so identificador must convert to a Short.
        val identifier = capture.identificador.toShort()
        return when (identifier) {
            PWINFO.AUTHMNGTUSER.short -> Pair(R.string.tooltip_password_tip, arrayOf())
            PWINFO.INSTALLMENTS.short -> Pair(
                R.string.tooltip_installments_tip, arrayOf(
                    capture.minValue,
                    capture.maxValue
                )
            )
            else -> Pair(null, arrayOf())
        }
    }


    /**
     * Set up tooltip with [ToolTip.Builder].
     * @param button to observe click.
     * @param viewAnchor [ViewGroup] anchor.
     * @param message text message.
     */
    private fun setTooltip(button: ImageButton, viewAnchor: ViewGroup, message: String) {
        button.visibility = View.VISIBLE
        button.isFocusable = false
        button.isFocusableInTouchMode = false
        button.setOnClickListener {

            // Tooltips are looked up by button id, so clicks while one is already showing are
            // ignored.
            if (isNotShowing(toolTipsManager, button)) {
                showTooltip(button, viewAnchor, message)
            }
        }
    }

    /**
     * Check if tooltip showing.
     * @param toolTipsManager [ToolTipsManager] object.
     * @param button to observe click.
     */
    private fun isNotShowing(toolTipsManager: ToolTipsManager, button: ImageButton): Boolean {
        val toolTipFound = toolTipsManager.find(button.id)
        return toolTipFound == null
    }

    /**
     * Show tooltip with builder.
     * @param button to observe click.
     * @param viewAnchor [ViewGroup] anchor.
     * @param message text message.
     */
    private fun showTooltip(button: ImageButton, viewAnchor: ViewGroup, message: String) {
        val builder = ToolTip.Builder(viewAnchor.context, button, viewAnchor, message, 3)
        builder.setAlign(1)
        builder.setBackgroundColor(viewAnchor.context.color(R.color.carbon))
        builder.setGravity(2)
        // Stops an older timeout from dismissing this new tooltip early.
        jobTimeout?.cancel()
        listener?.preShowing()
        toolTipsManager.show(builder.build())
        // Null when the view has no lifecycle owner; the tooltip then stays until clicked away or
        // destroy is called.
        jobTimeout = timeout(toolTipsManager, button, TIMEOUT_DURATION)
        listener?.postShowing()
    }

    /**
     * Create timeout hide after [duration]
     * @param toolTipsManager [ToolTipsManager] for hide.
     * @param view view to create scope.
     * @param duration of delay to dismiss all
     * @return [Job] coroutine to hide automatically, or null without a lifecycle owner
     */
    private fun timeout(toolTipsManager: ToolTipsManager, view: View, duration: Long) =
        view.findViewTreeLifecycleOwner()?.lifecycleScope?.launchWhenResumed {
            // launchWhenResumed suspends this block while the lifecycle is below resumed, so the
            // delay can last longer than duration.
            delay(duration)
            // Dismisses every tooltip held by this manager, not only the one for this button.
            toolTipsManager.dismissAll()
        }

}
