/*
 * Wraps a client socket with a blocking send and a timed, buffered receive that report integer
 * status codes instead of throwing. The constructor splits a "host:port" string. open connects
 * within 3 seconds, creates the RxArray buffer and drains any bytes already waiting. rxBlk refills
 * that shared buffer from the socket only after all earlier bytes have been handed out. It then
 * copies no more than the caller asks for, so one network read can serve several calls. close and
 * findPP drop the socket, so open must succeed again before txBlk or rxBlk can move data.
 */
package br.com.velmeno.payment.remotecontrol

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

class TCPConnection constructor(endereco: String) {
    private var socket: Socket? = null
    private var address: String? = null
    private var port: Int? = null
    private var mRxArray: RxArray? = null
    private var mSharedPreferences: SharedPreferences? = null

    init {
        // Expects "host:port". A string without a colon fails on enderecoArr[1], and a non-numeric
        // port fails in toInt, both inside the constructor.
        val enderecoArr = endereco.split(":").toTypedArray()
        address = enderecoArr[0]
        port = enderecoArr[1].toInt()
    }

    fun open(): Int {
        try {
            if (address == null || port == null) {
                Log.d("TCPConnection", "TCP address or port empty!")
                return -8
            }
            // Calling open on a socket that is still connected leaves it untouched and returns -1.
            if (this.socket != null && socket!!.isConnected) {
                Log.d("TCPConnection", "TCP Open -> Already Open!")
                return -1
            }
            this.socket = Socket()
            // The connect attempt gives up after 3000 ms. Any failure goes to the catch, which
            // closes and returns -82.
            socket?.connect(InetSocketAddress(address, port!!), 3000)
            mRxArray = RxArray()
            val limpaBuffer = ByteArray(1000)
            var lidos = 0
            // Discards whatever the peer sends right after connecting. rxBlk with a 30 ms timeout
            // repeats until it returns a non-positive code, normally -81 once nothing more
            // arrives. open returns 0 even if the drain ended with -82.
            do {
                lidos = rxBlk(30, 1000, limpaBuffer)
                sleep(30)
            } while (lidos > 0)
            return 0
        } catch (e: Exception) {
            e.printStackTrace()
            close()
        }
        return -82
    }

    fun txBlk(data: ByteArray, tamanhoDados: Int): Int {
        if (socket == null || !socket!!.isConnected) {
            Log.d("TCPConnection", "Dispositivo desconectado ao enviar")
            return -82
        }
        try {
            // Each call wraps the socket stream again and writes the first tamanhoDados bytes of
            // data. An IOException becomes -83.
            val dataOutputStream = DataOutputStream(socket?.getOutputStream())
            dataOutputStream.write(data, 0, tamanhoDados)
        } catch (e: IOException) {
            Log.d("TCPConnection", "Erro ao enviar dados pro pinpad: " + e.message)
            return -83
        }
        return 0
    }

