// Stand-in for drake Net's Deferred wrapper.
package com.drake.net.internal

import kotlinx.coroutines.Deferred

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class NetDeferred<M>(deferred: Deferred<M>) : Deferred<M> by deferred
