/*
 * Drives a PAX USB peripheral through the PAX comm helper behind the SerialDevice calls. open
 * picks a matching PAX peer device and connects with one retry. It then requires Android USB
 * permission for that device before it reports success. write sends through the same helper, and
 * read polls recvNonBlocking until data arrives or a deadline passes, then copies it into the
 * caller's buffer. write and read return -7 until open has created the helper, and the static
 * rxBuffer holds the last received chunk for all instances.
 */
package br.com.talrezo.posplug.serial;

import android.content.Context;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import br.com.talrezo.posplug.logs.Logs;

import com.pax.gl.commhelper.ICommUsbHost;
import com.pax.gl.commhelper.exception.CommException;
import com.pax.gl.commhelper.impl.PaxGLComm;

public final class PaxUsbSerial implements SerialDevice {
    /**
     * Held weakly so this object does not keep the context alive; once the context is collected,
     * open skips device setup and returns -82.
     */
    public final java.lang.ref.WeakReference<Context> contextRef;
    /**
     * Fetched once in the constructor and cast to UsbManager on every open.
     */
    public final Object usbService;
    public ICommUsbHost commUsbHost;
    /**
     * Result code of the last open: 0 when connected, -205 when no device matched, both connect
     * attempts failed or the wait was interrupted.
     */
    public int status;
    /**
     * Set to true once status holds its final value for the current open.
     */
    public Boolean broadcastDone;
    public ICommUsbHost.IUsbDeviceInfo deviceInfo;
    /**
     * Static, so every instance shares it; open reallocates it to 2048 bytes and read replaces it
     * with whatever array recvNonBlocking returns.
     */
    public static byte[] rxBuffer;
    public UsbManager usbManager = null;

    public PaxUsbSerial(Context ctx) {
        this.contextRef = new java.lang.ref.WeakReference<Context>(ctx);
        this.usbService = ctx.getSystemService(Context.USB_SERVICE);
    }

    @Override
    public int open() {
        boolean resultAttachDevice = false;
        this.usbManager = (UsbManager) this.usbService;
        int deviceId = 0;
        String deviceManufacturerName = "";
        String deviceName = "";
        int devicePid = 0;
        int deviceVid = 0;
        rxBuffer = new byte[2048];
        Context context = this.contextRef.get();
        if (context != null) {
            // The helper is created once per instance and reused by later opens.
            if (this.commUsbHost == null) {
                this.commUsbHost = PaxGLComm.getInstance(context).createUsbHost();
            }
            this.status = 0;
            this.broadcastDone = false;
            this.deviceInfo = null;
            // Every peer is scanned; if several qualify, the last one wins, because each match
            // overwrites deviceInfo and reconfigures the helper.
            for (ICommUsbHost.IUsbDeviceInfo device : this.commUsbHost.getPeerDevice()) {
                // Only PAX devices with a non-null UsbDevice are taken, and device id 1007 is
                // skipped.
                if (device.isPaxDevice() && !(device.getDevice() == null || device.getDevice().getDeviceId() == 1007)) {
                    this.deviceInfo = device;
                    deviceId = device.getDevice().getDeviceId();
                    deviceName = device.getDevice().getDeviceName();
                    devicePid = device.getDevice().getProductId();
                    deviceVid = device.getDevice().getVendorId();
                    deviceManufacturerName = this.deviceInfo.getDevice().getManufacturerName();
                    Logs.PP_Log("========================");
                    Logs.PP_Log("deviceName:" + deviceName);
                    Logs.PP_Log("deviceVid:" + deviceId);
                    Logs.PP_Log("devicePid:" + devicePid);
                    Logs.PP_Log("deviceManufacturerName:" + deviceManufacturerName);
                    Logs.PP_Log("vendorId:" + deviceVid);
                    Logs.PP_Log("========================");
                    this.commUsbHost.setUsbDevice(this.deviceInfo.getDevice(), null, 0);
                    this.commUsbHost.setPaxSpecialDevice(false);
                    this.commUsbHost.setConnectTimeout(10000);
                }
            }
            if (this.deviceInfo != null) {
                boolean connectionResult = false;
                // Two connect attempts in total: status becomes 0 if either succeeds, otherwise
                // -205.
                try {
                    this.commUsbHost.connect();
                    connectionResult = true;
                    Logs.PP_Log("Conexão mCommUsbHost.connect(): SUCESSO");
                } catch (Exception e) {
                    e.printStackTrace();
                    Logs.PP_Log("Conexão mCommUsbHost.connect(): ERRO");
                }
                if (!connectionResult) {
                    boolean retryConnectionResult = false;
                    try {
                        this.commUsbHost.connect();
                        retryConnectionResult = true;
                        Logs.PP_Log("Conexão mCommUsbHost.connect(): SUCESSO");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logs.PP_Log("Conexão mCommUsbHost.connect(): ERRO");
                    }
                    if (!retryConnectionResult) {
                        this.status = -205;
                    } else {
                        this.status = 0;
                    }
                } else {
                    this.status = 0;
                }
                this.broadcastDone = true;
            } else {
                this.status = -205;
                this.broadcastDone = true;
            }
            Logs.PP_Log("Inicia broadcast");
            // resultAttachDevice becomes true only if status is 0 when broadcastDone is seen; an
            // interrupt during the 500 ms sleep records -205 and leaves the loop.
            while (true) {
                if (this.broadcastDone) {
                    if (this.status == 0) {
                        resultAttachDevice = true;
                    }
                    break;
                }
                try {
                    //noinspection BusyWait
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    String broadcastLog = "Broadcast USB interrompido:" + e.getMessage();
                    this.status = -205;
                    Logs.PP_Log(broadcastLog);
                    break;
                }
            }
        }
        // A successful connect is not enough: open returns -82 unless Android reports permission
        // for the chosen device. With permission, a device connection is opened and closed at
        // once, and a null connection is only logged.
        boolean permitido = false;
        if (resultAttachDevice) {
            if (this.usbManager.hasPermission(this.deviceInfo.getDevice())) {
                UsbDeviceConnection connection = this.usbManager.openDevice(this.deviceInfo.getDevice());
                if (connection == null) {
                    Logs.PP_Log("OpenUsb: mConnection é nulo.");
                } else {
                    connection.close();
                }
                permitido = true;
            } else {
                Logs.PP_Log("OpenUsb: mManager sem permissão.");
            }
        }
        if (!permitido) {
            return -82;
        }
        rxBuffer = new byte[2048];
        // status is 0 on this path, so a successful open returns 0.
        return this.status;
    }

