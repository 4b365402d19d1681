/*
 * Detects which kind of USB pinpad is attached and caches the answer. validaTipoConexaoUSB walks
 * the devices reported by UsbManager, skips those without an accepted interface class, waits for
 * permission, then classifies each one. It matches the manufacturer name or the vendor id against
 * the enum constants, or falls back to an interface and endpoint check, and confirms CDC devices
 * through a live UsbCdcSerial.validatePinpad exchange. The static currentUsbType and usbValidated
 * pair is shared by all callers: a non-NONE result stays until clearUsbCache is called, while NONE
 * is never cached.
 */
package br.com.talrezo.posplug.serial;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import br.com.talrezo.posplug.logs.Logs;

import java.util.Iterator;

/**
 * Each constant pairs a USB vendor id, compared with UsbDevice.getVendorId, with a label that
 * isPinpad writes to the log.
 */
enum DispositivoUsb {
    SAGEM(1947, "INGENICO (SAGEM)"),
    SAGEM_MONETEL(1920, "INGENICO (SAGEM MONETEL)"),
    SAGEM_ORGA(6767, "INGENICO (SAGEM ORGA)"),
    GERTEC(5971, "GERTEC"),
    NEWLAND(1840, "NEWLAND"),
    VERIFONE(4554, "VERIFONE"),
    INGENICO(2816, "INGENICO"),
    PAX(4660, "PAX"),
    PAX_Q25(3823, "PAX_Q25"),
    NONE(-1, "PINPAD INEXISTENTE");

    private static final String TAG = "DispositivoUsb";
    /**
     * Entries are matched as substrings of the trimmed, upper-cased manufacturer name, so an entry
     * appearing anywhere inside a longer name is accepted.
     */
    private static final String[] SUPPORTED_MANUFACTURERS = {
            "PAX","GERTEC","INGENICO","VERIFONE","NEWLAND","CASTLES","BBPOS","NEXGO"
    };

    public int idEnum;
    public String pinpadEnum;

    /**
     * Only trusted while usbValidated is true, and that flag is set together with a non-NONE type.
     */
    private static USBType currentUsbType = USBType.NONE;
    private static boolean usbValidated = false;

    DispositivoUsb(final int id, final String pinpadEnum) {
        this.idEnum = id;
        this.pinpadEnum = pinpadEnum;
    }

    /**
     * Forces the next validaTipoConexaoUSB call to rescan the devices instead of returning the
     * cached type.
     */
    public static void clearUsbCache() {
        usbValidated = false;
        currentUsbType = USBType.NONE;
    }

    /**
     * Returns true at the first interface with an accepted class, so interfaces after it are not
     * inspected. A device with no interfaces, or one whose inspection throws, yields false, and
     * the exception is logged first.
     */
    public static boolean hasValidUsbInterface(UsbDevice device) {
        try {
            int interfaceCount = device.getInterfaceCount();
            if(interfaceCount <= 0){
                Logs.PP_Log("USB sem interfaces");
                return false;
            }

            for(int i=0;i<interfaceCount;i++){
                UsbInterface usbInterface = device.getInterface(i);

                int interfaceClass = usbInterface.getInterfaceClass();

                Logs.PP_Log(
                        "USB Interface:\n"
                                + "Index="
                                + i
                                + "\n"
                                + "Class="
                                + interfaceClass
                                + "\n"
                                + "Endpoints="
                                + usbInterface.getEndpointCount()
                );

                // Classes aceitas: 10 (CDC Data), 2 (CDC) ou 255 (especifica do fabricante)

                if(interfaceClass == 10){
                    return true;
                }

                if(interfaceClass == 2){
                    return true;
                }

                if(interfaceClass == 255){
                    return true;
                }
            }

        } catch (Exception ex) {
            ErrorLogger.logError(
                    ex,
                    new StringBuilder("Erro interface USB: ")
            );
        }

        Logs.PP_Log("Interface USB nao suportada");
        return false;
    }

    /**
     * Both PAX vendor ids lead to the PAX_USB result.
     */
    private static boolean isPaxUSB(int vendorId) {
        return vendorId == PAX.idEnum || vendorId == PAX_Q25.idEnum;
    }

    /**
     * Linear scan of every constant; the first one whose id equals vendorId logs its label and
     * returns true.
     */
    public static boolean isPinpad(int vendorId) {
        for (DispositivoUsb p : DispositivoUsb.values()) {
            if (p.idEnum == vendorId) {
                Log.d(TAG, vendorId + " PIN-Pad, tipo: " + p.pinpadEnum);
                return true;
            }
        }
        Log.d(TAG, vendorId + " nao e um PIN-Pad.");
        return false;
    }

    /**
     * Only the VERIFONE and INGENICO vendor ids count as old USB; the SAGEM constants do not.
     */
    public static boolean isPinpadOldUSB(int vendorId) {
        if (VERIFONE.idEnum == vendorId || INGENICO.idEnum == vendorId) {

            Logs.PP_Log(vendorId + " e um PIN-Pad Old USB");

            return true;
        }

        Logs.PP_Log(vendorId + " nao e Old USB");

        return false;
    }

