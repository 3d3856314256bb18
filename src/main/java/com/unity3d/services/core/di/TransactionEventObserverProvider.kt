/*
 * Builds the TransactionEventObserver. Unlike the other observers, it is handed a gateway client
 * and a request policy instead of a background worker, plus a byte-string data source.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.gatewayclient.GatewayClient

import t7.g0_2 as CoroutineDispatcher

internal class TransactionEventObserverProvider(
    private val thisRegistry: ServicesRegistry
) : (() -> TransactionEventObserver) {

    override fun invoke(): TransactionEventObserver {
        // Two named keys select specific entries: the request policy registered as "other_req"
        // (the initializer uses "init_req") and the data source registered as
        // "iap_transaction.pb". Resolving a differently named entry would wire another policy or
        // store into the observer.
        return TransactionEventObserver(
            thisRegistry.resolveService(ServiceKey(
                name="", type=GetUniversalRequestForPayLoad::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="default_dispatcher", type=CoroutineDispatcher::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=TransactionEventRepository::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=GatewayClient::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="other_req", type=GetRequestPolicy::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="iap_transaction.pb", type=ByteStringDataSource::class
            ))
        )
    }
}
