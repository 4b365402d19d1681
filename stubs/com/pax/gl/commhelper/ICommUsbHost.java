package com.pax.gl.commhelper;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;

import com.pax.gl.commhelper.exception.CommException;

/**
 * Stand-in for PAX GLComm's USB host channel (vendor SDK, not served by the registry), with the
 * members PaxUsbSerial and USBSerial call.
 */
public interface ICommUsbHost {

    interface IUsbDeviceInfo {
        boolean isPaxDevice();

        UsbDevice getDevice();
    }

    Iterable<IUsbDeviceInfo> getPeerDevice();

    /**
     * A null usbInterface means the device's interface at interfaceIndex.
     */
    void setUsbDevice(UsbDevice device, UsbInterface usbInterface, int interfaceIndex);

    void setPaxSpecialDevice(boolean paxSpecialDevice);

    void setRecvTimeout(int timeoutMs);

    void setConnectTimeout(int timeoutMs);

    void connect() throws CommException;

    void disconnect() throws CommException;

    void send(byte[] data) throws CommException;

    byte[] recv(int length) throws CommException;

    /**
     * An empty array when nothing has arrived.
     */
    byte[] recvNonBlocking() throws CommException;
}
