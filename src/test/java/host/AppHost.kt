package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The run command's host (build/run.sh): starts the app as Android does, from its launcher intent or from a VIEW
 * intent given as -Dapp.url, with the manifest's application, and reads commands from standard input, one a line:
 * `tap <visible text or view id>`, `type <view id> <text>`, `enter <view id>` (the keyboard's action key), `back`,
 * `show`, `shot <file>`, `quit`. After each it prints the activity shown and the visible text of its views. It holds
 * the host's part only: the app's own code does the rest.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<Pair<ActivityController<out Activity>, Int>>()
    private val top get() = stack.last().first.get()

    @Test
    fun run() {
        val url = System.getProperty("app.url").orEmpty()
        val intent = if (url.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app.packageName)
        launch(intent, -1)
        settle()
        show()
        shot(System.getProperty("app.shot", "target/screen.png"))
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            val line = input.readLine()?.trim() ?: break
            val (cmd, arg) = (line.split(' ', limit = 2) + "").let { it[0] to it[1].trim() }
            try {
                when (cmd) {
                    "" -> continue
                    "quit" -> break
                    "show" -> Unit
                    "shot" -> { shot(arg.ifEmpty { "target/screen.png" }); continue }
                    "back" -> top.onBackPressed()
                    "tap" -> find(arg)?.let { clickable(it).performClick() } ?: println("no view '$arg'")
                    "type" -> arg.split(' ', limit = 2).let { (id, text) -> (find(id) as? EditText)?.setText(text) ?: println("no text field '$id'") }
                    "enter" -> (find(arg) as? EditText)?.let { it.onEditorAction(it.imeOptions and 0xff) } ?: println("no text field '$arg'")
                    else -> { println("commands: tap, type, enter, back, show, shot, quit"); continue }
                }
            } catch (e: Exception) {
                println("error: $e")
            }
            settle()
            show()
        }
    }

    private fun launch(intent: Intent, requestCode: Int) {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        if (name == null) { println("no activity of this app takes $intent (it leaves the app)"); return }
        stack.lastOrNull()?.first?.pause()
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        stack.add(controller to requestCode)
    }

    /** Lets the main looper, its clock and the app's background work run until the screen is quiet. */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
            while (true) {
                val started = shadowOf(app).nextStartedActivity ?: break
                val forResult = stack.lastOrNull()?.first?.get()?.let { shadowOf(it).nextStartedActivityForResult }
                launch(started, forResult?.takeIf { it.intent.filterEquals(started) }?.requestCode ?: -1)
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
            if (stack.isEmpty()) { println("the app has closed"); System.exit(0) }
        }
    }

    private fun roots(): List<View> = listOfNotNull(top.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun show() {
        println("== ${top.javaClass.name}")
        roots().forEach { root -> walk(root) { v -> if (v is TextView && v.isShown && v.text.isNotBlank()) println("  ${label(v)}${v.text.toString().replace('\n', ' ')}") } }
    }

    private fun label(v: View) = if (v.id != View.NO_ID && v.id ushr 24 == 0x7f) "[${v.resources.getResourceEntryName(v.id)}] " else ""

    private fun find(key: String): View? {
        var found: View? = null
        roots().forEach { root -> walk(root) { v ->
            if (found == null && v.isShown && ((v is TextView && v.text.toString().equals(key, true)) ||
                    (v.id != View.NO_ID && v.id ushr 24 == 0x7f && v.resources.getResourceEntryName(v.id) == key))) found = v
        } }
        return found
    }

    private fun clickable(v: View): View = if (v.isClickable || v.parent !is View) v else clickable(v.parent as View)

    private fun walk(v: View, visit: (View) -> Unit) {
        visit(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), visit)
    }

    private fun shot(path: String) {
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
