/*
 * Constructs a TriggerInitializeListener bound to the dispatcher registered as "main_dispatcher",
 * resolving it afresh on every invocation of this factory.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.TriggerInitializeListener

import t7.g0_2 as CoroutineDispatcher

internal class TriggerInitializeListenerProvider(
    private val thisRegistry: ServicesRegistry
) : (() -> TriggerInitializeListener) {

    override fun invoke(): TriggerInitializeListener {
        return TriggerInitializeListener(
            thisRegistry.resolveService(ServiceKey(
                name="main_dispatcher", type=CoroutineDispatcher::class
            ))
        )
    }
}
