package host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The run command's host (build/run.sh): starts the app as Android does, from its launcher intent or from a VIEW
 * intent given as -Dapp.url, on the app's own class as a device starts it ([DeviceApplication]), and reads commands
 * from standard input, one a line: `tap <visible text or view id>`, `press <same>` (a long press), `type <view id> <text>`, `enter <view id>` (the
 * keyboard's action key), `scroll <list id>` (to its end), `permit allow|deny` (the system's
 * permission prompt), `page <web view id> <Interface.method> [text arguments]` (what the page's script calls), `back`, `show`, `shot <file>`, `quit`. After each it prints the activity shown and the
 * visible text of its views. It holds the host's part only: the app's own code does the rest.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    @Test
    fun run() {
        val app = AppDriver().start(System.getProperty("app.url").orEmpty())
        app.show()
        app.shot(System.getProperty("app.shot", "target/screen.png"))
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
                    "shot" -> { app.shot(arg.ifEmpty { "target/screen.png" }); continue }
                    "back" -> app.back()
                    "tap" -> touch(app, arg) { app.tap(arg) }
                    "press" -> touch(app, arg) { app.press(arg) }
                    "type" -> arg.split(' ', limit = 2).let { (id, text) -> touch(app, id) { app.type(id, text).also { if (!it) println("no text field '$id'") } } }
                    "enter" -> if (!app.enter(arg)) println("no text field '$arg'")
                    "scroll" -> if (!app.scroll(arg)) println("no list '$arg'")
                    "page" -> arg.split(' ').let { a -> if (!app.page(a[0], a.getOrElse(1) { "" }, *a.drop(2).toTypedArray())) println("no page bridge '$arg'") }
                    "permit" -> if (!app.answerPermissions(arg == "allow")) println("no permission prompt")
                    else -> { println("commands: tap, press, type, enter, scroll, page, permit, back, show, shot, quit"); continue }
                }
            } catch (e: Exception) {
                println("error: $e")
            }
            if (app.closed) { println("the app has closed"); break }
            app.show()
        }
    }

    /** Looks for the view once (find waits for it), then touches it, or says why a finger can't (disabled, no room, off the screen). */
    private fun touch(app: AppDriver, key: String, action: () -> Boolean) {
        val view = app.find(key)
        if (view == null) println("no view '$key'") else app.untouchable(view)?.let { println("'$key' $it") } ?: action()
    }
}
