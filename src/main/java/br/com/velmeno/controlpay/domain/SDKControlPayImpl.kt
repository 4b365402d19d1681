/*
 * Runs the SDKControlPay operations as asynchronous Retrofit calls and hands every outcome to the
 * injected ControlPayReceptor instead of returning it. Each public method gets an Endpoint,
 * enqueues one request and, in its callback, maps the response to a ControlPayResult. A body from
 * a 2xx reply becomes Success. A 2xx without a body, or a non-2xx, becomes Error with the HTTP
 * code and a message. A transport failure becomes Error with code -1. All calls share one cached
 * Endpoint: it is built on first use from controlPayUserData.path, or replaced by
 * terminalFisicoInstala with one built from the path that method is given.
 */
package br.com.velmeno.controlpay.domain

import android.content.Context
import android.util.Log

import br.com.velmeno.controlpay.interfaces.ControlPayReceptor
import br.com.velmeno.controlpay.interfaces.ControlPayUserData
import br.com.velmeno.controlpay.interfaces.Endpoint
import br.com.velmeno.controlpay.interfaces.SDKControlPay
import br.com.velmeno.controlpay.model.ControlPayResult
import br.com.velmeno.controlpay.model.request.IntencaoImpressaoGetByFiltrosFormattedRequest
import br.com.velmeno.controlpay.model.request.PagamentoExternoEmOperacaoRequest
import br.com.velmeno.controlpay.model.request.PagamentoExternoFinalizarRequest
import br.com.velmeno.controlpay.model.request.PagamentoExternoGetByFiltrosRequest
import br.com.velmeno.controlpay.model.request.PagamentoExternoGetByIdRequest
import br.com.velmeno.controlpay.model.request.TerminalFisicoInstalaRequest
import br.com.velmeno.controlpay.model.request.TerminalVirtualFisicoGetByPessoaIdRequest
import br.com.velmeno.controlpay.model.response.ErrorResponse
import br.com.velmeno.controlpay.model.response.IntencaoImpressaoGetByFiltrosFormattedResponse
import br.com.velmeno.controlpay.model.response.PagamentoExternoEmOperacaoFinalizarResponse
import br.com.velmeno.controlpay.model.response.PagamentoExternoGetByFiltrosResponse
import br.com.velmeno.controlpay.model.response.PagamentoExternoGetByIdResponse
import br.com.velmeno.controlpay.model.response.TerminalFisicoGetByPessoaIdResponse
import br.com.velmeno.controlpay.model.response.TerminalFisicoInstalaResponse
import br.com.velmeno.controlpay.model.response.TerminalVirtualGetByPessoaIdResponse

import com.google.gson.Gson

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hilt builds this with the application context and then fills the two lateinit fields below by
 * field injection, so the public methods work only after injection has finished.
 */
class SDKControlPayImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : SDKControlPay {

    /**
     * Receives every result, one callback per request. Retrofit calls onResponse or onFailure
     * once, and each branch below notifies the receptor exactly once.
     */
    @Inject
    lateinit var controlPayReceptor: ControlPayReceptor

    /**
     * Supplies the base path for getEndpoint and the key sent with every request except
     * terminalFisicoInstala. pagamentoExternoFinalizar also clears its pgwebTransactionFormated.
     */
    @Inject
    lateinit var controlPayUserData: ControlPayUserData

    /**
     * Cached Retrofit service shared by all operations. It stays null until getEndpoint or
     * terminalFisicoInstala assigns it, and no code here sets it back to null.
     */
    private var endpoint: Endpoint? = null
    /**
     * Tag for Log.e. qualifiedName is nullable, and Log.e accepts a null tag.
     */
    val TAG = SDKControlPayImpl::class.qualifiedName
    /**
     * Builds the endpoint lazily and then keeps it. Later changes to controlPayUserData.path have
     * no effect, because the cached instance is returned without checking the path again.
     */
    private fun getEndpoint(): Endpoint {
        if (endpoint == null) {
            // With no path there is no base URL. The calling operation then fails synchronously
            // with IllegalStateException before anything is enqueued, and the receptor is never
            // notified.
            val path = controlPayUserData.path
                ?: throw IllegalStateException("Path não configurado")

            endpoint = Environment.getRetrofitInstance(path).create(Endpoint::class.java)
        }
        // Reached only after the branch above either found endpoint already set or assigned it.
        return endpoint!!
    }

