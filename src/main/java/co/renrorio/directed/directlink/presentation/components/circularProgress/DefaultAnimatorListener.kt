/*
 * Implements every Animator.AnimatorListener callback, including both overloads that take
 * isReverse, with an empty body, and is open so a subclass can override any of them.
 */
package co.renrorio.directed.directlink.presentation.components.circularProgress

import android.animation.Animator

open class DefaultAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
    }

}
