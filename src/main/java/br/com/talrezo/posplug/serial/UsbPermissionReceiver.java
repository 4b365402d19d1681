/*
 * Receives USB permission results and device-detach broadcasts. A permission result is forwarded
 * to the static state of UsbSerial or UsbCdcSerial, chosen by which constructor built the
 * receiver. A detach carrying a device clears the DispositivoUsb cache.
 */
package br.com.talrezo.posplug.serial;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public final class UsbPermissionReceiver extends BroadcastReceiver {
    /**
     * Non-null only when built with the UsbSerial constructor; it only selects the branch below,
     * and static members are used in both branches.
     */
    public UsbSerial owner = null;

    public UsbPermissionReceiver(UsbCdcSerial manager) {
        // Os métodos de UsbCdcSerial são estáticos; a instância não é usada
    }

    public UsbPermissionReceiver(UsbSerial manager) {
        this.owner = manager;
    }

    @Override
    public void onReceive(android.content.Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("br.com.talrezo.Aplicacao.USB_PERMISSION")) {
            UsbDevice device;
            // API 33 and later use the typed getParcelableExtra, while older releases use the
            // deprecated untyped form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE, UsbDevice.class);
            } else {
                @SuppressWarnings("deprecation")
                UsbDevice tmpDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                device = tmpDevice;
            }

            // A permission broadcast without a device is ignored.
            if (device == null) {
                android.util.Log.d("UsbReceiver", "USB device nulo no receiver");
                return;
            }
            // Se possui owner, usa UsbSerial; caso contrário, chama diretamente UsbCdcSerial
            if (owner != null) {
                // When permission is granted, the static device and manager are filled only if
                // still null, so an existing device is kept; validatePinpad runs whether
                // permission was granted or denied.
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    if (UsbSerial.usbDevice == null) {
                        UsbSerial.usbDevice = device;
                    }
                    if (UsbSerial.usbManager == null) {
                        UsbSerial.usbManager = (UsbManager) context.getSystemService(android.content.Context.USB_SERVICE);
                    }
                    UsbSerial.validatePinpad();

                } else {
                    UsbSerial.validatePinpad();
                }
            }else {
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    if (UsbCdcSerial.usbDevice == null) {
                        UsbCdcSerial.usbDevice = device;
                    }
                    if (UsbCdcSerial.usbManager == null) {
                        UsbCdcSerial.usbManager = (UsbManager) context.getSystemService(android.content.Context.USB_SERVICE);
                    }
                    UsbCdcSerial.validatePinpad();
                } else {
                    UsbCdcSerial.validatePinpad();
                }
            }
        } else if (action.equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
            // A detach broadcast without a device leaves the cache alone.
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (device != null) {
                // Limpa cache USB quando um dispositivo é desconectado
                br.com.talrezo.posplug.serial.DispositivoUsb.clearUsbCache();
            }
        }
    }
}
