/*
 * Sets up process-wide state once the application starts: a Room database in user.db, then the
 * network library's host, its JSON converter, and an OkHttp client that sends every call through
 * the Chucker interceptor.
 */
package com.example.obs.player

import android.app.Application
import androidx.room.Room
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.drake.net.NetConfig
import com.example.obs.player.component.database.UserDatabase
import com.example.obs.player.component.net.SerializationConverter
import okhttp3.OkHttpClient

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        database = Room.databaseBuilder(this, UserDatabase::class.java, "user.db").build()
        NetConfig.host = BuildConfig.HOST
        NetConfig.converter = SerializationConverter
        NetConfig.okHttpClient = OkHttpClient.Builder().addInterceptor(ChuckerInterceptor()).build()
    }

    companion object {
        /**
         * Both are lateinit, so reading them before onCreate runs throws.
         */
        lateinit var instance: App
        lateinit var database: UserDatabase
    }
}