    /**
     * A null manufacturer returns false at once without the vendor-id check, which sends the
     * device to the heuristic path in validaTipoConexaoUSB. Otherwise the name is matched against
     * SUPPORTED_MANUFACTURERS first and isPinpad second, and any exception is logged and counts as
     * unsupported.
     */
    public static boolean isSupportedManufacturer(UsbDevice device){

        try{

            String manufacturer =
                    device.getManufacturerName();

            // Fabricante null
            // usar heuristica USB
            if(manufacturer == null){

                Logs.PP_Log(
                        "Manufacturer null"
                );

                return false;
            }

            String normalized =
                    manufacturer.trim().toUpperCase();

            Logs.PP_Log(
                    "Valida Manufacturer"
            );

            // Primeiro tenta pelo manufacturer
            for(String fabricante : SUPPORTED_MANUFACTURERS){

                if(normalized.contains(
                        fabricante.toUpperCase()
                )){

                    Logs.PP_Log(
                            "Fabricante suportado: "
                                    + normalized
                    );

                    return true;
                }
            }

            // Depois tenta pelo VendorId
            int vendorId =
                    device.getVendorId();

            Logs.PP_Log(
                    "Valida Vendor ID Manufacturer"
            );

            if(isPinpad(vendorId)){

                Logs.PP_Log(
                        "Fabricante suportado: "
                                + normalized
                );

                return true;
            }

            Logs.PP_Log(
                    "Fabricante nao homologado: "
                            + normalized
            );

            return false;

        }catch(Exception ex){

            ErrorLogger.logError(
                    ex,
                    new StringBuilder(
                            "Erro fabricante: "
                    )
            );

            return false;
        }
    }

    /**
     * Delegates to UsbSerial.findInterface and then UsbSerial.findEndpoints, and accepts the
     * device only if both succeed; exceptions are logged and give false.
     */
    public static boolean isUsbPinpadCandidate(
            UsbManager usbManager,
            UsbDevice usbDevice
    ){
        try{

            Logs.PP_Log(
                    "Executando fallback heuristico USB"
            );

            // Necessario ter interfaces

            if(usbDevice.getInterfaceCount() <= 0){

                Logs.PP_Log(
                        "Device sem interfaces USB"
                );

                return false;
            }

            // Procura interface serial

            UsbInterface usbInterface =
                    UsbSerial.findInterface(usbDevice);

            if(usbInterface == null){

                Logs.PP_Log(
                        "Nenhuma interface compativel"
                );

                return false;
            }

            // Procura endpoints

            boolean endpointsOk =
                    UsbSerial.findEndpoints(
                            usbInterface
                    );

            if(!endpointsOk){

                Logs.PP_Log(
                        "Endpoints invalidos"
                );

                return false;
            }

            Logs.PP_Log(
                    "Device possui características USB compatíveis"
            );

            return true;

        }catch(Exception ex){

            ErrorLogger.logError(
                    ex,
                    new StringBuilder(
                            "Erro heuristica USB: "
                    )
            );

            return false;
        }
    }

    /**
     * Looks the device up again by its device name after the permission wait, so a device
     * unplugged in the meantime comes back null; a lookup failure is logged and also gives null.
     */
    private static UsbDevice refreshDevice(UsbManager usbManager, UsbDevice device) {
        try {
            return usbManager.getDeviceList().get(device.getDeviceName());
        } catch (Exception ex) {
            ErrorLogger.logError(ex, new StringBuilder("Erro refresh USB: "));
            return null;
        }
    }

