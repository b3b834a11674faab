/*
 * Declares two Room DAOs with no queries; the first has a helper that decodes JSON with the shared
 * converter's settings.
 */
package com.example.obs.player.component.database.dao

import androidx.room.Dao
import com.example.obs.player.component.net.SerializationConverter

@Dao
interface VersionCacheDao {
    companion object {
        inline fun <reified T> fetchFromJson(json: String, key: String): T = try {
            SerializationConverter.json.decodeFromString<T>(json)
        } catch (e: Exception) {
            // Any decode failure is rethrown as IllegalArgumentException naming the key, with the
            // original as cause.
            throw IllegalArgumentException("Malformed JSON in $key", e)
        }
    }
}

@Dao
interface GameHistoryDao
