/*
 * Produces a Job through the module's publicApiJob, passing it the diagnostic event repository
 * resolved from the registry on each call.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository

import t7.v1_2 as Job

internal class PublicApiJobProvider(
    private val moduleInstance: UnityAdsModule,
    private val thisRegistry: ServicesRegistry
) : (() -> Job) {

    override fun invoke(): Job {
        return moduleInstance.publicApiJob(
            thisRegistry.resolveService(ServiceKey(
                name="", type=DiagnosticEventRepository::class
            ))
        )
    }
}
