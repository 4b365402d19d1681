/*
 * Builds the administrative menu from a fixed array of operations. getMenuAdm starts a fresh list,
 * adds the preferred authorizers labelled by their authorizer name, then adds the remaining
 * operations, and finally drops later items whose text repeats an earlier one. The list is a
 * lateinit field assigned only in getMenuAdm, so the private helpers must run after that
 * assignment.
 */
package br.com.velmeno.payment.domain

import br.com.velmeno.payment.model.MenuItem
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.talrezo.pgweblib.entidades.Operation

class MenuAdm(
    private val pgwebOperations: Array<Operation>,
    private val isIntegration: Boolean
) {
    private lateinit var opcoesMenu : MutableList<MenuItem>

    private fun adicionaOperacao(texto: String, valor: String) {
        val tempActivity = MenuItem(id = valor, text = texto)
        if (!opcoesMenu.contains(tempActivity)) {
            opcoesMenu.add(tempActivity)
        }

    }

    private fun adicionaOperacoes(isCP: Boolean) {
        for (operation in pgwebOperations) {
            if (!operation.autorizadorPreferencial) {
                if (!isIntegration) {
                    // The string code is parsed as Int and then narrowed to its low byte, so 300
                    // would compare as 44; a non-numeric code throws NumberFormatException.
                    val value = operation.valor.toInt().toByte()
                    if(isReport(value)) {
                        continue;
                    }
                }
                if(isCP) {
                    val value = operation.valor.toInt().toByte()
                    if(value == PWOPER.SALEVOID.byte) {
                        continue
                    }
                }
                adicionaOperacao(operation.texto, operation.valor)
            }
        }
    }

    private fun isReport(value: Byte): Boolean {
        return value == PWOPER.RPTTRUNC.byte || value == PWOPER.RPTDETAIL.byte || value == PWOPER.RPTSUMMARY.byte
    }

    private fun adicionaAutorizadoresPreferenciais() {
        for (operation in pgwebOperations) {
            if (operation.autorizadorPreferencial) {
                adicionaOperacao(operation.autorizador, operation.valor)
            }
        }
    }

    fun getMenuAdm(isCP: Boolean): List<MenuItem> {
        opcoesMenu = ArrayList()
        adicionaAutorizadoresPreferenciais()
        adicionaOperacoes(isCP)
        // Keeps only the first item for each text
        var seen = HashSet<Any?>()
        // Because authorizers are added first, an authorizer sharing its text with an operation
        // keeps the menu slot.
        return opcoesMenu.filter { seen.add(it.text) }.toMutableList()
    }
}
