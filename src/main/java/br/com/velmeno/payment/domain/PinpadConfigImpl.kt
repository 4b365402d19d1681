package br.com.velmeno.payment.domain

import android.content.Context
import android.util.Log
import br.com.velmeno.payment.interfaces.PinpadConfig
import br.com.velmeno.payment.model.Machine
import br.com.talrezo.pgweblib.PGWPinpad
import br.com.talrezo.posplug.pinembarcado.SerialExtendedFactory
import br.com.talrezo.posplug.serial.ConfigSerial
import br.com.talrezo.posplug.serial.Serial
import br.com.talrezo.posplug.serial.SerialTypes
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.HashMap
import javax.inject.Inject

class PinpadConfigImpl @Inject constructor(
    @ApplicationContext val context: Context
) : PinpadConfig {

    @Inject
    lateinit var pgwPinpad: PGWPinpad

    @Inject
    lateinit var configSerial: ConfigSerial

    val TAG = PinpadConfigImpl::class.qualifiedName

    override fun pinpadPairing(machine: Machine) {
        // Key 0 always holds the mode; mode "1" adds name and address under 1 and 2, mode "4" adds
        // IP and port under 3 and 4.
        val mapPinPad = HashMap<Int, String>()
        if (machine.mode == "1") {
            mapPinPad[1] = machine.name
            mapPinPad[2] = machine.address
        } else if (machine.mode == "4") {
            mapPinPad[3] = machine.ipAddress
            mapPinPad[4] = machine.tcpPort
        }
        mapPinPad[0] = machine.mode
        pgwPinpad.configurePinPad(mapPinPad)
    }

    override fun pinpadTest(): Int {
        var status: Int
        Log.d(TAG, "PinpadTest")
        Serial.iniciaModuloSerial(
            configSerial.pinType,
            context,
            SerialExtendedFactory()
        )

        // Returns -8 when no serial type is set or it is unhandled, otherwise the open status.
        when (configSerial.pinType) {
            null -> {
                Log.d(TAG, "pinpadTest: pinType is null")
                status = -8
            }
            // USB is only opened and closed, with no exchange.
            SerialTypes.USB -> {
                status = Serial.HW_iSerialOpen()
                Serial.HW_iSerialClose()
            }
            SerialTypes.BLUETOOTH,
            SerialTypes.PIN_EMBARCADO,
            SerialTypes.TCP -> {
                status = Serial.HW_iSerialOpen()
                if (status == 0) status = serialTXRX()
                Serial.HW_iSerialClose()
            }
            else -> status = -8
        }
        Log.d(TAG, "PinpadTest: $status")
        return status
    }

    /**
     * Sends the single byte 0x18 and waits up to 20000 for at most 100 bytes: 0 if the first reply
     * byte is 4, -83 otherwise, or the failed transmit or receive status. Closes the port itself.
     */
    private fun serialTXRX(): Int {
        val buffer = ByteArray(1)
        var result = 0
        val response = ByteArray(100)
        buffer[0] = 0x18
        val txStatus = Serial.HW_iSerialTxBlk(buffer, buffer.size)
        if (txStatus == 0) {
            val rxStatus = Serial.HW_iSerialRxBlk(20000, response.size, response)
            result = if (rxStatus >= 0) {
                if (response[0].toInt() == 4) 0 else -83
            } else rxStatus
        } else {
            result = txStatus
        }
        Serial.HW_iSerialClose()
        return result
    }
}
