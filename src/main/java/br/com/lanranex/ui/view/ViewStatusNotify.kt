/*
 * A notification card that shows an icon, a message, an optional action button and an optional
 * settings button, styled from XML attributes resolved through a theme overlay. Callers change
 * visibility through visibility(), which calls beginVisibilityTransition before setting the new
 * state so that TransitionManager records both the start and the end states. When withTimeout was
 * called first, showing the card also launches a coroutine on the view tree's lifecycle scope that
 * hides the card again after the delay. After layout, both buttons get widened touch areas through
 * chained TouchDelegates on the root.
 */
package br.com.lanranex.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import br.com.lanranex.R
import br.com.lanranex.databinding.ViewStatusNotifyBinding
import br.com.lanranex.extensions.colorChangeAnimation
import com.google.android.material.card.MaterialCardView
import com.google.android.material.theme.overlay.MaterialThemeOverlay
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.SlideDistanceProvider
import kotlinx.coroutines.delay

/**
 * Added directly to hit-rect edges, so this is in pixels, not dp, and applies on all four sides of
 * each button.
 */
internal const val TOUCH_AREA_EXTEND = 36

/**
 * Default auto-hide delay in milliseconds, passed unchanged to delay().
 */
internal const val TIMEOUT_DURATION = 5000L

/**
 * Fade duration in milliseconds for show and hide transitions.
 */
internal const val VISIBILITY_FADE_DURATION = 87L

/**
 * The superclass constructor receives this wrapped context, so the card's own styling resolves
 * against Widget_ViewStatusNotify as the default overlay.
 */
internal fun Context.wrap(
    attrs: AttributeSet?,
    defStyleAttr: Int,
): Context = MaterialThemeOverlay.wrap(
    this,
    attrs,
    defStyleAttr,
    R.style.Widget_ViewStatusNotify,
)

/**
 * Values missing from both attrs and the defStyleAttr theme attribute fall back to
 * Widget_ViewStatusNotify.
 */
internal fun Context.obtainStyledAttributes(
    attrs: AttributeSet?,
    defStyleAttr: Int,
): TypedArray = obtainStyledAttributes(
    attrs,
    R.styleable.ViewStatusNotify,
    defStyleAttr,
    R.style.Widget_ViewStatusNotify,
)

