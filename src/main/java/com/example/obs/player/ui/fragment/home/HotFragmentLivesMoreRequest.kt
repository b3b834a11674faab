/*
 * Adds paging parameters to a lives request: the refresh layout's current index as page number,
 * and 50 per page.
 */
package com.example.obs.player.ui.fragment.home

import com.drake.brv.PageRefreshLayout
import com.drake.net.request.BodyRequest

internal class HotFragmentLivesMoreRequest(
    private val layout: PageRefreshLayout,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("pageNum", layout.index)
        request.param("pageSize", 50)
    }
}
