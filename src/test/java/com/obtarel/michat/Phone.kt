package com.obtarel.michat

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.shadows.ShadowContentResolver
import java.io.File
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.base.initAppData
import com.obtarel.michat.helper.DataStoreHelper
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mmkv.MMKV
import androidx.datastore.DataStore
import androidx.datastore.preferences.Preferences
import androidx.datastore.preferences.createDataStore
import androidx.datastore.preferences.edit
import sun.misc.Unsafe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.view.WindowManagerGlobal
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.time.Duration

/**
 * Plays the phone around the app under Robolectric: starts the launcher activity as a launcher
 * would, starts each activity the app asks for, finishes what the app finishes, delivers results,
 * and reads and works the screen (texts, buttons, fields, dialogs, toasts).
 */
class Phone {
    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int, val caller: Activity?, val intent: Intent)

    private val stack = ArrayList<Entry>()
    /** Finished activities, stopped: Android destroys one a while after the screen behind it shows. */
    private val closing = ArrayList<Pair<ActivityController<out Activity>, Long>>()
    private companion object {
        var lastTap = 0L
        val phones = ArrayList<Phone>()
    }
    val app: android.app.Application get() = ApplicationProvider.getApplicationContext()

    private val store: DataStore<Preferences>

    init {
        Backend.start()
        // A new process: the screens an earlier phone left open end with its process (in this JVM they would
        // still take the app's events, such as a 401's sign-out, and write to this phone's store).
        phones.forEach { it.end() }
        phones.clear()
        phones.add(this)
        // The phone's location switch is on.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A fresh install. The tests of a run share one JVM, and with it the app's singletons: MMKV
        // moves to this test's files, DataStoreHelper gets a new store there (the old one may wait
        // forever on a write queued for an earlier test's main thread), the session kept in memory goes.
        MMKV.initialize(app)
        val f = DataStoreHelper::class.java.getDeclaredField("mDataStore")
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        @Suppress("DEPRECATION")
        store = app.createDataStore("mi_chat_datastore_${System.nanoTime()}")
        unsafe.putObject(unsafe.staticFieldBase(f), unsafe.staticFieldOffset(f), store)
        storing { store.data.first() } // read once, as the app's own store is by the time a screen shows
        MiChatApplication.userInfo = null
        com.blankj.utilcode.util.Utils.init(app) // its foreground/top-activity tracking follows this test's app
        // Starts an earlier phone of this test left unplayed are not this phone's.
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    val top: Activity get() = stack.last().controller.get()

    /** Starts the launcher activity named in the manifest. */
    fun launch(): Phone {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).first().activityInfo
        start(intent.setClassName(app, info.name), -1, null)
        return settle()
    }

    /**
     * Starts the app as [user] after an earlier sign-in on this phone: the agreement was accepted and the
     * session the login stored (token, id, IM signature) is still there; [expired]: the server has
     * since ended that session.
     */
    fun launchSignedIn(user: MutableMap<String, Any?>, expired: Boolean = false): Phone {
        @Suppress("UNCHECKED_CAST")
        val token = (Backend.login(user)["tokenInfo"] as Map<String, Any?>)["tokenValue"] as String
        if (expired) Backend.tokens.remove(token)
        storing {
            DataStoreHelper.setUserToken(token)
            DataStoreHelper.setUserId(user["id"] as Int)
            DataStoreHelper.setUserSig(user["txyimToken"] as String)
            DataStoreHelper.setSysNotice(true)
            initAppData()
        }
        return launch()
    }

    /** Runs a store's write off the main thread, keeping the main looper going until it is done. */
    private fun storing(block: suspend () -> Unit) {
        val job = CoroutineScope(Dispatchers.IO).launch { block() }
        val end = System.currentTimeMillis() + 10000
        while (!job.isCompleted) {
            check(System.currentTimeMillis() < end) { "the app's store did not answer" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
    }

    /**
     * Ends the app as when its process ends (before the phone starts as someone else): the activities, dialogs and
     * the session held in memory go; what the app stored stays.
     */
    fun close(): Phone {
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        MiChatApplication.userInfo = null
        MiChatApplication.userId = null
        MiChatApplication.userToken = null
        MiChatApplication.userSig = null
        V2TIMManager.getInstance().logout(null)
        end()
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        return this
    }

    /** Destroys the screens, as the process's end does. */
    private fun end() {
        for ((i, e) in stack.withIndex().reversed())
            runCatching { (if (i == stack.size - 1) e.controller.pause() else e.controller).stop().destroy() }
        closing.forEach { runCatching { it.first.destroy() } }
        stack.clear()
        closing.clear()
    }

    /** Puts a picture in the phone's gallery (the media store), as if taken earlier; returns its file. */
    fun addPicture(name: String): File {
        val f = File(app.getExternalFilesDir(null), name)
        f.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        gallery.files.add(f)
        return f
    }

    private val gallery by lazy { Gallery().also { ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, it) } }

    /** The phone's media store: the pictures put in its gallery. */
    class Gallery : ContentProvider() {
        val files = ArrayList<File>()
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            val cols = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
            return MatrixCursor(cols).apply {
                files.forEachIndexed { i, f ->
                    addRow(cols.map { c -> when (c) {
                        MediaStore.MediaColumns._ID -> i + 1; MediaStore.MediaColumns.DATA -> f.path
                        MediaStore.MediaColumns.SIZE -> f.length(); MediaStore.MediaColumns.DATE_MODIFIED -> f.lastModified() / 1000
                        MediaStore.MediaColumns.MIME_TYPE -> "image/png"; MediaStore.MediaColumns.DISPLAY_NAME -> f.name; else -> null
                    } })
                }
            }
        }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** Starts an activity as another app or the system would (a push, a share, a pay result). */
    fun open(intent: Intent): Phone {
        start(intent, -1, null)
        return settle()
    }

    private fun start(intent: Intent, requestCode: Int, caller: Activity?) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // As on Android: the one in front pauses, the new one comes to the front, then the one behind stops.
        val behind = stack.lastOrNull()?.controller?.pause()
        val c = Robolectric.buildActivity(cls, intent).setup()
        behind?.stop()
        // A new task that clears the old one: the activities under it are closed.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0) {
            stack.forEach { it.controller.get().finish(); it.controller.destroy() }
            stack.clear()
        }
        stack.add(Entry(c, requestCode, caller, intent))
    }

    /** Turns the phone: the activity in front is rebuilt from its saved state. */
    fun rotate(): Phone {
        stack.last().controller.recreate()
        return settle()
    }

    /** Pulls the list in front down to reload it (the pull-to-refresh gesture). */
    fun pullDown(): Phone {
        (views().firstOrNull { it is RefreshLayout } as? RefreshLayout ?: throw AssertionError("no list to pull\n${screen()}")).autoRefresh(0)
        return settle()
    }

    /** Presses and holds a view (such as a hold-to-talk button) for a while, then lifts the finger. */
    fun hold(id: Int, millis: Long = 2000): Phone {
        val v = byId(id) ?: throw AssertionError("no view ${app.resources.getResourceEntryName(id)}\n${screen()}")
        fun touch(action: Int) = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1f, 1f, 0)
            .also { v.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        touch(MotionEvent.ACTION_UP)
        return settle()
    }

    /** Swipes the list in front up by a screen, to show what is below. */
    fun scrollDown(): Phone {
        val v = views().firstOrNull { (it is RecyclerView || it is ScrollView || it is NestedScrollView) && it.canScrollVertically(1) }
            ?: throw AssertionError("nothing to scroll\n${screen()}")
        v.scrollBy(0, v.height)
        return settle()
    }

    /** Scrolls down the list in front until [text] shows. */
    fun scrollTo(text: String): Phone {
        while (find(text) == null) scrollDown()
        return this
    }

    /** Presses the keyboard's action key (send, done, ...) in a field. */
    fun submit(id: Int): Phone {
        val v = byId(id) as? TextView ?: throw AssertionError("no field ${app.resources.getResourceEntryName(id)}\n${screen()}")
        v.onEditorAction(v.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION)
        return settle()
    }

    /** Whether the user allows the permissions the app asks for (the system's permission dialog). */
    var allowPermissions = true
    private var answeredPermission: Any? = null

    private val answers = ArrayList<Pair<Set<String>, (Intent, Boolean) -> Intent?>>()

    /**
     * The next time the app starts one of activities [cls] (class names, or an action such as the camera's), it
     * is not started: [reply] plays it (a picker, the camera, another app), told whether a result is awaited, and
     * the intent it returns comes back as the OK result (null: cancelled).
     */
    fun answer(vararg cls: String, reply: (start: Intent, forResult: Boolean) -> Intent?): Phone {
        answers += cls.toSet() to reply
        return this
    }

    /** Runs the app until it is idle: posted work, background replies, started and finished activities. */
    fun settle(millis: Long = 3000): Phone {
        val end = System.currentTimeMillis() + millis
        var quiet = 0
        while (System.currentTimeMillis() < end && quiet < 5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            closing.removeAll { (c, at) -> (System.currentTimeMillis() - at > 500).also { if (it) c.destroy() } }
            var moved = false
            // Robolectric records each start twice (plain and for-result): take both, start it once,
            // on top of the activity that is in front.
            val next = shadowOf(app).nextStartedActivity
            // (a plain start is recorded as one for result with request code -1)
            val forResult = stack.lastOrNull()?.let { shadowOf(it.controller.get()) }
                ?.takeIf { next != null && it.peekNextStartedActivityForResult()?.intent?.filterEquals(next) == true }
                ?.nextStartedActivityForResult?.takeIf { it.requestCode >= 0 }
            val answer = next?.let { n -> answers.firstOrNull { (n.component?.className ?: n.action) in it.first } }
            if (answer != null) {
                answers.remove(answer)
                val data = answer.second(next!!, forResult != null)
                if (forResult != null) shadowOf(top).receiveResult(next, if (data != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
                moved = true
            } else if (next != null && next.component != null) {
                start(next, forResult?.requestCode ?: -1, stack.lastOrNull()?.controller?.get())
                moved = true
            }
            // The system asks the user for the permissions the front activity requests.
            val asked = stack.lastOrNull()?.let { shadowOf(it.controller.get()).lastRequestedPermission }
            if (asked != null && asked !== answeredPermission) {
                answeredPermission = asked
                if (allowPermissions) shadowOf(app).grantPermissions(*asked.requestedPermissions)
                val granted = if (allowPermissions) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { granted })
                moved = true
            }
            for (e in stack.toList()) {
                val a = e.controller.get()
                if (a.isFinishing) {
                    val s = shadowOf(a)
                    // The one behind comes back to the front (restarted, then its result, then resumed).
                    val wasTop = e === stack.last()
                    e.controller.pause().stop()
                    closing.add(e.controller to System.currentTimeMillis())
                    stack.remove(e)
                    if (wasTop) stack.lastOrNull()?.controller?.restart()
                    if (e.requestCode >= 0 && e.caller != null && !e.caller.isDestroyed) {
                        shadowOf(e.caller).receiveResult(e.intent, s.resultCode, s.resultIntent)
                    }
                    if (wasTop) stack.lastOrNull()?.controller?.resume()
                    moved = true
                }
            }
            quiet = if (moved) 0 else quiet + 1
            Thread.sleep(30)
        }
        return this
    }

    /** Waits until the condition holds, keeping the app running. */
    fun waitFor(what: String, millis: Long = 30000, cond: () -> Boolean): Phone {
        val end = System.currentTimeMillis() + millis
        while (!cond()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what\n${screen()}")
            settle(300)
        }
        return this
    }

    fun waitForText(text: String, millis: Long = 30000) = waitFor("\"$text\"", millis) { find(text) != null }

    /** Root views on screen, bottom to top (activities, dialogs, popups). */
    private fun windows(): List<View> {
        // Activities behind the front one, and closing ones, are covered: their windows don't show (the front one's dialogs do,
        // even one it opened before its own window was added).
        val behind = (stack.dropLast(1).map { it.controller } + closing.map { it.first }).map { it.get().window?.decorView }.toSet()
        return WindowManagerGlobal.getInstance().windowViews.filter { it.isShown && it !in behind }
    }

    private fun walk(v: View, out: MutableList<View>) {
        if (!v.isShown) return
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), out)
    }

    private fun views(): List<View> = windows().reversed().flatMap { w -> ArrayList<View>().also { walk(w, it) } }

    private fun label(v: View): String? = when (v) {
        is TextView -> v.text?.toString()?.takeIf { it.isNotBlank() } ?: (v as? EditText)?.hint?.toString()
        else -> v.contentDescription?.toString()
    }

    /** The topmost visible view showing [text] (whole text, else a part of it). */
    fun find(text: String): View? {
        val all = views()
        return all.firstOrNull { label(it) == text } ?: all.firstOrNull { label(it)?.contains(text) == true }
    }

    /** How many visible views show exactly [text]. */
    fun count(text: String): Int = views().count { label(it) == text }

    /** A visible view of this id in the topmost window that has one. */
    fun byId(id: Int): View? = views().firstOrNull { it.id == id }

    /**
     * Ticks the box of this id once it shows and the app's store has written what was queued (a box that
     * shows a stored choice is set again on each write), tapping again until it holds.
     */
    fun tick(id: Int): Phone {
        waitFor("the box") { byId(id) is CompoundButton }
        storing { store.edit { } } // an edit waits for those queued before it
        return settle().waitFor("the box ticked") { (byId(id) as CompoundButton).isChecked.also { if (!it) tap(id) } }
    }

    /** Taps like a person: never twice within the app's 500 ms guard against double taps (singleClick, by the
     *  wall clock), on a screen that has taken in what arrived meanwhile. */
    private fun click(v: View) {
        Thread.sleep(maxOf(lastTap + 600 - System.currentTimeMillis(), 100))
        shadowOf(Looper.getMainLooper()).idle()
        v.performClick()
        lastTap = System.currentTimeMillis()
    }

    fun tap(text: String): Phone {
        var v: View? = find(text) ?: throw AssertionError("no \"$text\" on screen\n${screen()}")
        while (v != null && !v.isClickable) v = v.parent as? View
        click(v ?: throw AssertionError("\"$text\" is not clickable"))
        return settle()
    }

    /** Taps the view of this id, or (as a finger does) the clickable view it lies in. */
    fun tap(id: Int): Phone {
        var v: View? = byId(id) ?: throw AssertionError("no view ${app.resources.getResourceEntryName(id)}\n${screen()}")
        while (v != null && !v.isClickable) v = v.parent as? View
        click(v ?: byId(id)!!)
        return settle()
    }

    /**
     * Drags a finger [dy] pixels up (negative) or down over the view of this id, then holds still before
     * lifting (no fling), as in turning a wheel.
     */
    fun drag(id: Int, dy: Float): Phone {
        val v = byId(id) ?: throw AssertionError("no view ${app.resources.getResourceEntryName(id)}\n${screen()}")
        val t = SystemClock.uptimeMillis()
        fun ev(action: Int, at: Long, y: Float) = MotionEvent.obtain(t, at, action, v.width / 2f, y, 0)
        val y0 = v.height / 2f
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, t, y0))
        for (i in 1..20) v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, t + 16L * i, y0 + dy * minOf(i, 5) / 5))
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, t + 336, y0 + dy))
        return settle()
    }

    fun type(id: Int, text: String): Phone {
        val v = byId(id) as? EditText ?: throw AssertionError("no field ${app.resources.getResourceEntryName(id)}\n${screen()}")
        v.setText(text)
        return settle()
    }

    fun back(): Phone {
        val d = ShadowDialog.getLatestDialog()
        if (d != null && d.isShowing && d.window?.decorView in windows()) d.onBackPressed() else top.onBackPressed()
        return settle()
    }

    /** The latest toast's text (a toast with its own view: that view's texts). */
    val toast: String? get() = ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let { v ->
        ArrayList<View>().also { walkAll(v, it) }.mapNotNull { label(it) }.joinToString(" ").ifEmpty { null }
    }

    private fun walkAll(v: View, out: MutableList<View>) {
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walkAll(v.getChildAt(i), out)
    }

    /** What the screen shows: the activity, then each window's texts, buttons and fields. */
    fun screen(): String {
        val sb = StringBuilder("== ${stack.lastOrNull()?.controller?.get()?.javaClass?.simpleName ?: "(no activity)"}\n")
        for (w in windows()) {
            val vs = ArrayList<View>().also { walk(w, it) }
            val lines = vs.mapNotNull { v ->
                val name = if (v.id > 0) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
                val text = label(v) ?: return@mapNotNull null
                val kind = when {
                    v is EditText -> "field"
                    v is CompoundButton -> if (v.isChecked) "[x]" else "[ ]"
                    v.isClickable -> "button"
                    else -> "text"
                }
                "  $kind${name?.let { " #$it" } ?: ""}: $text"
            }
            if (lines.isNotEmpty()) sb.append("-- ${w.javaClass.simpleName}\n").append(lines.joinToString("\n")).append('\n')
        }
        toast?.let { sb.append("-- toast: $it\n") }
        return sb.toString()
    }
}
