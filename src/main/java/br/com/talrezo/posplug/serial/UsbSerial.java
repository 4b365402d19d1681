/*
 * Finds an attached USB pinpad, opens it and exchanges bytes with it through bulk transfers. open
 * walks the device list and skips devices that fail isCandidateDevice or findInterface. For each
 * remaining device it either validates at once or requests permission and waits for the done flag.
 * validatePinpad sets status and done after openDevice claims the interface and checkPinpad gets
 * the expected reply byte. All device, connection and endpoint state is static, so every instance
 * shares one connection, and read, write and close act on whatever the last open set up.
 */
package br.com.talrezo.posplug.serial;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Iterator;

public final class UsbSerial implements SerialDevice {

    public final Context context;
    /**
     * Kept as the raw system service object and cast to UsbManager each time open runs.
     */
    public final Object usbService;

    /**
     * Static and shared by every instance. open assigns usbManager and usbDevice; openDevice
     * assigns usbConnection and, through findEndpoints, both endpoints.
     */
    public static UsbManager usbManager;
    /**
     * done and status form a handshake. open sets done to false before requesting permission and
     * then polls it, while validatePinpad sets status and then sets done to true on every path it
     * takes.
     */
    public static boolean done;
    public static UsbEndpoint outEndpoint;
    public static UsbEndpoint inEndpoint;
    public static UsbDevice usbDevice;
    public static int status;
    public static PendingIntent permissionIntent;
    public static UsbDeviceConnection usbConnection;

    public UsbSerial(Context context) {
        this.context = context;
        usbService = this.context.getSystemService(Context.USB_SERVICE);
    }

    @Override
    public final int listen() {
        // There is no server mode over USB: listen does nothing and reports success.
        return 0;
    }

    @Override
    public final int close() {
        // Only the connection is released; usbDevice and the endpoints stay set. A failure is
        // logged and 0 is still returned.
        try {
            if (usbConnection != null) {
                usbConnection.close();
                usbConnection = null;
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("Erro close USB: "));
        }
        return 0;
    }

    /**
     * Returns the first interface of an accepted class that has at least one bulk or interrupt
     * endpoint in each direction, or null. Any exception while walking the descriptors is logged
     * and also yields null.
     */
    public static UsbInterface findInterface(UsbDevice device) {
        try {
            int interfaceCount = device.getInterfaceCount();

            for (int i = 0; i < interfaceCount; i++) {

                UsbInterface usbInterface = device.getInterface(i);
                int usbClass = usbInterface.getInterfaceClass();

                br.com.talrezo.posplug.logs.Logs.PP_Log(
                        "USB Interface:\n"
                                + "Index=" + i + "\n"
                                + "Class=" + usbClass + "\n"
                                + "Endpoints=" + usbInterface.getEndpointCount()
                );

                // Ignorar HID
                if (usbClass == UsbConstants.USB_CLASS_HID) {
                    br.com.talrezo.posplug.logs.Logs.PP_Log("Ignorando interface HID");
                    continue;
                }

                // Interfaces suportadas
                boolean supported =
                        usbClass == UsbConstants.USB_CLASS_CDC_DATA
                                || usbClass == UsbConstants.USB_CLASS_COMM
                                || usbClass == UsbConstants.USB_CLASS_VENDOR_SPEC;

                // Apart from HID, any class other than CDC data, communications or vendor-specific
                // is skipped, so a device exposing only such interfaces gets null.
                if (!supported) {
                    br.com.talrezo.posplug.logs.Logs.PP_Log("Classe USB nao suportada");
                    continue;
                }

                boolean hasIn = false;
                boolean hasOut = false;

                for (int k = 0; k < usbInterface.getEndpointCount(); k++) {

                    UsbEndpoint endpoint =
                            usbInterface.getEndpoint(k);

                    br.com.talrezo.posplug.logs.Logs.PP_Log(
                            "Endpoint:\n"
                                    + "Type=" + endpoint.getType() + "\n"
                                    + "Direction=" + endpoint.getDirection()
                    );

                    // Control and isochronous endpoints are skipped. findEndpoints must accept the
                    // same types, or openDevice can claim an interface whose endpoints it then rejects.
                    boolean transfer =
                            (endpoint.getType()
                                    == UsbConstants.USB_ENDPOINT_XFER_BULK)
                                    || (endpoint.getType()
                                    == UsbConstants.USB_ENDPOINT_XFER_INT);

                    if (!transfer) {
                        continue;
                    }

                    if (endpoint.getDirection()
                            == UsbConstants.USB_DIR_IN) {

                        hasIn = true;
                    }

                    if (endpoint.getDirection()
                            == UsbConstants.USB_DIR_OUT) {

                        hasOut = true;
                    }
                }

                // An interface with endpoints in only one direction is skipped, so a later
                // interface on the same device can still be chosen.
                if (hasIn && hasOut) {

                    br.com.talrezo.posplug.logs.Logs.PP_Log(
                            "Interface USB completa encontrada"
                    );

                    return usbInterface;
                }
            }

        } catch (Exception ex) {

            ErrorLogger.logError(ex,
                    new StringBuilder("Erro interface USB: ")
            );
        }

        br.com.talrezo.posplug.logs.Logs.PP_Log(
                "Nenhuma interface USB completa"
        );

        return null;
    }

