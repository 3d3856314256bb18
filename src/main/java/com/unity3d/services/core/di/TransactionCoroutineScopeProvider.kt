/*
 * Supplies the transaction coroutine scope as a no-argument factory. Each call fetches three
 * entries from the registry: the SDK dispatchers, the error handler keyed "sdk" and the Job keyed
 * "public_job". The module's transactionCoroutineScope then builds the scope from them.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import t7.k0_2 as CoroutineScope
import t7.h0_2 as ErrorHandler
import t7.v1_2 as Job

internal class TransactionCoroutineScopeProvider(
    private val moduleInstance: UnityAdsModule,
    private val thisRegistry: ServicesRegistry
) : (() -> CoroutineScope) {

    override fun invoke(): CoroutineScope {
        return moduleInstance.transactionCoroutineScope(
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
