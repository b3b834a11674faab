// Stand-in for drake Channel: tagged events on one shared flow.
package com.drake.channel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@PublishedApi
internal val channelFlow = MutableSharedFlow<Pair<Any, String?>>()

fun sendEvent(event: Any, tag: String? = null) = MainScope().launch { channelFlow.emit(event to tag) }

inline fun <reified T> LifecycleOwner.receiveEvent(vararg tags: String?, noinline block: suspend CoroutineScope.(T) -> Unit): Job =
    lifecycleScope.launch {
        channelFlow.collect { (event, tag) ->
            if (event is T && (tag in tags || tags.isEmpty() && tag == null)) block(event)
        }
    }
