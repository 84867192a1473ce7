/*
 * Tracks which activity is in the foreground by listening to application lifecycle callbacks: a
 * resume records the activity and a pause of that same activity clears it. Tracking starts only
 * after registerCallback hooks the tracker into an Application, and all other lifecycle events are
 * ignored.
 */
package com.unity3d.ads.core.internal

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

internal class ActivityReferenceTracker : Application.ActivityLifecycleCallbacks {
    // The activity in front, held weakly so that a finished activity can still be collected.
    @Volatile
    var currentActivity: WeakReference<Activity>? = null
        private set

    fun registerCallback(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Identity check, so a pause of an activity that is no longer the current one leaves the
        // newer record in place.
        if (currentActivity?.get() === activity) {
            currentActivity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmField
        val instance = ActivityReferenceTracker()
    }
}
