@file:JvmName("DialogFragmentSimpleViewKt")

package kotlinx.android.synthetic.main.dialog_fragment_simple.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.selmetix.app.R

/*
 * Stand-in for the view accessors that the Kotlin Android Extensions compiler plugin (Gradle only)
 * generates from layout/dialog_fragment_simple.xml: each one finds its view by id.
 */

val View.closeButton: ImageView get() = findViewById(R.id.closeButton)

val View.okButton: TextView get() = findViewById(R.id.okButton)

val View.cancelButton: Button get() = findViewById(R.id.cancelButton)

val View.dialog_title: TextView get() = findViewById(R.id.dialog_title)

val View.dialog_description: TextView get() = findViewById(R.id.dialog_description)

val View.loadingSpinner: ProgressBar get() = findViewById(R.id.loadingSpinner)
