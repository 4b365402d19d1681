package com.felhr.usbserial;

/**
 * Stand-in for the felHR85 UsbSerial interface (not served by the registry): the constants and the
 * read callback UsbCdcSerial uses.
 */
public interface UsbSerialInterface {

    int PARITY_NONE = 0;
    int FLOW_CONTROL_OFF = 0;

    interface UsbReadCallback {
        void onReceivedData(byte[] data);
    }
}