    /**
     * Needs usbManager and usbDevice set and permission granted. The steps run in a fixed order:
     * refresh the device, find the interface, open, claim, then collect endpoints. Any failure
     * after opening closes the connection and nulls usbConnection, so isReady later reports not
     * ready.
     */
    public static boolean openDevice() {
        try {
            if (usbDevice == null) {
                br.com.talrezo.posplug.logs.Logs.PP_Log(
                        "OpenUsb device nulo"
                );
                return false;
            }

            if (!usbManager.hasPermission(usbDevice)) {
                br.com.talrezo.posplug.logs.Logs.PP_Log(
                        "OpenUsb sem permissao"
                );
                return false;
            }

            // Revalida device
            UsbDevice freshDevice = null;

            try {
                // The stored UsbDevice can be stale after an unplug or replug. Looking it up again
                // by device name confirms it is still attached and picks up the current object.
                freshDevice =
                        usbManager.getDeviceList()
                                .get( usbDevice.getDeviceName() );
            } catch ( Exception ex ) {

                br.com.talrezo.posplug.logs.Logs.PP_Log( "Erro refresh device: " + ex.getMessage() );

            }

            if ( freshDevice == null ) {

                br.com.talrezo.posplug.logs.Logs.PP_Log( "Device removido antes openDevice" );

                return false;
            }

            usbDevice = freshDevice;

            UsbInterface usbInterface = findInterface(usbDevice);
            if (usbInterface == null) {
                br.com.talrezo.posplug.logs.Logs.PP_Log("USB sem interface valida");
                return false;
            }

            UsbDeviceConnection conn = null;
            try {
                // Any earlier connection is closed first, so usbConnection never holds more than
                // one connection.
                if (usbConnection != null) {
                    usbConnection.close();
                    usbConnection = null;
                }
                conn = usbManager.openDevice(usbDevice);
                usbConnection = conn;
            } catch (Exception e) {
                br.com.talrezo.posplug.logs.Logs.PP_Log("Erro openDevice USB: " + e.getMessage());
                return false;
            }

            if (conn == null) {
                br.com.talrezo.posplug.logs.Logs.PP_Log("openDevice retornou null");
                return false;
            }

            // Passing true for force detaches any kernel driver bound to the interface, so this
            // app can claim it.
            boolean claimed = conn.claimInterface(usbInterface, true);
            if (!claimed) {
                br.com.talrezo.posplug.logs.Logs.PP_Log("Erro claimInterface");
                conn.close();
                usbConnection = null;
                return false;
            }

            // findEndpoints keeps the last IN and the last OUT bulk or interrupt endpoint it
            // meets, which may differ from the first ones findInterface saw.
            if (!findEndpoints(usbInterface)) {
                br.com.talrezo.posplug.logs.Logs.PP_Log("Endpoints invalidos");
                conn.close();
                usbConnection = null;
                return false;
            }

            return true;
        } catch (Exception e) {
            br.com.talrezo.posplug.logs.Logs.PP_Log("Erro OpenUsb: " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Tells the pinpad apart from other USB devices by a one-byte exchange. It needs isReady to
     * pass and the endpoints set by findEndpoints.
     */
    public static boolean checkPinpad() {
        if (!isReady()) {
            return false;
        }
        // Envia 0x18 e espera 0x04 como resposta
        final byte[] snd = {0x18};
        int count;
        {
            final long current = System.currentTimeMillis();
            long targetTime = current + 1000;
            count = 0;
            // Retries the send every 50 ms until a transfer reports at least one byte or the
            // one-second deadline passes, checked after each attempt. If each transfer fails at
            // once, that allows about 20 attempts; a transfer that blocks for its own 1000 ms
            // timeout uses up the deadline in a single try.
            while (count <= 0) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored before returning, so callers further up still
                    // see it.
                    Thread.currentThread().interrupt();
                    br.com.talrezo.posplug.logs.Logs.PP_Log("Thread interrompida");
                    return false;
                }

                try {
                    count = usbConnection.bulkTransfer(outEndpoint, snd, snd.length, 1000);
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("USB snd erro: "));
                    return false;
                }
                if (targetTime <= System.currentTimeMillis()) {
                    break;
                }
            }
        }

        if (count <= 0) {
            br.com.talrezo.posplug.logs.Logs.PP_Log("USB snd count invalido");
            return false;
        }

        final byte[] rec;
        int count1;

        try {
            rec = new byte[100];
            // Only the first byte of a single read of up to 100 bytes is checked; any further
            // bytes are discarded.
            count1 = usbConnection.bulkTransfer(inEndpoint, rec, rec.length, 1000);

        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("USB rec erro: "));
            return false;
        }

