/*
 * Validates values typed into PGWeb data-entry prompts and password entries, returning false on
 * failure after pushing an error text to the PGWebReceptor. validacaoGeral picks a rule from the
 * GetData item's validation code, while validaSenha delegates the check to SHA256 and maps its
 * result; both send every displayed failure through callDisplayMessage. The injected context and
 * pgwebReceptor fields are lateinit, so they must be set before either method runs.
 */
package br.com.velmeno.payment.domain

import android.content.Context
import android.util.Log

import br.com.velmeno.payment.R
import br.com.velmeno.payment.extensions.cMod10
import br.com.velmeno.payment.extensions.validaCNPJ
import br.com.velmeno.payment.extensions.validaCPF
import br.com.velmeno.payment.extensions.validaData
import br.com.velmeno.payment.interfaces.InputValidation
import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.pwdata.DATA_TYPED
import br.com.talrezo.pgweblib.entidades.GetData

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.delay

class InputValidationImpl @Inject constructor() : InputValidation {
    val TAG = InputValidationImpl::class.qualifiedName

    @ApplicationContext
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var pgwebReceptor: PGWebReceptor

    @Inject
    lateinit var passwordCheck: PasswordCheck

    /**
     * SHA256().validaSenha yields an Int: -1 shows the generic error string, 1 shows the
     * invalid-password string, and any other value means the password matched; ignoreDisplay
     * suppresses the message but still returns false.
     */
    override suspend fun validaSenha(identificador: Int, valor: String, ignoreDisplay: Boolean): Boolean {
        val validaSenha = SHA256().validaSenha(identificador, valor)
        return when (validaSenha) {
            -1 -> {
                if (!ignoreDisplay) {
                    callDisplayMessage(
                        context.getString(R.string.erro)
                    )
                }
                false
            }

            1 -> {
                if (!ignoreDisplay) callDisplayMessage(
                    context.getString(R.string.senha_invalida)
                )
                false
            }

            else -> {
                true
            }
        }
    }

    override suspend fun validacaoGeral(item: GetData, valor: String): Boolean {
        // Codes are compared against DATA_TYPED constants; VALIDATION_NONE and any code not listed
        // accept the value.
        when (item.validacaoDado.toInt()) {
            DATA_TYPED.VALIDATION_NONE.int -> {

            }

            DATA_TYPED.VALIDATION_NOT_EMPTY.int -> {
                if (valor.isEmpty()) {
                    callDisplayMessage(item.msgValidacao)
                    return false
                }
                // Only identifier 7968 gets length bounds here, measured after stripping dots,
                // commas and spaces, so "1.234,56" counts as 6 characters against tamanhoMinimo
                // and tamanhoMaximo.
                if (item.identificador == 7968) {
                    try {
                        val check = valor.replace(".", "").replace(",", "").replace(" ", "")

                        if (check.length < item.tamanhoMinimo) {
                            callDisplayMessage(item.msgDadoMenor)
                            return false
                        } else if (check.length > item.tamanhoMaximo) {
                            callDisplayMessage(item.msgDadoMaior)
                            return false
                        }
                    } catch (e: NumberFormatException) {
                        callDisplayMessage(item.msgValidacao)
                        return false
                    }
                }

                return true
            }

            DATA_TYPED.VALIDATION_MOD10.int -> {
                // An empty value fails only when aceitaNulo is false; otherwise the last character
                // must equal the check digit that cMod10 computes for the value.
                if (if (valor.isEmpty()) !item.aceitaNulo else valor.cMod10() != valor[(valor.length - 1)]) {
                    callDisplayMessage(item.msgValidacao)
                    return false
                }
            }

            DATA_TYPED.VALIDATION_CPF_CNPJ.int -> {
                // Length alone selects the check: 11 characters go to validaCPF, 14 go to
                // validaCNPJ, and any other length, empty included, fails.
                when (valor.length) {
                    11 -> {
                        if (!valor.validaCPF()) {
                            callDisplayMessage(item.msgValidacao)
                            return false
                        }
                    }

                    14 -> {
                        if (!valor.validaCNPJ()) {
                            callDisplayMessage(item.msgValidacao)
                            return false
                        }
                    }

                    else -> {
                        callDisplayMessage(item.msgValidacao)
                        return false
                    }
                }
            }

            DATA_TYPED.VALIDATION_MMAA.int -> {
                if (!valor.validaData("MM/yy")) {
                    callDisplayMessage(item.msgValidacao)
                    return false
                }
            }

            DATA_TYPED.VALIDATION_DDMMAA.int -> {
                if (!valor.validaData("dd/MM/yy")) {
                    callDisplayMessage(item.msgValidacao)
                    return false
                }
            }

            else -> return true
        }
        return true
    }

    /**
     * Hands the message to the receptor with a 1500 ms display delay, then suspends the caller for
     * the same 1500 ms, so every validation that shows a message returns only after that pause.
     */
    private suspend fun callDisplayMessage(msgValidacao: String) {
        Log.d(TAG, "callDisplayMessage")
        pgwebReceptor.onDisplayReceive(
            DisplayMessage(
                message = msgValidacao,
                addDelay = 1500
            )
        )

        delay(1500)
    }
}
