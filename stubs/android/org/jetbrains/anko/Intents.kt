// Stand-in for Anko's startActivity (Anko is served by no registry here): only the call that the app makes.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Starts the activity [T] with each pair as a string extra. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    // Every value becomes a string here, unlike Anko, which keeps Int, Boolean and other supported
    // types as typed extras.
    params.forEach { intent.putExtra(it.first, it.second?.toString()) }
    startActivity(intent)
}
