package br.com.talrezo.pgweblib;

import br.com.talrezo.pgweblib.entidades.AutoInstallListener;
import br.com.talrezo.pgweblib.entidades.ConfigListener;
import br.com.talrezo.pgweblib.entidades.ConfirmationParams;
import br.com.talrezo.pgweblib.entidades.GraphicReceipts;
import br.com.talrezo.pgweblib.entidades.MerchantInfo;
import br.com.talrezo.pgweblib.entidades.Operation;
import br.com.talrezo.pgweblib.entidades.PaymentInfo;
import br.com.talrezo.pgweblib.entidades.PinpadListener;
import br.com.talrezo.pgweblib.entidades.TesteHardwareListener;
import br.com.talrezo.pgweblib.entidades.TransactionListener;
import br.com.talrezo.pgweblib.entidades.TransactionOperation;

import java.util.Map;

/**
 * Library entry point: init registers the listeners that receive callbacks, and newTransaction
 * must return 0 before a transaction proceeds.
 */
public interface PGWebLib {

    /**
     * Provides PGWEB with the config listener
     */
    void setConfigListener(ConfigListener listener, boolean executaTransacao);

    /**
     * Executes transaction when available
     */
    void executeTransaction();

    /**
     * Initialize PGWeb interface
     *
     * @param resultListener      - implements {@link TransactionListener}
     * @param pinpadListener      - implements {@link PinpadListener}
     * @param cardEventListener   - implements {@link CardEventListener}
     * @param configListener      - implements {@link ConfigListener}
     * @param testeHardwareListener - implements {@link TesteHardwareListener}
     * @param externalPinpad      - configures external pinpad application
     * @param fileRootPath        - Root app folder path
     */
    void init(TransactionListener resultListener, PinpadListener pinpadListener,
              CardEventListener cardEventListener,
              ConfigListener configListener,
              TesteHardwareListener testeHardwareListener,
              boolean externalPinpad, String fileRootPath);

    /**
     * Prepara o SDK para receber uma nova transação
     *
     * @param operation - Operação solicitada, {@link Operation} é a classe que informa as
     *                  possibilidades
     * @return Retorno da função, o mesmo deve ser 0 para o exemplo continuar a transação. Caso
     * seja diferente de 0 e negativo significa que a operação requerida não está disponível, já caso
     * seja diferente de 0 e positivo significa um erro de integração com esta biblioteca
     */
    int newTransaction(byte operation);

    /**
     * Verifica as operações disponíveis
     *
     * @param media - Forma de captura/identificação do meio de pagamento, {@link Operation} é a
     *              classe que informa as possibilidades
     * @return Retorna array de {@link Operation} contendo as possíveis operações para a forma de
     * captura da operação escolhida. Caso o array esteja vazio, signica que está forma de captura
     * não tem operação disponível
     */
    Operation[] getOperations(byte media);

    /**
     * Recupera o estado de uma transação
     *
     * @return Retorna {@link PaymentInfo} com o estado atual da transação
     */
    PaymentInfo getPaymentInfo();

    /**
     * Recupera o estado do Merchant
     *
     * @return Retorna {@link MerchantInfo} com os dados do Merchant
     */
    MerchantInfo getMerchantInfo();

    /**
     * Retorna objeto para exibir as informações referente a aplicação
     */
    String getResult(Short key);

    /**
     * Recupera o comprovante de uma transação
     *
     * @return Retorna {@link GraphicReceipts} com a informação dos textos dos recibos do
     * estabelecimento e cliente
     */
    GraphicReceipts getGraphicReceipts();

    /**
     * Recupera a confirmação do operador
     *
     * @param confirmationParams - {@link ConfirmationParams} contém na lista os textos que serão
     *                           apresentados para o operador, junto
     *                           da opção de escolha
     */
    void confirmation(ConfirmationParams confirmationParams);

    /**
     * Obtem contexto da operação que esta sendo executada no momento
     *
     * @return O valor TransactionOperation.NONE significa que nehuma transação está sendo
     * executada. Para qualquer outro valor uma transação poderá ser feita
     */
    TransactionOperation[] getTransactionOperations();

    /**
     * Adiciona parametros de automacao
     */
    int addParameters(Map<Short, String> automacao);

    /**
     * Inicializa AutoInstall com callback especificado no parâmetro
     *
     * @param autoInstallListener AutoInstallListener
     */
    void initAutoInstall(AutoInstallListener autoInstallListener);

    /**
     * Ativa / desativa atendimento menu principal
     *
     * @param enabled booleano para habilitar/desabilitar menu principal
     */
    void configPwCliCapAutoInstall(boolean enabled);

    /**
     * The AutoInstall steps return int status codes; initAutoInstall supplies the listener they
     * report to.
     */
    int executePreAutoInstall();

    int executeMenuMainAutoInstall();

    int executeAutoInstall();

    /**
     * Reports AutoInstall status as an int code.
     */
    int getStatusAutoInstall();

    /**
     * True or false per the library's current transaction state; see getTransactionOperations for
     * the detailed operation list.
     */
    boolean getCurrentOperation();

    /**
     * Same as getCurrentOperation, but for the AutoInstall flow.
     */
    boolean getCurrentAutoInstallOperation();

    /**
     * Relize telemetry operation
     *
     * @return error code
     */
    int telemetry();

    /**
     * @return COD error
     */

    int removeCard();

    /**
     * Callback para ser chamado sempre que houver a possibilidade de leitura do cartão
     */
    interface CardEventListener {
        void onCardPresented();
    }

    /**
     * The result arrives asynchronously through onTestFinished, with a status and an error
     * message.
     */
    void testKey(TestKeyListener listener);

    /**
     * Paired with restartCheckEvents: stops event checking until it is restarted.
     */
    void removeCheckEvents();

    /**
     * Resumes the event checking stopped by removeCheckEvents.
     */
    void restartCheckEvents();

    /**
     * Extends PinpadListener, so the object passed to testKey also receives the pinpad callbacks.
     */
    interface TestKeyListener extends PinpadListener {
        /**
         * Called once the key test ends; errorMessage accompanies the status code.
         */
        void onTestFinished(int status, String errorMessage);
    }

}
