package br.com.velmeno.features.itens.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.LiveData
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

//Classe que fornece informações sobre o estado da bateria do dispositivo.

class BatteryImpl @Inject constructor(
    @ApplicationContext context: Context
): Battery {

    //Representa o nível de bateria atual do dispositivo através de um atomic
    private val batteryLevel = AtomicReference(
        BatteryLevel(false, 0, true)
        //Inicia com a parametrização (NãoCarregando, 0% de nivel de bateria, bateria presente).
    )

    //Armazena o ouvinte para mudanças de nível de bateria.
    private var levelObserverListener: LevelObserverListener? = null

    /**
     * Returns a lifecycle aware `LiveData` with the current battery level of the device.
     */
    override fun level(): LiveData<BatteryLevel> {
        return LevelObserver()

    }

    /**
     * ACTION_BATTERY_CHANGED is sticky, so onReceive runs with the current state right after
     * registering.
     */
    init {
        //- Registra o receptor para escutar mudanças no status da bateria
        context.registerReceiver(
            BatteryReceiver(),
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            //Aqui ele está atribuindo a action que ele deve "Ouvir"
        )
    }

    override fun isOperational(): Boolean {
        return batteryLevel.get().isOperational
    }

    //Recebe mudanças do estado da bateria
    private inner class BatteryReceiver: BroadcastReceiver() {
        //Context que "chama" e Intent que receberá as atualizações
        override fun onReceive(context: Context, intent: Intent) {
            // The set of actions heard depends on the level. While the battery is low, every
            // change is received; otherwise only the low and okay transitions arrive.
            val detail = when (intent.action) {
                //Lida com o sinal BATTERY_LOW: Indica que o nível de bateria está muito baixo.
                Intent.ACTION_BATTERY_LOW -> {
                    // Reads the last sticky BATTERY_CHANGED instead of this intent. From here on
                    // it follows every change until the level recovers.
                    getBatteryDetails(context).also {
                        register(
                            context,
                            Intent.ACTION_BATTERY_OKAY,
                            Intent.ACTION_BATTERY_CHANGED
                        )
                    }
                }
                //Lida com o sinal BATTERY_OKAY: Indica que o nível de bateria agora está ok (acima de um limite mínimo).
                Intent.ACTION_BATTERY_OKAY -> {
                    // Back to okay, the receiver waits only for a new low signal, so ordinary
                    // level changes stop arriving.
                    getBatteryDetails(context).also {
                        register(context, Intent.ACTION_BATTERY_LOW)
                    }
                }
                //Lida com atualizações normais de bateria
                else -> {
                    // Here the intent is BATTERY_CHANGED and carries the extras itself. The check
                    // uses the raw percentage above 15, not the rounded capacity.
                    getBatteryDetails(intent).also {
                        //Acima de LEVEL_LOW passa a escutar apenas os sinais de bateria baixa/ok
                        if (it.percentage > LEVEL_LOW) {
                            register(context, Intent.ACTION_BATTERY_LOW, Intent.ACTION_BATTERY_OKAY)
                        }
                    }
                }
            }
            //Se houver detalhes da bateria, atualiza o nível
            if (detail != null) updateBattery(detail)
        }

        /**
         * Unregisters this same instance first, so the new filter replaces the old one rather than
         * adding a second registration.
         */
        private fun register(context: Context, vararg intents: String) {
            //Cancela o registro atual do receptor
            context.unregisterReceiver(this)
            //Registra novamente com as actions informadas
            context.registerReceiver(this, IntentFilter().apply {
                for (intent in intents) addAction(intent)
            })
        }

        //Obtém detalhes contextuais sobre a bateria do dispositivo a partir do último BATTERY_CHANGED.
        private fun getBatteryDetails(context: Context): BatteryDetails? =
            context
                .registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                ?.let { getBatteryDetails(it) }

        //Obtém detalhes da bateria dado um intent
        private fun getBatteryDetails(intent: Intent): BatteryDetails {
            // When an extra is missing, the defaults are plugged -1 (counted as charging), level
            // 0, scale 100 and present true.
            return BatteryDetails(
                intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1), //identificar carregamento
                intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
                intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100),
                intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, true)
            )
        }

        //Atualiza o nível de bateria e avisa o ouvinte se ele mudou
        private fun updateBattery(details: BatteryDetails) {
            val old = batteryLevel.get()
            // Data class equality compares charging, percentage and presence, so the listener
            // fires only when one of them changes.
            batteryLevel.set(BatteryLevel(details.isCharging, details.percentage, details.isBatteryPresent))

            if(old != batteryLevel.get()) {
                levelObserverListener?.onLevelChanged()
            }
        }
    }

    private inner class LevelObserver: LiveData<BatteryLevel>() {

        private val listener = LevelObserverListener {
            // Only one listener is kept: the LevelObserver activated last replaces any earlier
            // one.
            postValue(batteryLevel.get())
        }

        override fun onActive() {
            super.onActive()

            // postValue delivers on the main thread, so the first value arrives after onActive
            // returns.
            postValue(batteryLevel.get())
            //Certificando que os observadores ativos recuperem o estado atual da bateria imediatamente ao se inscreverem

            levelObserverListener = listener
        }
        override fun onInactive(){
            super.onInactive()
            if (levelObserverListener === listener) levelObserverListener = null
        }
    }

    private fun interface LevelObserverListener {
        fun onLevelChanged()
    }
}
