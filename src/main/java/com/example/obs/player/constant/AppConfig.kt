/*
 * Mutable global state: a first-run flag and the current login data.
 */
package com.example.obs.player.constant

import com.example.obs.player.model.LoginData

object AppConfig {
    var isFirst = true
}

object UserConfig {
    @JvmStatic
    var loginData = LoginData()
}
