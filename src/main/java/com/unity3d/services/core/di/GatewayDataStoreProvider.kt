/*
 * Supplies the gateway DataStore, with its value type left as a star projection. It resolves the
 * Android Context and the "io_dispatcher" dispatcher and hands both to the module's
 * gatewayDataStore.
 */
package com.unity3d.services.core.di

import android.content.Context

import j0.i_2 as DataStore

import t7.g0_2 as CoroutineDispatcher

internal class GatewayDataStoreProvider(
    private val moduleInstance: UnityAdsModule,
    private val thisRegistry: ServicesRegistry
) : (() -> DataStore<*>) {

    override fun invoke(): DataStore<*> {
        return moduleInstance.gatewayDataStore(
            thisRegistry.resolveService(ServiceKey(
                name="", type=Context::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="io_dispatcher", type=CoroutineDispatcher::class
            ))
        )
    }
}
