package br.com.velmeno.integration.domain

import br.com.talrezo.interfaceautomacao.SaidaTransacao
import br.com.talrezo.interfaceautomacao.espec.TransactionOutput
import br.com.talrezo.interfaceautomacao.parser.UriClass

/**
 * Reply in the form the legacy client library reads: the result data of SaidaTransacao under the
 * same URI path (the annotation is not inherited, so it is repeated here).
 */
@UriClass(TransactionOutput.OUTPUT)
class SaidaTransacaoOld : SaidaTransacao()
