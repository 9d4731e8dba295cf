/*
 * Loads a view animation from a resource id and starts it on the receiver view, optionally
 * attaching a listener before it starts.
 */
package com.core.lib.extensions.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

fun View.setAnimation(anim: Int, listener: Animation.AnimationListener) {
    val myAnim = AnimationUtils.loadAnimation(context, anim)
    myAnim.setAnimationListener(listener)
    this.startAnimation(myAnim)
}

fun View.setAnimation(anim: Int) {
    val myAnim = AnimationUtils.loadAnimation(context, anim)
    this.startAnimation(myAnim)
}