    /**
     * Generic helper that enqueues a call and reduces its outcome to two lambdas, using the same
     * mapping rules as the per-operation callbacks below. crossinline is required because the
     * lambdas are invoked from inside the anonymous Callback object, not directly in the inline
     * body.
     */
    private inline fun <reified T> Call<T>.execute(
        crossinline onSuccess: (T) -> Unit,
        crossinline onError: (Int, String) -> Unit
    ) {
        // enqueue returns at once. The outcome arrives later through onResponse or onFailure.
        this.enqueue(object : Callback<T> {

            override fun onResponse(call: Call<T>, response: Response<T>) {
                // isSuccessful means a code from 200 to 299. Any other code takes the error branch
                // with the server's parsed message.
                if (response.isSuccessful) {
                    // A 2xx with no body still counts as an error. For example, a 204 reply leads
                    // to onError(204, "Empty body").
                    response.body()?.let {
                        onSuccess(it)
                    } ?: onError(response.code(), "Empty body")
                } else {
                    // Traced example: a 400 whose error body is {"message":"x"} gives onError(400,
                    // "x"). A 400 with a body that cannot be parsed gives onError(400, "").
                    onError(response.code(), response.parseError() ?: "")
                }
            }

            // Retrofit calls this for network errors or exceptions while building the request or
            // converting the response. Because there is no HTTP status, -1 is used as the code.
            override fun onFailure(call: Call<T>, t: Throwable) {
                Log.e(TAG, "Erro: ${t.message}")
                onError(-1, t.message ?: "")
            }
        })
    }

    // Reads the server's error message; null when the body is missing or unreadable
    private fun retrofit2.Response<*>.parseError(): String? = try {
        // string() consumes the error body stream. This is why each response has its error read
        // only once, here.
        this.errorBody()?.string()?.let {
            // Parses into ErrorResponse and keeps only its message. A message that is itself null
            // also makes the callers fall back to "".
            Gson().fromJson(it, ErrorResponse::class.java).message
        }
    } catch (e: Exception) {
        // A read failure, a body that is not JSON, or JSON that does not fit ErrorResponse all end
        // here. The caller then reports an empty message.
        null
    }

    /**
     * Unlike the other operations, this one takes its own path and sends no key. It does not read
     * controlPayUserData, so it also works when no path has been configured there.
     */
    override fun terminalFisicoInstala(terminalFisicoInstalaRequest: TerminalFisicoInstalaRequest, path:String) {
        // Replaces the cached endpoint unconditionally. Every later operation then goes to this
        // path even if controlPayUserData.path differs, because getEndpoint only builds an
        // endpoint when none is cached.
        this.endpoint = Environment.getRetrofitInstance(path).create(Endpoint::class.java)

        this.endpoint!!
            .terminalFisicoInstalar(terminalFisicoInstalaRequest)
            .enqueue(object : Callback<TerminalFisicoInstalaResponse> {
                override fun onResponse(
                    call: Call<TerminalFisicoInstalaResponse>,
                    response: Response<TerminalFisicoInstalaResponse>
                ) {
                    // Same mapping as execute. A 2xx with a body gives Success(body). A 2xx
                    // without a body gives Error(code, "Empty body"). Anything else gives
                    // Error(code, parsed message or "").
                    if (response.isSuccessful) {
                        response.body()?.let {
                            controlPayReceptor.onInstallTerminalFisicoResult(
                                ControlPayResult.Success(
                                    it
                                )
                            )
                        } ?: run {
                            // Reported as an error so the receptor never receives a Success that
                            // has no body.
                            controlPayReceptor.onInstallTerminalFisicoResult(
                                ControlPayResult.Error(
                                    response.code(), "Empty body"
                                )
                            )
                        }
                    } else {
                        // The status code from the server is passed through unchanged. Only the
                        // message goes through parseError.
                        controlPayReceptor.onInstallTerminalFisicoResult(
                            ControlPayResult.Error(
                                response.code(), response.parseError() ?: ""
                            )
                        )
                    }
                }

                // Transport failure: it is logged first, then reported as Error(-1, t.message or
                // ""). A throwable without a message gives an empty string.
                override fun onFailure(call: Call<TerminalFisicoInstalaResponse?>, t: Throwable) {
                    Log.e(TAG, "Erro: ${t.message}")
                    controlPayReceptor.onInstallTerminalFisicoResult(
                        ControlPayResult.Error(
                            -1, t.message ?: ""
                        )
                    )
                }
            })
    }

