/*
 * Two pieces of global state: a loaded flag for the home fragment, and a shared registry of
 * game-name predicates by key.
 */
package com.example.obs.player.ui.fragment.main

import androidx.fragment.app.Fragment

class HomeFragment : Fragment() {
    companion object {
        var loaded = false
    }
}

class GameCacheHolder {
    private val checkers = HashMap<String, (String) -> Boolean>()

    fun putGameSupportChecker(key: String, checker: (String) -> Boolean) {
        // Putting a key again replaces its earlier checker.
        checkers[key] = checker
    }

    companion object {
        val GAME_CENTER = GameCacheHolder()
    }
}
