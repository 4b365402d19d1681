/*
 * Declares the callbacks that receive each remote operation's outcome as a ControlPayResult, one
 * method per operation. It also exposes a flow property carrying ControlPayData.
 */
package br.com.velmeno.controlpay.interfaces

import br.com.velmeno.controlpay.model.ControlPayData
import br.com.velmeno.controlpay.model.ControlPayResult

import kotlinx.coroutines.flow.Flow

interface ControlPayReceptor {
    var flow: Flow<ControlPayData>
     fun onLoginResult(result: ControlPayResult)
     fun onInstallTerminalFisicoResult( result: ControlPayResult)
     fun onTerminalFisicoPessoaByIdResult(result: ControlPayResult)
     fun onTerminalVirtualPessoaByIdResult(result: ControlPayResult)
     fun onPagamentoExternoGetByFiltrosResult(result: ControlPayResult)
     fun onPagamentoExternoGetByIdResult(result: ControlPayResult)
     fun onPagamentoExternoEmOperacaoResult(result: ControlPayResult)
     fun onPagamentoExternoFinalizarResult(result: ControlPayResult)
     fun onImpressaoGetByFiltrosFormattedResult(result: ControlPayResult)
     /**
      * Of all the callbacks, this is the only one with no matching Endpoint call or RequestTags
      * entry.
      */
     fun onInstallPdCVelmeNoWeb(result: ControlPayResult)
}
