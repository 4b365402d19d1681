/*
 * Sends JSON requests over a TCP connection that is opened in the constructor, and logs the reply.
 * selectScript builds a SelectScript request. sendMessage frames it with a two-byte big-endian
 * length from getJsonSize. receiveMessage then reads one block and logs it. The open result is not
 * checked, so a failed connection only shows up later as error codes inside sendMessage and
 * receiveMessage.
 */
package br.com.velmeno.payment.remotecontrol

import android.util.Log
import java.nio.charset.StandardCharsets

class SimuladorControleRemoto(address: String) {

    var tcpConnection: TCPConnection = TCPConnection(address)

    init {
        tcpConnection.open()
    }

    fun selectScript(scriptPath: String) {
        val sb = StringBuilder()
        sb.append("{\"Request\": {\"Type\": \"SelectScript\", \"Script\": \"")
            .append(scriptPath.replace("/", "\\\\")).append("\"}}")
        sendMessage(sb.toString())
        receiveMessage()
    }

    fun close(): Int {
        return tcpConnection.close()
    }

    private fun receiveMessage() {
        val dados = ByteArray(1024)
        val received = try {
            // Waits up to 1000 ms for one block. Any exception counts as zero bytes, so nothing is
            // logged.
            tcpConnection.rxBlk(1000, 1024, dados)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        // Replies of two bytes or fewer are ignored, and the first two bytes of a longer reply are
        // left out of the log.
        if (received > 2) {
            val resp = ByteArray(received - 2)
            System.arraycopy(dados, 2, resp, 0, resp.size)
            Log.d("RemoteControl", "resp: ${String(resp)}")
        }
    }

    private fun sendMessage(buff: String) {
        try {
            // The message is prefixed with its length in 2 bytes (big-endian)
            val size = getJsonSize(buff.length)
            if (size != null) {
                // The header counts characters, and ISO-8859-1 encodes each character as one byte,
                // so the body fills exactly buff.length bytes after the two header bytes.
                val message = ByteArray(size.size + buff.length)
                System.arraycopy(size, 0, message, 0, size.size)
                val comandoBytes = buff.toByteArray(StandardCharsets.ISO_8859_1)
                System.arraycopy(comandoBytes, 0, message, 2, comandoBytes.size)
                tcpConnection.txBlk(message, message.size)
            } else {
                Log.d(
                    "RemoteControl",
                    "O tamanho do json fornecido supera o limite de 2 bytes."
                )
            }

        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    private fun getJsonSize(len: Int): ByteArray? {
        var jsonSize: ByteArray? = null

        try {
            // Lengths above 65535 throw here. The exception is caught below, so the method returns
            // null, which sendMessage logs as too large.
            if (len > 0xFFFF) {
                throw Exception("Erro: o tamanho do json é superior a 2 bytes")
            }
            val size = ByteArray(2)
            // High byte first, then low byte. For example, a length of 300 becomes 0x01, 0x2C.
            size[0] = (len shr 8).toByte()
            size[1] = len.toByte()

            jsonSize = size
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jsonSize
    }
}
