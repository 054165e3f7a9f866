package app.base.client.share

import android.app.Activity
import android.content.Intent

/**
 * Opens the system share sheet with the app's name, to share the app with someone not yet a user.
 */
object ShareHelper {
    fun start(activity: Activity?) {
        activity ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, activity.applicationInfo.loadLabel(activity.packageManager).toString())
        activity.startActivity(Intent.createChooser(send, null))
    }
}
