/*
 * Relays a payment result to a bound remote service as an Android Message through a Messenger.
 * onServiceConnected stores the Messenger and arms enviaOnStop. enviaMensagem turns a
 * SaidaTransacao into URI strings in the message bundle, either as it is or after copying it into
 * SaidaTransacaoOld, and then sends the message. enviaMensagemStop sends a bare message with the
 * same code, but only if no result was sent since the last connection, because both send paths
 * clear enviaOnStop. After a disconnect the Messenger is dropped, and both send methods only log.
 */
package br.com.velmeno.integration.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.util.Log
import br.com.velmeno.integration.domain.SaidaTransacaoOld
import br.com.velmeno.payment.pwdata.PWRET
import br.com.talrezo.interfaceautomacao.SaidaTransacao
import br.com.talrezo.interfaceautomacao.parser.InputParser

class IntegrationService : ServiceConnection {

    /**
     * Log tag built from the fully qualified class name; it is nullable because qualifiedName can
     * return null.
     */
    val TAG = IntegrationService::class.qualifiedName

    /**
     * Messenger that wraps the remote binder; it is set on connect, nulled on disconnect and
     * checked before every send.
     */
    var service: Messenger? = null
    /**
     * Mirrors the connection state: true after onServiceConnected and false after
     * onServiceDisconnected.
     */
    var bound = false
    /**
     * Armed on each connection and cleared by enviaMensagem and by the sending branch of
     * enviaMensagemStop, so the stop message goes out at most once per connection and never after
     * a result has been sent.
     */
    var enviaOnStop = false

