/*
 * Extends the serial device factory so that the PIN_EMBARCADO type yields a PinpadSerialLink,
 * while every other connection type is delegated unchanged to SerialFactory.obtemDeviceSerial.
 */
package br.com.talrezo.posplug.pinembarcado;

import android.content.Context;

import br.com.talrezo.posplug.serial.SerialDevice;
import br.com.talrezo.posplug.serial.SerialFactory;
import br.com.talrezo.posplug.serial.SerialTypes;

// Serial.isPinEmbarcadoDevice identifica este dispositivo pelo nome de classe
import pinpad.serial.PinpadSerialLink;

public class SerialExtendedFactory extends SerialFactory {
    @Override
    public SerialDevice obtemDeviceSerial(SerialTypes tp, Context context) {
        if (tp == SerialTypes.PIN_EMBARCADO)
            return new PinpadSerialLink();
        else
            return super.obtemDeviceSerial(tp, context);
    }

}
