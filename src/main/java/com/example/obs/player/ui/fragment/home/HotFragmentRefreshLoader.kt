/*
 * Loads the first page of the hot tab. Home data and server status are fetched in parallel, the
 * status is broadcast as an event, and banners are parsed and kept only if active now. Lives are
 * then fetched on the IO dispatcher and stored on the fragment before the list is built in order:
 * banners, notices and hot games when present, a lives title, then the lives. Last, a notice
 * dialog may show, and the items go to the layout with a has-more flag.
 */
package com.example.obs.player.ui.fragment.home

import com.drake.brv.PageRefreshLayout
import com.drake.channel.sendEvent
import com.drake.net.internal.NetDeferred
import com.example.obs.player.component.database.dao.VersionCacheDao
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.model.HomeBannerModel
import com.example.obs.player.model.HomeBannerModelList
import com.example.obs.player.model.HomeGameTitleType
import com.example.obs.player.model.HomeHotGameModel
import com.example.obs.player.model.HomeHotGameModelList
import com.example.obs.player.model.HomeHotGameTitle
import com.example.obs.player.model.HomeModel
import com.example.obs.player.model.HomeNoticeDataList
import com.example.obs.player.model.ServerStatusData
import com.example.obs.player.ui.fragment.main.GameCacheHolder
import com.example.obs.player.ui.fragment.main.HomeFragment
import com.example.obs.player.utils.DateTimeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class HotFragmentRefreshLoader(
    private val fragment: HotFragment,
    private val layout: PageRefreshLayout,
) {
    suspend fun load(scope: CoroutineScope) {
        val results = awaitAll(
            scope.async { homeDataRequest() },
            scope.async { serverStatusRequest() },
        )
        // awaitAll keeps the order of its arguments, so index 0 is the home data and index 1 the
        // server status.
        val homeModel = results[0] as HomeModel
        val barge = results[1] as ServerStatusData
        sendEvent(barge, "更新消息未读计数_事件")
        // Malformed banner JSON falls back to no banners instead of failing the whole refresh.
        val allBanners = try {
            VersionCacheDao.fetchFromJson<List<HomeBannerModel>>(homeModel.uploadRecordDTO, "uploadRecordDTO")
        } catch (e: Exception) {
            emptyList<HomeBannerModel>()
        }
        // Keep only banners whose display period covers the current time
        val banners = ArrayList<HomeBannerModel>()
        allBanners.forEach {
            val currentTimeMillis = System.currentTimeMillis()
            // Start is inclusive and end exclusive, so a banner whose end time equals the current
            // millisecond is dropped.
            if (DateTimeUtil.toMilliSecond(it.endTime, "yyyy-MM-dd HH:mm:ss") > currentTimeMillis
                && DateTimeUtil.toMilliSecond(it.startTime, "yyyy-MM-dd HH:mm:ss") <= currentTimeMillis
            ) {
                banners.add(it)
            }
        }
        // With a SupervisorJob in its context this job is not a child of the scope's job, so a
        // failure shows up only when await throws.
        val model = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            HotFragmentLivesPostRequest(LIVES_PATH, null, fetchLives(layout)).send()
        }).await()
        fragment.totalLives = model.records
        val items = ArrayList<Any>()
        items.add(HomeBannerModelList(banners))
        if (homeModel.homeNoticeDTOS.isNotEmpty()) {
            items.add(HomeNoticeDataList(homeModel.homeNoticeDTOS))
        }
        if (homeModel.gameJsonDto.isNotEmpty()) {
            items.add(HomeHotGameTitle(HomeGameTitleType()))
            val games = VersionCacheDao.fetchFromJson<List<HomeHotGameModel>>(
                homeModel.gameJsonDto,
                "gameJsonDto"
            )
            val bargeList = fragment.bargeList
            // Each game takes the bargeList value at its own index; games past the end of
            // bargeList get -1.
            games.forEachIndexed { index, game ->
                game.barge = bargeList.getOrElse(index) { -1 }
            }
            val hotGames = HomeHotGameModelList(games)
            GameCacheHolder.GAME_CENTER.putGameSupportChecker("home_hot_game", gameSupportChecker(hotGames))
            items.add(hotGames)
        }
        items.add(HomeHotGameTitle(HomeGameTitleType(1)))
        items.addAll(fragment.totalLives)
        // The dialog shows only when AppConfig.isFirst is set and HomeFragment.loaded is false;
        // clearing isFirst keeps later refreshes from showing it again.
        if (!HomeFragment.loaded) {
            if (AppConfig.isFirst) {
                fragment.showNoticeDialogList(homeModel.homeNoticeDTOS)
                AppConfig.isFirst = false
            }
        }
        fragment.checkInviteRebateConfig()
        layout.addData(items, hasMore = hotFragmentAddData(fragment, model))
    }
}
