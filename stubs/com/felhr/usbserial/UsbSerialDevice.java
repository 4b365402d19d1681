package com.felhr.usbserial;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

/**
 * Stand-in for the felHR85 UsbSerial device (not served by the registry): a small serial port over
 * android.hardware.usb. It uses the first interface with a bulk IN and a bulk OUT endpoint, sends
 * the line settings as a CDC SET_LINE_CODING request, writes with bulkTransfer and reads on its own
 * thread, handing each block to the read callback.
 */
public class UsbSerialDevice implements UsbSerialInterface {

    private final UsbDeviceConnection connection;
    private final UsbInterface usbInterface;
    private final UsbEndpoint in;
    private final UsbEndpoint out;
    private int baudRate = 9600, dataBits = 8, stopBits = 1, parity = PARITY_NONE;
    private volatile Thread reader;

    private UsbSerialDevice(UsbDeviceConnection connection, UsbInterface usbInterface, UsbEndpoint in, UsbEndpoint out) {
        this.connection = connection;
        this.usbInterface = usbInterface;
        this.in = in;
        this.out = out;
    }

    /**
     * Null when the device has no interface with both bulk endpoints.
     */
    public static UsbSerialDevice createUsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        if (device == null || connection == null) return null;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            UsbEndpoint in = null, out = null;
            for (int e = 0; e < usbInterface.getEndpointCount(); e++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(e);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) in = endpoint;
                else out = endpoint;
            }
            if (in != null && out != null) return new UsbSerialDevice(connection, usbInterface, in, out);
        }
        return null;
    }

    public boolean open() {
        return connection.claimInterface(usbInterface, true);
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
        setLineCoding();
    }

    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
        setLineCoding();
    }

    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
        setLineCoding();
    }

    public void setParity(int parity) {
        this.parity = parity;
        setLineCoding();
    }

    /**
     * Only "off" is asked for, which needs no request.
     */
    public void setFlowControl(int flowControl) {
    }

    public void read(UsbReadCallback callback) {
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[in.getMaxPacketSize() > 0 ? in.getMaxPacketSize() : 64];
            while (reader == Thread.currentThread()) {
                int n = connection.bulkTransfer(in, buffer, buffer.length, 100);
                if (n > 0) {
                    byte[] data = new byte[n];
                    System.arraycopy(buffer, 0, data, 0, n);
                    callback.onReceivedData(data);
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "UsbSerialDevice-read");
        thread.setDaemon(true);
        reader = thread;
        thread.start();
    }

    public int write(byte[] data) {
        return connection.bulkTransfer(out, data, data.length, 1000);
    }

    public void close() {
        reader = null;
        connection.releaseInterface(usbInterface);
    }

    private void setLineCoding() {
        byte[] coding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                (byte) (stopBits == 2 ? 2 : 0), (byte) parity, (byte) dataBits};
        connection.controlTransfer(0x21, 0x20, 0, usbInterface.getId(), coding, coding.length, 1000);
    }
}
