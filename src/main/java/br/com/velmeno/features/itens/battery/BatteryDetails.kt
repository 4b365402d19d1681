package br.com.velmeno.features.itens.battery

//Esta classe armazena detalhes sobre a bateria do dispositivo.

data class BatteryDetails(
    val chargePlug: Int,
    val level: Int,
    val scale: Int,
    val isBatteryPresent: Boolean
) {
    /**
     * Any non-zero chargePlug counts as charging, including -1.
     */
    val isCharging: Boolean
    //chargePlug: indica se o dispositivo está sendo carregado
    get() = chargePlug != 0

    /**
     * Example: level 37 with scale 50 gives 3700 / 50.0 = 74. With scale 0 the float division
     * yields 0 when level is 0, otherwise Int.MAX_VALUE.
     */
    val percentage: Int
    get() = (level * 100 / scale.toFloat()).toInt()

    //level: é a atual carga da bateria
    //scale: é o nivel máximo de carga da bateria
    //Para calcular: divide-se level * 100 por scale em ponto flutuante e o resultado é truncado para Int
}