    public static USBType validaTipoConexaoUSB(Context context) {

        // A cached positive result is returned without touching the USB bus.
        if(usbValidated){

            Logs.PP_Log(
                    "USB ja validado: "
                            + currentUsbType
            );

            return currentUsbType;
        }
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

        if(usbManager == null){

            Logs.PP_Log(
                    "UsbManager nulo"
            );

            return USBType.NONE;
        }

        int flags = 0;

        // From API 31, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there; below that level no flag is set.
        if(Build.VERSION.SDK_INT >= 31){
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent permissionIntent = PendingIntent.getBroadcast(context,0,new Intent("br.com.talrezo.Aplicacao.USB_PERMISSION"),flags);

        IntentFilter filter = new IntentFilter();

        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction("br.com.talrezo.Aplicacao.USB_PERMISSION");

        Iterator<UsbDevice> iterator = usbManager.getDeviceList().values().iterator();

        // With no devices attached, NONE is returned and the cache is left as it was.
        if (!iterator.hasNext()) {
            Logs.PP_Log("Nenhum USB conectado");
            return USBType.NONE;
        }

        while (iterator.hasNext()) {
            UsbDevice usbDevice = iterator.next();
            try {
                Logs.PP_Log(
                        "USB Device:\n"
                                + "DeviceName=" + usbDevice.getDeviceName() + "\n"
                                + "VendorId=" + usbDevice.getVendorId() + "\n"
                                + "ProductId=" + usbDevice.getProductId() + "\n"
                                + "Manufacturer="
                                + usbDevice.getManufacturerName() + "\n"
                                + "Product="
                                + usbDevice.getProductName()
                );
                // Devices reporting vendor id 4070 are skipped before any other check.
                if (usbDevice.getVendorId() == 4070) {
                    Logs.PP_Log("Ignorando device fantasma SK210");
                    continue;
                }

                // Validacao básica de interface

                if (!hasValidUsbInterface(usbDevice)) {

                    Logs.PP_Log(
                            "USB sem interface válida"
                    );

                    continue;
                }

                // requestPermission only starts an asynchronous user prompt, so the loop below
                // polls hasPermission instead of waiting for the broadcast.
                if (!usbManager.hasPermission(usbDevice)) {
                    Logs.PP_Log("Solicitando permissao USB");

                    usbManager.requestPermission(usbDevice, permissionIntent);
                }

                // Blocks the calling thread for up to 120 polls of 500 ms each, about 60 seconds
                // per device, before giving up on that device.
                int timeout = 0;

                while (
                        timeout < 120 &&
                                !usbManager.hasPermission(usbDevice)
                ) {
                    try {
                        Thread.sleep(500);
                        timeout++;
                    } catch (InterruptedException intEx) {
                        // Restores the interrupt flag and aborts the whole scan with NONE, leaving
                        // the cache untouched.
                        Thread.currentThread().interrupt();

                        Logs.PP_Log("Thread interrompida");

                        return USBType.NONE;
                    }
                }

                // A refusal or a timeout moves on to the next device.
                if (!usbManager.hasPermission(usbDevice)) {
                    Logs.PP_Log("Permissao negada");
                    continue;
                }

                UsbDevice refreshedDevice = refreshDevice(usbManager, usbDevice);

                if (refreshedDevice == null) {
                    Logs.PP_Log("USB removido");

                    continue;
                }

                // Primeiro tentar fluxo homologado

                if (isSupportedManufacturer(refreshedDevice)) {

                    Logs.PP_Log(
                            "Fluxo homologado"
                    );

                    // Within the supported path the order is old USB, then PAX, then a CDC
                    // handshake; the first two are decided by vendor id alone, with no
                    // communication test.
                    if (isPinpadOldUSB(refreshedDevice.getVendorId())) {

                        Logs.PP_Log(
                                "PINPAD OLD USB"
                        );
                        currentUsbType = USBType.OLD_USB;
                        usbValidated = true;

                        return USBType.OLD_USB;
                    }

                    if (isPaxUSB(refreshedDevice.getVendorId())) {

                        Logs.PP_Log(
                                "PINPAD PAX USB"
                        );
                        currentUsbType = USBType.PAX_USB;
                        usbValidated = true;

                        return USBType.PAX_USB;
                    }

                    // UsbCdcSerial receives the device and manager through static fields before
                    // validatePinpad is called.
                    UsbCdcSerial.usbDevice = refreshedDevice;
                    UsbCdcSerial.usbManager = usbManager;

                    if (UsbCdcSerial.validatePinpad()) {

                        currentUsbType = USBType.USB;
                        usbValidated = true;

                        return USBType.USB;
                    }

                    // A supported device that fails the handshake ends the scan with NONE at once,
                    // unlike the fallback branch, which moves on to the next device.
                    Logs.PP_Log("Falha comunicacao homologada");
                    currentUsbType = USBType.NONE;
                    usbValidated = false;

                    return USBType.NONE;
                }

                // Fabricante nao homologado, buscar por características USB

                else {
                    Logs.PP_Log(
                            "Executando fallback fabricante"
                    );

                    // The interface and endpoint checks alone are not enough; the device is
                    // accepted only if validatePinpad also succeeds.
                    if (
                            isUsbPinpadCandidate(
                                    usbManager,
                                    refreshedDevice
                            )
                    ) {

                        Logs.PP_Log(
                                "USB aceito pela heuristica, validando comunicacao"
                        );

                        UsbCdcSerial.usbDevice = refreshedDevice;
                        UsbCdcSerial.usbManager = usbManager;

                        // Validar comunicacao real

                        if (UsbCdcSerial.validatePinpad()) {

                            Logs.PP_Log(
                                    "PINPAD identificado via heuristica"
                            );
                            currentUsbType = USBType.USB;
                            usbValidated = true;

                            return USBType.USB;
                        }

                        // Falhou comunicacao

                        Logs.PP_Log(
                                "USB possui características de serial, mas falhou na comunicacao"
                        );
                    }

                    // Reached when the heuristic rejects the device or its handshake fails; in
                    // both cases the next device is tried.
                    Logs.PP_Log(
                            "Device rejeitado heuristica"
                    );

                    continue;
                }

            } catch (Exception ex) {

                // Any exception for one device is logged, and the scan continues with the next
                // device.
                Logs.PP_Log(
                        "Erro validando USB: "
                                + ex.getMessage()
                );

                ex.printStackTrace();
            }
        }

        // Nenhum equipamento encontrado
        Logs.PP_Log(
                "Nenhum PINPAD encontrado - USBType NONE"
        );
        // Reached when every device was skipped or rejected.
        currentUsbType = USBType.NONE;
        usbValidated = false;

        return USBType.NONE;
    }
}
