/*
 * Extension functions that attach animator listeners to a LottieAnimationView, either as lambdas
 * or as a suspending wait for the animation's end. addListener and doOnEnd register a listener and
 * return it, so the caller can remove it later. waitToComplete suspends until onAnimationEnd fires
 * and then removes every listener on the view, including ones added through the other two
 * functions.
 */
package br.com.lanranex.extensions

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Each callback defaults to a no-op, so callers pass only the events they need.
 */
fun LottieAnimationView.addListener(
    onStart: (Animator) -> Unit = {},
    onEnd: (Animator) -> Unit = {},
    onRepeat: (Animator) -> Unit = {},
    onCancel: (Animator) -> Unit = {}
): Animator.AnimatorListener {
    val listener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) = onStart.invoke(animator)
        override fun onAnimationEnd(animator: Animator) = onEnd.invoke(animator)
        override fun onAnimationRepeat(animator: Animator) = onRepeat.invoke(animator)
        override fun onAnimationCancel(animator: Animator) = onCancel.invoke(animator)
    }
    addAnimatorListener(listener)
    return listener
}

/**
 * Only onAnimationEnd resumes the caller; cancel and repeat events are ignored, so an animation
 * that never ends keeps the caller suspended.
 */
@Suppress("MagicNumber")
suspend fun LottieAnimationView.waitToComplete() = withContext(Dispatchers.Default) {
    suspendCancellableCoroutine { continuation ->
        fun onEnd(animation: Animator) {
            continuation.resume(Unit)
            removeAllAnimatorListeners()
        }

        addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) = onEnd(animator)
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }
}

fun LottieAnimationView.doOnEnd(action: (Animator) -> Unit): Animator.AnimatorListener {
    val listener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) = action.invoke(animator)
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {}
    }
    addAnimatorListener(listener)
    return listener
}
