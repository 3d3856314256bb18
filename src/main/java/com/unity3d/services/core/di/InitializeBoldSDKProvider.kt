/*
 * Assembles the Android initializer for the Bold SDK from fifteen registry entries. These cover
 * dispatching, OM SDK setup, request building and policy, cache clearing, gateway calls, response
 * handling, sessions, event observers, listeners, diagnostics, storage, configuration and SDK
 * properties. Nothing is resolved when the provider is created; all lookups happen inside invoke,
 * so every key must already be registered by then.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.InitializeAndroidBoldSDK
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader

import t7.g0_2 as CoroutineDispatcher

/**
 * Holds only the registry. Because it implements () -> InitializeBoldSDK, an instance can be
 * passed wherever a parameterless factory for that type is expected.
 */
internal class InitializeBoldSDKProvider(
    private val thisRegistry: ServicesRegistry
) : (() -> InitializeBoldSDK) {

    /**
     * Each call runs all fifteen lookups again; whether the registry returns the same instances
     * each time is decided by the registry, not here.
     */
    override fun invoke(): InitializeBoldSDK {
        // The request policy is the one named "init_req" and the dispatcher the one named
        // "default_dispatcher", while the other thirteen keys share one name string and differ
        // only by type. Arguments are positional, so moving a lookup hands its value to a
        // different constructor parameter.
        return InitializeAndroidBoldSDK(
            thisRegistry.resolveService(ServiceKey(
                name="default_dispatcher", type=CoroutineDispatcher::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=InitializeOMSDK::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=GetInitializationRequest::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="init_req", type=GetRequestPolicy::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=ClearCache::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=HandleGatewayInitializationResponse::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=GatewayClient::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=SessionRepository::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=EventObservers::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=TriggerInitializeListener::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=SendDiagnosticEvent::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=DiagnosticEventRepository::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=StorageManager::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=ConfigurationReader::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=SDKPropertiesManager::class
            ))
        )
    }
}
