/*
 * Connects to a pinpad over Bluetooth RFCOMM and moves raw bytes over the resulting socket. It
 * works either as a client that dials the address held in ConfigSerial, or as a server that
 * accepts incoming connections on a background thread. Both paths store the live connection in the
 * shared socket field, which write, read and close then use, so open or listen must succeed before
 * data can flow. Results are integer codes: 0 for success, -82 when the link is missing or an I/O
 * call fails, -81 when read gets no data before its timeout, and -8 for bad read arguments.
 */
package br.com.talrezo.posplug.serial;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import br.com.talrezo.posplug.logs.Logs;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

public final class BluetoothSerial implements SerialDevice {
    public final Context context;
    public BluetoothAdapter adapter = null;
    /**
     * Holds the single active connection. It is set by open, or by the listen thread through
     * waitConnection, and is used by write, read and close; null or unconnected means there is no
     * link.
     */
    public BluetoothSocket socket = null;
    /**
     * Written only by the listen thread. waitConnection closes it after each accept, and the
     * thread creates a fresh one for the next client.
     */
    public BluetoothServerSocket serverSocket = null;

    public BluetoothSerial(Context context) {
        this.context = context;
    }

    /**
     * Returns an empty list when the device has no Bluetooth adapter. enable only starts switching
     * the radio on, and getBondedDevices returns an empty set until the adapter is on, so a call
     * made while Bluetooth is off can come back empty even though a later call succeeds.
     */
    public static ArrayList<BluetoothDevice> getPairedDevices() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ArrayList<BluetoothDevice> pairedDevices = new ArrayList<>();

        if (adapter == null) {
            return pairedDevices;
        }

        if (!adapter.isEnabled()) {
            adapter.enable();
        }

        Set<BluetoothDevice> devices = adapter.getBondedDevices();
        if (devices.size() > 0) {
            for (BluetoothDevice device : devices) {
                pairedDevices.add(device);
                Log.d("[Bluetooth]", "Paired device " + device.getName());
            }
        }