    /**
     * Sends controlPayUserData.key together with the request and reports to
     * onTerminalFisicoPessoaByIdResult. The same request type also serves
     * terminalVirtualGetByPessoaId.
     */
    override fun terminalFisicoGetByPessoaId(terminalFisicoGetByPessoaIdRequest: TerminalVirtualFisicoGetByPessoaIdRequest) {
        // getEndpoint may throw here when no endpoint is cached and no path is set. In that case
        // nothing is enqueued.
        this.getEndpoint()
            .terminalFisicoGetByPessoaId(
                controlPayUserData.key,
                terminalFisicoGetByPessoaIdRequest
            )
            .enqueue(object : Callback<TerminalFisicoGetByPessoaIdResponse> {
                override fun onResponse(
                    call: Call<TerminalFisicoGetByPessoaIdResponse>,
                    response: Response<TerminalFisicoGetByPessoaIdResponse>
                ) {
                    // A non-null body from a 2xx reply is the only way this operation reports
                    // Success.
                    if (response.isSuccessful) {
                        response.body()?.let {
                            controlPayReceptor.onTerminalFisicoPessoaByIdResult(
                                ControlPayResult.Success(
                                    it
                                )
                            )
                        } ?: run {
                            controlPayReceptor.onTerminalFisicoPessoaByIdResult(
                                ControlPayResult.Error(
                                    response.code(), "Empty body"
                                )
                            )
                        }
                    } else {
                        // If the server answered 403 with {"message":"m"}, the receptor would get
                        // Error(403, "m").
                        controlPayReceptor.onTerminalFisicoPessoaByIdResult(
                            ControlPayResult.Error(
                                response.code(),
                                response.parseError() ?: ""
                            )
                        )
                    }
                }

                override fun onFailure(
                    call: Call<TerminalFisicoGetByPessoaIdResponse?>,
                    t: Throwable
                ) {
                    // The log carries only the message, not the stack trace. The receptor gets the
                    // same message text.
                    Log.e(TAG, "Erro: ${t.message}")
                    // The code -1 marks that no HTTP response arrived, unlike the error branches
                    // above, which carry the real status.
                    controlPayReceptor.onTerminalFisicoPessoaByIdResult(
                        ControlPayResult.Error(
                            -1,
                            t.message ?: ""
                        )
                    )
                }
            })
    }

