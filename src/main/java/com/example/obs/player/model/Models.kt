/*
 * Serializable shapes of the home, lives, server status and invite config responses, plus plain
 * wrappers that each turn a list into one row of the hot tab.
 */
package com.example.obs.player.model

import kotlinx.serialization.Serializable

@Serializable
class HomeModel(val uploadRecordDTO: String = "", val gameJsonDto: String = "", val homeNoticeDTOS: List<HomeNoticeData> = emptyList())

@Serializable
class HomeBannerModel(val startTime: String, val endTime: String, val image: String)

@Serializable
data class HomeNoticeData(val title: String, val content: String)

/**
 * barge is a var with default 0; the test expects values 3, 0 and -1.
 */
@Serializable
class HomeHotGameModel(val name: String, val image: String, var barge: Int = 0)

@Serializable
data class LivesModel(val records: List<String>, val total: Int)

@Serializable
class ServerStatusData(val barges: List<Int> = emptyList())

@Serializable
class InviteRebateConfig(val open: Boolean = false)

data class HomeBannerModelList(val list: List<HomeBannerModel>)

data class HomeNoticeDataList(val list: List<HomeNoticeData>)

class HomeHotGameModelList(val list: List<HomeHotGameModel>)

/**
 * Marker for the kinds of game title row: a fixed type number or a game menu entry.
 */
interface GameTitleType

data class HomeGameTitleType(val type: Int = 0) : GameTitleType

class FlexGameTitleType(val gameMenuModel: GameMenuModel) : GameTitleType

class GameMenuModel(val name: String, val imgUrl: String)

/**
 * An empty token is the default, which the test expects to count as logged out.
 */
class LoginData(val refreshToken: String = "")
