/*
 * Turns an incoming Intent into a payment transaction and reports progress to the screen as
 * LiveData. treatReceivedIntent passes the intent to the injected IntegrationInfo on a background
 * coroutine. It then either posts TransactionDataReady and starts the transaction through
 * PGWebInteractor, or posts Leave when no transaction parameters are returned. Results arrive
 * separately through actionStage, converted from the receptor's flow.
 */
package br.com.velmeno.integration.viewmodel

import android.content.Intent
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import br.com.velmeno.core.interfaces.IntegrationInfo
import br.com.velmeno.core.interfaces.PGWebInteractor
import br.com.velmeno.integration.model.IntegrationStage
import br.com.velmeno.payment.interfaces.PGWebReceptor
import br.com.velmeno.payment.model.TransactionData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class IntegrationViewModel @Inject constructor(
    pgwebReceptor: PGWebReceptor
) : ViewModel(), LifecycleObserver {

    val TAG: String? = IntegrationViewModel::class.qualifiedName

    /**
     * Only this class writes the stage; observers get the read-only integrationStageObserver view.
     */
    private val integrationStage = MutableLiveData<IntegrationStage>()
    val integrationStageObserver: LiveData<IntegrationStage>
        get() = this@IntegrationViewModel.integrationStage

    @Inject
    lateinit var integrationInfo: IntegrationInfo

    @Inject
    lateinit var pgwebInteractor: PGWebInteractor

    fun treatReceivedIntent(intent: Intent) {

        // Because the explicit Job becomes the parent, this coroutine is not a child of
        // viewModelScope's own job.
        viewModelScope.launch(Dispatchers.Default + Job()) {

            this@IntegrationViewModel.integrationInfo.treatIncomingInfo(intent)

            // Read only after treatIncomingInfo has returned.
            val transactionParams = this@IntegrationViewModel.integrationInfo.getTransactionParams()
            val customization = this@IntegrationViewModel.integrationInfo.getPersonalizacao()

            if (transactionParams != null) {
                // postValue is needed because this runs off the main thread. It is posted before
                // the transaction starts, so the screen has the amount first.
                this@IntegrationViewModel.integrationStage.postValue(
                    IntegrationStage.TransactionDataReady(
                        this@IntegrationViewModel.integrationInfo.amount,
                        customization
                    )
                )

                this@IntegrationViewModel.pgwebInteractor.transaction(
                    this@IntegrationViewModel.integrationInfo.getOper(),
                    transactionParams
                )
            } else {
                // With null parameters no transaction is started.
                this@IntegrationViewModel.integrationStage.postValue(IntegrationStage.Leave)
            }

        }
    }

    /**
     * Collects the receptor flow only while this LiveData has active observers.
     */
    val actionStage: LiveData<TransactionData> = pgwebReceptor.flow.asLiveData(viewModelScope.coroutineContext)
}
