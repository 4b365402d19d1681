/*
 * Answers numbered information requests from a payment terminal host by reading Android device
 * state: serial, SIM data, IMEI, IPv4 and DNS addresses, Wi-Fi MAC, signal and security mode,
 * battery state and mobile connectivity. The public getInfo* and *PosNet methods switch on a
 * numeric code and route to private helpers here or to ModemInfo, returning a sentinel such as -9
 * or null for unhandled codes. They share the static appContext, logger and serial provider, so
 * initGetInfoModule must run before any query. Some calls block the caller for tens of seconds,
 * notably isMobileDataConnected and getConexao.
 */
package br.com.talrezo.posplug.bas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import br.com.talrezo.posplug.logs.Logs;
import br.com.talrezo.posplug.modem.EnumTipoConexao;

import app.comm.ModemInfo;

import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class POSPlugGetInfo {
    /**
     * Context used by most queries for system services and permission checks; it stays null until
     * setContext or initGetInfoModule runs, and queries that reach it before then fail with a
     * NullPointerException.
     */
    public static Context appContext;
    /**
     * Sink for the "[GetInfo]" messages. getConecTypeMob, getPosTickMs and parts of getSerial call
     * it without a null check, so it must be set first; other helpers log straight to Logcat or
     * Logs instead.
     */
    public static PosLogger logger;
    /**
     * Optional; when set, getSerial asks it first and falls back to the platform serial only if it
     * yields null or an empty string.
     */
    public static TerminalSerialProvider terminalSerialProvider;

    public interface PosLogger {
        void log(String msg);
    }

    public interface TerminalSerialProvider {
        /**
         * Retorna o numero de série do terminal para plataformas sem acesso direto
         * (ex.: Android 10+).
         */
        String getTerminalSerialNumber();
    }

    /**
     * Stores the context and the logger together. Passing null for the logger installs one that
     * writes each message to Logcat at debug level under the tag "GetInfo", so the logging calls
     * have a sink afterwards.
     */
    public static void initGetInfoModule(Context context, PosLogger loggerInterface){
        setContext(context);
        if(loggerInterface == null){
            loggerInterface = new PosLogger() {
                @Override
                public void log(String msg) {
                    Log.d("GetInfo", msg);
                }
            };
        }
        logger = loggerInterface;
    }

    public static void setContext(Context ctx){
        appContext = ctx;
    }

    /**
     * Permite registrar um provedor externo do serial do terminal.
     */
    public static void setTerminalSerialProvider(TerminalSerialProvider provider) {
        terminalSerialProvider = provider;
    }

    /**
     * Returns the ModemInfo mobile type id unchanged unless it equals the id of
     * EnumTipoConexao.NONE. In that case it returns the fixed code -209, the same code getConexao
     * uses when no connection type was found.
     */
    public static int getConecTypeMob() {
        logger.log("[GetInfo] getConecTypeMob");
        int tipoConexao = ModemInfo.getMobileType();
        if (tipoConexao != EnumTipoConexao.NONE.id) {
            logger.log("[GetInfo] getConecTypeMob [EnumTipoConexao]: " + tipoConexao);
            return tipoConexao;
        }
        logger.log("[GetInfo] getConecTypeMob [EnumTipoConexao]: NONE");
        return -209;
    }

    /**
     * Only code 45 is handled, giving the raw Wi-Fi MAC bytes. Every other code, and a MAC that
     * can't be read, yields null.
     */
    public static byte[] getInfoByte(int tipo){
        switch (tipo) {
            case 45: { // 45 Informar endereco MAC da interface (Wi-Fi) in GetInfoByte
                return getWifiMacAddress();
            }
        }

        return null;
    }

    /**
     * Routes integer codes to the signal, connection, security and battery helpers. Codes 18 and
     * 61 both give the mobile signal level from ModemInfo, and any other code returns -9. Code 25
     * can block for about 30 seconds.
     */
    public static int getInfoInt(int tipo){
        switch (tipo) {
            case 18: // 18 Nível do sinal da rede móvel in GetInfoInt
                return ModemInfo.getMobileSignalLevel(appContext);
            case 25: // 25 Verifica se a conexão móvel está conectada in GetInfoInt
                return isMobileDataConnected(appContext);
            case 39: // 39 Informar o modo de autenticação Wi-Fi in GetInfoInt
                return getAuthModeWifi(appContext);
            case 41: // 41 Qualidade do sinal Wi-Fi in GetInfoInt
                return verificaNivelWifi(appContext);

            case 48: // 48 Informar o nível percentual de carga da bateria 0 a 100, in GetInfoInt
                return getBatteryLevel(appContext);

            case 61: { return ModemInfo.getMobileSignalLevel(appContext); } // 61 Solicitar a qualidade do sinal do chip, in GetInfoInt
        }
        return -9;
    }

    /**
     * Only code 22 is handled, returning the battery status bitmask built by getStatusBateria;
     * other codes return -9.
     */
    public static long getInfoLong(int tipo){
        switch (tipo) {
            case 22: { // 22 Solicitar estado atual da bateria, in GetInfoLong
                return getStatusBateria(appContext);
            }
        }

        return -9;
    }

    /**
     * Unhandled codes return null. The SIM queries (11 and 21) return an empty string when their
     * permission or release condition fails, so callers can tell an unknown code from data that
     * isn't available.
     */
    public static String getInfoString(int tipo){
        switch (tipo) {
            case 1: { // 1 Informar Serial do Terminal in GetInfoString
                return getSerial();
            }

            case 10: { // 10 Informar o número de IPV4 da conexão em uso in GetInfoString
                return getIP();
            }
            case 11: { // 11 Informar o Serial Number do chip in GetInfoString

                String CHIPICCID= "";

                // The ICCID is read only on releases before Android 10 (Q). From Q on this branch
                // is skipped and the empty string is returned whatever permissions are held.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        TelephonyManager telephonyManager;
                        telephonyManager = (TelephonyManager) appContext.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                        if (telephonyManager != null) {
                            CHIPICCID = telephonyManager.getSimSerialNumber();
                        }
                    }
                }

                return CHIPICCID;
            }
            case 21: { // 21 Informar o nome da operadora do chip in GetInfoString

                String m_szIMSI = "";
                TelephonyManager telephonyManager = null;

                // Unlike code 11 there is no release check here; only READ_PHONE_STATE decides
                // whether the operator name is read.
                if (ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    telephonyManager = (TelephonyManager) appContext.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                    if (telephonyManager != null) {
                        m_szIMSI = telephonyManager.getSimOperatorName();
                    }
                }

                return m_szIMSI;
            }

            case 26: { // 26 Informar a versão do Android in GetInfoString
                return Build.VERSION.RELEASE;
            }

            case 44: { // 44 Informar o modelo de GPOS in GetInfoString
                return Build.MODEL;
            }
            case 52: { // 52 Informar o Codigo IMEI in GetInfoString

                String CodigoIMEI= ModemInfo.getImei(appContext);

                return CodigoIMEI;
            }
            case 32:{ // 32 Informar o Subscriber Code in GetInfoString
                String CodigoSubscriber= ModemInfo.getSubscriberCode(appContext);
                return CodigoSubscriber;
            }
            case 62: { // 62 Informar o DNS in GetInfoString
                return getDNS();
            }
        }

        return null;
    }

    /**
     * Retorna o endereco MAC Wi-Fi ou null se nao encontrar
     */
    private static byte[] getWifiMacAddress() {
        // Walks all interfaces and returns the hardware address of the first one named wlan0,
        // compared ignoring case. An interface whose address reads as null is passed over. Any
        // exception is printed and the method falls through to null.
        try {
            final Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                // Filtra pela interface wlan0 (Wi-Fi)
                if ("wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    byte[] hardwareAddr = networkInterface.getHardwareAddress();
                    if (hardwareAddr != null) {
                        return hardwareAddr; // Retorna o endereço MAC em bytes
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null; // Retorna null se o endereço Wi-Fi não for encontrado
    }

    /**
     * Scans interfaces in the order the platform lists them and returns the first non-loopback
     * IPv4 address of any interface. With both Wi-Fi and mobile up, the result therefore depends
     * on that order. Exceptions are swallowed and give null, as does finding no such address.
     */
    private static String getIP() {

        try {
            for (Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces(); interfaces.hasMoreElements();) {
                NetworkInterface networkInterface = interfaces.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr.hasMoreElements();){
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if(!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address)
                    {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        }catch (Exception e){
        }
        return null;
    }

    /**
     * Goes through every network the ConnectivityManager reports and returns the first IPv4 DNS
     * server from the first network whose link properties list one. IPv6 servers are skipped, and
     * an empty string, not null, is returned when nothing matches.
     */
    private static String getDNS() {

        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = connectivityManager.getAllNetworks();

        for (Network network : networks) {
            LinkProperties props = connectivityManager.getLinkProperties(network);
            if (props == null) {
                continue;
            }
            List<InetAddress> dnsServers = props.getDnsServers();
            if (dnsServers.size() > 0) {
                for (InetAddress dnsIp : dnsServers) {
                    if (dnsIp instanceof Inet4Address) {
                        return dnsIp.getHostAddress();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Le o numero de serie do terminal.
     */
    private static String getSerial() {
        // The provider is consulted first, and a non-empty value from it wins outright. Otherwise
        // the platform serial is tried only below API 29 and with READ_PHONE_STATE granted. On API
        // 29 and later the variable keeps whatever the provider gave, so a provider returning ""
        // yields "" and no provider yields null.
        String serial = null;

        if (terminalSerialProvider != null) {
            serial = terminalSerialProvider.getTerminalSerialNumber();
            if (serial == null || serial.isEmpty()) {
                logger.log("[GetInfo] TerminalSerialProvider retornou serial vazio.");
            } else {
                return serial;
            }
        }


        if (isSupportsDeviceIdentifiers()) {
            if (hasReadPhoneStatePermission(appContext)) {
                // Matches the check inside getSerialAPI8Plus (SDK >= O), so that method never
                // returns its empty default here.
                if (Build.VERSION.SDK_INT >= 26) {
                    serial = getSerialAPI8Plus();
                } else {
                    serial = getSerialAPI5Plus();
                }
            } else {
                logger.log("[GetInfo] Permissao READ_PHONE_STATE nao concedida!");
            }
        } else {
            logger.log("[GetInfo] Api 29 e posterior nao tem suporte para Build.getSerial()!");
        }

        return serial;
    }

    /**
     * True only below API 29 (Android 10), the range in which getSerial tries to read a platform
     * serial at all.
     */
    private static boolean isSupportsDeviceIdentifiers() {
        return Build.VERSION.SDK_INT < 29;
    }

    private static boolean hasReadPhoneStatePermission(Context ctx) {
        return (ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.READ_PHONE_STATE)) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Called by getSerial only below API 26; returns the Build.SERIAL constant.
     */
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private static String getSerialAPI5Plus() {
        String serial = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            serial = Build.SERIAL;
        }

        return serial;
    }

    /**
     * Called by getSerial from API 26 to 28, after READ_PHONE_STATE has been checked. It reads
     * Build.getSerial(), which requires that permission, hence the lint suppression.
     */
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static String getSerialAPI8Plus() {
        String serial = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            serial = Build.getSerial();
        }

        return serial;
    }

    /**
     * optInfo is not read here. Only code 26 is handled, returning the Wi-Fi SSID from ModemInfo;
     * other codes give null.
     */
    public static String getStringInfoPosNet(int optInfo, int tipo) {

        switch (tipo) {
            case 26: {
                return ModemInfo.getWifiSsid(appContext);
            }

        }
        return null;

    }

    /**
     * Only code 1 passes optInfo on, to ModemInfo.getConnectionStatus. Codes 16 and 8 give the
     * Wi-Fi and mobile signal levels, and any other code gives -9.
     */
    public static int getIntInfoPosNet(int optInfo, int tipo) {
        switch (tipo) {
            case 1: {
                return ModemInfo.getConnectionStatus(optInfo, appContext);
            }
            case 16: { // Qualidade do sinal Wi-Fi
                return verificaNivelWifi(appContext);
            }
            case 8: {
                return ModemInfo.getMobileSignalLevel(appContext);
            }

            default:{
                return -9;
            }
        }

    }
    /**
     * elapsedRealtime counts milliseconds since boot, including deep sleep, and isn't affected by
     * wall-clock changes. The difference between two calls is therefore the real elapsed time.
     * Each value is also logged through logger.
     */
    public static long getPosTickMs(){
        long tempoPosTicks = SystemClock.elapsedRealtime();
        logger.log("[getPosTickMs] Tempo decorrido: "+tempoPosTicks);
        return tempoPosTicks;
    }
    /**
     * Obtem o Nivel de Sinal Wi-Fi
     * **/
    private static int verificaNivelWifi(Context context) {
        // Returns -7 when the Wi-Fi service is unavailable. Otherwise the current RSSI is mapped
        // onto 256 levels, so the result ranges from 0 to 255 rather than a small bar count, and a
        // stronger RSSI gives a higher number. Messages go to Logs.POS_Log, not to the shared
        // logger.
        int nivel = 0;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            Logs.POS_Log("[ModemInfo] verificaNivelWifi [null]");
            return -7;
        } else {
            final int MAX_SIGNAL_LEVEL = 256;
            int rssi = wifiManager.getConnectionInfo().getRssi();
            nivel = WifiManager.calculateSignalLevel(rssi, MAX_SIGNAL_LEVEL);
            Logs.POS_Log("[ModemInfo] verificaNivelWifi [Signal level]: " + nivel);
            return nivel;
        }
    }

    /**
     * Verifica se a conexao movel esta conectada e se ha acesso a internet,
     * aguardando ate 30 segundos pela conexao.
     *
     * @return 0 conectado com internet, -2 sem acesso a internet, -1 nao conectado
     */
    private static int isMobileDataConnected(Context context) {
        // Blocking check with a 30-second budget. It needs ModemInfo.connectivityManager to be set
        // and a coarse or fine location permission; without them it returns -1 at once. It polls
        // the mobile network once a second. As soon as the network is connected, a single HTTP
        // probe decides between 0 (status 200) and -2 (any other status or an exception), with no
        // further polling. Reaching the deadline or being interrupted ends in -1.
        Log.d("ModemInfo", "isMobileDataConnected");
        if (ModemInfo.connectivityManager != null) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                long limite = System.currentTimeMillis() + 30000;
                while (System.currentTimeMillis() < limite) {
                    NetworkInfo networkInfo = ModemInfo.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        Log.d("ModemInfo", "isMobileDataConnected: Conexão móvel está conectada.");
                        boolean internetOk = true;
                        HttpURLConnection connection = null;
                        try {
                            connection = (HttpURLConnection) new URL("http://www.google.com").openConnection();
                            connection.setRequestProperty("User-Agent", "Test");
                            connection.setRequestProperty("Connection", "close");
                            // The 1.5 s connect timeout doesn't depend on the deadline, so the
                            // whole call can run slightly past 30 seconds.
                            connection.setConnectTimeout(1500);
                            // The read timeout is the time left before the deadline, floored at 1
                            // ms because 0 would mean no timeout at all. For example, a connection
                            // found after 28.5 s gets a 1500 ms read timeout.
                            connection.setReadTimeout((int) Math.max(1, limite - System.currentTimeMillis()));
                            connection.connect();
                            if (connection.getResponseCode() != 200) {
                                internetOk = false;
                            }
                        } catch (Exception e) {
                            Log.e("ModemInfo", "Erro ao realizar uma conexão com a internet: ", e);
                            internetOk = false;
                        } finally {
                            // disconnect runs in finally so the connection is released whether the
                            // probe succeeded, got another status or threw.
                            if (connection != null) {
                                connection.disconnect();
                            }
                        }
                        if (internetOk) {
                            return 0;
                        }
                        Log.d("ModemInfo", "isMobileDataConnected: Não foi possível verificar a conexão com a internet.");
                        return -2;
                    }
                    // An interruption restores the interrupt flag and stops polling.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            } else {
                Log.d("ModemInfo", "isMobileDataConnected: Permissão de localização não concedida.");
            }
        } else {
            Log.d("ModemInfo", "isMobileDataConnected: ConnectivityManager está nulo.");
        }
        Log.d("ModemInfo", "isMobileDataConnected: Conexão móvel não está conectada.");
        return -1;
    }

    /**
     * [getAuthModeWifi]
     *
     * Metodo que retorna do tipo de Autenticacao da Rede Wifi que o terminal esta conectado.
     *
     * @param context CONTEXT
     *
     * @return
     *   6 WPA2
     *   2 WPA
     *   5 WEP 128
     *   4 WEP 64
     *   3 WEP generico
     *   1 Sem seguranca
     */
    private static int getAuthModeWifi( Context context )
    {
        // Defaults to 1 (no security). It keeps that value when Wi-Fi is off, the manager is
        // missing, the connection has no BSSID, or the current access point is absent from the
        // last scan results. Otherwise it takes the first scan result whose BSSID equals the
        // connected one and classifies that result's capabilities string.
        WifiManager wifi          =  (WifiManager) context.getApplicationContext()
                .getSystemService( Context.WIFI_SERVICE );
        int         retorno       = 1;

        if ( wifi != null )
        {
            if ( wifi.isWifiEnabled() )
            {
                WifiInfo                connectedWifi =  wifi.getConnectionInfo();
                List < ScanResult >     allWifi       =  wifi.getScanResults();
                String                  currentBssid  =  connectedWifi.getBSSID();
                Iterator < ScanResult > allWifiIter   =  allWifi.iterator();

                while ( allWifiIter.hasNext() )
                {
                    ScanResult scanResult = allWifiIter.next();

                    if (( currentBssid != null ) ? currentBssid.equals( scanResult.BSSID )
                                                 : false  )
                    {
                        // WPA2 must be tested before WPA because "WPA2" contains "WPA". For
                        // example, "[WPA-PSK-TKIP][WPA2-PSK-CCMP][ESS]" yields 6, while
                        // "[WPA-PSK-TKIP][ESS]" yields 2.
                        if ( scanResult.capabilities.contains( "WPA2" ) )
                        {
                            retorno = 6;
                        }
                        else if ( scanResult.capabilities.contains( "WPA" ) )
                        {
                            retorno = 2;
                        }
                        else if ( scanResult.capabilities.contains( "WEP" ) )
                        {
                            // Any WEP network starts as 3 and is refined to 4 or 5 only if its
                            // capabilities also name WEP-64 or WEP-128.
                            retorno = 3;

                            if ( scanResult.capabilities.contains( "WEP-64" ) )
                            {
                                retorno = 4;
                            }
                            else if ( scanResult.capabilities.contains( "WEP-128" ) )
                            {
                                retorno = 5;
                            }
                        }
                        // Only one access point can match the connected BSSID, so the scan stops
                        // at the first match.
                        break;
                    }
                }
            }
        }
        return ( retorno );
    }



    /**
     * Type 11 looks at interfaces whose names start with rmnet, ccmni or usb, and type 31 only at
     * wlan0. Each returns the first non-loopback IPv4 address it finds. Other types, no match, or
     * an exception (which is printed) give null.
     */
    public static String getIpConexao(int type) {
        String ip = null;

        switch (type) {
            case 11:
                try
                {
                    for (Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces(); enNetI.hasMoreElements(); )
                    {
                        NetworkInterface netI = enNetI.nextElement();

                        if ((netI.getName().startsWith("rmnet")) || (netI.getName().startsWith("ccmni")) || (netI.getName().startsWith("usb")))
                        {
                            for (Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses(); enumIpAddr.hasMoreElements(); )
                            {
                                InetAddress inetAddress = enumIpAddr.nextElement();

                                if ( !inetAddress.isLoopbackAddress() )
                                {
                                    if ( inetAddress instanceof Inet4Address  )
                                    {
                                        ip = inetAddress.getHostAddress();
                                        return (ip);
                                    }
                                }
                            }
                        }

                    }
                } catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                break;

            case 31:
                try
                {
                    for (Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces(); enNetI.hasMoreElements(); )
                    {
                        NetworkInterface netI = enNetI.nextElement();

                        if ( netI.getName().equalsIgnoreCase("wlan0") )
                        {
                            for (Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses(); enumIpAddr.hasMoreElements(); )
                            {
                                InetAddress inetAddress = enumIpAddr.nextElement();

                                if ( !inetAddress.isLoopbackAddress() )
                                {
                                    if ( inetAddress instanceof Inet4Address  )
                                    {
                                        ip = inetAddress.getHostAddress();
                                        return (ip);
                                    }
                                }
                            }

                        }
                    }

                } catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                break;
        }

        return (ip);

    }

    /**
     * Polls ModemInfo.getConnectionType with a 500 ms sleep after each read, repeating only while
     * it returns -1. A value other than -1 read before a limit is hit ends the loop with that
     * value. Once 30 reads have been made or 30 s have passed, or the sleep is interrupted, the
     * status is set to -209 whatever the last read returned.
     */
    public static int getConexao() {
        long        start  =  System.currentTimeMillis();
        final long  timeout = 30000;//30s

        int modemStatus = -209;
        int counter = 0;
        do {
            try {
                String TAG = "Modo de conexao: ";
                Log.d("Init "+TAG, "");
                modemStatus = ModemInfo.getConnectionType(appContext);
                // elapsed is measured before the 500 ms sleep, so the time check trails the real
                // time by one sleep.
                long elapsed = System.currentTimeMillis() - start;

                Thread.sleep(500);
                counter++;

                Log.d("Cont ", counter+"");

                // Repete enquanto o tipo for -1, ate 30s ou 30 tentativas
                if (elapsed < timeout && counter < 30) {
                    continue;
                }
                Log.d("TO "+TAG, "");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Reached only when a limit was hit or the sleep was interrupted. Since the loop
            // repeats only on -1, -209 always ends it.
            modemStatus = -209;
        } while (modemStatus == -1);

        // After that fallback, a non-empty SIM operator code is taken as evidence of a mobile
        // connection and reported as the id of EnumTipoConexao.MOBILE; otherwise -209 is returned.
        // The operator name is only logged.
        if (modemStatus == -209) {
            String TAG = "Modo de conexao: ";

            Log.d(TAG, "Null - vai falar que é mobile");
            TelephonyManager mobileManager = (TelephonyManager)appContext.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (mobileManager != null) {
                Log.d(TAG, "mobileManager - diferente de null");

                String valoOperator = mobileManager.getSimOperator();
                Log.d(TAG, "valoOperator: " + valoOperator);

                String valoOperatorName = mobileManager.getSimOperatorName();
                Log.d(TAG, "valoOperatorName: " + valoOperatorName);

                if (!valoOperator.equals("")) {
                    modemStatus = EnumTipoConexao.MOBILE.id;
                }
            }

            TAG = "Ret Modo de chip: ";
            Log.d(TAG, modemStatus + "");
        }

        String TAG = "Modo de conexao: ";
        Log.d(TAG, modemStatus + "");
        return modemStatus;
    }

    /**
     * Retorna o nivel percentual de carga da bateria (0 a 100) ou -1 se nao disponivel.
     */
    private static int getBatteryLevel(Context context) {
        // Obtém o intent de difusão que contém o estado da bateria
        Intent batteryStatusIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // The intent comes from registerReceiver with a null receiver, which registers nothing and
        // only returns the current sticky battery broadcast. If there is none the method returns
        // -1.
        if (batteryStatusIntent != null) {
            // Extrai o nível de energia da intenção de difusão
            int level = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            // The level is divided by EXTRA_SCALE and the percentage truncated. For example, level
            // 37 with scale 50 gives 74.0 and returns 74, and level 999 of 1000 gives 99, never
            // rounded up.
            int scale = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            float batteryPct = (level / (float) scale) * 100;

            return (int) batteryPct;
        }

        // Retorna um valor padrão se não for possível obter as informações
        return -1;
    }

    /**
     * Builds a bitmask from the sticky battery broadcast: 0x01 when full or 0x20 when charging;
     * 0x10 when plugged into USB or AC, with other plug types adding nothing; and one low-charge
     * bit: 0x08 at 0%, 0x04 for 1–15%, 0x02 for 16–25%. Each bit is added at most once, so the sum
     * equals a bitwise OR. For example, charging on USB at 12% gives 0x20+0x10+0x04 = 0x34 (52).
     */
    private static int getStatusBateria(Context context) {
        // Obtém o intent de difusão que contém o estado da bateria
        Intent batteryStatusIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int idOperation = 0;

        if (batteryStatusIntent != null) {
            // Obtém o status da bateria
            int status = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

            // Full and charging can't both be set because they come from the single EXTRA_STATUS
            // value.
            if ((status == BatteryManager.BATTERY_STATUS_FULL)) {
                // A bateria está com carga completa
                idOperation += 0x01;
            } else if ((status == BatteryManager.BATTERY_STATUS_CHARGING)) {
                // A bateria está em carregamento
                idOperation += 0x20;
            }

            // Verifica se o carregador (USB ou AC) está conectado
            int plugged = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            if (plugged == BatteryManager.BATTERY_PLUGGED_USB || plugged == BatteryManager.BATTERY_PLUGGED_AC) {
                idOperation += 0x10;
            }

            // Nível da bateria em percentuais
            int level = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            // Nível máximo que a bateria suporta (SCALE)
            int scale = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            // Calcula o nível da bateria em percentuais
            int batteryPct = (int) ((level / (float) scale) * 100);

            // Adiciona o nível da bateria com base no percentual
            if (batteryPct == 0) {
                idOperation += 0x08; // 0%
            } else if (batteryPct >= 1 && batteryPct <= 15) {
                idOperation += 0x04; // 1% a 15%
            } else if (batteryPct >= 16 && batteryPct <= 25) {
                idOperation += 0x02; // 16% a 25%
            }

            // Above 25% no level bit is set, so an unplugged, discharging battery at 60% returns
            // 0, the same value as when no broadcast is available.
            return idOperation;
        }

        // Retorna um valor padrão se não for possível obter as informações
        return 0;
    }
}
