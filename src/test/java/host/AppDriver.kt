package host

import android.accounts.AccountManager
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The host's part of starting and driving the app as Android and a person would (the run command's [AppHost] and the
 * job tests use it): starts it from its launcher intent or a VIEW intent, lets its loopers and background work run,
 * runs the services and activities it starts, and finds, taps and types into the views it shows.
 */
class AppDriver {
    val app get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<Pair<ActivityController<out Activity>, Int>>()
    val top: Activity get() = stack.last().first.get()
    val closed get() = stack.isEmpty()
    /** The intents that no activity of this app takes (to another app: Play Store, browser, dialer …), in order. */
    val left = ArrayList<Intent>()
    private var startId = 0

    init {
        // A device ends the app's process when it calls System.exit; here the JVM is the host's, so the call is turned
        // into ProcessExit on the app's main thread and the driver ends the app's activities instead.
        val main = Looper.getMainLooper().thread
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkPermission(perm: java.security.Permission, context: Any?) {}
            override fun checkExit(status: Int) { if (Thread.currentThread() === main) throw ProcessExit() }
        })
    }

    class ProcessExit : SecurityException("the app ended its process")

    /** As the process's end and a new process do: the app's activities and the listeners it registered are gone; the app
     * is attached and created again by its own code, in the locale that it chose, so its graph is built anew for that
     * country (its requests, filter assets and stores); the activity it started before it ended starts next. */
    private fun endProcess() {
        println("the app ended its process (System.exit)")
        stack.asReversed().forEach { (controller, _) -> runCatching { if (!controller.get().isDestroyed) controller.pause().stop().destroy() } }
        stack.clear()
        ReflectionHelpers.getField<MutableMap<*, *>>(shadowOf(AccountManager.get(app)), "listeners").clear()
        val base = app.baseContext
        ReflectionHelpers.setField(app, "mBase", null)
        ReflectionHelpers.callInstanceMethod<Any>(app, "attachBaseContext", ReflectionHelpers.ClassParameter.from(Context::class.java, base))
        app.onCreate()
    }

    private fun act(action: () -> Unit) { try { action() } catch (e: ProcessExit) { endProcess() }; settle() }

    fun start(url: String = ""): AppDriver {
        // Robolectric made the app's process before the test; on a device it starts here, and Remote Config then
        // activates the values fetched in an earlier run: the stand-in's values now.
        // The fetch that the app's onCreate began may have asked the stand-in before the test or try set its values: it
        // ends first, then a fetch of its own.
        val config = FirebaseRemoteConfig.getInstance()
        val until = System.currentTimeMillis() + 60000
        repeat(2) { val fetched = config.fetch(0); while (!fetched.isComplete && System.currentTimeMillis() < until) Thread.sleep(10) }
        config.activate()
        // A device's display draws frames as its clock runs; Robolectric's default moves the clock on with each frame an
        // animation asks for (a story's five-second page ended at once). Here frames come as settle moves the clock.
        ShadowChoreographer.setPaused(true)
        val intent = if (url.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app.packageName)
        launch(intent, -1)
        settle()
        return this
    }

    /** Taps the shown view with this text, description (e.g. "Navigate up", the toolbar's drawer button) or view id (or its clickable parent); false when there is none,
     * or when a finger can't tap it ([untouchable]). */
    fun tap(key: String) = find(key)?.takeIf { untouchable(it) == null }?.let { act { click(it) }; true } ?: false

    /** Long-presses the shown view with this text, content description or view id (or its clickable parent), unless a finger can't. */
    fun press(key: String) = find(key)?.takeIf { untouchable(it) == null }?.let { act { clickable(it).performLongClick() }; true } ?: false

    /** Why a finger can't touch this view once its scrolling parents have brought it onto the screen, as a person scrolls
     * to it: it is disabled (the view that a finger on it reaches, it or its clickable parent), it has no room, or it is
     * still off the screen; null when it can. */
    fun untouchable(v: View): String? {
        // a finger's touch puts its window in touch mode: a button keeps no focus there for a list to scroll back to
        v.rootView.parent?.takeIf { it.javaClass.simpleName == "ViewRootImpl" }?.let { ReflectionHelpers.callInstanceMethod<Any>(it, "ensureTouchModeLocally", ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true)) }
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        step() // the frame that lays out what moved
        return when {
            !clickable(v).isEnabled -> "is disabled: a tap does nothing"
            v.width == 0 || v.height == 0 -> "has no room on the screen"
            !v.getGlobalVisibleRect(Rect()) -> "is off the screen"
            else -> null
        }
    }

    fun type(id: String, text: String) = find(id)?.let(::field)?.takeIf { untouchable(it) == null }?.let { focusDialog(); it.requestFocus(); it.setText(text); settle(); true } ?: false

    fun enter(id: String) = find(id)?.let(::field)?.let { it.onEditorAction(it.imeOptions and 0xff); settle(); true } ?: false

    fun back() = act { top.onBackPressed() }

    /** Answers the system's prompt for the permissions the app asked for last, as a person taps Allow or Don't allow. */
    fun answerPermissions(allow: Boolean) = shadowOf(top).lastRequestedPermission?.let { request ->
        if (allow) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val results = IntArray(request.requestedPermissions.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        act { top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results) }
        true
    } ?: false

    /** Scrolls the shown list or scroll view with this id to its end, as a person's swipe would. */
    fun scroll(id: String) = find(id)?.let { v ->
        when (v) {
            // Dragged a screen at a time, as a finger moves it; each drag lays the list out at once.
            is androidx.recyclerview.widget.RecyclerView -> {
                val across = v.layoutManager?.canScrollHorizontally() == true
                var screens = 0
                while (screens++ < 500 && (if (across) v.canScrollHorizontally(1) else v.canScrollVertically(1))) {
                    if (across) v.scrollBy(v.width, 0) else v.scrollBy(0, v.height)
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
            is android.widget.AbsListView -> v.setSelection(v.count - 1)
            is android.widget.ScrollView -> v.fullScroll(View.FOCUS_DOWN)
            else -> return@let false
        }
        settle(); true
    } ?: false

    /** Makes the call that the script of the page in the shown web view with this id (or inside it) makes to the app
     * ("Android.onMapViewCreated", then its text arguments), as its page does on a device; the host's web views run no script. */
    fun page(id: String, call: String, vararg args: String) = find(id)?.let { v ->
        var web: WebView? = null
        walk(v) { if (web == null && it is WebView) web = it }
        val (name, method) = call.split('.', limit = 2)
        val bridge = web?.let { shadowOf(it).getJavascriptInterface(name) } ?: return@let false
        act { bridge.javaClass.methods.first { it.name == method && it.parameterCount == args.size }.invoke(bridge, *args) }
        true
    } ?: false

    /** The texts the screen shows, with their view ids where they have one. */
    fun texts(): List<String> {
        val texts = ArrayList<String>()
        roots().forEach { root -> walk(root) { v ->
            if (v is TextView && v.isShown && v.text.isNotBlank()) texts.add("${label(v)}${seen(v.text).replace('\n', ' ')}")
            // A view that shows only a picture (a map's pin, an icon button) by its description.
            else if (v.isShown && !v.contentDescription.isNullOrBlank() && (v !is ViewGroup || v.childCount == 0)) texts.add("${label(v)}${seen(v.contentDescription)}")
        } }
        return texts
    }

    private var lastToast: Any? = null

    fun show() {
        println("== ${top.javaClass.name}")
        texts().forEach { println("  $it") }
        ShadowToast.getLatestToast()?.takeIf { it !== lastToast }?.let { toast ->
            lastToast = toast
            // A toast with a view of its own shows that view's texts.
            val text = ShadowToast.getTextOfLatestToast() ?: ArrayList<String>().also { l -> toast.view?.let { v -> walk(v) { if (it is TextView) l.add(it.text.toString()) } } }.joinToString(" ")
            println("  (toast) $text")
        }
    }

    private fun launch(intent: Intent, requestCode: Int) {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == app.packageName }?.name
        if (name == null) { println("no activity of this app takes $intent (it leaves the app)"); left.add(intent); return }
        stack.lastOrNull()?.first?.pause()?.windowFocusChanged(false)
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()) // its first frame attaches its views
        controller.windowFocusChanged(true)
        stack.add(controller to requestCode)
    }

    /** Lets the main looper, its clock, the views' animations and the app's background work run, runs the services the app starts, and
     * starts the activities it starts, as Android would. */
    fun settle() { repeat(40) { if (!step()) return } }

    /** One round of [settle]; false when the app has closed. */
    private fun step(): Boolean {
        focusDialog()
        try { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } catch (e: ProcessExit) { endProcess() }
        // A device's frames let the views' scrollers move on (a drawer sliding open, a pager settling).
        if (stack.isNotEmpty()) roots().forEach { root -> walk(root) { it.computeScroll() } }
        Thread.sleep(25)
        while (true) {
            val started = shadowOf(app).nextStartedActivity ?: break
            val forResult = stack.lastOrNull()?.first?.get()?.let { shadowOf(it).nextStartedActivityForResult }
            launch(started, forResult?.takeIf { it.intent.filterEquals(started) }?.requestCode ?: -1)
        }
        while (true) {
            val service = shadowOf(app).nextStartedService ?: break
            val name = service.component?.className ?: app.packageManager.resolveService(service, 0)?.serviceInfo?.name ?: continue
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(Class.forName(name) as Class<Service>, service).create().startCommand(0, ++startId)
        }
        while (stack.isNotEmpty() && (top.isFinishing || top.isDestroyed)) {
            val (controller, requestCode) = stack.removeAt(stack.size - 1)
            val finished = controller.get()
            if (!finished.isDestroyed) controller.pause().stop().destroy()
            stack.lastOrNull()?.first?.let {
                if (requestCode >= 0) shadowOf(it.get()).callOnActivityResult(requestCode, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
                it.resume().windowFocusChanged(true)
            }
        }
        // One that finished under the one it started (the splash under the dashboard) ends as well.
        stack.dropLast(1).filter { it.first.get().isFinishing }.forEach { stack.remove(it); it.first.stop().destroy() }
        // An activity that finished as it started the next one (during a service's run) leaves the next one to start.
        return stack.isNotEmpty() || shadowOf(app).peekNextStartedActivity() != null
    }

    /** The dialog shown last is visible and has the window focus, as on a device (a text field's drop-down shows only then). */
    private fun focusDialog() {
        if (stack.isEmpty()) return
        val root = shownDialogs().lastOrNull()?.window?.decorView
            ?.let { ReflectionHelpers.callInstanceMethod<Any>(it, "getViewRootImpl") } ?: return
        val yes = ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true)
        if (!ReflectionHelpers.getField<Boolean>(root, "mAppVisible")) ReflectionHelpers.callInstanceMethod<Any>(root, "dispatchAppVisibility", yes)
        if (!ReflectionHelpers.getField<View>(root, "mView").hasWindowFocus()) ReflectionHelpers.callInstanceMethod<Any>(root, "windowFocusChanged", yes)
        try { shadowOf(Looper.getMainLooper()).idle() } catch (e: ProcessExit) { endProcess() }
    }

    /** The top activity's window, then every dialog it shows (a sheet opened from a sheet leaves the first one shown), then its pop-ups. */
    private fun roots(): List<View> = listOf(top.window.decorView) + shownDialogs().mapNotNull { it.window?.decorView } + popups()

    private fun shownDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing && owner(it.context) === top }

    /** The pop-up windows the top activity shows (a drop-down's list of suggestions, a pop-up menu). */
    private fun popups() = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").filter {
        (it.layoutParams as? WindowManager.LayoutParams)?.type in 1000..1999 && it.isShown && owner(it.context) === top }

    private fun owner(c: Context): Context = if (c is ContextWrapper && c !is Activity) owner(c.baseContext) else c

    /** A text as a person sees it: without the invisible direction marks (U+200E, U+200F) that some locales' strings carry
     * (English in Thailand reads the libraries' en-XC strings, which wrap the English words in them). */
    private fun seen(text: CharSequence) = text.filterNot { Character.getType(it) == Character.FORMAT.toInt() }.toString()

    private fun label(v: View) = if (v.id != View.NO_ID && v.id ushr 24 == 0x7f) "[${v.resources.getResourceEntryName(v.id)}] " else ""

    /** The shown view with this text, content description or view id; as a person waits for what they look for, the app
     * runs on as in [settle] until it shows, for ten seconds at most. */
    fun find(key: String): View? {
        val until = System.currentTimeMillis() + 10000
        while (!closed) {
            lookup(key)?.let { return it }
            if (System.currentTimeMillis() > until || !step()) break
        }
        return null
    }

    private fun lookup(key: String): View? {
        var found: View? = null
        // The topmost window first: a dialog's button before a same-named view under it.
        roots().asReversed().forEach { root -> walk(root) { v ->
            if (found == null && v.isShown && ((v is TextView && seen(v.text).equals(key, true)) ||
                    v.contentDescription?.let(::seen).equals(key, true) ||
                    (v.id != View.NO_ID && v.id ushr 24 == 0x7f && v.resources.getResourceEntryName(v.id) == key))) found = v
        } }
        return found
    }

    private fun field(v: View): EditText? =
        v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }

    private fun clickable(v: View): View = if (v.isClickable || v.parent !is View) v else clickable(v.parent as View)

    /** Clicks the view or its clickable parent; a row of a list view is clicked as the list's item. */
    private fun click(v: View) {
        val parent = v.parent
        if (touchListener(v) != null) touch(v)
        else if (!v.isClickable && parent is AdapterView<*>) parent.getPositionForView(v).let { parent.performItemClick(v, it, parent.getItemIdAtPosition(it)) }
        else if (v.isClickable || parent !is View) v.performClick() else click(parent)
    }

    private fun touchListener(v: View) = ReflectionHelpers.getField<Any?>(v, "mListenerInfo")?.let { ReflectionHelpers.getField<Any?>(it, "mOnTouchListener") }

    /** A view that listens to touches (a swipe area, a drop-down that opens on touch) is tapped as a finger does: down, then up. */
    private fun touch(v: View) {
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            MotionEvent.obtain(now, now, it, v.width / 2f, v.height / 2f, 0).apply { v.dispatchTouchEvent(this); recycle() }
        }
    }

    private fun walk(v: View, visit: (View) -> Unit) {
        visit(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) v.getChildAt(i).takeUnless { offPage(v, it) }?.let { walk(it, visit) }
    }

    /** A pager's pages beside the one it shows lie off its sides: a person doesn't see them. */
    private fun offPage(pager: ViewGroup, page: View) = (pager is androidx.viewpager.widget.ViewPager && pager.width > 0 &&
        (page.right <= pager.scrollX || page.left >= pager.scrollX + pager.width)) ||
        // a ViewPager2's pages are the children of its list, which moves them rather than scrolling
        (pager.parent is androidx.viewpager2.widget.ViewPager2 && (page.right <= 0 || page.left >= pager.width))

    fun shot(path: String) {
        val root = top.window.decorView
        if (root.width == 0) {
            val metrics = app.resources.displayMetrics
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        // a check mark's or a ripple's animation, which isn't played here, shows as it ends, as a person sees it a moment later
        val roots = roots()
        roots.forEach { it.jumpDrawablesToCurrentState() }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // The dialogs and pop-ups it shows above it, as a person sees them: a pop-up where it was placed, a dialog in the middle.
        roots.drop(1).filter { it.width > 0 }.forEach { v ->
            val lp = v.layoutParams as WindowManager.LayoutParams
            if (lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            val popup = lp.type in 1000..1999
            canvas.save()
            canvas.translate((if (popup) lp.x else (root.width - v.width) / 2).toFloat(), (if (popup) lp.y else (root.height - v.height) / 2).toFloat())
            v.draw(canvas)
            canvas.restore()
        }
        File(path).absoluteFile.parentFile?.mkdirs()
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $path")
    }
}