    /**
     * Returns bytes copied (at most buffSize), -8 for bad arguments, -82 with no socket or on a
     * read error (end of stream only when the stream supports mark), -81 on timeout.
     */
    fun rxBlk(timeoutMs: Long, buffSize: Int, data: ByteArray): Int {
        // A timeout of 0 is allowed and still gives one polling pass.
        if (timeoutMs < 0 || buffSize <= 0) {
            return -8
        }
        if (socket == null) {
            Log.d("TCPConnection", "Dispositivo desconectado ao receber.")
            return -82
        }
        // Absolute deadline, checked only at the end of each outer polling pass.
        val timeOut = timeoutMs + System.currentTimeMillis()
        val inputStream = socket!!.getInputStream()
        if (inputStream != null) {
            // When mark is supported, peeks one byte and resets, so end of stream is detected
            // without consuming data.
            if (inputStream.markSupported()) {
                inputStream.mark(0)
                val read = inputStream.read()
                if (read == -1) {
                    Log.d("TCPConnection", "ERRO em rxBlk - inputStream")
                    return -82
                }
                inputStream.reset()
            }
        }
        val dataInputStream: DataInputStream
        dataInputStream = try {
            DataInputStream(inputStream)
        } catch (e: IOException) {
            Log.d("TCPConnection", "ERRO em rxBlk - dataInputStream")
            return -82
        }
        // Refills only when every buffered byte has been handed out. Otherwise the remainder of an
        // earlier read is served without touching the socket.
        if (mRxArray!!.rxBytesRead >= mRxArray!!.rxBytesAvailable) {
            var received = false
            // Polls every 30 ms. Inside a do-while, continue jumps to the deadline check, so the
            // loop retries until available() reports data or the deadline passes.
            do {
                sleep(30)
                var bytesReadAvailable = false
                var bytesRead = 0
                try {
                    if (dataInputStream.available() <= 0) {
                        continue
                    }
                    bytesReadAvailable = true
                } catch (e: IOException) {
                    Log.d("TCPConnection", e.message!!)
                    continue
                }
                // Reads up to 2024 bytes into rxArray and resets the cursor. A read of 0 or -1
                // sleeps 50 ms and retries only while available() is still positive. Otherwise it
                // falls through and returns -81.
                do {
                    try {
                        if (bytesReadAvailable || dataInputStream.available() > 0) {
                            try {
                                bytesRead = dataInputStream.read(mRxArray!!.rxArray)
                                if (bytesRead > 0) {
                                    mRxArray!!.rxBytesRead = 0
                                    mRxArray!!.rxBytesAvailable = bytesRead
                                    break
                                }
                                sleep(50)
                                bytesReadAvailable = false
                            } catch (e: IOException) {
                                Log.d(
                                    "TCPConnection",
                                    "Dispositivo desconectado ao receber: " + e.message
                                )
                                return -82
                            }
                            continue
                        }
                    } catch (e: IOException) {
                        Log.d("TCPConnection", "ERRO em rxBlk #2:" + e.message)
                        return -82
                    }
                    if (bytesRead > 0) {
                        mRxArray!!.rxBytesRead = 0
                        mRxArray!!.rxBytesAvailable = bytesRead
                    } else {
                        Log.d(
                            "TCPConnection",
                            "ERRO em rxBlk: Timeout #2"
                        )
                        return -81
                    }
                    break
                } while (true)
                received = true
                break
            } while (System.currentTimeMillis() <= timeOut)
            if (!received) {
                // Timeouts of 250 ms or less return -81 without logging, so short polls such as
                // the 30 ms drain in open stay quiet.
                if (timeoutMs > 250) {
                    Log.d(
                        "TCPConnection",
                        "ERRO em rxBlk: Timeout #1"
                    )
                }
                return -81
            }
        }
        // Copies the smaller of buffSize and the unread count. For example, if 1500 bytes were
        // read and buffSize is 1000, the first call returns 1000, the second 500, and the third
        // refills. data must have room for that many bytes, or arraycopy throws.
        val bytesToCopy = if (buffSize > mRxArray!!.rxBytesAvailable - mRxArray!!.rxBytesRead) {
            mRxArray!!.rxBytesAvailable - mRxArray!!.rxBytesRead
        } else {
            buffSize
        }
        System.arraycopy(
            mRxArray!!.rxArray, mRxArray!!.rxBytesRead, data, 0,
            bytesToCopy
        )
        mRxArray!!.rxBytesRead += bytesToCopy
        return bytesToCopy
    }

    /**
     * Returns -82 only if closing throws, and in that case the buffer is kept. With no socket it
     * returns 0 and changes nothing.
     */
    fun close(): Int {
        socket?.let {
            try {
                it.close()
                this.socket = null
            } catch (e: IOException) {
                this.socket = null
                Log.d("TCPConnection", "Erro ao fechar socket TCP: " + e.message)
                return -82
            }
            this.mRxArray = null
        }
        return 0
    }

    /**
     * Tests reachability by connecting within 3000 ms and closing at once. Any existing connection
     * is closed first, so open is needed afterwards.
     */
    fun findPP(): Boolean {
        var result = false
        if (this.address == null || this.port == null) {
            return result
        }
        try {
            close()
            this.socket = Socket()
            socket!!.connect(InetSocketAddress(address, port!!), 3000)
            if (socket != null) {
                socket!!.close()
                socket = null
                result = true
            }
        } catch (e: IOException) {
            e.printStackTrace()
            close()
        }
        return result
    }

    /**
     * An interrupt only prints a stack trace. The wait ends early and the caller carries on as if
     * the full time had passed.
     */
    private fun sleep(millis: Long) {
        try {
            Thread.sleep(millis)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    private fun checkConfiguredPP(): Boolean {
        return mSharedPreferences!!.getString("PinpadAddress", null) != null
    }

    /**
     * rxBytesRead is the next unread index and rxBytesAvailable is the byte count from the last
     * socket read. The buffer is empty when they are equal, which includes the starting state of 0
     * and 0.
     */
    class RxArray {
        var rxArray = ByteArray(2024)
        var rxBytesAvailable = 0
        var rxBytesRead = 0
    }

    fun updateContext(context: Context) {}
}
