package com.pax.gl.commhelper.impl;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.pax.gl.commhelper.ICommUsbHost;
import com.pax.gl.commhelper.exception.CommException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PAX GLComm (vendor SDK, not served by the registry): a USB host channel over
 * android.hardware.usb that moves bytes with bulkTransfer on the interface's bulk endpoints. A
 * device counts as PAX's when its manufacturer name says so.
 */
public class PaxGLComm {

    private final Context context;

    private PaxGLComm(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static PaxGLComm getInstance(Context context) {
        return new PaxGLComm(context);
    }

    public ICommUsbHost createUsbHost() {
        return new UsbHost((UsbManager) context.getSystemService(Context.USB_SERVICE));
    }

    private static class UsbHost implements ICommUsbHost {
        private final UsbManager manager;
        private UsbDevice device;
        private UsbInterface usbInterface;
        private int interfaceIndex;
        private int recvTimeout = 1000;
        private UsbDeviceConnection connection;
        private UsbEndpoint in, out;

        UsbHost(UsbManager manager) {
            this.manager = manager;
        }

        @Override
        public Iterable<IUsbDeviceInfo> getPeerDevice() {
            List<IUsbDeviceInfo> list = new ArrayList<>();
            for (UsbDevice peer : manager.getDeviceList().values()) {
                list.add(new IUsbDeviceInfo() {
                    @Override
                    public boolean isPaxDevice() {
                        String name = peer.getManufacturerName();
                        return name != null && name.toUpperCase().contains("PAX");
                    }

                    @Override
                    public UsbDevice getDevice() {
                        return peer;
                    }
                });
            }
            return list;
        }

        @Override
        public void setUsbDevice(UsbDevice device, UsbInterface usbInterface, int interfaceIndex) {
            this.device = device;
            this.usbInterface = usbInterface;
            this.interfaceIndex = interfaceIndex;
        }

        /**
         * Special PAX devices need nothing different here.
         */
        @Override
        public void setPaxSpecialDevice(boolean paxSpecialDevice) {
        }

        @Override
        public void setRecvTimeout(int timeoutMs) {
            recvTimeout = timeoutMs;
        }

        /**
         * Opening a USB device doesn't wait, so there is nothing to time out.
         */
        @Override
        public void setConnectTimeout(int timeoutMs) {
        }

        @Override
        public void connect() throws CommException {
            if (device == null) throw new CommException("no device");
            UsbInterface target = usbInterface != null ? usbInterface
                    : interfaceIndex < device.getInterfaceCount() ? device.getInterface(interfaceIndex) : null;
            if (target == null) throw new CommException("no interface");
            in = out = null;
            for (int e = 0; e < target.getEndpointCount(); e++) {
                UsbEndpoint endpoint = target.getEndpoint(e);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) in = endpoint;
                else out = endpoint;
            }
            UsbDeviceConnection opened = in != null && out != null ? manager.openDevice(device) : null;
            if (opened == null || !opened.claimInterface(target, true)) {
                if (opened != null) opened.close();
                throw new CommException("connect failed");
            }
            usbInterface = target;
            connection = opened;
        }

        @Override
        public void disconnect() throws CommException {
            if (connection == null) throw new CommException("not connected");
            connection.releaseInterface(usbInterface);
            connection.close();
            connection = null;
        }

        @Override
        public void send(byte[] data) throws CommException {
            if (connection == null || connection.bulkTransfer(out, data, data.length, 1000) < 0) {
                throw new CommException("send failed");
            }
        }

        @Override
        public byte[] recv(int length) throws CommException {
            return receive(length, recvTimeout);
        }

        @Override
        public byte[] recvNonBlocking() throws CommException {
            return receive(2048, 1);
        }

        private byte[] receive(int length, int timeout) throws CommException {
            if (connection == null) throw new CommException("not connected");
            byte[] buffer = new byte[length];
            int n = connection.bulkTransfer(in, buffer, length, timeout);
            byte[] data = new byte[Math.max(n, 0)];
            System.arraycopy(buffer, 0, data, 0, data.length);
            return data;
        }
    }
}
