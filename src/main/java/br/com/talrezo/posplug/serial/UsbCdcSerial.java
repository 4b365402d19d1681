/*
 * Finds a USB serial pinpad among the attached USB devices, opens it at 115200 baud, 8 data bits,
 * 1 stop bit, no parity and no flow control, and exchanges bytes with it. open() walks the device
 * list and filters by vendor id, then by manufacturer whitelist or heuristic. For each candidate
 * it either requests permission or calls validatePinpad(), then polls permissionDone until
 * validation finishes. validatePinpad() opens the connection and serial port through openUsb() and
 * openSerial(), then probes with testTransfer(). Incoming bytes arrive through the library read
 * callback into one static buffer guarded by the class lock; write() clears it before sending and
 * read() waits for it to settle, then drains it. Nearly all state is static, so every instance
 * shares one device, connection and buffer.
 */
package br.com.talrezo.posplug.serial;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import br.com.talrezo.posplug.logs.Logs;

import com.felhr.usbserial.UsbSerialDevice;
import com.felhr.usbserial.UsbSerialInterface;

import java.util.Locale;

public final class UsbCdcSerial implements SerialDevice {
    public final Context context;
    /**
     * Candidate currently being scanned or validated; static, so open(), openUsb(), openSerial()
     * and read() all act on whichever device open() assigned last.
     */
    public static UsbDevice usbDevice;
    public final Object usbService;
    public static UsbManager usbManager;
    public static UsbDeviceConnection usbConnection;
    public static UsbSerialDevice usbSerialDevice;
    /**
     * Result of the last validation: 0 when the probe succeeded, -82 on open or probe failure,
     * -205 when no device was set; open() returns it when the scan runs out of devices.
     */
    public static int lastStatus;
    public PendingIntent permissionIntent;
    public static boolean permissionDone; // true quando a validação do device terminou
    /**
     * Receive buffer filled by onUsbData and drained by readFromUsb; resetBuffer replaces it with
     * a new 4096-byte array.
     */
    public static byte[] rxBuffer;
    /**
     * Count of valid bytes at the front of rxBuffer; polling loops read it without the lock to
     * detect new data.
     */
    public static int rxLength;

    /**
     * Appends one callback chunk under the class lock. A chunk that would overflow the buffer is
     * dropped whole, not truncated. For example, with rxLength 4000 a 100-byte chunk gives 4100 >
     * 4096, so rxLength stays 4000.
     */
    public static void onUsbData(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        Logs.PP_Log("serialRx USB callback " + String.format("[%02X]", data[0]) + " length " + data.length);
        synchronized (UsbCdcSerial.class) {
            // Allocates the buffer lazily in case the callback fires before any reset.
            if (rxBuffer == null) {
                resetBuffer();
            }
            if (rxLength + data.length > rxBuffer.length) {
                Logs.PP_Log("appendBytes overflow");
                return;
            }
            System.arraycopy(data, 0, rxBuffer, rxLength, data.length);
            rxLength += data.length;
        }
    }

    /**
     * Passed to usbSerialDevice.read in openSerial so asynchronous reads land in onUsbData.
     */
    public static final UsbSerialInterface.UsbReadCallback readCallback = UsbCdcSerial::onUsbData;

    public UsbCdcSerial(android.content.Context ctx) {
        context = ctx;
        // Kept as Object and cast to UsbManager only when open() runs.
        usbService = ctx.getSystemService(android.content.Context.USB_SERVICE);
    }