    /**
     * Mirrors terminalFisicoGetByPessoaId with the same request type and key. Only the endpoint
     * method and the receptor callback, onTerminalVirtualPessoaByIdResult, differ.
     */
    override fun terminalVirtualGetByPessoaId(terminalVirtualGetByPessoaIdRequest: TerminalVirtualFisicoGetByPessoaIdRequest) {
        this.getEndpoint()
            .terminalVirtualGetByPessoaId(
                controlPayUserData.key, terminalVirtualGetByPessoaIdRequest
            )
            .enqueue(object : Callback<TerminalVirtualGetByPessoaIdResponse> {
                override fun onResponse(
                    call: Call<TerminalVirtualGetByPessoaIdResponse>,
                    response: Response<TerminalVirtualGetByPessoaIdResponse>
                ) {
                    // Same three-way mapping. Only a 2xx with a body reaches the receptor as
                    // Success.
                    if (response.isSuccessful) {
                        response.body()?.let {
                            controlPayReceptor.onTerminalVirtualPessoaByIdResult(
                                ControlPayResult.Success(
                                    it
                                )
                            )
                        } ?: run {
                            controlPayReceptor.onTerminalVirtualPessoaByIdResult(
                                ControlPayResult.Error(
                                    response.code(), "Empty body"
                                )
                            )
                        }
                    } else {
                        // An error body that cannot be parsed still yields an Error with the real
                        // status code and an empty message.
                        controlPayReceptor.onTerminalVirtualPessoaByIdResult(
                            ControlPayResult.Error(
                                response.code(),
                                response.parseError() ?: ""
                            )
                        )
                    }
                }

                override fun onFailure(
                    call: Call<TerminalVirtualGetByPessoaIdResponse?>,
                    t: Throwable
                ) {
                    Log.e(TAG, "Erro: ${t.message}")
                    // Reported with -1 so the receptor can tell it apart from any HTTP status.
                    controlPayReceptor.onTerminalVirtualPessoaByIdResult(
                        ControlPayResult.Error(
                            -1,
                            t.message ?: ""
                        )
                    )
                }
            })
    }

    /**
     * Sends the key and the whole filter request as given. The receptor receives the parsed
     * response through onPagamentoExternoGetByFiltrosResult.
     */
    override fun pagamentoExternoGetByFiltros(pagamentoExternoGetByFiltrosRequest: PagamentoExternoGetByFiltrosRequest) {
        this.getEndpoint()
            .pagamentoExternoGetByFiltros(
                controlPayUserData.key, pagamentoExternoGetByFiltrosRequest
            )
            .enqueue(object : Callback<PagamentoExternoGetByFiltrosResponse> {
                override fun onResponse(
                    call: Call<PagamentoExternoGetByFiltrosResponse>,
                    response: Response<PagamentoExternoGetByFiltrosResponse>
                ) {
                    // Any 2xx counts as success here. The body is not inspected further before it
                    // is handed on.
                    if (response.isSuccessful) {
                        response.body()?.let {
                            controlPayReceptor.onPagamentoExternoGetByFiltrosResult(
                                ControlPayResult.Success(
                                    it
                                )
                            )
                        } ?: run {
                            controlPayReceptor.onPagamentoExternoGetByFiltrosResult(
                                ControlPayResult.Error(
                                    response.code(), "Empty body"
                                )
                            )
                        }
                    } else {
                        // The code and message follow the same rules as the other operations, so
                        // the receptor can handle every error result the same way.
                        controlPayReceptor.onPagamentoExternoGetByFiltrosResult(
                            ControlPayResult.Error(
                                response.code(),
                                response.parseError() ?: ""
                            )
                        )
                    }
                }

                override fun onFailure(
                    call: Call<PagamentoExternoGetByFiltrosResponse?>,
                    t: Throwable
                ) {
                    Log.e(TAG, "Erro: ${t.message}")
                    // Failures before any HTTP response are all reported with code -1.
                    controlPayReceptor.onPagamentoExternoGetByFiltrosResult(
                        ControlPayResult.Error(
                            -1,
                            t.message ?: ""
                        )
                    )
                }
            })
    }

