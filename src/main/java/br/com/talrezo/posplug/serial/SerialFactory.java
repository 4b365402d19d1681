package br.com.talrezo.posplug.serial;

import android.content.Context;

public class SerialFactory {

    /**
     * The USB type is probed on every call, even for Bluetooth or TCP. Any result other than
     * OLD_USB or PAX_USB falls through to UsbCdcSerial.
     */
    public SerialDevice obtemDeviceSerial(SerialTypes commType, Context context) {
        USBType tipo = DispositivoUsb.validaTipoConexaoUSB(context);
        switch (commType) {
            case BLUETOOTH:
                return new BluetoothSerial(context);
            case TCP:
                return new TcpSerial(context);
            case USB:
                if(tipo == USBType.OLD_USB){
                    return new UsbSerial(context);
                }else if(tipo == USBType.PAX_USB){
                    return new PaxUsbSerial(context);
                }else{
                    return new UsbCdcSerial(context);
                }
            default:
                throw new IllegalArgumentException("Serial invalida: " + commType.name());
        }
    }

}
