package br.com.talrezo.pax_usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import com.pax.gl.commhelper.ICommUsbHost;
import com.pax.gl.commhelper.exception.CommException;
import com.pax.gl.commhelper.impl.GLCommDebug;
import com.pax.gl.commhelper.impl.PaxGLComm;

import java.lang.ref.WeakReference;

/**
 * Classe que implementa comunicacao USB utilizando o SDK da Pax
 */
class USBSerial implements ISerial {

    private static final String TAG = "USBSerial-Pax";

    private static final String ACTION_USB_PERMISSION = "br.com.talrezo.ppconecta.serial.USB_PERMISSION";

    private ICommUsbHost mCommUsbHost;

    private WeakReference<Context> mContext;

    private ICommUsbHost.IUsbDeviceInfo mUsbDeviceInfo;

    private int mReturnCode;

    /**
     * Set false by findPP before conectSdk and set true by conectSdk on every path, so the wait
     * loop in findPP finds it already true.
     */
    private Boolean mThreadTerminate;

    /**
     * Static, so the receive state is shared by every instance; findPP and open both reset it.
     */
    private static byte[] persistedRxArray;

    private static int persistedRxArrayCount;

    private static int persistedRxConsumedCount;

    /**
     * Inicializa contexto de suporte
     *
     * @param context Context
     */
    public USBSerial(Context context) {
        // Held weakly so this object never keeps the Context alive; once it is collected, findPP
        // returns false without touching USB.
        mContext = new WeakReference<>(context);
    }

    /**
     * Efetua a conexao com o SDK da Pax
     */
    private void conectSdk() {
        mUsbDeviceInfo = null;

        // The loop does not stop at the first match: with several matching devices, the last one
        // is the one kept and configured.
        for (ICommUsbHost.IUsbDeviceInfo deviceInfo : this.mCommUsbHost.getPeerDevice()) {
            if (deviceInfo.isPaxDevice() && deviceInfo.getDevice() != null && deviceInfo.getDevice().getDeviceId() != 1007) {
                mUsbDeviceInfo = deviceInfo;
                UsbDevice usbDevice = deviceInfo.getDevice();

                Log.d(TAG, "========================");
                Log.d(TAG, "deviceName:" + usbDevice.getDeviceName());
                Log.d(TAG, "deviceVid:" + usbDevice.getDeviceId());
                Log.d(TAG, "devicePid:" + usbDevice.getProductId());
                Log.d(TAG, "deviceManufacturerName:" + usbDevice.getManufacturerName());
                Log.d(TAG, "vendorId:" + usbDevice.getVendorId());
                Log.d(TAG, "========================");

                this.mCommUsbHost.setUsbDevice(mUsbDeviceInfo.getDevice(), null, 0);
                this.mCommUsbHost.setPaxSpecialDevice(false);
                // Receive timeout here is only a starting value; rxBlk sets its own before each
                // read.
                this.mCommUsbHost.setRecvTimeout(1);
                this.mCommUsbHost.setConnectTimeout(10000);
            }
        }

        if (mUsbDeviceInfo != null) {
            // Duas tentativas de conexao
            if (openUsb(mCommUsbHost) || openUsb(mCommUsbHost)) {
                mReturnCode = 0;
            } else {
                mReturnCode = -205;
            }
            mThreadTerminate = true;
        } else {
            // Nenhum pinpad encontrado: encerra a espera em findPP
            mReturnCode = -205;
            mThreadTerminate = true;
        }
    }