        return pairedDevices;
    }

    @Override
    public final int open() {
        // The pinpad address comes from ConfigSerial; a missing or empty value fails with -5
        // before any Bluetooth call is made.
        String address = new ConfigSerial(context).getPinAddress();

        if (address == null || address.isEmpty()) {
            Logs.PP_Log("HW_iBlueToothOpen - XPLG_CONFIGERR");
            return -5;
        }

        // A socket that is already connected is left untouched and the call returns -1, so callers
        // must close before reopening.
        if (socket != null && socket.isConnected()) {
            Logs.PP_Log("HW_iBlueToothOpen - XPLG_ALREADYOPEN");
            return -1;
        }

        // This is the standard Serial Port Profile UUID, the same one listen advertises, so the
        // pinpad sees a plain serial link.
        UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
        BluetoothDevice device;

        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            Logs.PP_Log("Bluetooth nao disponivel pare o equipamento");
            return -9;
        }

        try {
            // getRemoteDevice throws IllegalArgumentException for a string that is not a
            // well-formed MAC address such as 00:11:22:AA:BB:CC. That case returns the same
            // configuration code, -5.
            device = adapter.getRemoteDevice(address);
        } catch (IllegalArgumentException ex) {
            Logs.PP_Log("Erro de configuracao bluetooth: " + ex.getMessage());
            return -5;
        }

        // A socket that exists but is not connected is closed and dropped here, so the new socket
        // created below replaces it.
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }

        try {
            socket = device.createRfcommSocketToServiceRecord(uuid);
        } catch (IOException ex) {
            Logs.PP_Log("Erro ao criar socket bluetooth: " + ex.getMessage());
            return -82;
        }

        try {
            Thread.sleep(100);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }

        boolean status = true;
        // The socket was created just above, so it is normally not yet connected and this branch
        // runs.
        if (!socket.isConnected()) {
            // Discovery is cancelled first because an ongoing scan slows down or disrupts RFCOMM
            // connection setup.
            adapter.cancelDiscovery();
            try {
                socket.connect();
                Logs.PP_Log("CONEXAO BLUETOOTH OK!!");
            } catch (Exception e) {
                // On failure the socket is closed and nulled, so later read or write calls see no
                // connection and return -82.
                ErrorLogger.logError(e, new StringBuilder("Erro ao conectar pinpad: "));
                status = false;
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
                socket = null;
            }

            if ( status ){
                byte[] buffer = new byte[1000];

                // Descarta o que o pinpad ainda estiver enviando
                while (true) {
                    // Each pass reads for up to 30 ms. read returns -81 when nothing arrives in
                    // that window, which ends the loop, so the drain stops at the first quiet
                    // period.
                    int charReceived = read(30, buffer.length, buffer);
                    try {
                        Thread.sleep(30);
                        if (charReceived <= 0) {
                            break;
                        }
                    } catch ( InterruptedException e ) {
                        break;
                    }
                }

            }

        }

        return status ? 0 : -82;
    }

    @Override
    public final int listen() {
        // A socket already connected, whether from open or an earlier listen, counts as success
        // and no new server thread is started.
        if (socket != null && socket.isConnected()) {
            return 0;
        }

        UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
        this.adapter = BluetoothAdapter.getDefaultAdapter();

        if (this.adapter == null) {
            return -9;
        }
        this.adapter.cancelDiscovery();

        // Loops forever: create a server socket, block in waitConnection until a client connects,
        // poll once a second until that connection drops, then start over.
        class ServerThread implements Runnable {

            @Override
            public void run() {
                while (true) {
                    try {
                        // If the server socket cannot be created, for example while the adapter is
                        // off, the thread waits one second and retries instead of exiting.
                        serverSocket = adapter.listenUsingRfcommWithServiceRecord("RFCOMM", uuid);
                    } catch (IOException ex) {
                        Logs.PP_Log("Nao foi possivel criar Bluetooth ServerSocket: " + ex.getMessage());
                        ex.printStackTrace();
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException ignored) {}
                        continue;
                    }

                    boolean isConnected = BluetoothSerial.this.waitConnection() == 0;

                    // isConnected only reflects this accept. The loop also rechecks socket, so a
                    // close() from another thread ends the wait and a new server socket is opened.
                    while (isConnected && socket != null && socket.isConnected()) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException ignored) {}
                    }
                }
            }
        }

        // The thread is started and 0 is returned at once. A client may connect much later, and
        // until it does, read and write return -82.
        new Thread(new ServerThread()).start();
        return 0;
    }

    @Override
    public final int close() {
        // Closing when there is no socket does nothing and reports success.
        if (socket == null) {
            return 0;
        }

        try {
            socket.close();
            socket = null;
        } catch (IOException e) {
            // The field is cleared even when close throws, so the next open or listen starts from
            // no socket.
            socket = null;
            Logs.PP_Log("Erro ao fechar socket bluetooth: " + e.getMessage());
            return -82;
        }
        // Stops any scan still running; this step is skipped when closing the socket fails.
        if ( adapter.isDiscovering() ) {
            adapter.cancelDiscovery();
        }
        return 0;
    }

    @Override
    public final int write(int length, byte[] data) {
        if (socket == null || !socket.isConnected()) {
            br.com.talrezo.posplug.logs.Logs.PP_Log("Dispositivo desconectado ao enviar");
            Log.d("POSPlugBT", "mBluetoothSocket == null || !mBluetoothSocket.isConnected()");
            return -82;
        }

        try {
            // A new DataOutputStream is wrapped around the socket stream on each call. It sends
            // length bytes starting at offset 0 of data, so length must not exceed data.length.
            new DataOutputStream(socket.getOutputStream()).write(data, 0, length);
        } catch (IOException e) {
            Log.d("POSPlugBT", "TX: Error", e);
            br.com.talrezo.posplug.logs.Logs.PP_Log("Erro ao enviar dados pro pinpad: " + e.getMessage());
            return -82;
        }

        return 0;
    }

    @Override
    public final int read(long timeout, int receiveSize, byte[] data) {

        // A zero timeout is allowed and still gives one polling pass; a non-positive receiveSize
        // is rejected with -8.
        if (timeout < 0 || receiveSize <= 0) {
            return -8;
        }

        if (socket == null || !socket.isConnected()) {
            br.com.talrezo.posplug.logs.Logs.PP_Log("Dispositivo desconectado ao receber");
            Log.d("POSPlugBT", "mBluetoothSocket == null || !mBluetoothSocket.isConnected()");
            return -82;
        }

        // Absolute deadline in milliseconds. It is checked only while no data has arrived.
        long recvTimeout = System.currentTimeMillis();
        recvTimeout += timeout;

        DataInputStream in;
        try {
            in = new DataInputStream(socket.getInputStream());
        } catch (IOException e) {
            br.com.talrezo.posplug.logs.Logs.PP_Log("ERRO em HW_iBlueToothRxBlk:" + e.getMessage());
            Log.d("POSPlugBT", "RX: Error", e);
            return -82;
        }
        int totalLength = 0;
        int lastAvailable;
        // Marks the first pass of the inner loop. That pass reads without rechecking available,
        // because the outer loop has just seen data.
        int isFirst = 1;
        while (true) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException ignored) {
            }
            lastAvailable = 0;

            try {
                lastAvailable = in.available();
            } catch (IOException ignored) {
            }

            // Once bytes arrive, the inner loop keeps reading until the buffer is full or a 50 ms
            // pause passes with nothing new. It never returns to the outer loop, so the deadline
            // no longer applies. Example: with receiveSize 1000, a 12-byte reply followed by
            // silence gives one read of 12, a 50 ms sleep, available 0, and a return of 12.
            if (lastAvailable > 0) {
                while (true) {
                    if (isFirst != 1) {

                        try {
                            lastAvailable = in.available();
                        } catch (IOException e) {
                            br.com.talrezo.posplug.logs.Logs.PP_Log("ERRO em HW_iBlueToothRxBlk #2:" + e.getMessage());
                            Log.d("POSPlugBT", "RX: Error #2", e);
                            return -82;
                        }

                        if (lastAvailable <= 0) {
                            if (totalLength > 0) {
                                return totalLength;
                            }
                            return -81;
                        }
                    }

                    // Asks only for the space left, so data fills in order from index 0 and never
                    // goes past receiveSize.
                    int lastRead = receiveSize - totalLength;
                    try {
                        totalLength += in.read(data, totalLength, lastRead);
                    } catch (IOException e) {
                        br.com.talrezo.posplug.logs.Logs.PP_Log("Dispositivo desconectado ao receber: " + e.getMessage());
                        Log.d("POSPlugBT", "RX: Error", e);
                        return -82;
                    }

                    if (receiveSize - totalLength <= 0) {
                        return totalLength;
                    }

                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException ignored) {
                    }
                    isFirst = 0;
                }
            }
            // The timeout is reached only if no byte at all has arrived. The check runs after each
            // 30 ms sleep, so the real wait can run past timeout by up to about one poll.
            if (System.currentTimeMillis() > recvTimeout) {
                return -81;
            }
        }
    }

    /**
     * Blocks in accept until a client connects or the server socket fails. It then closes and
     * replaces any earlier socket with the new one, and closes the server socket so only one
     * client is served at a time.
     */
    private int waitConnection() {
        int status = -82;
        try {
            BluetoothSocket accepted = serverSocket.accept();
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            socket = accepted;
            serverSocket.close();
        } catch (IOException ignored) {
            try {
                serverSocket.close();
            } catch (IOException ignoredClose) {
            }
        }

        // The result reflects whether the socket field is non-null afterwards, not whether this
        // particular accept succeeded.
        if (socket != null) {
            status = 0;
        }

        return status;
    }

    static {
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                //Quando o discovery acha algum dispositivo
                if (action.compareTo(BluetoothDevice.ACTION_FOUND) == 0) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                    Log.d("[Bluetooth]", "Found device " + device.getName());
                }

                // Inicio da Procura
                if (action.compareTo(BluetoothAdapter.ACTION_DISCOVERY_STARTED) == 0) {
                    Log.d("[Bluetooth]", "Iniciada busca.");
                }

                // Fim da procura
                if (action.compareTo(BluetoothAdapter.ACTION_DISCOVERY_FINISHED) == 0) {
                    Log.d("[Bluetooth]", "Terminada busca.");
                    context.unregisterReceiver(this);
                }
            }
        };
    }

}
