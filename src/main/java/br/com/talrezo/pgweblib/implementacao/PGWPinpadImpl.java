/*
 * Gives the host app pinpad control. Abort, display and manual card-number entry are delegated to
 * PGWebNativeAccess. Connection setup goes to the serial layer: configurePinPad turns a map keyed
 * by small integers into a ConfigSerial call for the chosen link type. getBondedBluetoothDevices
 * lists paired Bluetooth devices.
 */
package br.com.talrezo.pgweblib.implementacao;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import br.com.talrezo.bibliotecapinpad.InterfaceUsuarioPinpad;
import br.com.talrezo.pgweblib.PGWPinpad;
import br.com.talrezo.pgweblib.entidades.PinpadListener;
import br.com.talrezo.posplug.serial.BluetoothSerial;
import br.com.talrezo.posplug.serial.ConfigSerial;
import br.com.talrezo.posplug.serial.Serial;
import br.com.talrezo.posplug.serial.SerialTypes;

import pinpad.serial.PinpadSerialLink;

import java.util.Objects;

import java.util.List;
import java.util.Map;

public class PGWPinpadImpl implements PGWPinpad {
    public final Context context;

    public PGWPinpadImpl(Context context) {
        this.context = context;
    }

    @Override
    public void abort(){
        PGWebNativeAccess.abort();
    }

    @Override
    public void display(String message, PinpadListener displayListener) {
        // A new native listener is built on each call and carries the caller's PinpadListener, so
        // display events reach it.
        PGWebNativeAccess.PGWebNativeListener listener = new PGWebNativeAccess.PGWebNativeListener(null, this.context);
        listener.setPinpadListener(displayListener);
        PGWebNativeAccess.display(message, listener);
    }

    @Override
    public void typeCardNumber(){
        PGWebNativeAccess.startTyping();
    }

    @Override
    public void cancelTyping(){
        PGWebNativeAccess.cancelTyping();
    }

    @Override
    public void setCardNumber(String cardNumber){
        PGWebNativeAccess.finishTyping(cardNumber);
    }

    public void setInterfaceUsuarioPinpad(InterfaceUsuarioPinpad interfaceUserPinpad) {
        // The current serial device must be a PinpadSerialLink; any other type makes the cast
        // throw ClassCastException.
        PinpadSerialLink serialLink = (PinpadSerialLink) Serial.getSerialDevice();
        serialLink.interfaceUsuarioPinpad = interfaceUserPinpad;
    }


    @Override
    public void configurePinPad(Map<Integer, String> pinpadConfig) {
        // Key 0 holds the mode as decimal text: 0 none, 1 Bluetooth, 2 USB, 3 embedded, 4 TCP. A
        // non-numeric value makes parseInt throw NumberFormatException.
        if (!pinpadConfig.containsKey(0)) throw new IllegalArgumentException("Modo de PIN-Pad Ã© obrigatÃ³rio!");

        ConfigSerial config = new ConfigSerial(this.context);
        String device;
        String address;
        String port;

        switch (Integer.parseInt(Objects.requireNonNull(pinpadConfig.get(0)))) {
            case 0: // Sem PIN-Pad
                Serial.clearSerialTipoPinpad();
                config.configurePin(null, null, null);
                break;
            case 1: // Bluetooth
                // Bluetooth takes key 1 as address and key 2 as device; a missing key passes null.
                address = pinpadConfig.get(1);
                device = pinpadConfig.get(2);
                config.configurePin(SerialTypes.BLUETOOTH, device, address);
                break;
            case 2: // USB
                config.configurePin(SerialTypes.USB, null, null);
                break;
            case 3: // Embarcado
                config.configurePin(SerialTypes.PIN_EMBARCADO, null, null);
                break;
            case 4: // TCP
                // TCP takes the device from key 3 and the port from key 4, both as strings.
                device = pinpadConfig.get(3);
                port = pinpadConfig.get(4);
                config.configurePin(SerialTypes.TCP, device, port);
                break;
            default:
                throw new IllegalArgumentException("Tipo incorreto de PIN-Pad configurado!");
        }
    }

    @Override
    public List<BluetoothDevice> getBondedBluetoothDevices() {
        return BluetoothSerial.getPairedDevices();
    }
}