    /**
     * Needs usbManager and usbDevice already set by open() and permission already granted. If the
     * serial port fails to open, the raw connection is closed and cleared, so no half-open
     * connection is left behind.
     */
    public static boolean openUsb() {
        String PP_LOG_TAG = "OpenUsb";
        try {
            if (usbManager == null || usbDevice == null) {
                Logs.PP_Log(PP_LOG_TAG +": manager/device nulo");
                return false;
            }
            if (!usbManager.hasPermission(usbDevice)) {
                Logs.PP_Log(PP_LOG_TAG +": sem permissão");
                return false;
            }
            usbConnection = usbManager.openDevice(usbDevice);
            if (usbConnection == null) {
                Logs.PP_Log(PP_LOG_TAG +": openDevice retornou null");
                return false;
            }
            if (!openSerial()) {
                usbConnection.close();
                usbConnection = null;
                return false;
            }
            return true;
        } catch (IllegalArgumentException e) {
            Logs.PP_Log(PP_LOG_TAG +" IllegalArgumentException: " + e.getMessage());
            return false;
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder(PP_LOG_TAG + " Exception: "));
            return false;
        }
    }

    /**
     * Writes the single byte 0x18 and accepts the device only if the first reply byte is 0x04. It
     * polls every 50 ms and restarts the clock whenever the reply grows. It stops 150 ms after the
     * last growth, or 4000 ms after the last clock restart. With no reply the clock is never
     * restarted, so it gives up after about 4 s. A 3-byte reply arriving at 200 ms resets the
     * clock then and ends the loop near 350 ms.
     */
    public static boolean testTransfer() {
        String PP_LOG_TAG = "TestTransfer";
        try {
            // Clears leftovers so rxBuffer[0] is the first byte of this reply.
            resetBuffer();
            byte[] data = new byte[]{0x18};
            usbSerialDevice.write(data);
            boolean hasData = false;
            long startTime = System.currentTimeMillis();
            int lastRxLength = 0;
            while (true) {
                if (rxLength > 0) {
                    if (!hasData) {
                        hasData = true;
                        startTime = System.currentTimeMillis();
                        lastRxLength = rxLength;
                    } else if (rxLength != lastRxLength) {
                        lastRxLength = rxLength;
                        startTime = System.currentTimeMillis();
                    } else {
                        if ((System.currentTimeMillis() - startTime) >= 150) {
                            break;
                        }
                    }
                }
                Thread.sleep(50);
                if ((System.currentTimeMillis() - startTime) >= 4000) {
                    break;
                }
            }
            if (rxLength <= 0) {
                Logs.PP_Log("USB sem resposta");
                return false;
            }
            if (rxBuffer[0] != 0x04) {
                StringBuilder sb = new StringBuilder();
                sb.append("Resposta inválida USB: ");
                for (int i = 0; i < rxLength; ++i) {
                    sb.append(String.format("[0x%02X]", rxBuffer[i]));
                }
                Logs.PP_Log(sb.toString());
                resetBuffer();
                return false;
            }
            resetBuffer();
            return true;
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder(PP_LOG_TAG + " erro: "));
            return false;
        }
    }

    /**
     * Swaps in a fresh array instead of zeroing. Being static synchronized, it shares the class
     * lock with onUsbData and readFromUsb, so a reset never interleaves with an append.
     */
    public static synchronized void resetBuffer() {
        rxBuffer = new byte[4096];
        rxLength = 0;
    }

    /**
     * Needs usbDevice and usbConnection from openUsb. The buffer is reset before the line settings
     * and the callback registration, so bytes that arrive after read() starts are kept from an
     * empty buffer.
     */
    public static boolean openSerial() {
        String PP_LOG_TAG = "openSerial";
        try {
            usbSerialDevice = UsbSerialDevice.createUsbSerialDevice(usbDevice, usbConnection);
            if (usbSerialDevice == null) {
                Logs.PP_Log("serialDevice == null");
                return false;
            }
            if (!usbSerialDevice.open()) {
                Logs.PP_Log("serialDevice.open() == false");
                return false;
            }
            resetBuffer();
            usbSerialDevice.setBaudRate(115200);
            usbSerialDevice.setDataBits(8);
            usbSerialDevice.setStopBits(1);
            usbSerialDevice.setParity(UsbSerialInterface.PARITY_NONE);
            usbSerialDevice.setFlowControl(UsbSerialInterface.FLOW_CONTROL_OFF);
            usbSerialDevice.read(readCallback);
            return true;
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder(PP_LOG_TAG + " erro: "));
            return false;
        }
    }

    /**
     * Every exit path sets permissionDone to true, which releases the wait loop in open().
     * lastStatus becomes 0 only when both openUsb and testTransfer succeed.
     */
    public static Boolean validatePinpad() {
        String PP_LOG_TAG = "validaPinpad";
        if (usbDevice == null) {
            lastStatus = -205;
            permissionDone = true;
            return false;
        }
        try {
            Logs.PP_Log(
                    "Validando USB: VID=" + usbDevice.getVendorId()
                            + " PID=" + usbDevice.getProductId()
                            + " Manufacturer=" + usbDevice.getManufacturerName()
                            + " Product=" + usbDevice.getProductName()
            );
            if (!openUsb()) {
                Logs.PP_Log("Erro ao abrir USB ID=" + usbDevice.getDeviceId()
                                + " VendorID=" + usbDevice.getVendorId()
                );
                lastStatus = -82;
                permissionDone = true;
                return false;
            }
            if (!testTransfer()) {
                Logs.PP_Log("USB encontrado nao e PINPAD ID=" + usbDevice.getDeviceId()
                                + " VendorID=" + usbDevice.getVendorId()
                );
                // After a failed probe, the serial device and connection are closed and nulled so
                // the next candidate in open() starts from scratch; close errors are swallowed.
                try {
                    if (usbSerialDevice != null) {
                        usbSerialDevice.close();
                        usbSerialDevice = null;
                    }
                } catch (Exception closeErr) {
                    // Ignora erro ao fechar
                }
                try {
                    if (usbConnection != null) {
                        usbConnection.close();
                        usbConnection = null;
                    }
                } catch (Exception closeErr) {
                    // Ignora erro ao fechar
                }
                lastStatus = -82;
                permissionDone = true;
                return false;
            }
            Logs.PP_Log("PINPAD USB encontrado ID=" + usbDevice.getDeviceId() + " VendorID=" + usbDevice.getVendorId());
            lastStatus = 0;
            permissionDone = true;
            return true;
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder(PP_LOG_TAG + " erro: "));
            lastStatus = -82;
            permissionDone = true;
            return false;
        }
    }

    /**
     * Can be called repeatedly, since each handle is nulled after closing; it returns 0 whether or
     * not closing threw.
     */
    @Override
    public int close() {
        try {
            if (usbSerialDevice != null) {
                usbSerialDevice.close();
                usbSerialDevice = null;
            }
        } catch (Exception ignored) {
        }
        try {
            if (usbConnection != null) {
                usbConnection.close();
                usbConnection = null;
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * Scans attached devices until one validates, then returns 0. It returns -82 when no USB
     * device is attached, on an exception or on interruption, and lastStatus when every candidate
     * fails.
     */
    @Override
    public int open() {
        String PP_LOG_TAG = "serialOpen";
        br.com.talrezo.posplug.serial.UsbPermissionReceiver receiver = null;
        try {
            int intentFlags;
            usbManager = (UsbManager) usbService;
            // From Android 12 a PendingIntent must declare its mutability; a mutable one lets the
            // system attach the device and grant extras to the permission broadcast.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                intentFlags = android.app.PendingIntent.FLAG_MUTABLE;
            } else {
                intentFlags = 0;
            }
            // Uses the same custom action added to the filter below, so the registered receiver
            // gets the permission reply.
            permissionIntent = PendingIntent.getBroadcast(
                    context, 0,
                    new Intent("br.com.talrezo.Aplicacao.USB_PERMISSION"),
                    intentFlags
            );
            IntentFilter filter = new IntentFilter();
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            filter.addAction("br.com.talrezo.Aplicacao.USB_PERMISSION");
            java.util.HashMap<String, UsbDevice> list = usbManager.getDeviceList();
            Logs.PP_Log(list.size() + " dispositivo(s) USB");
            java.util.Iterator<UsbDevice> it = list.values().iterator();
            // Returns before registering the receiver, so there is nothing to unregister on this
            // path.
            if (!it.hasNext()) {
                String err = "Nenhum USB conectado";
                Logs.PP_Log(err);
                return -82;
            }
            receiver = new br.com.talrezo.posplug.serial.UsbPermissionReceiver(this);
            // From Android 13 the overload taking an export flag is used for runtime-registered
            // receivers.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                context.getApplicationContext().registerReceiver(receiver, filter, android.content.Context.RECEIVER_EXPORTED);
            } else {
                context.getApplicationContext().registerReceiver(receiver, filter);
            }
            // Loop pelos dispositivos, mas para no primeiro PINPAD válido (lastStatus==0)
            lastStatus = -82;
            // Starts from -82 so a scan that validates nothing reports failure.
            while (true) {
                if (!it.hasNext()) {
                    try {
                        context.getApplicationContext().unregisterReceiver(receiver);
                    } catch (Exception ignored) {
                    }
                    return lastStatus;
                }
                usbDevice = it.next();
                Logs.PP_Log("USB New encontrado: VID=" + usbDevice.getVendorId()
                        + " PID=" + usbDevice.getProductId()
                        + " Manufacturer=" + usbDevice.getManufacturerName()
                        + " Product=" + usbDevice.getProductName()
                );
                // Filtra device fantasma do SK210: VID 4070
                if (usbDevice.getVendorId() == 4070) {
                    Logs.PP_Log("Ignorando device fantasma SK210");
                    continue;
                }

                // Whitelisted manufacturers go straight to validation; others must pass
                // isUsbPinpadCandidate or are skipped.
                boolean supported = DispositivoUsb.isSupportedManufacturer(usbDevice);
                if (!supported) {
                    Logs.PP_Log("Fabricante fora whitelist");
                    boolean heuristicOk = DispositivoUsb.isUsbPinpadCandidate(usbManager, usbDevice);
                    if (!heuristicOk) {
                        Logs.PP_Log("USB rejeitado pela heuristica");
                        continue;
                    }
                    Logs.PP_Log("USB aceito via heuristica");
                }
                // With permission already granted, validation runs synchronously here and sets
                // permissionDone, so the wait below ends at once. Otherwise permissionDone is
                // cleared first and the loop waits for it to become true.
                if (!usbManager.hasPermission(usbDevice)) {
                    Logs.PP_Log("Solicitando permissão USB");
                    permissionDone = false;
                    usbManager.requestPermission(usbDevice, permissionIntent);
                } else {
                    validatePinpad();
                }
                // aguarda a resposta de permissão (até ~60s)
                int waitCount = 0;
                // At most 120 × 500 ms = 60 s. If it times out, permissionDone stays false,
                // lastStatus keeps its value and the scan moves to the next device.
                while (waitCount < 120 && !permissionDone) {
                    try {
                        Thread.sleep(500);
                        waitCount++;
                    } catch (InterruptedException e) {
                        Logs.PP_Log("Thread interrompida");
                        // Unregisters the receiver and restores the interrupt flag before
                        // reporting -82.
                        context.getApplicationContext().unregisterReceiver(receiver);
                        Thread.currentThread().interrupt();
                        return -82;
                    }
                }

                // Se validou com sucesso, pronto! Sai do loop.
                if (lastStatus == 0) {
                    Logs.PP_Log("PINPAD validado com sucesso, encerrando varredura USB");
                    break; // Sai do while
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder(PP_LOG_TAG + " erro: "));
            return -82;
        }
        // Unregisters the receiver after a pinpad is validated; unregister errors are ignored.
        try {
            context.getApplicationContext().unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
        return 0;
    }

    @Override
    public int write(int length, byte[] data) {
        String PP_LOG_TAG = "serialTx";
        try {
            if (usbSerialDevice == null) {
                Logs.PP_Log(PP_LOG_TAG + " serialDevice null");
                return -7;
            }
            long start = System.currentTimeMillis();
            while (rxLength != 0 && System.currentTimeMillis() < (start + 1000)) {
                Thread.sleep(100);
            }
            resetBuffer();
            usbSerialDevice.write(data);
            return 0;
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder(PP_LOG_TAG + " erro: "));
            return -82;
        }
    }

    @Override
    public int read(long timeout, int maxLen, byte[] buffer) {
        String PP_LOG_TAG = "serialRx";
        try {
            if (usbSerialDevice == null) {
                Logs.PP_Log("serialRx serialDevice null");
                return -7;
            }
            // Reabre USB se a permissão não está OK
            if (usbDevice != null && !usbManager.hasPermission(usbDevice)) {
                Logs.PP_Log(PP_LOG_TAG + " reopen");
                // Runs Serial.HW_iSerialOpen when permission for the current device has been lost,
                // before attempting the read.
                Serial.HW_iSerialOpen();
            }

            int rxLen = readFromUsb(timeout, buffer);
            if (rxLen <= 0) {
                return -81;
            }
            Logs.PP_Log(PP_LOG_TAG + " total: " + rxLen);
            return rxLen;

        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder(PP_LOG_TAG + " erro: "));
            return -82;
        }
    }

    /**
     * Waits at least 100 ms, so a timeout of 0 becomes 100. Each time rxLength grows, the deadline
     * moves to 100 ms from then and stableCount rises. The loop ends at the deadline or after
     * three growth events. For example, with timeout 2000 and 20 bytes arriving once at 300 ms,
     * the deadline moves to about 400 ms and 20 is returned.
     */
    public static int readFromUsb(long timeout, byte[] out) {
        String LOG_TAG = "readFromUsb";
        long waitTime = Math.max(timeout, 100); // mínimo de 100ms
        long endTime = System.currentTimeMillis() + waitTime;
        int stableCount = 0;
        int lastRxLength = 0;

        while (System.currentTimeMillis() < endTime && stableCount < 3) {
            int currentRx = rxLength;
            if (currentRx > lastRxLength) {
                lastRxLength = currentRx;
                stableCount++;
                endTime = System.currentTimeMillis() + 100;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                Logs.PP_Log(LOG_TAG + " interrompido");
                break;
            }
        }

        int totalReceived;
        // Copy and reset happen under the same lock as onUsbData, so no chunk can be appended
        // between them. Bytes beyond out.length are discarded: with 300 buffered and a 256-byte
        // array, 44 are lost.
        synchronized (UsbCdcSerial.class) {
            totalReceived = Math.min(rxLength, out.length);
            System.arraycopy(rxBuffer, 0, out, 0, totalReceived);
            resetBuffer();
        }

        Logs.PP_Log(String.format(Locale.US, "serialRx recv: %d bytes", totalReceived));
        for (int i = 0; i < totalReceived; i++) {
            byte b = out[i];
            // Logs the position of each 0x16 or 0x17 byte in the received data.
            if (b == 0x16 || b == 0x17) {
                Logs.PP_Log(String.format(Locale.US, "Control char [%02X] at %d", b, i));
            }
        }
        return totalReceived;
    }

    @Override
    public int listen() {
        return 0;
    }
}
