/*
 * Shows the hot home tab fragment as the whole content of the launch screen.
 */
package com.example.obs.player

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.example.obs.player.ui.fragment.home.HotFragment

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment it already has, so adding it
        // again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, HotFragment()).commit()
        }
    }
}
