/*
 * Supplies the privacy DataStore the same way as the gateway one. It resolves the Android Context
 * and the "io_dispatcher" dispatcher on each call and lets the module's privacyDataStore build it,
 * typed only as DataStore<*>.
 */
package com.unity3d.services.core.di

import android.content.Context

import j0.i_2 as DataStore

import t7.g0_2 as CoroutineDispatcher

internal class PrivacyDataStoreProvider(
    private val moduleInstance: UnityAdsModule,
    private val thisRegistry: ServicesRegistry
) : (() -> DataStore<*>) {

    override fun invoke(): DataStore<*> {
        return moduleInstance.privacyDataStore(
            thisRegistry.resolveService(ServiceKey(
                name="", type=Context::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="io_dispatcher", type=CoroutineDispatcher::class
            ))
        )
    }
}
