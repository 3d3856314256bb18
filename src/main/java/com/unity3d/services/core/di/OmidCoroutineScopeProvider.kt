/*
 * Provides the OMID coroutine scope. Each invocation resolves the SDK dispatchers, the "sdk" error
 * handler and the "public_job" Job, then hands those three, in that order, to the module's
 * omidCoroutineScope to build it.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import t7.k0_2 as CoroutineScope
import t7.h0_2 as ErrorHandler
import t7.v1_2 as Job

internal class OmidCoroutineScopeProvider(
    private val moduleInstance: UnityAdsModule,
    private val thisRegistry: ServicesRegistry
) : (() -> CoroutineScope) {

    override fun invoke(): CoroutineScope {
        return moduleInstance.omidCoroutineScope(
            thisRegistry.resolveService(ServiceKey(
                name="", type=ISDKDispatchers::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="sdk", type=ErrorHandler::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="public_job", type=Job::class
            ))
        )
    }
}