class ViewStatusNotify @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.viewStatusNotifyStyle,
) : MaterialCardView(context.wrap(attrs, defStyleAttr), attrs, defStyleAttr) {
    // With attachToParent set to true, the inflated layout becomes a direct child of this card.
    private val binding = ViewStatusNotifyBinding.inflate(LayoutInflater.from(context), this, true)

    // Created once and reused; only its secondaryAnimatorProvider changes between calls.
    private val visibilityFadeTransition by lazy {
        MaterialFadeThrough().apply {
            interpolator = LinearInterpolator()
            duration = VISIBILITY_FADE_DURATION
        }
    }

    // Zero or a negative value means no auto-hide, because hasTimeout requires a value above zero.
    private var timeout: Long = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, defStyleAttr)
        initialize(typedArray)
        // Safe to recycle here because initialize reads every value synchronously.
        typedArray.recycle()
    }

    private fun initialize(attributes: TypedArray) {
        setIcon(attributes.getDrawable(R.styleable.ViewStatusNotify_notifyIcon))
        setTint(attributes.getColorStateList(R.styleable.ViewStatusNotify_notifyTint))
        setMessage(attributes.getString(R.styleable.ViewStatusNotify_notifyMessage))
        setActionIcon(attributes.getDrawable(R.styleable.ViewStatusNotify_notifyActionIcon))
        setActionPreferencesIcon(attributes.getDrawable(R.styleable.ViewStatusNotify_notifyActionPreferencesIcon))
        // Both flags default to false, so the action button starts INVISIBLE and the settings
        // button starts GONE.
        showAction(attributes.getBoolean(R.styleable.ViewStatusNotify_notifyShowAction, false))
        showSettingsPermissionAction(attributes.getBoolean(R.styleable.ViewStatusNotify_notifyShowSettingsPermissionAction, false))
        // Order matters: the posted runnables run in this order, so the settings delegate can wrap
        // the one installed for the action button.
        extendButtonActionTouchArea()
        extendButtonPermissionsActionTouchArea()
    }

    // Enlarges the tappable area of the button once it has been laid out
    private fun extendButtonActionTouchArea() {
        binding.root.post {
            val rect = Rect()
            binding.buttonAction.getHitRect(rect)
            // For example, a hit rect of (10,10,58,58) becomes (-26,-26,94,94).
            rect.left -= TOUCH_AREA_EXTEND
            rect.top -= TOUCH_AREA_EXTEND
            rect.right += TOUCH_AREA_EXTEND
            rect.bottom += TOUCH_AREA_EXTEND
            // A view holds only one touchDelegate, so the settings-button delegate replaces this
            // one and forwards to it.
            binding.root.touchDelegate = TouchDelegate(rect, binding.buttonAction)
        }
    }

    private fun extendButtonPermissionsActionTouchArea() {
        binding.root.post {
            val rect = Rect()
            binding.buttonActionConfig.getHitRect(rect)
            rect.left -= TOUCH_AREA_EXTEND
            rect.top -= TOUCH_AREA_EXTEND
            rect.right += TOUCH_AREA_EXTEND
            rect.bottom += TOUCH_AREA_EXTEND
            // The delegate already set for the action button keeps receiving events that this one
            // does not handle.
            val previous = binding.root.touchDelegate
            // The settings button gets the first chance at each event; if it does not handle the
            // event, the event falls through to the action-button delegate.
            binding.root.touchDelegate = object : TouchDelegate(rect, binding.buttonActionConfig) {
                override fun onTouchEvent(event: MotionEvent): Boolean =
                    super.onTouchEvent(event) || previous?.onTouchEvent(event) == true
            }
        }
    }

    // If the parent is not a ViewGroup, no transition runs and the visibility change happens
    // instantly.
    internal fun beginVisibilityTransition() {
        (parent as? ViewGroup)?.let { parent ->
            val transition = visibilityFadeTransition
            // This reads the visibility from before the change, so hiding a visible card slides
            // from BOTTOM and showing a hidden one slides from TOP.
            transition.secondaryAnimatorProvider = SlideDistanceProvider(
                if (visibility == VISIBLE) Gravity.BOTTOM else Gravity.TOP,
            )
            TransitionManager.beginDelayedTransition(parent, transition)
        }
    }

    private fun hasTimeout() = timeout > 0

    fun setIcon(@DrawableRes icon: Int) {
        setIcon(ContextCompat.getDrawable(context, icon))
    }

    private fun setIcon(icon: Drawable?) {
        binding.icon.setImageDrawable(icon)
    }

    private fun setTint(tint: ColorStateList?) {
        binding.icon.imageTintList = tint
        // The action button shares the icon's tint; the settings button keeps its own.
        binding.buttonAction.iconTint = tint
    }

    fun setMessage(@StringRes message: Int) {
        binding.message.setText(message)
    }

    fun setMessage(message: String?) {
        binding.message.text = message
    }

    fun getMessage(): String = binding.message.text.toString()

    private fun setActionIcon(@DrawableRes icon: Int) {
        setActionIcon(ContextCompat.getDrawable(context, icon))
    }

    private fun setActionIcon(icon: Drawable?) {
        binding.buttonAction.icon = icon
    }

    private fun setActionPreferencesIcon(icon: Drawable?) {
        binding.buttonActionConfig.icon = icon
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.message.setTextColor(color)
    }

    // Starts from the message's current default text color and calls setTextColor with each
    // intermediate color.
    fun setTextColorAnimation(@ColorInt color: Int) = colorChangeAnimation(
        colorStart = binding.message.textColors.defaultColor,
        colorEnd = color,
        colorChanged = ::setTextColor,
    )

    fun setCardBackgroundColorAnimation(@ColorInt color: Int) = colorChangeAnimation(
        colorStart = this.cardBackgroundColor.defaultColor,
        colorEnd = color,
        colorChanged = ::setCardBackgroundColor,
    )

    fun showAction(visible: Boolean) {
        // INVISIBLE keeps the button's layout space, unlike the settings button, which collapses
        // to GONE.
        binding.buttonAction.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun setOnActionListener(listener: OnClickListener) {
        binding.buttonAction.setOnClickListener(listener)
    }

    fun setOnSettingsPermissionAction(listener: OnClickListener) {
        binding.buttonActionConfig.setOnClickListener(listener)
    }

    fun showSettingsPermissionAction(visible: Boolean) {
        binding.buttonActionConfig.visibility = if (visible) VISIBLE else GONE
    }

    fun visibility(visible: Boolean) {
        beginVisibilityTransition()
        visibility = if (visible) VISIBLE else GONE
        if (visibility == VISIBLE) {
            if (hasTimeout()) {
                // A local copy, so a later withTimeout call does not change the delay of a hide
                // that is already scheduled.
                val timeout = timeout
                // With no lifecycle owner, for example when the card is not attached, nothing is
                // scheduled. Each show launches its own job, and no earlier job is cancelled.
                this.findViewTreeLifecycleOwner()?.lifecycleScope?.launchWhenResumed {
                    delay(timeout)
                    beginVisibilityTransition()
                    visibility = GONE
                }
            }
        }
    }

    fun toggleVisibility() {
        // Any visibility other than VISIBLE, including INVISIBLE, counts as hidden, so this call
        // shows the card.
        visibility(visibility != VISIBLE)
    }

    fun dismiss() {
        // Hides the card without a transition.
        visibility = View.GONE
    }

    // Only stores the value; it takes effect on the next visibility(true) call and returns this
    // for chaining.
    fun withTimeout(timeout: Long = TIMEOUT_DURATION): ViewStatusNotify {
        this.timeout = timeout
        return this
    }

    fun setCloseOnActionClick(): ViewStatusNotify {
        // Replaces any listener set earlier through setOnActionListener.
        setOnActionListener {
            dismiss()
        }
        return this
    }
}
