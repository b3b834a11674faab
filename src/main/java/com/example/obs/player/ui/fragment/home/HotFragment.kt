/*
 * Runs the hot home tab. A BRV-bound list shows title rows and one-line text rows inside a
 * PageRefreshLayout. Refresh hands off to a loader, and load-more fetches the next page of live
 * rooms. Both run through load on the fragment's lifecycle scope. Loaded room names build up in
 * totalLives, and server status events set bargeList.
 */
package com.example.obs.player.ui.fragment.home

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.*
import com.drake.brv.*
import com.drake.channel.receiveEvent
import com.drake.net.Post
import com.example.obs.player.R
import com.example.obs.player.model.*
import kotlinx.coroutines.*

internal const val LIVES_PATH = "/live-service/v3/public/live/room-index"

suspend fun homeDataRequest() = coroutineScope { Post<HomeModel>("/home-service/v1/public/home/home-data").await() }

suspend fun serverStatusRequest() = coroutineScope { Post<ServerStatusData>("/message-service/v1/public/server-status").await() }

internal fun fetchLives(layout: PageRefreshLayout) = HotFragmentLivesMoreRequest(layout)

internal fun hotFragmentAddData(fragment: HotFragment, model: LivesModel) = HotFragmentHasMoreLives(fragment, model)

/**
 * True when any game has exactly that name; an empty list rejects every name.
 */
fun gameSupportChecker(list: HomeHotGameModelList): (String) -> Boolean = { name -> list.list.any { it.name == name } }

class HotFragment : Fragment(R.layout.fragment_hot) {
    var totalLives = emptyList<String>()
    var bargeList = emptyList<Int>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With the adapter shown, the first registered class that fits a model wins, so the title
        // type must come before the catch-all Any.
        view.findViewById<RecyclerView>(R.id.list)!!.apply { layoutManager = LinearLayoutManager(context) }.setup {
            addType<HomeHotGameTitle>(R.layout.item_home_hot_game_title)
            addType<Any>(android.R.layout.simple_list_item_1)
            onBind {
                val model = getModel<Any>()
                if (model is HomeHotGameTitle) {
                    findView<TextView>(R.id.title).text = model.title
                    findView<TextView>(R.id.more).text = model.more
                    HomeHotGameTitle.bindHomeGameIcon(findView(R.id.icon), model.icon)
                } else {
                    findView<TextView>(android.R.id.text1).text = rowText(model)
                }
            }
        }
        // Only events with this exact tag replace bargeList; the same type sent with another tag
        // or none is ignored.
        receiveEvent<ServerStatusData>("更新消息未读计数_事件") { bargeList = it.barges }
        val layout = view.findViewById<PageRefreshLayout>(R.id.page)!!
        layout.onRefresh {
            load { HotFragmentRefreshLoader(this@HotFragment, layout).load(this) }
        }.onLoadMore {
            load {
                // Runs off the main thread; the layout handed over holds the current page index.
                val model = withContext(Dispatchers.IO) { HotFragmentLivesPostRequest(LIVES_PATH, null, fetchLives(layout)).send() }
                totalLives = totalLives + model.records
                // The index is past 1 here, so addData appends. hasMore decides whether binding
                // the last row may fetch again; in the test, one more room reaching the total of
                // 51 ends loading.
                addData(model.records, hasMore = hotFragmentAddData(this@HotFragment, model))
            }
        }.refresh()
    }

    /**
     * coroutineScope waits for the block's child coroutines. Any Exception, cancellation included,
     * calls finish so a later load can start.
     */
    private fun PageRefreshLayout.load(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch {
        try {
            coroutineScope(block)
        } catch (e: Exception) {
            finish()
        }
    }

    /**
     * A hot game shows as name then badge, e.g. "Dice (3)". Any other model must be a String or
     * the cast throws.
     */
    private fun rowText(model: Any) = when (model) {
        is HomeBannerModelList -> model.list.joinToString { it.image }
        is HomeNoticeDataList -> model.list.joinToString { it.title }
        is HomeHotGameModelList -> model.list.joinToString { "${it.name} (${it.barge})" }
        else -> model as String
    }

    fun showNoticeDialogList(notices: List<HomeNoticeData>) {
        // Each notice is its title over its content, with a blank line between notices; an empty
        // list opens no dialog.
        if (notices.isNotEmpty()) AlertDialog.Builder(requireContext()).setTitle(R.string.notice)
            .setMessage(notices.joinToString("\n\n") { "${it.title}\n${it.content}" }).show()
    }

    fun checkInviteRebateConfig() {
        lifecycleScope.launch {
            val config = runCatching { Post<InviteRebateConfig>("/activity-service/v1/public/invite-rebate-config").await() }
            // A failed call, or open false, hides the invite view. If the fragment has no view by
            // then, nothing is updated.
            view?.findViewById<View>(R.id.invite)?.isVisible = config.getOrNull()?.open == true
        }
    }
}