    /**
     * Only pagamentoExternoId is read from the request and sent alongside the key. No other field
     * of the request reaches the endpoint.
     */
    override fun pagamentoExternoGetById(pagamentoExternoGetByIdRequest: PagamentoExternoGetByIdRequest) {
        this.getEndpoint()
            .pagamentoExternoGetById(
                controlPayUserData.key, pagamentoExternoGetByIdRequest.pagamentoExternoId
            )
            .enqueue(object : Callback<PagamentoExternoGetByIdResponse> {
                override fun onResponse(
                    call: Call<PagamentoExternoGetByIdResponse>,
                    response: Response<PagamentoExternoGetByIdResponse>
                ) {
                    // Success carries the GetById response body exactly as Retrofit converted it.
                    if (response.isSuccessful) {
                        response.body()?.let {
                            controlPayReceptor.onPagamentoExternoGetByIdResult(
                                ControlPayResult.Success(
                                    it
                                )
                            )
                        } ?: run {
                            controlPayReceptor.onPagamentoExternoGetByIdResult(
                                ControlPayResult.Error(
                                    response.code(), "Empty body"
                                )
                            )
                        }
                    } else {
                        // If the server answered 404 with {"message":"m"}, the receptor would get
                        // Error(404, "m"). An empty error body would give Error(404, "").
                        controlPayReceptor.onPagamentoExternoGetByIdResult(
                            ControlPayResult.Error(
                                response.code(),
                                response.parseError() ?: ""
                            )
                        )
                    }
                }

                override fun onFailure(call: Call<PagamentoExternoGetByIdResponse?>, t: Throwable) {
                    Log.e(TAG, "Erro: ${t.message}")
                    // Reported through the same receptor method as HTTP errors, with code -1.
                    controlPayReceptor.onPagamentoExternoGetByIdResult(
                        ControlPayResult.Error(
                            -1,
                            t.message ?: ""
                        )
                    )
                }
            })
    }

    /**
     * Reports to onPagamentoExternoEmOperacaoResult. It shares its response type with
     * pagamentoExternoFinalizar, but changes no user data.
     */
    override fun pagamentoExternoEmOperacao(pagamentoExternoEmOperacaoRequest: PagamentoExternoEmOperacaoRequest) {
        this.getEndpoint()
            .pagamentoExternoEmOperacao(
                controlPayUserData.key, pagamentoExternoEmOperacaoRequest
            )
            .enqueue(object : Callback<PagamentoExternoEmOperacaoFinalizarResponse> {
                override fun onResponse(
                    call: Call<PagamentoExternoEmOperacaoFinalizarResponse>,
                    response: Response<PagamentoExternoEmOperacaoFinalizarResponse>
                ) {
                    // A successful reply with a body is passed on unchanged. Unlike finalization,
                    // no user data is cleared here.
                    if (response.isSuccessful) {
                        response.body()?.let {
                            controlPayReceptor.onPagamentoExternoEmOperacaoResult(
                                ControlPayResult.Success(
                                    it
                                )
                            )
                        } ?: run {
                            controlPayReceptor.onPagamentoExternoEmOperacaoResult(
                                ControlPayResult.Error(
                                    response.code(), "Empty body"
                                )
                            )
                        }
                    } else {
                        // The error message comes from ErrorResponse.message when the body can be
                        // parsed, and is "" otherwise.
                        controlPayReceptor.onPagamentoExternoEmOperacaoResult(
                            ControlPayResult.Error(
                                response.code(),
                                response.parseError() ?: ""
                            )
                        )
                    }
                }

                override fun onFailure(
                    call: Call<PagamentoExternoEmOperacaoFinalizarResponse?>,
                    t: Throwable
                ) {
                    Log.e(TAG, "Erro: ${t.message}")
                    // Reported with -1 and the throwable's message.
                    controlPayReceptor.onPagamentoExternoEmOperacaoResult(
                        ControlPayResult.Error(
                            -1,
                            t.message ?: ""
                        )
                    )
                }
            })
    }

