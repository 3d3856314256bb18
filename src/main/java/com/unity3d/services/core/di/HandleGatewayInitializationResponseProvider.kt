/*
 * Builds the Android handler for the gateway initialization response from four collaborators taken
 * from the registry when invoked: the transaction event manager, the initialization-completed
 * trigger, the session repository and the scope named "init_scope".
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest

import t7.k0_2 as CoroutineScope

internal class HandleGatewayInitializationResponseProvider(
    private val thisRegistry: ServicesRegistry
) : (() -> HandleGatewayInitializationResponse) {

    override fun invoke(): HandleGatewayInitializationResponse {
        // Arguments are positional, so each lookup must stay in the slot of the matching
        // constructor parameter. They are evaluated left to right, and if one throws, the rest are
        // skipped and no handler is made.
        return HandleAndroidGatewayInitializationResponse(
            thisRegistry.resolveService(ServiceKey(
                name="", type=TransactionEventManager::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=TriggerInitializationCompletedRequest::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=SessionRepository::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="init_scope", type=CoroutineScope::class
            ))
        )
    }
}
