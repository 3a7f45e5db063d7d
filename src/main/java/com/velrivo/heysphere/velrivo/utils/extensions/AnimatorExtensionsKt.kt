/*
 * Kotlin-style helpers that attach lambdas to an Animator's lifecycle callbacks.
 */
package com.velrivo.heysphere.velrivo.utils.extensions

import android.animation.Animator

/**
 * This returns the registered listener, so the caller can pass it to removeListener later.
 */
fun Animator.doOnEnd(action: (animator: Animator) -> Unit): Animator.AnimatorListener? = addListener(onEnd = action)

fun Animator.doOnStart(action: (animator: Animator) -> Unit): Animator.AnimatorListener? = addListener(onStart = action)

/**
 * Wraps the optional lambdas in one AnimatorListener, where callbacks left null do nothing. The
 * listener is registered and returned.
 */
fun Animator.addListener(onEnd: ((animator: Animator) -> Unit)? = null,
                         onStart: ((animator: Animator) -> Unit)? = null,
                         onCancel: ((animator: Animator) -> Unit)? = null,
                         onRepeat: ((animator: Animator) -> Unit)? = null): Animator.AnimatorListener{

    val listener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
            onRepeat?.invoke(animator)
        }

        override fun onAnimationEnd(animator: Animator) {
            onEnd?.invoke(animator)
        }

        override fun onAnimationCancel(animator: Animator) {
            onCancel?.invoke(animator)
        }

        override fun onAnimationStart(animator: Animator) {
            onStart?.invoke(animator)
        }
    }
    // This calls the Animator member that takes an AnimatorListener, not this extension, so it
    // registers the listener instead of recursing.
    addListener(listener)
    return listener
}