    /**
     * The only operation here that changes controlPayUserData, and it does so only on Success.
     */
    override fun pagamentoExternoFinalizar(pagamentoExternoFinalizarRequest: PagamentoExternoFinalizarRequest) {
        this.getEndpoint().pagamentoExternoFinalizar(
            controlPayUserData.key,
            pagamentoExternoFinalizarRequest
        ).enqueue(object : Callback<PagamentoExternoEmOperacaoFinalizarResponse> {

            override fun onResponse(
                call: Call<PagamentoExternoEmOperacaoFinalizarResponse?>,
                response: Response<PagamentoExternoEmOperacaoFinalizarResponse?>
            ) {
                // Only a 2xx reply with a body clears the stored transaction. Every other outcome
                // leaves it in place.
                if (response.isSuccessful) {
                    response.body()?.let {
                        // Cleared before the receptor is notified, so the receptor already sees
                        // null while it handles Success. After an error or a transport failure the
                        // value is kept.
                        controlPayUserData.pgwebTransactionFormated = null
                        controlPayReceptor.onPagamentoExternoFinalizarResult(
                            ControlPayResult.Success(
                                it
                            )
                        )
                    } ?: run {
                        // A 2xx with no body does not clear the stored transaction, because this
                        // branch skips the assignment above.
                        controlPayReceptor.onPagamentoExternoFinalizarResult(
                            ControlPayResult.Error(
                                response.code(), "Empty body"
                            )
                        )
                    }
                } else {
                    // An HTTP error also leaves pgwebTransactionFormated untouched.
                    controlPayReceptor.onPagamentoExternoFinalizarResult(
                        ControlPayResult.Error(
                            response.code(),
                            response.parseError() ?: ""
                        )
                    )
                }
            }

            override fun onFailure(
                call: Call<PagamentoExternoEmOperacaoFinalizarResponse?>,
                t: Throwable
            ) {
                Log.e(TAG, "Erro: ${t.message}")
                // A transport failure reports -1 and keeps pgwebTransactionFormated as it was.
                controlPayReceptor.onPagamentoExternoFinalizarResult(
                    ControlPayResult.Error(
                        -1,
                        t.message ?: ""
                    )
                )
            }
        })
    }

    /**
     * Sends the key and the filter request, and reports to onImpressaoGetByFiltrosFormattedResult
     * with the same mapping as the other lookups.
     */
    override fun intencaoImpressaoGetByFiltrosFormatted(intencaoImpressaoGetByFiltrosFormattedRequest: IntencaoImpressaoGetByFiltrosFormattedRequest) {
        this.getEndpoint()
            .intencaoImpressaoGetByFiltrosFormatted(
                controlPayUserData.key, intencaoImpressaoGetByFiltrosFormattedRequest
            )
            .enqueue(object : Callback<IntencaoImpressaoGetByFiltrosFormattedResponse> {
                override fun onResponse(
                    call: Call<IntencaoImpressaoGetByFiltrosFormattedResponse>,
                    response: Response<IntencaoImpressaoGetByFiltrosFormattedResponse>
                ) {
                    // The formatted response is passed on as Retrofit converted it. It is not
                    // transformed here.
                    if (response.isSuccessful) {
                        response.body()?.let {
                            controlPayReceptor.onImpressaoGetByFiltrosFormattedResult(
                                ControlPayResult.Success(
                                    it
                                )
                            )
                        } ?: run {
                            controlPayReceptor.onImpressaoGetByFiltrosFormattedResult(
                                ControlPayResult.Error(
                                    response.code(), "Empty body"
                                )
                            )
                        }
                    } else {
                        // Non-2xx replies carry their own status code and the parsed message, or
                        // "".
                        controlPayReceptor.onImpressaoGetByFiltrosFormattedResult(
                            ControlPayResult.Error(
                                response.code(),
                                response.parseError() ?: ""
                            )
                        )
                    }
                }

                override fun onFailure(
                    call: Call<IntencaoImpressaoGetByFiltrosFormattedResponse?>,
                    t: Throwable
                ) {
                    Log.e(TAG, "Erro: ${t.message}")
                    // As in every operation, a failure with no HTTP response is reported as
                    // Error(-1, message or "").
                    controlPayReceptor.onImpressaoGetByFiltrosFormattedResult(
                        ControlPayResult.Error(
                            -1,
                            t.message ?: ""
                        )
                    )
                }
            })
    }
}
