/*
 * Exposes SDKErrorHandler as the ErrorHandler type. It is built from the "io_dispatcher"
 * dispatcher, the alternative flow reader, the diagnostic event sender and the metrics sender.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.core.request.metrics.SDKMetricsSender

import t7.g0_2 as CoroutineDispatcher
import t7.h0_2 as ErrorHandler

internal class SDKErrorHandlerProvider(
    private val thisRegistry: ServicesRegistry
) : (() -> ErrorHandler) {

    override fun invoke(): ErrorHandler {
        // The four lookups run in constructor order. The result is typed as ErrorHandler, so
        // callers see only that type and not SDKErrorHandler's own members.
        return SDKErrorHandler(
            thisRegistry.resolveService(ServiceKey(
                name="io_dispatcher", type=CoroutineDispatcher::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=AlternativeFlowReader::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=SendDiagnosticEvent::class
            )),
            thisRegistry.resolveService(ServiceKey(
                name="", type=SDKMetricsSender::class
            ))
        )
    }
}