    @Override
    public int close() {
        try {
            if (this.commUsbHost != null) {
                this.commUsbHost.disconnect();
            }
        } catch (CommException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int write(int length, byte[] data) {
        String LOG_TAG = "enviaComandoPinpad";
        ICommUsbHost iCommUsbHost = this.commUsbHost;
        if (iCommUsbHost == null) {
            String errorLog = LOG_TAG + " com mCommUsbHost nulo";
            Logs.PP_Log(errorLog);
            return -7;
        }
        try {
            iCommUsbHost.send(data);
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder(LOG_TAG + " USB bulkTransfer erro: "));
            return -205;
        }
        return 0;
    }

    @Override
    public int read(long timeout, int length, byte[] buffer) {
        String LOG_TAG = "recebeComandoPinpad";
        // Timeouts below 100 ms are raised to 100; for example, timeout 30 gives a deadline 100 ms
        // from now.
        long delayTime100 = timeout;
        if (timeout < 100) {
            delayTime100 = 100;
            Logs.PP_Log("rxBlk novo timeout- 100");
        }
        long endTime = System.currentTimeMillis() + delayTime100;
        if (this.commUsbHost == null) {
            Logs.PP_Log(LOG_TAG + " com mCommUsbHost nulo");
            return -7;
        }
        boolean received = false;
        try {
            int reason;
            // Polls with no sleep between tries; an empty array keeps reason at 0 while the
            // deadline has not passed, after which reason stays -81 and the loop ends.
            do {
                rxBuffer = this.commUsbHost.recvNonBlocking();
                int count = rxBuffer.length;
                if (count != 0) {
                    Logs.PP_Log("paxUsb.read ret: " + count);
                }
                reason = -81;
                if (count > 0) {
                    received = true;
                    break;
                }
                if (count == -1) {
                    reason = -82;
                } else if (endTime >= System.currentTimeMillis()) {
                    // Ainda dentro do timeout: tenta receber de novo
                    reason = 0;
                }
            } while (reason == 0);
            // On timeout the shared buffer is reset to a fresh 2048-byte array before the reason
            // code is returned.
            if (!received) {
                rxBuffer = new byte[2048];
                return reason;
            }
        } catch (Exception ignored) {
            // Any exception from the helper during polling is reported as -82.
            return -82;
        }
        if (rxBuffer.length == 0) {
            Logs.PP_Log("EMPTY USB RX!");
            return -81;
        }
        // Copies the smallest of the received size, length and buffer.length, never below 0.
        // Example: 10 bytes received, length 4, buffer of 8 gives 4 copied, and the other 6 are
        // not returned by this call.
        int count = Math.max(0, Math.min(rxBuffer.length, Math.min(length, buffer.length)));
        System.arraycopy(rxBuffer, 0, buffer, 0, count);
        for (byte b : buffer) {
            String.format("[0x%02X]", b);
        }
        return count;
    }

    @Override
    public int listen() {
        return 0;
    }
}
