/*
 * Wires up LegacyShowUseCase from seven registry entries fetched when invoked. These are the
 * dispatcher keyed "main_dispatcher", the show use case, the ad repository, the diagnostic sender,
 * the operative event API, the initialization-state getter and the session repository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.events.GetOperativeEventApi

import t7.g0_2 as CoroutineDispatcher

internal class LegacyShowUseCaseProvider(
    private val thisRegistry: ServicesRegistry
) : (() -> LegacyShowUseCase) {

    /**
     * Returns the concrete LegacyShowUseCase class itself rather than an interface, so callers
     * depend on that class directly.
     */
    override fun invoke(): LegacyShowUseCase {
        // The seven lookups run left to right in constructor order. The dispatcher must be the one
        // named "main_dispatcher", not the "default_dispatcher" that other use cases here receive.
        return LegacyShowUseCase(
            thisRegistry.resolveService(ServiceKey(
                name="main_dispatcher", type=CoroutineDispatcher::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=Show::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=AdRepository::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=SendDiagnosticEvent::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=GetOperativeEventApi::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=GetInitializationState::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=SessionRepository::class
            ))
        )
    }
}
