package host

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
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
    private var startId = 0
    /** The intents the app started that no activity of its own takes: they leave the app for another app. */
    val left = ArrayList<Intent>()

    fun start(url: String = ""): AppDriver {
        val intent = if (url.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app.packageName)
        launch(intent, -1)
        settle()
        return this
    }

    /** Taps the shown view with this text, description or view id (or its clickable parent); false when there is none. */
    fun tap(key: String) = find(key)?.let { click(it); settle(); true } ?: false

    /** Types into the text field with this view id, or into the first one inside the view with this id. */
    fun type(id: String, text: String) = find(id)?.let(::field)?.let { it.setText(text); settle(); true } ?: false

    fun enter(id: String) = find(id)?.let(::field)?.let { it.onEditorAction(it.imeOptions and 0xff); settle(); true } ?: false

    fun back() { top.onBackPressed(); settle() }

    /** The texts the screen shows, with their view ids where they have one. */
    fun texts(): List<String> {
        val texts = ArrayList<String>()
        roots().forEach { root -> walk(root) { v -> if (v is TextView && v.isShown && v.text.isNotBlank()) texts.add("${label(v)}${v.text.toString().replace('\n', ' ')}") } }
        return texts
    }

    fun show() {
        println("== ${top.javaClass.name}")
        texts().forEach { println("  $it") }
    }

    private fun launch(intent: Intent, requestCode: Int) {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == app.packageName }?.name
        if (name == null) { println("no activity of this app takes $intent (it leaves the app)"); left.add(intent); return }
        stack.lastOrNull()?.first?.pause()
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        stack.add(controller to requestCode)
    }

    /** Lets the main looper, its clock and the app's background work run, runs the services the app starts, and
     * starts the activities it starts, as Android would. */
    fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // a frame's draw pass moves the views' scroll animations (a drawer sliding open, a pager settling)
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
                    it.resume()
                }
            }
            if (stack.isEmpty()) return
        }
    }

    private fun roots(): List<View> = listOfNotNull(top.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun label(v: View) = if (v.id != View.NO_ID && v.id ushr 24 == 0x7f) "[${v.resources.getResourceEntryName(v.id)}] " else ""

    fun find(key: String): View? {
        var found: View? = null
        roots().forEach { root -> walk(root) { v ->
            if (found == null && v.isShown && ((v is TextView && v.text.toString().equals(key, true)) || v.contentDescription?.toString() == key ||
                    (v.id != View.NO_ID && v.id ushr 24 == 0x7f && v.resources.getResourceEntryName(v.id) == key))) found = v
        } }
        return found
    }

    private fun field(v: View): EditText? =
        v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }

    /** Clicks the view or its clickable parent; a row of a list view is clicked as the list's item. */
    private fun click(v: View) {
        val parent = v.parent
        if (!v.isClickable && parent is AdapterView<*>) parent.getPositionForView(v).let { parent.performItemClick(v, it, parent.getItemIdAtPosition(it)) }
        else if (v.isClickable || parent !is View) v.performClick() else click(parent)
    }

    private fun walk(v: View, visit: (View) -> Unit) {
        visit(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), visit)
    }

    fun shot(path: String) {
        val root = top.window.decorView
        if (root.width == 0) {
            val metrics = app.resources.displayMetrics
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(path).absoluteFile.parentFile?.mkdirs()
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $path")
    }
}