    /**
     * Copies a SaidaTransacao into the older output type field by field. String fields guarded by
     * != "" and list fields guarded by size > 0 are set only when they hold a value, so an empty
     * value leaves the old object's own default in place. Every other field, including amounts,
     * dates and flags, is copied unconditionally.
     */
    private fun convertNewToOld(saidaTransacao: SaidaTransacao): SaidaTransacaoOld {
        val out = SaidaTransacaoOld()
        if (saidaTransacao.obtemIdentificadorEstabelecimento() != "")
            out.informaIdentificadorEstabelecimento(saidaTransacao.obtemIdentificadorEstabelecimento())
        out.informaProvedor(saidaTransacao.obtemProvedor())
        out.informaNomeProvedor(saidaTransacao.obtemNomeProvedor())
        out.informaTipoCartao(saidaTransacao.obtemTipoCartao())
        out.informaTipoFinanciamento(saidaTransacao.obtemTipoFinanciamento())
        out.informaModalidadePagamento(saidaTransacao.obtemModalidadePagamento())
        out.informaNumeroParcelas(saidaTransacao.obtemNumeroParcelas())
        out.informaDataPredatado(saidaTransacao.obtemDataPredatado())
        out.informaIdentificacaoPortadorCarteira(saidaTransacao.obtemIdentificacaoPortadorCarteira())
        out.informaUniqueID(saidaTransacao.obtemUniqueID())
        out.informaSaldoVoucher(saidaTransacao.obtemSaldoVoucher())
        out.informaValorDevido(saidaTransacao.obtemValorDevido())
        out.informaNomeEstabelecimento(saidaTransacao.obtemNomeEstabelecimento())
        out.informaPanMascaradoPadrao(saidaTransacao.obtemPanMascaradoPadrao())
        out.informaNomeCartaoPadrao(saidaTransacao.obtemNomeCartaoPadrao())
        out.informaNomePortadorCartao(saidaTransacao.obtemNomePortadorCartao())
        out.informaAidCartao(saidaTransacao.obtemAidCartao())
        out.informaExisteComprovanteGrafico(saidaTransacao.comprovanteGraficoDisponivel())
        out.informaComprovanteGraficoLojista(saidaTransacao.obtemComprovanteGraficoLojista())
        out.informaComprovanteGraficoPortador(saidaTransacao.obtemComprovanteGraficoPortador())
        out.informaModalidadeTransacao(saidaTransacao.obtemModalidadeTransacao())
        if (saidaTransacao.obtemComprovanteDiferenciadoLoja().size > 0)
            out.informaComprovanteDiferenciadoLoja(saidaTransacao.obtemComprovanteDiferenciadoLoja())
        if (saidaTransacao.obtemComprovanteDiferenciadoPortador().size > 0)
            out.informaComprovanteDiferenciadoPortador(saidaTransacao.obtemComprovanteDiferenciadoPortador())
        if (saidaTransacao.obtemCodigoMoeda() != "")
            out.informaCodigoMoeda(saidaTransacao.obtemCodigoMoeda())
        out.informaValorTotal(saidaTransacao.obtemValorTotal())
        out.informaValorOriginal(saidaTransacao.obtemValorOriginal())
        if (saidaTransacao.obtemNsuHost() != "")
            out.informaNsuHost(saidaTransacao.obtemNsuHost())
        if (saidaTransacao.obtemNsuHostOriginal() != "")
            out.informaNsuHostOriginal(saidaTransacao.obtemNsuHostOriginal())
        if (saidaTransacao.obtemIdentificadorPontoCaptura() != "")
            out.informaIdentificadorPontoCaptura(saidaTransacao.obtemIdentificadorPontoCaptura())
        if (saidaTransacao.obtemCodigoAutorizacao() != "")
            out.informaCodigoAutorizacao(saidaTransacao.obtemCodigoAutorizacao())
        if (saidaTransacao.obtemCodigoAutorizacaoOriginal() != "")
            out.informaCodigoAutorizacaoOriginal(saidaTransacao.obtemCodigoAutorizacaoOriginal())
        if (saidaTransacao.obtemComprovanteCompleto().size > 0)
            out.informaComprovanteCompleto(saidaTransacao.obtemComprovanteCompleto())
        out.informaDataHoraTransacaoOriginal(saidaTransacao.obtemDataHoraTransacaoOriginal())
        out.informaDataHoraTransacao(saidaTransacao.obtemDataHoraTransacao())
        if (saidaTransacao.obtemComprovanteReduzidoPortador().size > 0)
            out.informaComprovanteReduzidoPortador(saidaTransacao.obtemComprovanteReduzidoPortador())
        if (saidaTransacao.obtemDocumentoFiscal() != "")
            out.informaDocumentoFiscal(saidaTransacao.obtemDocumentoFiscal())
        if (saidaTransacao.obtemNomeCartao() != "")
            out.informaNomeCartao(saidaTransacao.obtemNomeCartao())
        out.informaValorTroco(saidaTransacao.obtemValorTroco())
        out.informaValorDesconto(saidaTransacao.obtemValorDesconto())
        if (saidaTransacao.obtemMensagemResultado() != "")
            out.informaMensagemResultado(saidaTransacao.obtemMensagemResultado())
        out.informaRequerConfirmacao(saidaTransacao.obtemInformacaoConfirmacao())
        out.informaResultadoTransacao(saidaTransacao.obtemResultadoTransacao())
        out.informaViasImprimir(saidaTransacao.obtemViasImprimir())
        out.informaOperacao(saidaTransacao.obtemOperacao())

        if (saidaTransacao.obtemIdentificadorTransacaoAutomacao() != "")
            out.informaIdentificadorTransacaoAutomacao(saidaTransacao.obtemIdentificadorTransacaoAutomacao())
        if (saidaTransacao.obtemNsuLocal() != "")
            out.informaNsuLocal(saidaTransacao.obtemNsuLocal())
        if (saidaTransacao.obtemModoEntradaCartao() != "")
            out.informaModoEntradaCartao(saidaTransacao.obtemModoEntradaCartao())
        if (saidaTransacao.obtemPanMascarado() != "")
            out.informaPanMascarado(saidaTransacao.obtemPanMascarado())
        if (saidaTransacao.obtemModoVerificacaoSenha() != "")
            out.informaModoVerificacaoSenha(saidaTransacao.obtemModoVerificacaoSenha())
        if (saidaTransacao.obtemNsuLocalOriginal() != "")
            out.informaNsuLocalOriginal(saidaTransacao.obtemNsuLocalOriginal())
        if (saidaTransacao.obtemCodigoRespostaProvedor() != "")
            out.informaCodigoRespostaProvedor(saidaTransacao.obtemCodigoRespostaProvedor())
        if (saidaTransacao.obtemIdentificadorConfirmacaoTransacao() != "")
            out.informaIdentificadorConfirmacaoTransacao(saidaTransacao.obtemIdentificadorConfirmacaoTransacao())
        // The pending flag is always copied, while the pending data object is passed through !!
        // only after the null check on the line below.
        out.informaExisteTransacaoPendente(saidaTransacao.existeTransacaoPendente())
        if(saidaTransacao.obtemDadosTransacaoPendente() != null)
            out.informaDadosTransacaoPendente(saidaTransacao.obtemDadosTransacaoPendente()!!)

        return out
    }

