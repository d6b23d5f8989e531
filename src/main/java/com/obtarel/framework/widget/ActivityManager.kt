/*
 * Keeps one process-wide, ordered list of activities, which each activity must add itself to and
 * remove itself from so that lookups and batch finishing see the current stack. Insertion order
 * stands for stack order, so the last added counts as topmost. Class lookups match the exact
 * runtime class. The finishing helpers call finish on the stored activities.
 */
package com.obtarel.framework.widget

import android.app.Activity

object ActivityManager : IActivityManager {
    private val activities = mutableListOf<Activity>()

    override fun add(activity: Activity) {
        this.activities.add(activity)
    }

    override fun remove(activity: Activity) {
        this.activities.remove(activity)
    }

    override fun getActivitiesByClassName(clazz: Class<*>): List<Activity> {
        val activities: MutableList<Activity> =
            ArrayList()
        for (activity in this.activities) {
            // Exact class equality, so subclasses of clazz are not matched.
            if (activity.javaClass == clazz) {
                activities.add(activity)
            }
        }
        return activities
    }

    override fun getActivityByClassName(clazz: Class<*>): Activity? {
        val activities = getActivitiesByClassName(clazz)
        return if (activities.isNotEmpty()) activities[0] else null
    }

    override fun finishAll() {
        activities.forEach {
            it.finish()
        }
        activities.clear()
        System.gc()
    }

    override fun getAll(): List<Activity> {
        // Returns the live backing list, not a copy, so later add and remove calls show through
        // it.
        return activities
    }

    override fun getLastest(): Activity? {
        return if (activities.isNotEmpty()) activities[activities.size - 1] else null
    }

    override fun isTheLastest(activity: Activity): Boolean {
        // With an empty list getLastest is null, so this returns false.
        return activity == getLastest()
    }

    override fun clearComplexOfThis(clazz: Class<*>) {
        val activities = getActivitiesByClassName(clazz)
        if (activities.size > 1) {
            // With matches A1, A2, A3 in add order, A1 and A2 finish and A3, the newest, stays;
            // nothing is removed from the list here.
            for (i in 0 until activities.size - 1) {
                activities[i].finish()
            }
        }
    }

    override fun finishWithout(clazz: Class<Activity>) {
        activities.forEach {
            if (it::class.java != clazz) {
                it.finish()
            }
        }
    }

}
