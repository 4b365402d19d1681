/*
 * Holds one Int id that Gson reads and writes as pessoaVendedorId.
 */
package br.com.velmeno.controlpay.model.request

import com.google.gson.annotations.SerializedName

data class TerminalVirtualFisicoGetByPessoaIdRequest(@SerializedName("pessoaVendedorId") var pessoaVendedorId: Int)
