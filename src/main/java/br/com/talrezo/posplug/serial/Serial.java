/*
 * Static facade over the single active SerialDevice, shared by the whole process.
 * iniciaModuloSerial picks or replaces the device through a SerialFactory according to the
 * connection type. HW_iSerialOpen must run before HW_iSerialRxBlk, because reads go through
 * rxBuffer, which open allocates and close discards; it is called here automatically only for TCP.
 * Reads are served from a 2048-byte buffer that is refilled from the device only when fully
 * consumed.
 */
package br.com.talrezo.posplug.serial;

import android.content.Context;

/**
 * Modulo serial para comunicacao com o Pinpad.
 */
public class Serial {


    public static final class ReadBuffer {

        public final byte[] buffer = new byte[2048];

        /**
         * readPos equal to validLength means the buffer is drained; validLength is the byte count
         * of the last device read.
         */
        public int readPos = 0;

        public int validLength = 0;

    }

    public static ReadBuffer rxBuffer;

    public static SerialDevice device;

    public static SerialTypes pinpadType;


    public static int HW_iSerialClose() {
        rxBuffer =null;
        if (device != null) return device.close();
        else return 0;
    }

    public static int HW_iSerialListen() {
        return device.listen();
    }

    public static int HW_iSerialOpen() {
        rxBuffer = new ReadBuffer();
        return device.open();
    }
    /**
     * If the device returns 10 bytes and size is 4, successive calls return 4, 4 and 2 bytes from
     * the buffer before the device is read again. A device result of 0 or less is passed back
     * unchanged, and the buffer keeps its state.
     */
    public static int HW_iSerialRxBlk(long timeOut, int size, byte[] data) {

        if (rxBuffer.readPos >= rxBuffer.validLength) {
            int read = device.read(timeOut, 2048, rxBuffer.buffer);
            if (read <= 0) {
                return read;
            }
            rxBuffer.readPos = 0;
            rxBuffer.validLength = read;

        }

        int toCopy = Math.min(size, rxBuffer.validLength - rxBuffer.readPos);
        System.arraycopy(rxBuffer.buffer, rxBuffer.readPos, data, 0, toCopy);
        rxBuffer.readPos += toCopy;
        return toCopy;
    }


    public static int HW_iSerialTxBlk(byte[] data, int size) {
        return device.write(size, data);
    }

    /**
     * Closes and forgets the device, so the next iniciaModuloSerial call builds a new one.
     */
    public static void clearSerialTipoPinpad() {
        HW_iSerialClose();
        device = null;
        pinpadType = null;
    }

    public static SerialDevice getSerialDevice() {
        return device;
    }

    public static SerialTypes getSerialTipoPinpad() {
        return pinpadType;
    }

    /**
     * The device is rebuilt when it is missing or not of the class expected for t; for USB, either
     * UsbCdcSerial or UsbSerial is kept at first. validaTipoConexaoUSB, possibly cached, then
     * decides: an old-USB result replaces a UsbCdcSerial or PaxUsbSerial, and any other result
     * replaces a UsbSerial, in both cases by asking the factory again.
     */
    public static void iniciaModuloSerial(SerialTypes t, Context c, SerialFactory factory) {
        if (device == null || (t == SerialTypes.BLUETOOTH && !(device instanceof BluetoothSerial))) {
            HW_iSerialClose();
            device = factory.obtemDeviceSerial(t, c);
        } else if (t == SerialTypes.USB && !(device instanceof UsbCdcSerial) && !(device instanceof UsbSerial) ||
                (t == SerialTypes.TCP && !(device instanceof TcpSerial)) ||
                (t == SerialTypes.PIN_EMBARCADO && !isPinEmbarcadoDevice(device))) {
            HW_iSerialClose();
            device = factory.obtemDeviceSerial(t, c);
        }

        if (t == SerialTypes.USB) {

            boolean isOldUSB = DispositivoUsb.validaTipoConexaoUSB(c) == USBType.OLD_USB;

            if (isOldUSB &&
                    (device instanceof UsbCdcSerial ||
                            device instanceof PaxUsbSerial)) {

                HW_iSerialClose();
                device = factory.obtemDeviceSerial(
                        t,
                        c
                );
            }
            else if (
                    !isOldUSB &&
                            device instanceof UsbSerial
            ) {

                HW_iSerialClose();
                device = factory.obtemDeviceSerial(
                        t,
                        c
                );
            }
        }


        pinpadType = t;

        if (t == SerialTypes.TCP) {
            Serial.HW_iSerialOpen();
        }

    }

    /**
     * The class is recognised by comparing its fully qualified name as text, not with instanceof.
     */
    private static boolean isPinEmbarcadoDevice(SerialDevice dev) {
        if (dev == null) return false;
        return "pinpad.serial.PinpadSerialLink".equals(dev.getClass().getName());
    }


}
