/*
 * Creates a GetCommonWebViewBridgeUseCase, returned as GetWebViewBridgeUseCase and wired to the
 * dispatcher registered under "default_dispatcher".
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetCommonWebViewBridgeUseCase
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase

import t7.g0_2 as CoroutineDispatcher

internal class GetWebViewBridgeUseCaseProvider(
    private val thisRegistry: ServicesRegistry
) : (() -> GetWebViewBridgeUseCase) {

    /**
     * The dispatcher is looked up on every call, so it must be registered before the first
     * invocation.
     */
    override fun invoke(): GetWebViewBridgeUseCase {
        return GetCommonWebViewBridgeUseCase(
            thisRegistry.resolveService(ServiceKey(
                name="default_dispatcher", type=CoroutineDispatcher::class
            ))
        )
    }
}
