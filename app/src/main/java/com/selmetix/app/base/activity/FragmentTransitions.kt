/*
 * Replaces the visible fragment with a right-to-left slide, optionally adding it to the back
 * stack, and the slide reverses when that entry is popped. The JvmName keeps Java callers using
 * BaseActivityKt.
 */
@file:JvmName("BaseActivityKt")

package com.selmetix.app.base.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selmetix.app.R

/**
 * Shows the fragment in the activity's container (R.id.fragment in a WyndBaseActivity, such as
 * LocationPickActivity), sliding in from the right.
 */
fun FragmentActivity.showFragmentWithRightToLeftAnimation(fragment: Fragment, addToBackStack: Boolean) {
    // R.id.container is used when the layout has it; otherwise R.id.fragment is used.
    val transaction = supportFragmentManager
        .beginTransaction()
        .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
        .replace(if (findViewById<android.view.View>(R.id.container) != null) R.id.container else R.id.fragment, fragment)
    // The back stack entry is named by the canonical class name, which is null for an anonymous or
    // local fragment class.
    if (addToBackStack) transaction.addToBackStack(fragment.javaClass.canonicalName)
    // commit() runs the transaction later on the main thread and throws IllegalStateException once
    // the activity has saved its state.
    transaction.commit()
}

fun showFragmentWithRightToLeftAnimation(activity: AppCompatActivity, fragment: Fragment, addToBackStack: Boolean) =
    activity.showFragmentWithRightToLeftAnimation(fragment, addToBackStack)