        if (count1 <= 0) {
            br.com.talrezo.posplug.logs.Logs.PP_Log("USB rec count invalido");
            return false;
        } else {
            if (rec[0] != 0x04) {
                br.com.talrezo.posplug.logs.Logs.PP_Log("Resposta USB invalida");
                return false;
            }
        }
        return true;
    }

    /**
     * Every exit sets status before done, because open polls done and then reads status. With no
     * device selected, status becomes -205.
     */
    public static void validatePinpad() {
        if ( usbDevice == null ) {
            status =
                    -205;
            done = true;
            return;
        }

        try {
            br.com.talrezo.posplug.logs.Logs.PP_Log(
                    "Validando USB OLD:\n" + "VendorId=" + usbDevice.getVendorId() + "\n" + "ProductId=" + usbDevice.getProductId() + "\n" + "Manufacturer=" + usbDevice.getManufacturerName() + "\n" + "Product=" + usbDevice.getProductName()
            );


            // Opening has to come before the handshake, because checkPinpad uses the connection
            // and endpoints that openDevice sets.
            boolean opened = openDevice();

            if (!opened) {
                br.com.talrezo.posplug.logs.Logs.PP_Log("Erro abrir USB antigo");
                status = -82;
                done = true;
                return;
            }

            boolean isPinpad = checkPinpad();

            if (!isPinpad) {
                br.com.talrezo.posplug.logs.Logs.PP_Log("USB encontrado nao e pinpad antigo");

                try {
                    // A device that fails the handshake has its connection closed, so it is not
                    // left claimed while open moves on to the next device.
                    if (usbConnection != null) {
                        usbConnection.close();
                        usbConnection = null;
                    }
                } catch ( Exception ignored ) {
                }

                status = -82;
                done = true;
                return;
            }

            br.com.talrezo.posplug.logs.Logs.PP_Log("Pinpad antigo validado");

            status = 0;
            done = true;

        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("Erro validaPinpad USB OLD: "));
            status = -82;
            done = true;
        }
    }

    /**
     * Both endpoints are cleared first, so a failed search cannot leave endpoints from an earlier
     * device. Types 2 and 3 are the USB bulk and interrupt endpoint types, the same ones
     * findInterface accepts.
     */
    public static boolean findEndpoints(UsbInterface iface) {
        inEndpoint = null;
        outEndpoint = null;
        try {
            for (int i = 0; i < iface.getEndpointCount(); i++) {
                UsbEndpoint usbEndpoint = iface.getEndpoint(i);
                boolean isBulkOrInterrupt = (usbEndpoint.getType() == 2 || usbEndpoint.getType() == 3);
                if (isBulkOrInterrupt) {
                    if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        inEndpoint = usbEndpoint;
                    } else {
                        if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                            outEndpoint = usbEndpoint;
                        }
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("Erro endpoints USB: "));
        }

        return ( inEndpoint != null && outEndpoint != null);
    }

    /**
     * Checks only the device, the connection and the permission; read and write check the
     * endpoints separately.
     */
    public static boolean isReady() {
        if (usbDevice == null) {
            br.com.talrezo.posplug.logs.Logs.PP_Log("USB device nulo");
            return false;
        }

        if (usbConnection == null) {
            br.com.talrezo.posplug.logs.Logs.PP_Log("USB connection nula");
            return false;
        }

        if (!usbManager.hasPermission(usbDevice)) {
            br.com.talrezo.posplug.logs.Logs.PP_Log("USB sem permissao");
            return false;
        }
        return true;
    }

    @Override
    public final int write(int length, byte[] data) {
        if (!isReady()) {
            return -82;
        }

        if (outEndpoint == null) {
            br.com.talrezo.posplug.logs.Logs.PP_Log("Endpoint OUT nulo");
            return -7;
        }
        try {

            // Sends length bytes from the start of data in one transfer with a 500 ms timeout. A
            // short count, such as 6 of 10 bytes, or a negative result is treated as failure (-7).
            int transferred = usbConnection.bulkTransfer(outEndpoint, data, length, 500);

            if (transferred != length) {
                br.com.talrezo.posplug.logs.Logs.PP_Log("Erro envio USB");
                return -7;
            }

            return 0;
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("serialTx erro: "));

            return -82;
        }
    }

    /**
     * Order matters. The excluded vendor is rejected before the whitelist check, so it can never
     * pass; the whitelist accepts without further checks; only the rest go through the heuristic.
     * Any exception means rejection.
     */
    public static boolean isCandidateDevice(UsbManager manager, UsbDevice device) {

        try {

            // Ignora o dispositivo fantasma SK210, que nao eh o PINPAD
            if ( device.getVendorId() == 0x0FE6 ) {
                // Excluida definitivamente, nao tentar mais heuristicas
                br.com.talrezo.posplug.logs.Logs.PP_Log("Ignorando SK210 fantasma");
                return false;
            }

            // 1) Homologado
            if ( DispositivoUsb.isSupportedManufacturer(device)) {
                br.com.talrezo.posplug.logs.Logs.PP_Log("Device homologado");
                return true;
            }

            br.com.talrezo.posplug.logs.Logs.PP_Log("Fabricante fora whitelist, iniciando heuristica");

            // 2) Heuristica
            if ( DispositivoUsb.isUsbPinpadCandidate( manager, device )) {
                br.com.talrezo.posplug.logs.Logs.PP_Log("Device aceito via heuristica");
                return true;
            }

            br.com.talrezo.posplug.logs.Logs.PP_Log("Device rejeitado heuristica");

            return false;

        } catch ( Exception ex ) {
            ErrorLogger.logError(ex, new StringBuilder("Erro isCandidateDevice: "));
            return false;
        }

    }

    @Override
    public final int open() {
        // The shared static manager is reassigned on each open from this instance's system
        // service.
        usbManager = (UsbManager) this.usbService;
        if (usbManager == null) {
            br.com.talrezo.posplug.logs.Logs.PP_Log("UsbManager nulo");
            return -82;
        }

        // From API 31 a PendingIntent needs an explicit mutability flag; below that, 0 is passed.
        int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE : 0;
        permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent("br.com.talrezo.Aplicacao.USB_PERMISSION"), flags);

        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction("br.com.talrezo.Aplicacao.USB_PERMISSION");

        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();

        // Registra a quantidade de dispositivos conectados
        int devSize = deviceList.size();
        br.com.talrezo.posplug.logs.Logs.PP_Log(devSize + " dispositivos USB");

        // With no attached device, open fails before the receiver is registered, so there is
        // nothing to unregister.
        if (!deviceIterator.hasNext()) {
            br.com.talrezo.posplug.logs.Logs.PP_Log("Nenhum USB conectado");
            return -82;
        }

        // The receiver gets this instance and is registered before any permission request, so a
        // grant broadcast is not missed. Every return path after this point unregisters it.
        UsbPermissionReceiver permissionReceiver = new UsbPermissionReceiver(this);
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 33) {
            context.getApplicationContext().registerReceiver(permissionReceiver, filter, 2);
        } else {
            context.getApplicationContext().registerReceiver(permissionReceiver, filter);
        }

        while (deviceIterator.hasNext()) {
            try {
                usbDevice = deviceIterator.next();
                // status is reset for each device, so a device skipped by continue leaves -82
                // rather than an earlier value.
                status = -82;
                br.com.talrezo.posplug.logs.Logs.PP_Log(
                        "USB OLD encontrado:\n" + "VendorId=" + usbDevice.getVendorId() + "\n" + "ProductId=" + usbDevice.getProductId() + "\n" + "Manufacturer=" + usbDevice.getManufacturerName() + "\n" + "Product=" + usbDevice.getProductName()
                );

                // Validacao: só tentar validar dispositivos candidatos
                if (!isCandidateDevice(usbManager, usbDevice)) {
                    continue;
                }
                UsbInterface iface = findInterface(usbDevice);
                if (iface == null) {
                    br.com.talrezo.posplug.logs.Logs.PP_Log("USB sem interface válida");
                    continue;
                }


                boolean hasPermission = usbManager.hasPermission(usbDevice);

                // Without permission, the system dialog is shown and done stays false until
                // something sets it; in this class only validatePinpad does. With permission,
                // validatePinpad runs here synchronously and sets done, so the wait below is
                // skipped.
                if (!hasPermission) {

                    br.com.talrezo.posplug.logs.Logs.PP_Log("Solicitando permissao USB");
                    done = false;

                    usbManager.requestPermission(usbDevice, permissionIntent);

                } else {
                    validatePinpad();
                }

                // Aguarda evento assíncrono
                int timeout = 0;
                // Waits up to 120 × 500 ms = 60 s. If done is never set, the device ends with
                // status -82 after the full minute and the next device is tried.
                while (timeout < 120 && !done) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException ignored) {
                        Thread.currentThread().interrupt();
                        br.com.talrezo.posplug.logs.Logs.PP_Log("Thread USB interrompida");
                        context.getApplicationContext().unregisterReceiver(permissionReceiver);
                        return -82;
                    }
                    timeout++;
                }

                // A non-zero status moves on to the next device; the first device that reaches
                // status 0 ends the search.
                if (status != 0) {
                    continue;
                }

                br.com.talrezo.posplug.logs.Logs.PP_Log("USB OLD selecionado com sucesso");

                break;

            } catch (Exception e) {

                br.com.talrezo.posplug.logs.Logs.PP_Log("Erro serialOpen USB: " + e.getMessage());

                e.printStackTrace();
            }
        }

        // Remove receiver
        try {
            context.getApplicationContext().unregisterReceiver(permissionReceiver);
        } catch (Exception ignored) {
        }
        // Returns the status of the last device tried: 0 after a successful selection, otherwise
        // that device's failure code. If every device was skipped, it stays -82.
        return status;
    }

    @Override
    public final int read(long timeout, int length, byte[] data) {


        if (!isReady()) {
            return -82;
        }

        if (inEndpoint == null) {
            br.com.talrezo.posplug.logs.Logs.PP_Log("Endpoint IN nulo");
            return -7;
        }

        // If permission is missing, Serial.HW_iSerialOpen is called, its return value is ignored,
        // and the read below still runs.
        if ( !usbManager.hasPermission(usbDevice)) {
            br.com.talrezo.posplug.logs.Logs.PP_Log("USB sem permissao");
            Serial.HW_iSerialOpen();
        }


        try {
            // buffer temporário
            byte[] temp = new byte[length];


            // A zero timeout becomes 100 ms for the first transfer; the second and third transfers
            // always use 100 ms.
            long remainingTime = (timeout == 0) ? 100 : timeout;

            int totalRead = 0;
            boolean first = true;

            // faz três tentativas de leitura
            for (int i = 0; i < 3; i++) {

                // Makes exactly three transfers, each reading into the start of temp and asking
                // only for the space left in data. Example: with length 10 and timeout 0, the
                // first call waits up to 100 ms and gets 4 bytes into data[0..3], the second asks
                // for 6 and gets 6, the third asks for 0, and the method returns 10. The long
                // timeout is cast to int.
                int read = usbConnection.bulkTransfer(inEndpoint, temp, length - totalRead, (first ? (int) remainingTime : 100));

                if (read > 0) {
                    br.com.talrezo.posplug.logs.Logs.PP_Log("serialRx USB bulkTransfer antigo recv: " + read + " bytes");
                    System.arraycopy(temp, 0, data, totalRead, read);

                    totalRead += read;
                }

                first = false;
            }


            // Returns -81 when none of the three transfers yields data; a negative transfer result
            // is skipped rather than reported as an error.
            if (totalRead <= 0) { return -81; }

            br.com.talrezo.posplug.logs.Logs.PP_Log("serialRx total: " + totalRead + " bytes");

            return totalRead;

        } catch (Exception e) {

            ErrorLogger.logError(e, new StringBuilder("serialRx erro: "));

            return -82;
        }
    }
}
