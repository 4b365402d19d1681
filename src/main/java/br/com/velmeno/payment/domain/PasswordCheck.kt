package br.com.velmeno.payment.domain

import android.content.Context
import br.com.velmeno.payment.enums.PasswordCheckType
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.math.BigInteger
import java.util.Calendar
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

class PasswordCheck @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val chave: ByteArray =
        byteArrayOf(0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00)

    /**
     * Encrypts a date-based entry block and reduces it to a decimal code; DAY changes daily, any
     * other type monthly.
     */
    fun cryptoValues(passwordCheckType: PasswordCheckType): String {
        val entryBlock = getEntryBlock(passwordCheckType)

        val sks = SecretKeySpec(chave, 0, chave.size, "AES")
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.ENCRYPT_MODE, sks)
        val pPS = cipher.doFinal(entryBlock)

        return findTechnicalPassword(pPS)
    }

    private fun findTechnicalPassword(s: ByteArray): String {
        val BigMultiplier = BigInteger.valueOf(256)
        // Reads the first four ciphertext bytes as an unsigned big-endian number, e.g. 12 34 56 78
        // hex gives 305419896.
        var sumCs = BigInteger.valueOf((s[0].toInt() and 0xFF).toLong())

        sumCs = sumCs.multiply(BigMultiplier).add(BigInteger.valueOf((s[1].toInt() and 0xFF).toLong()))
        sumCs = sumCs.multiply(BigMultiplier).add(BigInteger.valueOf((s[2].toInt() and 0xFF).toLong()))
        sumCs = sumCs.multiply(BigMultiplier).add(BigInteger.valueOf((s[3].toInt() and 0xFF).toLong()))

        var sumCsF = sumCs.toString()

        // Keeps the last six digits, so 305419896 becomes "419896"; shorter numbers are
        // zero-padded instead.
        sumCsF = if (sumCsF.length >= 6) sumCsF.substring(sumCsF.length - 6, sumCsF.length) else addZeros(sumCsF)

        return sumCsF
    }

    private fun addZeros(sumCs: String): String {
        var sumCsF = sumCs
        for (i in sumCs.length until 7) {
            val zero = "0"
            sumCsF = zero + sumCsF
        }
        return sumCsF
    }

    private fun getDateDay(): ByteArray {
        val dtActual = Date()
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = dtActual

        val day = calendar.get(Calendar.DAY_OF_MONTH).toByte()
        val mouth = (calendar.get(Calendar.MONTH) + 1).toByte()
        var year = (calendar.get(Calendar.YEAR)).toByte()

        // Both byte conversions wrap modulo 256, so this is year minus 1900 truncated to one byte.
        year = (year - 1900).toByte()

        return byteArrayOf(day, mouth, year)
    }

    private fun getDateMouth(): ByteArray {
        val dtActual = Date()
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = dtActual

        // Day is fixed at 0, so the block stays the same all month.
        val day = 0.toByte()
        val mouth = (calendar.get(Calendar.MONTH) + 1).toByte()
        var year = (calendar.get(Calendar.YEAR)).toByte()

        year = (year - 1900).toByte()

        return byteArrayOf(day, mouth, year)
    }

    /**
     * Empty when the InfoPdc preferences file does not exist.
     */
    fun getPdc(): String {
        return if (File("/data/data/${context.packageName}/shared_prefs/InfoPdc.xml").exists()) {
            val sharedPreferences = context.getSharedPreferences("InfoPdc", Context.MODE_PRIVATE)
            sharedPreferences?.getString("pdc", "").toString()
        } else {
            ""
        }
    }

    private fun getEntryBlock(passwordCheckType: PasswordCheckType): ByteArray {
        var entryBlock = if (passwordCheckType == PasswordCheckType.DAY) {
            getDateDay()
        } else {
            getDateMouth()
        }

        val pdc = getPdc() + "C6"

        for (i in pdc.indices) {
            // Each character keeps only its low 8 bits.
            entryBlock += pdc[i].code.toByte()
        }

        // Pads to 16 bytes with 0x38; longer blocks stay as they are, and only the first four
        // ciphertext bytes are used.
        if (entryBlock.size < 16) {
            for (i in entryBlock.size until 16) {
                entryBlock += 0x38.toByte()
            }
        }

        return entryBlock
    }

}
