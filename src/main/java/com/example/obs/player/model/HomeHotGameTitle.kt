/*
 * Maps a home section's title type to the icon, heading text and "more" label shown in its header,
 * and provides a data-binding adapter that displays the icon. A HomeGameTitleType is resolved by
 * its numeric type, while a FlexGameTitleType takes its image URL and name from its menu model.
 * Any other type gets no icon and the living-now text. The properties are recomputed on each read.
 */
package com.example.obs.player.model

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.example.obs.player.R
import com.example.obs.player.utils.languageString

data class HomeHotGameTitle(val type: GameTitleType) {
    /**
     * hasIcon drives visibility in the binding adapter, and icon goes to Glide as either a
     * drawable resource id or an image URL string.
     */
    sealed class HomeHotGameIcon(val hasIcon: Boolean, val icon: Any) {
        object None : HomeHotGameIcon(false, "")
        object Game : HomeHotGameIcon(true, R.drawable.icon_home_popular_game)
        object Live : HomeHotGameIcon(true, R.drawable.icon_home_popular_live)
        class BoardGame(icon: String) : HomeHotGameIcon(true, icon)
    }

    val icon: HomeHotGameIcon
        get() = when (type) {
            is HomeGameTitleType -> {
                // Type 0 gets the game icon, 1 the live icon, and anything else none. Titles
                // branch on 0 and 2 instead, so type 1 pairs the live icon with the living-now
                // text.
                when (type.type) {
                    0 -> HomeHotGameIcon.Game
                    1 -> HomeHotGameIcon.Live
                    else -> HomeHotGameIcon.None
                }
            }

            is FlexGameTitleType -> {
                HomeHotGameIcon.BoardGame(type.gameMenuModel.imgUrl)
            }

            else -> HomeHotGameIcon.None
        }

    val title: String
        get() = when (type) {
            is HomeGameTitleType -> {
                when (type.type) {
                    0 -> languageString("home.game.featured")
                    2 -> languageString("common.global.living")
                    else -> languageString("common.living.now")
                }
            }

            is FlexGameTitleType -> {
                type.gameMenuModel.name
            }

            else -> languageString("common.living.now")
        }

    val more: String
        get() = when (type) {
            is HomeGameTitleType -> {
                // Both branches return the same key, so every type shows the same label.
                when (type.type) {
                    0 -> languageString("common.more")
                    else -> languageString("common.more")
                }
            }

            is FlexGameTitleType -> {
                languageString("common.more")
            }

            else -> languageString("common.more")
        }

    companion object {
        @BindingAdapter("homeGameIcon")
        @JvmStatic
        fun bindHomeGameIcon(view: ImageView, icon: HomeHotGameIcon) {
            // GONE rather than INVISIBLE means a header without an icon takes no space. The Glide
            // load below runs in both cases.
            view.visibility = if (icon.hasIcon) View.VISIBLE else View.GONE
            Glide.with(view).load(icon.icon).into(view)
        }
    }
}
