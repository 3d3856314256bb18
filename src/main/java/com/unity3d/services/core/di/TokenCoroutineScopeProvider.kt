/*
 * Works like the other scope providers, here for tokens. On each call it resolves the SDK
 * dispatchers, the "sdk" error handler and the "public_job" Job, passes them to the module's
 * getTokenCoroutineScope and returns whatever scope that builds.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import t7.k0_2 as CoroutineScope
import t7.h0_2 as ErrorHandler
import t7.v1_2 as Job

internal class TokenCoroutineScopeProvider(
    private val moduleInstance: UnityAdsModule,
    private val thisRegistry: ServicesRegistry
) : (() -> CoroutineScope) {

    override fun invoke(): CoroutineScope {
        return moduleInstance.getTokenCoroutineScope(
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
