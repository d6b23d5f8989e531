package com.obtarel.framework.lifecycle

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

/**
 * One activity-result launcher, registered when [caller] is built, that hands each result to the
 * callback given with the launch that asked for it.
 */
class SimpleLauncher(caller: ActivityResultCaller) {
    private var mCallback: ActivityResultCallback<ActivityResult>? = null
    private val mLauncher = caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val callback = mCallback
        mCallback = null
        callback?.onActivityResult(it)
    }

    fun launch(intent: Intent, callback: ActivityResultCallback<ActivityResult>) {
        mCallback = callback
        mLauncher.launch(intent)
    }
}
