package br.com.velmeno.features.itens.battery

import kotlin.math.ceil

const val LEVEL_DISCHARGED = 5
const val LEVEL_LOW = 15
const val LEVEL_VERY_LOW = 10

//Classe de definir o que vem por BatteryLevel
data class BatteryLevel(
    private val isCharging: Boolean,
    val percentage: Int,
    val isBatteryPresent: Boolean
) {
    /**
     * Rounds up to a multiple of 5. For example, 11 gives ceil(2.2) * 5 = 15 and 16 gives 20. So
     * isOkay needs a percentage of at least 16, and isOperational needs at least 11.
     */
    val capacity: Int
        get() = (ceil((percentage / 5.0)) * 5).toInt()
    //ceil arredonda para cima, para o próximo múltiplo de 5
    // percentage / 5.0: A divisão por 5.0 (ao invés de 5, o que seria uma divisão inteira) é feita para garantir que a divisão seja feita em ponto flutuante, permitindo que a fração resultante seja um número decimal.

    val isOkay: Boolean
        get() = capacity > LEVEL_LOW || isCharging || !isBatteryPresent
    //a batteria do dispositivo não está em uma condição de alerta (ou seja, a bateria não está muito baixa ou ausente).
    // !isBatteryPresent: verificar se o dispositivo não possui bateria (ou seja, a bateria está ausente).

    val isOperational:  Boolean
        get() = capacity > LEVEL_VERY_LOW || isCharging || !isBatteryPresent

    /**
     * Uses the raw percentage, not capacity. Because the first match wins, a shared boundary goes
     * to the lower level: 5 is DISCHARGED, 10 is VERY_LOW and 15 is LOW.
     */
    val value: Level
        get() = when {
            !isBatteryPresent -> Level.OKAY
            percentage in 0..LEVEL_DISCHARGED -> Level.DISCHARGED
            percentage in LEVEL_DISCHARGED..LEVEL_VERY_LOW -> Level.VERY_LOW
            percentage in LEVEL_VERY_LOW..LEVEL_LOW -> Level.LOW
            else -> Level.OKAY
        }
    //percentage in 0..LEVEL_DISCHARGED: Se a porcentagem de bateria estiver no intervalo entre 0 e LEVEL_DISCHARGED, a bateria será considerada DISCHARGED (muito baixa, perto de esgotar).
    //percentage in LEVEL_DISCHARGED..LEVEL_VERY_LOW: Se a porcentagem estiver entre LEVEL_DISCHARGED e LEVEL_VERY_LOW, a bateria será considerada VERY_LOW.

    enum class Level {
        OKAY,
        LOW,
        VERY_LOW,
        DISCHARGED
    }
}
