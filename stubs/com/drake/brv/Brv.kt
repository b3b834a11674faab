// Stand-in for BRV: BindingAdapter, setup and PageRefreshLayout.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.*
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit) = BindingAdapter().also {
    it.block(this)
    adapter = it
}

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    val typePool = LinkedHashMap<Class<*>, Int>()
    internal var onBindViewHolders: (Int) -> Unit = {}
    private var onBind: BindingViewHolder.() -> Unit = {}
    var models: List<Any?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inline fun <reified M> addType(layout: Int) {
        typePool[M::class.java] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    override fun getItemCount() = models?.size ?: 0

    override fun getItemViewType(position: Int) = typePool.entries.first { it.key.isInstance(models!![position]) }.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = models!![position]
        holder.onBind()
        onBindViewHolders(position)
    }

    class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var model: Any? = null

        fun <M> getModel() = model as M

        fun <V : View> findView(id: Int) = itemView.findViewById<V>(id)!!
    }
}

/**
 * A plain FrameLayout with no pull or scroll gestures here, unlike BRV's PageRefreshLayout, which
 * extends SmartRefreshLayout; in this stub, load-more starts only when the last row is bound.
 */
class PageRefreshLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var index = 1
    private var loading = false
    private var hasMore = false
    private var onRefresh: PageRefreshLayout.() -> Unit = {}
    private var onLoadMore: PageRefreshLayout.() -> Unit = {}

    fun onRefresh(block: PageRefreshLayout.() -> Unit) = apply { onRefresh = block }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit) = apply { onLoadMore = block }

    fun refresh() {
        index = 1
        loading = true
        onRefresh()
    }

    fun addData(data: List<Any?>?, hasMore: BindingAdapter.() -> Boolean = { true }) {
        val adapter = (getChildAt(0) as RecyclerView).adapter as BindingAdapter
        adapter.onBindViewHolders = {
            if (it == adapter.itemCount - 1 && this.hasMore && !loading) {
                loading = true
                post { onLoadMore() }
            }
        }
        adapter.models = if (index++ == 1) data else adapter.models.orEmpty() + data.orEmpty()
        this.hasMore = adapter.hasMore()
        loading = false
    }

    fun finish() {
        loading = false
    }
}
