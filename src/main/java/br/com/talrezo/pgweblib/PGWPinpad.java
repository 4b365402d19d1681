package br.com.talrezo.pgweblib;

import android.bluetooth.BluetoothDevice;

import br.com.talrezo.pgweblib.entidades.PinpadListener;

import java.util.List;
import java.util.Map;

/**
 * Pinpad control exposed to the application; the CFG_ ids identify the settings accepted by
 * configurePinPad.
 */
public interface PGWPinpad {

    /**
     * Id para selecionar o modo de ligação (USB ou BT)
     */
    int CFG_MODO_PINPAD = 0;

    /**
     * Id para selecionar o nome do PinPad
     */
    int CFG_NOME_PP = 1;

    /**
     * Id para selecionar o endereco de BT do PinPad
     */
    int CFG_ENDERECO_PP = 2;

    /**
     * Id para configurar o IP do transpinpad que presta serviço
     */
    int CFG_IPAddress_PP = 3;

    /**
     * Id para configurar a porta TCP do transpinpad que presta serviço
     */
    int CFG_TCP_PORT = 4;

    /**
     * Keys are the CFG_ ids above, 0 to 4; every value is passed as a String, including the TCP
     * port.
     */
    void configurePinPad(Map<Integer, String> parametros);

    /**
     * Abort current Pinpad operation
     */
    void abort();

    /**
     * Call this to write pan on pinpad screen during a transaction
     */
    void typeCardNumber();

    /**
     * Cancel digiting
     */
    void cancelTyping();

    /**
     * Call this to write pan on pinpad screen during a transaction
     *
     * @param cardNumber - The pan data
     */
    void setCardNumber(String cardNumber);

    /**
     * Faz a conexão bluetooth com o pinpad previamente cadastrado e exibe o paramento mensagem
     * com o valor passado
     *
     * @param texto    valor que será exibido no pinpad
     * @param listener {@linkplain PinpadListener callback de retorno}
     */
    void display(String texto, PinpadListener listener);

    /**
     * Fornece a lista de dispositivos bluetooth pareados. Ou seja a lista de pinpads prováveis
     */
    List<BluetoothDevice> getBondedBluetoothDevices();

}
