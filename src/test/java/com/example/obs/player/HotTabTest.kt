/*
 * Robolectric tests for the hot tab and the call inspector, run against a local BackendServer fed
 * from files. HotTab points the network host at the server before building MainActivity. It then
 * waits until the first refresh has made four calls and the invite view is visible. waitUntil
 * advances the main looper in small steps with a ten-second limit. texts flattens a screen's
 * visible text for assertions, and StartRun overrides show to print each screen.
 */
package com.example.obs.player

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.request.BodyRequest
import com.example.obs.player.constant.*
import com.example.obs.player.model.*
import com.example.obs.player.ui.fragment.home.*
import com.example.obs.server.BackendServer
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog
import java.io.File
import java.nio.file.Files
import java.time.Duration

fun waitUntil(condition: () -> Boolean) {
    // Each round runs main-looper tasks due within 20 ms and sleeps 5 ms so network threads
    // progress; after 10 s, check throws IllegalStateException.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
}

/**
 * A hidden view yields nothing, even if its children are visible; a group joins its children's
 * non-empty texts one per line, depth first.
 */
fun View.texts(): String = when {
    visibility != View.VISIBLE -> ""
    this is TextView -> text.toString()
    this is ViewGroup -> (0 until childCount).map { getChildAt(it).texts() }.filter { it.isNotEmpty() }.joinToString("\n")
    else -> ""
}

class HotTab(dir: File = File("stubs/server")) {
    /**
     * The host must be set before the activity exists, since creating it starts the first refresh.
     */
    val backend = BackendServer(dir).also { NetConfig.host = it.start() }
    /**
     * isFirst is reset before setup, so each tab starts as a first run even after an earlier test.
     */
    val activity = buildActivity(MainActivity::class.java).also { AppConfig.isFirst = true }.setup().get()!!
    val list = activity.findViewById<RecyclerView>(R.id.list)!!

    init {
        // Four calls come from the first refresh; the invite view shows only after its config call
        // reports open.
        waitUntil { backend.server.requestCount == 4 && activity.findViewById<View>(R.id.invite)!!.visibility == View.VISIBLE }
    }

    fun rows() = (list.adapter as BindingAdapter).models.orEmpty()

