/*
 * Defines two Room tables: game history keyed by game id, and cached JSON text with a version,
 * keyed by string.
 */
package com.example.obs.player.component.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "game_history")
class GameHistoryEntity(@PrimaryKey val gameId: Long, val gameName: String?, val playTime: Long)

@Entity(tableName = "version_cache")
class VersionCacheEntity(@PrimaryKey val key: String, val version: String?, val json: String?)
