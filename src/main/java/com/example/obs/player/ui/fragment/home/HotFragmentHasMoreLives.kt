/*
 * Paging continues while the fragment holds fewer lives than the total the server reported in the
 * latest lives response.
 */
package com.example.obs.player.ui.fragment.home

import com.drake.brv.BindingAdapter
import com.example.obs.player.model.LivesModel

internal class HotFragmentHasMoreLives(
    private val fragment: HotFragment,
    private val homeLivesMoreModel: LivesModel,
) : (BindingAdapter) -> Boolean {
    override fun invoke(adapter: BindingAdapter): Boolean = fragment.totalLives.size < homeLivesMoreModel.total
}
