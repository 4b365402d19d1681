package br.com.velmeno.features.itens.selftest.pinpad

import br.com.talrezo.bibliotecapinpad.AcessoDiretoPinpad
import java.io.ByteArrayOutputStream
import javax.inject.Inject

/**
 * Kept as Byte so each value can go straight into a byte array without conversion.
 */
const val NULL_BYTE: Byte = 0x00
const val ETB: Byte = 0x17
const val ASCII_SEVEN: Byte = 0x37
const val ASCII_THREE: Byte = 0x33
const val SYN: Byte = 0x16
const val DC3: Byte = 0x13
const val ASCII_SIX: Byte = 0x36

/**
 * Sends pinpad commands through direct access, framed as SYN, command, ETB and a CRC-16 of the
 * command and ETB. A CRC byte equal to DC3, SYN or ETB goes as DC3 followed by its ASCII digit.
 */
class ComandoDireto @Inject constructor(val acessoDireto: AcessoDiretoPinpad) {

    fun enviar(command: String): Int {
        val dados = command.toByteArray(Charsets.ISO_8859_1)
        val crc = crc16(dados + ETB)
        val frame = ByteArrayOutputStream()
        frame.write(SYN.toInt())
        frame.write(dados)
        frame.write(ETB.toInt())
        escreveCrc(frame, (crc shr 8).toByte())
        escreveCrc(frame, crc.toByte())
        return acessoDireto.enviaComando(frame.toByteArray(), frame.size())
    }

    /**
     * Returns the text between SYN and ETB of the answer, or all that was read when unframed; an
     * empty string when nothing arrived.
     */
    fun receberResposta(): String {
        val buffer = ByteArray(TAMANHO_RESPOSTA)
        val lidos = acessoDireto.recebeResposta(buffer, TIMEOUT_RESPOSTA).coerceIn(0, buffer.size)
        val resposta = buffer.copyOf(lidos)
        val inicio = resposta.indexOf(SYN) + 1
        val fim = resposta.indexOf(ETB).takeIf { it >= inicio } ?: resposta.size
        return String(resposta, inicio, fim - inicio, Charsets.ISO_8859_1).trimEnd(NULL_BYTE.toInt().toChar())
    }

    private fun escreveCrc(frame: ByteArrayOutputStream, valor: Byte) {
        when (valor) {
            DC3 -> frame.write(byteArrayOf(DC3, ASCII_THREE))
            SYN -> frame.write(byteArrayOf(DC3, ASCII_SIX))
            ETB -> frame.write(byteArrayOf(DC3, ASCII_SEVEN))
            else -> frame.write(valor.toInt())
        }
    }

    private fun crc16(dados: ByteArray): Int {
        var crc = 0
        for (b in dados) {
            crc = crc xor ((b.toInt() and 0xFF) shl 8)
            repeat(8) {
                crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1
            }
        }
        return crc and 0xFFFF
    }

    companion object {
        private const val TAMANHO_RESPOSTA = 2048
        // A card event check waits up to 120 s on the pinpad.
        private const val TIMEOUT_RESPOSTA = 125_000L
    }
}