    /**
     * Efetua tentativa de conexao usb com o Pinpad
     *
     * @param commUsbHost ICommUsbHost
     * @return boolean status da conexao
     */
    private boolean openUsb(ICommUsbHost commUsbHost) {
        // Any exception from connect is swallowed and reported only as false.
        try {
            commUsbHost.connect();
            Log.d(TAG, "Conexão mCommUsbHost.connect(): SUCESSO");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "Conexão mCommUsbHost.connect(): ERRO");
        }
        return false;
    }

    /**
     * Efetua a busca pelo periferico PinPad
     *
     * @return boolean status
     */
    public boolean findPP() {

        // Discards any data from an earlier session before searching.
        initializePersistedData();

        Context context = this.mContext.get();

        boolean isUsbFound = false;

        if (context == null) {
            return isUsbFound;
        }

        GLCommDebug.setDebugLevel(GLCommDebug.EDebugLevel.DEBUG_LEVEL_ALL);

        // The host is created once and reused by later calls; close does not clear it.
        if (mCommUsbHost == null) {
            mCommUsbHost = PaxGLComm.getInstance(context).createUsbHost();
        }

        mReturnCode = 0;

        mThreadTerminate = false;

        conectSdk();

        // Efetua o loop para aguardar o retorno da conexao com o USB do Pinpad
        Log.d(TAG, "Inicia broadcast");

        while (!mThreadTerminate) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException ie) {
                Log.d(TAG, "Broadcast USB interrompido:" + ie.getMessage());
                // An interrupted wait counts as a failed connection.
                mReturnCode = -205;
                return false;
            }
        }

        if (mReturnCode == 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Inicializa conexao usb com o Pinpad
     *
     * @param porta - nao utilizado para USB
     * @return int - codigo de retorno
     */
    @Override
    public int open(String porta) {

        // Does not connect: the address is ignored and the result is whatever the last findPP
        // left, which is 0 if findPP never ran.
        initializePersistedData();

        return mReturnCode;
    }

    /**
     * Realiza o envio de dados para o Pinpad
     *
     * @param data     byte[]
     * @param dataSize int
     * @return int - status do envio
     */
    @Override
    public int txBlk(byte[] data, int dataSize) {
        Log.d(TAG, "SerialTx tamanhoDados = " + dataSize);
        Log.d(TAG, "SerialTx data tamanho = " + data.length);

        // No host means findPP was never reached with a live context.
        if (mCommUsbHost == null) {
            Log.d(TAG, "enviaComandoPinpad com mCommUsbHost nulo");
            return -7;
        }

        int rc = 0;

        try {
            // The whole array is sent; dataSize is only logged.
            mCommUsbHost.send(data);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "enviaComandoPinpad USB bulkTransfer erro: " + e.getMessage());
            rc = -205;
        }
        return rc;
    }

    /**
     * Recebe dados do Pinpad
     *
     * @param timeoutMs Tempo de timetout em Milisegundos
     * @param buffSize  Buffer de dados a ser utilizado
     * @param buff      Buffer do array
     * @return Quantidade de bytes recebidos
     */
    @Override
    public int rxBlk(long timeoutMs, int buffSize, byte[] buff) {
        Log.d(TAG, "rxBlk - timeoutMs " + timeoutMs);
        Log.d(TAG, "rxBlk - buffSize " + buffSize);

        // Timeouts under 10 ms are raised to 10, e.g. 0 becomes 10.
        if (timeoutMs < 10) {
            Log.d(TAG, "rxBlk novo timeout- 10");
            timeoutMs = 10;
        }

        if (mCommUsbHost == null) {
            Log.d(TAG, "recebeComandoPinpad com mCommUsbHost nulo");
            return -7;
        }

        byte[] ibuff;

        try {
            mCommUsbHost.setRecvTimeout((int) timeoutMs);
            ibuff = mCommUsbHost.recv(buffSize);
            persistedRxArray = ibuff;
        } catch (Exception e) {
            Log.d("ABECS_PinpadImpl", "bulkTransfer erro: " + e.getMessage());
            // Any failure during the read, including setting the timeout, yields -82.
            return -82;
        }

        if (ibuff.length == 0) {
            Log.d(TAG, "EMPTY USB RX!");
            // A read that returns no bytes yields -81, so a positive return always means data.
            return -81;
        }

        // Copies to the start of buff; buff must hold at least the received length or arraycopy
        // throws IndexOutOfBoundsException.
        System.arraycopy(ibuff, 0, buff, 0, ibuff.length);

        Log.d(TAG, "RX Sucesso!");
        StringBuilder sb = new StringBuilder();
        // Logs all of buff, so bytes past the received count show leftovers from the caller's
        // buffer.
        for (byte aRecBuffer : buff) {
            sb.append(String.format("[0x%02X]", aRecBuffer));
        }
        Log.d(TAG, "RX data: " + sb.toString());

        // Equals the received byte count, because persistedRxArray was just set to the received
        // array.
        return persistedRxArray.length;
    }

    /**
     * Encerra conexao com o USB
     *
     * @return int
     */
    @Override
    public int close() {
        // Disconnect errors are swallowed; the result is always 0.
        try {
            if (mCommUsbHost != null) {
                this.mCommUsbHost.disconnect();
            }
        } catch (CommException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Inicializa estrutura do array de retorno dos dados de comunicacao do USB
     */
    private void initializePersistedData() {

        // Receive state restarts as an empty 2048-byte array with both counters at zero; the next
        // successful read replaces the array.
        persistedRxArray = new byte[2048];
        persistedRxArrayCount = 0;
        persistedRxConsumedCount = 0;
    }

    /**
     * Only findPP reads the context; a host already created is kept, not rebuilt with the new
     * context.
     */
    public void updateContext(Context context) {
        this.mContext = new WeakReference<>(context);
    }
}