    /**
     * Leaves enviaOnStop as it was; because service is now null, a later enviaMensagemStop only
     * logs.
     */
    override fun onServiceDisconnected(className: ComponentName?) {
        service = null
        bound = false
        Log.d(TAG, "service disconnected")
    }


    /**
     * The parameter shadows the field, hence this.service. Setting enviaOnStop here arms one stop
     * message for this connection.
     */
    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
        this.service = Messenger(service)
        bound = true
        enviaOnStop = true
        Log.d(TAG, "service connected")
    }

    /**
     * Builds one message for the transaction result and sends it if a Messenger is held, with
     * modoAntigo choosing whether the bundle carries the SaidaTransacaoOld copy or the new object.
     * Example: a result equal to PWRET.NOTHING.int gives arg1 0, and any other result gives arg1
     * -1.
     */
    fun enviaMensagem(saidaTransacao: SaidaTransacao, modoAntigo: Boolean) {
        val abortarTransacao = saidaTransacao.obtemResultadoTransacao() != PWRET.NOTHING.int

        try {
            // Cleared before anything else, so the stop message stays suppressed even when no
            // service is bound or building the message throws.
            enviaOnStop = false
            // what is always 1000; arg1 is -1 on abort and 0 otherwise; arg2 is always 0. Both
            // result paths put the URI under "SaidaTransacao".
            val msg = Message.obtain(null, 1000, if (abortarTransacao) -1 else 0, 0)
            // Every URI in this class is built with these same InputParser arguments, and each
            // serialized object gets its own parser.
            val saidaUri = InputParser("app","payment")
            if (modoAntigo) {
                // The pending-data URI below is built from the converted copy, which holds that
                // data only if it was non-null in the source.
                val saidaTransacaoOld = convertNewToOld(saidaTransacao)
                saidaUri.addObject(saidaTransacaoOld)
                msg.data.putString("SaidaTransacao", saidaUri.toString())
                // In old mode the pending data goes out as a separate URI string. Every
                // occurrence of the two key names is replaced in the text, keys and values alike.
                if (saidaTransacaoOld.obtemDadosTransacaoPendente() != null) {
                    val pendenteUri = InputParser("app","payment")
                    pendenteUri.addObject(saidaTransacaoOld.obtemDadosTransacaoPendente())
                    msg.data.putString("TransacaoPendenteDados",
                            pendenteUri.toString().replace("pendingTransaction", "transacaoPendente")
                                    .replace("establishmentIdentifier", "merchantId")
                        )
                }
            } else {
                saidaUri.addObject(saidaTransacao)
                msg.data.putString("SaidaTransacao", saidaUri.toString())
                // Unlike the old mode, this pending URI text is sent without any key renaming.
                if (saidaTransacao.obtemDadosTransacaoPendente() != null) {
                    val pendenteUri = InputParser("app","payment")
                    pendenteUri.addObject(saidaTransacao.obtemDadosTransacaoPendente())
                    msg.data.putString("TransacaoPendenteDados", pendenteUri.toString())
                }
            }
            // With no Messenger the prepared message is dropped, not queued for a later
            // connection.
            if (service != null) {
                Log.d(TAG, "msg enviada!")
                service!!.send(msg)
            } else {
                Log.d(TAG, "service disconnected. msg não enviada!")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a message with what 1000, arg1 0, arg2 0 and an empty bundle, so the receiver sees the
     * same code as a non-aborted result but with no SaidaTransacao entry.
     */
    fun enviaMensagemStop() {
        if (!enviaOnStop)
            return
        try {
            if (service != null) {
                Log.d(TAG, "msg enviada!")
                // Cleared before sending, so a later call does not retry a failed send; when
                // service is null this line is skipped and the flag stays set.
                enviaOnStop = false
                val msg = Message.obtain(null, 1000, 0, 0)
                service!!.send(msg)
            } else {
                Log.d(TAG, "service disconnected. msg não enviada!")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
