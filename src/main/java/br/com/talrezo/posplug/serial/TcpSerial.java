/*
 * Talks to the pinpad over a plain TCP socket, reading the address and port from ConfigSerial.
 * open replaces any earlier socket with a fresh connection. write sends bytes from the start of
 * the array. read polls the input stream until data shows up, then keeps draining while more keeps
 * arriving. Codes used are 0 for success, -82 for no connection or an I/O error, -81 for no data
 * in time and -8 for bad read arguments.
 */
package br.com.talrezo.posplug.serial;

import android.util.Log;

import br.com.talrezo.posplug.logs.Logs;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class TcpSerial implements SerialDevice {
    public final android.content.Context context;
    /**
     * Null when closed; only open and close replace it.
     */
    public Socket socket = null;

    public TcpSerial(android.content.Context ctx) {
        this.context = ctx;
    }

    @Override
    public int open() {
        java.net.InetSocketAddress addr;
        ConfigSerial config = new ConfigSerial(this.context);
        // A missing address becomes an empty string and a missing port becomes 0.
        String ip = config.getPinPadIpAddress() != null ? config.getPinPadIpAddress() : "";
        int port = config.getPinPadPort() != null ? Integer.parseInt(config.getPinPadPort()) : 0;
        try {
            addr = new InetSocketAddress(ip, port);
            // The previous socket is closed and dropped first, so an instance holds at most one
            // socket.
            close();
            socket = new Socket();
            // Blocks for up to 10000 ms; a timeout or refusal throws IOException, which ends in
            // -82.
            socket.connect(addr, 10000);
            if (socket.isConnected()) {
                return 0;
            } else if (socket.isClosed()) {
                return -5;
            } else {
                socket.setKeepAlive(true);
            }
        } catch (IOException e) {
            Log.d("SerialTcp", "Erro serialOpen:", e);
            e.printStackTrace();
        }
        return -82;
    }

    @Override
    public int listen() {
        if (socket != null && socket.isConnected()) {
            return 0;
        }
        return -82;
    }

    @Override
    public int close() {
        if (socket == null) {
            return 0;
        }
        try {
            socket.close();
            socket = null;
            return 0;
        } catch (IOException e) {
            Logs.PP_Log("Erro ao fechar socket TCP: " + e.getMessage());
            socket = null;
            return -82;
        }
    }

    @Override
    public int write(int length, byte[] data) {
        if (socket == null || !socket.isConnected()) {
            return -82;
        }
        try {
            // Writes the first length bytes of data, so length must not exceed data.length.
            new DataOutputStream(socket.getOutputStream()).write(data, 0, length);
            return 0;
        } catch (IOException e) {
            Log.d("SerialTcp", "TX: Error", e);
            Logs.PP_Log("Erro ao enviar dados pro pinpad: " + e.getMessage());
            return -82;
        }
    }

    @Override
    public int read(long timeout, int maxLen, byte[] buffer) {
        // Arguments are checked before the connection; timeout 0 is allowed and gives a single 30
        // ms poll pass.
        if (timeout < 0 || maxLen <= 0) {
            return -8;
        }
        int totalRead = 0;
        if (socket == null || !socket.isConnected()) {
            return -82;
        }

        long endTime = System.currentTimeMillis() + timeout;
        DataInputStream dis;
        boolean isFirstRead = true;
        try {
            dis = new DataInputStream(socket.getInputStream());
        } catch (IOException e) {
            Logs.PP_Log("ERRO em HW_iBlueToothRxBlk:" + e.getMessage());
            Log.d("SerialTcp", "RX: Error", e);
            return -82;
        }
        // Each outer pass sleeps 30 ms and checks available, treating an error there as no data.
        // The deadline is only checked here, so once bytes are seen, the inner loop runs past it
        // until the stream goes quiet or the buffer fills.
        do {
            try {
                Thread.sleep(30);
            } catch (InterruptedException ignored) {
            }
            try {
                if (dis.available() <= 0) {
                    continue;
                }
            } catch (IOException e) {
                continue;
            }
            while (true) {
                // The first inner pass skips the available check because the outer loop has just
                // seen data.
                if (isFirstRead) {
                    isFirstRead = false;
                } else {
                    int available;
                    try {
                        available = dis.available();
                    } catch (IOException e) {
                        Logs.PP_Log("ERRO em HW_iBlueToothRxBlk #2:" + e.getMessage());
                        Log.d("SerialTcp", "RX: Error #2", e);
                        return -82;
                    }
                    // After the 50 ms pause with nothing more available, the bytes gathered so far
                    // are returned; for example, maxLen 10 with 6 bytes and then silence returns
                    // 6.
                    if (available <= 0) {
                        if (totalRead > 0) {
                            return totalRead;
                        } else {
                            return -81;
                        }
                    }
                }
                try {
                    // Asks for at most the space left, so a full buffer returns immediately.
                    totalRead += dis.read(buffer, totalRead, maxLen - totalRead);
                    if (maxLen - totalRead <= 0) {
                        return totalRead;
                    }
                    try {
                        Thread.sleep(50L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    Logs.PP_Log("Dispositivo desconectado ao receber: " + e.getMessage());
                    Log.d("SerialTcp", "RX: Error", e);
                    return -82;
                }
            }
        } while (System.currentTimeMillis() <= endTime);
        return -81;
    }
}
