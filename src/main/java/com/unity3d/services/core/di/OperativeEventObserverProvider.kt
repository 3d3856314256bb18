/*
 * Creates the OperativeEventObserver from five entries resolved from the registry at call time:
 * the payload-to-universal-request converter, the "default_dispatcher", the operative event
 * repository, the universal request data source and the background worker.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.work.BackgroundWorker

import t7.g0_2 as CoroutineDispatcher

internal class OperativeEventObserverProvider(
    private val thisRegistry: ServicesRegistry
) : (() -> OperativeEventObserver) {

    override fun invoke(): OperativeEventObserver {
        // Unlike the diagnostic observer, this one takes no batch request builder and the
        // dispatcher sits second, so the argument order follows this constructor, not that one.
        return OperativeEventObserver(
            thisRegistry.resolveService(ServiceKey(
                name="", type=GetUniversalRequestForPayLoad::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="default_dispatcher", type=CoroutineDispatcher::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=OperativeEventRepository::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=UniversalRequestDataSource::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=BackgroundWorker::class
            ))
        )
    }
}
