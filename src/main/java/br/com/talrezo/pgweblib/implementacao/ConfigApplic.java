package br.com.talrezo.pgweblib.implementacao;

import br.com.talrezo.posplug.serial.Serial;
import br.com.talrezo.posplug.serial.SerialTypes;

import pinpad.serial.PinpadSerialLink;

/**
 * Esta classe permite a configuração para uso do PinPad.
 *
 */
public class ConfigApplic {
    /**
     * Valida e informa se o PIN-Pad está disponível ou não.
     * @return <i>boolean</i> indicando se o pinpad está disponível ou não.
     */
    public static boolean isPINpadAvailable() {
        if (Serial.getSerialTipoPinpad() == null || Serial.getSerialDevice() == null) {
            return false;
        } else {
            // An embedded PIN-pad counts as available only when the serial device is a
            // PinpadSerialLink; every other type only needs both values set.
            return Serial.getSerialTipoPinpad() == SerialTypes.PIN_EMBARCADO ? Serial.getSerialDevice() instanceof PinpadSerialLink : true;
        }
    }
}
