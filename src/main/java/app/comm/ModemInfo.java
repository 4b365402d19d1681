/*
 * Static helpers that query Android's Wi‑Fi, connectivity, telephony and subscription services and
 * turn the answers into integer codes or strings for the rest of the app. Each method takes a
 * Context and looks up the system service it needs on every call. The exception is getMobileType,
 * which reads the shared static connectivityManager that only getConnectionType assigns, so
 * getConnectionType must run first. Missing services, permissions or data are reported through
 * return values such as null, an empty string, 0, 99, -7 or a negative status code.
 */
package app.comm;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import br.com.talrezo.posplug.logs.Logs;
import br.com.talrezo.posplug.modem.EnumConexaoMobile;
import br.com.talrezo.posplug.modem.EnumTipoConexao;
import br.com.talrezo.posplug.modem.EnumTipoConexaoPosNet;

import java.util.List;

public final class ModemInfo {
    /**
     * Shared across calls: assigned on every getConnectionType call and read only by
     * getMobileType, which sees null and reports the NONE id until getConnectionType has run at
     * least once.
     */
    public static ConnectivityManager connectivityManager;

    /**
     * Returns the name of the connected Wi‑Fi network without its surrounding double quotes, or
     * null when Wi‑Fi is off or no name can be read.
     */
    public static String getWifiSsid(Context context) {
        String ssid = null;
        final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            // From API 26 on, the name is read only when the active network is connected and of
            // Wi‑Fi type; below that, the connection info is read directly whatever the active
            // network is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                            if (wifiInfo != null) {
                                ssid = wifiInfo.getSSID();
                                // Android reports a known SSID wrapped in double quotes, so the
                                // six-character value "Shop" with quotes becomes the
                                // four-character Shop; a name lacking either quote is returned as
                                // is.
                                if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                                    ssid = ssid.substring(1, ssid.length() - 1);
                                }
                            }
                        }
                    }
                }
            } else {
                final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    ssid = wifiInfo.getSSID();
                    if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                        ssid = ssid.substring(1, ssid.length() - 1);
                    }
                }
            }
        }
        return ssid;
    }

    /**
     * Looks up the active network on each call, stores the ConnectivityManager in the shared field
     * for getMobileType, and maps the network's legacy type through EnumTipoConexao.getConexao; a
     * network that is still connecting counts as active, while no network or a disconnected one
     * yields the NONE id.
     */
    public static int getConnectionType(Context context) {
        // IDENTIFICA QUAL TIPO DE CONEXÃO ESTÁ ATIVA NO POS (WIFI, MOBILE,...)
        NetworkInfo netInfo = null;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            netInfo = connectivityManager.getActiveNetworkInfo();
        }

        // Valida informaçao de rede utilizada
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            final int retConn = EnumTipoConexao.getConexao(netInfo.getType());
            Logs.POS_Log("[ModemInfo] verificaConexao [TipoConexao]: " + retConn);
            return retConn;
        } else {
            Logs.POS_Log("[ModemInfo] verificaConexao [TipoConexao]: NONE");
            return EnumTipoConexao.NONE.id;
        }
    }

    /**
     * Identifica o nivel do sinal Mobile
     *
     * @param context contexto da aplicação
     * @return int posNivelSinal (-7 sem serviço ou permissão de localização, 99 sem informação)
     */
    @SuppressLint("MissingPermission")
    public static int getMobileSignalLevel(Context context) {
        int posNivelSinal = 0;
        Logs.POS_Log("[ModemInfo] verificaNivelMobile");
        final TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return -7;
        }

        // Either location permission is enough; -7 comes back only when both coarse and fine
        // location are denied.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return -7;
        }

        // getAllCellInfo can return null, which is reported as 99, the no-information value.
        final List<CellInfo> mobileInfo = telephonyManager.getAllCellInfo();
        if (mobileInfo == null) {
            Logs.POS_Log("[ModemInfo] verificaNivelMobile [not mobileInfo]: " + 99);
            return 99;
        }

        // Only the first registered cell decides the result; unregistered cells are skipped, and
        // if none is registered the loop ends and 99 is returned below.
        for (CellInfo mobile : mobileInfo) {
            if (mobile.isRegistered()) {
                if (mobile instanceof CellInfoWcdma) {
                    posNivelSinal = ((CellInfoWcdma) mobile).getCellSignalStrength().getAsuLevel();
                    Logs.POS_Log("[ModemInfo] verificaNivelMobile [CellInfoWcdma]");
                } else if (mobile instanceof CellInfoGsm) {
                    posNivelSinal = ((CellInfoGsm) mobile).getCellSignalStrength().getAsuLevel();
                    Logs.POS_Log("[ModemInfo] verificaNivelMobile [CellInfoGsm]");
                } else if (mobile instanceof CellInfoLte) {
                    posNivelSinal = ((CellInfoLte) mobile).getCellSignalStrength().getAsuLevel();
                    if (posNivelSinal != 99) {
                        // LTE ASU values are scaled down while 99 is kept as is: an ASU of 62
                        // gives round(62 / 3.1) = 20, and 31 gives round(10.0) = 10.
                        posNivelSinal = (int) Math.round(posNivelSinal / 3.1);
                    }
                    Logs.POS_Log("[ModemInfo] verificaNivelMobile [CellInfoLte]");
                } else {
                    // A registered cell of any other kind, such as CDMA, ends the search with 99
                    // instead of checking later cells.
                    Logs.POS_Log("[ModemInfo] verificaNivelMobile [nivelSinal else]: " + 99);
                    return 99;
                }
                Logs.POS_Log("[ModemInfo] verificaNivelMobile [nivelSinal]: " + posNivelSinal);
                return posNivelSinal;
            }
        }

        posNivelSinal = 99;
        Logs.POS_Log("[ModemInfo] verificaNivelMobile [!isRegistered]: " + posNivelSinal);

        return posNivelSinal;
    }

    /**
     * Returns the signal strength in dBm of the first registered LTE, GSM, CDMA or WCDMA cell, or
     * 0 when there is no telephony service, no cell list or no such cell.
     */
    @SuppressLint("MissingPermission")
    public static int getMobileSignalDbm(Context context) {
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return 0;
        }
        final List<CellInfo> mobileInfo = telephonyManager.getAllCellInfo();
        if (mobileInfo != null) {
            for (CellInfo mobile : mobileInfo) {
                if (mobile.isRegistered()) {
                    CellSignalStrength signal = null;
                    if (mobile instanceof CellInfoLte) {
                        signal = ((CellInfoLte) mobile).getCellSignalStrength();
                    } else if (mobile instanceof CellInfoGsm) {
                        signal = ((CellInfoGsm) mobile).getCellSignalStrength();
                    } else if (mobile instanceof CellInfoCdma) {
                        signal = ((CellInfoCdma) mobile).getCellSignalStrength();
                    } else if (mobile instanceof CellInfoWcdma) {
                        signal = ((CellInfoWcdma) mobile).getCellSignalStrength();
                    }
                    // A registered cell of another kind leaves signal null, so the loop goes on to
                    // later cells instead of stopping.
                    if (signal != null) {
                        return signal.getDbm();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns the device identifier only below API 29 and with READ_PHONE_STATE granted; otherwise
     * it returns an empty string.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        boolean enabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
        if (enabled && (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // API 26 and lower use getDeviceId; API 27 and 28 call getImei only on devices
                // with GSM telephony, so a non-GSM device there falls through to the empty string.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                    return telephonyManager.getDeviceId();
                } else {
                    if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM)) {
                        return telephonyManager.getImei();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Returns the subscriber's operator code. From API 29 it joins the MCC and MNC strings of the
     * first active subscription, so MCC 001 and MNC 01 give 00101; below API 29 it returns
     * getSubscriberId. Without READ_PHONE_STATE, a service or an active subscription, it returns
     * an empty string.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSubscriberCode(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                if (subscriptionManager != null) {
                    final List<SubscriptionInfo> info = subscriptionManager.getActiveSubscriptionInfoList();
                    if (info != null && !info.isEmpty()) {
                        // Only the first entry of the active subscription list is used; any
                        // further subscriptions are ignored.
                        SubscriptionInfo subscription = info.get(0);
                        if (subscription != null) {
                            return subscription.getMccString() + subscription.getMncString();
                        }
                    }
                }
            }
        } else {
            boolean enabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
            if (enabled && (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    return telephonyManager.getSubscriberId();
                }
            }
        }
        return "";
    }

    /**
     * Maps the active network's subtype through EnumConexaoMobile.getConexaoMobile. It takes no
     * Context and relies on the shared connectivityManager, so it returns the NONE id when that
     * field is still null, when no network is connected or connecting, or when the active network
     * does not map to the MOBILE id.
     */
    public static int getMobileType() {
        Logs.POS_Log("[ModemInfo] verificaTipoMobile");
        NetworkInfo netInfo = null;
        if (connectivityManager != null) {
            netInfo = connectivityManager.getActiveNetworkInfo();
        }

        // Valida informaçao de rede utilizada
        if (netInfo != null && netInfo.isConnectedOrConnecting() && EnumTipoConexao.getConexao(netInfo.getType()) == EnumTipoConexao.MOBILE.id) {
            final int subTypeMobile = EnumConexaoMobile.getConexaoMobile(netInfo.getSubtype());
            return subTypeMobile;
        } else {
            Logs.POS_Log("[ModemInfo] verificaTipoMobile [EnumTipoConexao]: NONE");
            return EnumTipoConexao.NONE.id;
        }
    }

    // Retorna 101 se conectado, um código de "conectando" por tipo, um código negativo se desconectado
    // ou 71 para tipos de conexão não tratados
    @SuppressLint("MissingPermission")
    public static int getConnectionStatus(int currentCon, Context context) {
        // currentCon is first mapped through EnumTipoConexaoPosNet.getConexaoPosNet; values other
        // than MOBILE, WIFI and ETHERNET fall past the switch to 71.
        switch (EnumTipoConexaoPosNet.getConexaoPosNet(currentCon)) {
            case MOBILE:
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // From API 23, all networks are scanned and the first one of mobile type decides:
                // 101 when connected, 3 when connecting, -79 otherwise, and also -79 when none is
                // of mobile type. Below API 23, the legacy per-type lookup gives the same three
                // codes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    for (Network mNetwork : cm.getAllNetworks()) {
                        final NetworkInfo networkInfo = cm.getNetworkInfo(mNetwork);
                        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            if (networkInfo.isConnected()) {
                                return 101;
                            } else if (networkInfo.getState() == NetworkInfo.State.CONNECTING) {
                                return 3;
                            }
                            return -79;
                        }
                    }
                    return -79;
                } else {
                    final NetworkInfo m3G = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if (m3G != null) {
                        if (m3G.isConnected()) {
                            return 101;
                        } else if (m3G.getState() == NetworkInfo.State.CONNECTING) {
                            return 3;
                        }
                    }
                    return -79;
                }
            case WIFI:
                // cm is declared under the MOBILE case, and all switch cases share one scope, so
                // the later cases assign it again instead of declaring it.
                cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo m3G = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (m3G != null && m3G.isConnected()) {
                    return 101;
                } else if (m3G != null && m3G.getState() == NetworkInfo.State.CONNECTING) {
                    // Wi‑Fi reports 9 while connecting, where mobile reports 3; -87 covers a
                    // disconnected network or missing Wi‑Fi info.
                    return 9;
                }
                return -87;
            case ETHERNET:
                cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo ETH = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
                // Ethernet has no connecting code: anything but connected gives -94.
                if (ETH != null && ETH.isConnected()) {
                    return 101;
                }
                return -94;
        }

        return 71;
    }
}
