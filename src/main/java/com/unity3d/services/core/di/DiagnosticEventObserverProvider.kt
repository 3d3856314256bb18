/*
 * Builds the DiagnosticEventObserver from six registry entries: the payload-to-universal-request
 * converter, the diagnostic batch request builder, the "default_dispatcher", the diagnostic event
 * repository, the universal request data source and the background worker. Unlike the operative
 * observer, it also takes the batch request builder.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.work.BackgroundWorker

import t7.g0_2 as CoroutineDispatcher

internal class DiagnosticEventObserverProvider(
    private val thisRegistry: ServicesRegistry
) : (() -> DiagnosticEventObserver) {

    override fun invoke(): DiagnosticEventObserver {
        // Lookups are evaluated in argument order and bound by position, so adding or moving a
        // dependency means keeping this list aligned with the observer's constructor.
        return DiagnosticEventObserver(
            thisRegistry.resolveService(ServiceKey(
                name="", type=GetUniversalRequestForPayLoad::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=GetDiagnosticEventBatchRequest::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="default_dispatcher", type=CoroutineDispatcher::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=DiagnosticEventRepository::class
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