    fun scrollToEnd() {
        // Binding the last row is what triggers load-more in the adapter shown, and 100 ms of
        // looper time lets that bind and the posted callback run.
        list.scrollToPosition(rows().size - 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}

@RunWith(RobolectricTestRunner::class)
open class HotTabTest {
    /**
     * Does nothing here; StartRun prints through it.
     */
    open fun show(title: String, text: String) {}

    @Test
    fun refreshBuildsRowsInOrderShowsNoticesOnceAndSkipsMalformedBanners() {
        val tab = HotTab()
        val rows = tab.rows()
        // Rows are expected as banners, notices, title type 0, hot games, title type 1, then 50
        // rooms: 55 rows on the first page.
        assertEquals(listOf("banner-now.png"), (rows[0] as HomeBannerModelList).list.map { it.image })
        assertEquals(1, (rows[1] as HomeNoticeDataList).list.size)
        assertEquals(listOf(3, 0, -1), (rows[3] as HomeHotGameModelList).list.map { it.barge })
        assertEquals(listOf(0, 1).map { HomeHotGameTitle(HomeGameTitleType(it)) }, listOf(rows[2], rows[4]))
        assertEquals((1..50).map { "Room $it" }, rows.drop(5))
        val dialog = getLatestAlertDialog()
        show("Hot tab", tab.activity.window.decorView.texts())
        show("Dialog", dialog.window!!.decorView.texts())
        // A second refresh makes four more calls, eight in all, yet the newest dialog must still
        // be the first, so notices aren't shown again.
        tab.activity.findViewById<PageRefreshLayout>(R.id.page)!!.refresh()
        waitUntil { tab.backend.server.requestCount == 8 }
        assertSame(dialog, getLatestAlertDialog())
        val dir = Files.createTempDirectory("server").toFile()
        File("stubs/server").copyRecursively(dir)
        // Corrupts the first "[{ in a copy of home-data.json. A tab built on that copy is expected
        // to show an empty banner row, while notices and the first title row stay as before.
        File(dir, "home-data.json").apply { writeText(readText().replaceFirst("\"[{", "\"{{")) }
        assertEquals(listOf(HomeBannerModelList(emptyList()), rows[1], rows[2]), HotTab(dir).rows().take(3))
    }

    @Test
    fun loadMoreAppendsAndStopsAtTotal() {
        val tab = HotTab()
        // Binding the last row starts page two, which adds one room: 55 + 1 = 56 rows, ending with
        // Room 51.
        tab.scrollToEnd()
        waitUntil { tab.rows().size == 56 }
        assertEquals("Room 51", tab.rows().last())
        // A second scroll must not load again: after 200 ms the server has still seen 5 calls,
        // four from refresh and one page.
        tab.scrollToEnd()
        show("Hot tab at the end", tab.activity.window.decorView.texts())
        Thread.sleep(200)
        assertEquals(5, tab.backend.server.requestCount)
    }

    @Test
    fun livesPostRequestSendsThePageAndFailsOnBadBodyOrCancel() {
        val server = BackendServer().also { NetConfig.host = it.start() }.server
        // Index 2 stands for the page after the first, which the server answers with Room 51 and
        // total 51.
        val more = fetchLives(PageRefreshLayout(App.instance).apply { index = 2 })
        val send = { path: String -> runBlocking { HotFragmentLivesPostRequest(path, null, more).send() } }
        // A request sent from an already cancelled scope throws CancellationException and never
        // reaches the server.
        assertThrows(CancellationException::class.java) { runBlocking { cancel(); HotFragmentLivesPostRequest(LIVES_PATH, null, more).send() } }
        assertEquals(0, server.requestCount)
        assertEquals(LivesModel(listOf("Room 51"), 51), send(LIVES_PATH))
        // A body served for another path doesn't decode as LivesModel, so ConvertException is
        // thrown.
        assertThrows(ConvertException::class.java) { send("/server-status") }
    }

    @Test
    fun eachTitleTypeGivesItsTitleMoreAndIcon() {
        // Type numbers 0 to 2 and a title built from a game menu entry.
        val titles = (0..2).map { HomeGameTitleType(it) } + FlexGameTitleType(GameMenuModel("Poker", "poker.png"))
        val view = ImageView(App.instance)
        val shown = titles.map(::HomeHotGameTitle).map {
            HomeHotGameTitle.bindHomeGameIcon(view, it.icon)
            "${it.title} ${it.more} ${it.icon.icon} ${view.visibility == View.VISIBLE}"
        }
        val (game, live) = R.drawable.icon_home_popular_game to R.drawable.icon_home_popular_live
        // Type 2 is expected with an empty icon and a hidden icon view, hence the double space and
        // false.
        val titled = listOf("Featured games More $game true", "Live now More $live true", "Live worldwide More  false")
        assertEquals(titled + "Poker More poker.png true", shown)
    }

    @Test
    fun inspectorListsCallsAndEncodesTheChosenOnTap() {
        HotTab()
        // A path and a parameter with spaces make the recorded URL and body differ from their
        // decoded forms.
        val search = BodyRequest().apply { setPath("/search/hot%20games"); param("q", "a b") }.buildRequest()
        // Sent through the app's client, so the interceptor records it after the tab's four calls.
        NetConfig.okHttpClient.newCall(search).execute().close()
        val screen = buildActivity(TransactionActivity::class.java).setup().get()
        // With no transaction_id extra, the screen shows the newest call, and its title uses the
        // decoded path.
        waitUntil { screen.title == "POST /search/hot games" }
        val menu = shadowOf(screen).optionsMenu
        val item = menu.getItem(0)
        val text = { screen.window.decorView.texts().also { show("Inspector, menu: ${item.title}, shown: ${item.isVisible}", it) } }
        var shown = text()
        // Each listed call is one line of code, method and URL, so five lines mean four tab calls
        // plus the search.
        assertEquals(5, shown.lines().count { " POST http" in it })
        assertTrue("search/hot games" in shown && "q=a b" in shown && item.isVisible)
        // Each tap flips the encode flag: the first shows encoded URL and body and turns the title
        // to on; the second goes back.
        menu.performIdentifierAction(item.itemId, 0)
        shown = text()
        assertTrue("search/hot%20games" in shown && "q=a%20b" in shown && item.title == "Encode URL: on")
        menu.performIdentifierAction(item.itemId, 0)
        assertTrue("search/hot games" in text())
        // For transaction 0 the item is expected hidden, since encoding would change neither its
        // URL nor its body.
        val first = buildActivity(TransactionActivity::class.java, screen.intent.putExtra("transaction_id", 0)).setup().get()
        assertFalse(shadowOf(first).optionsMenu.getItem(0).isVisible)
    }

    @Test
    fun loginStateAndDatabase() {
        UserConfig.loginData = LoginData()
        // The expected rule: an empty refresh token is logged out, any other token logged in.
        assertFalse(LoginCondition.invoke())
        UserConfig.loginData = LoginData(refreshToken = "token")
        assertTrue(LoginCondition.invoke())
        val db = App.database.openHelper.readableDatabase
        // group_concat joins the names of both Room tables, showing App created the database with
        // both entities.
        db.query("SELECT group_concat(name) FROM sqlite_master WHERE name IN ('game_history', 'version_cache')").use {
            it.moveToFirst()
            assertEquals("game_history,version_cache", it.getString(0))
        }
    }
}

/** The start (README): the tests above, printing each screen. */
class StartRun : HotTabTest() {
    override fun show(title: String, text: String) = println("== $title\n$text")
}
