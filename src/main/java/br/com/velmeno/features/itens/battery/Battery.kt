package br.com.velmeno.features.itens.battery

import androidx.lifecycle.LiveData

interface Battery {

    /**
     * Observers get the current level when they become active, then again only when it changes.
     */
    fun level(): LiveData<BatteryLevel>

    //função level():
    //Retorna um LiveData<BatteryLevel>, que indica o nível atual da bateria. Isso permite observar as mudanças no nível da bateria em tempo real e atualizar a interface de usuário conforme o nível muda.

        fun isOperational(): Boolean

    //isOperational():
    // Retorna um Boolean indicando se a bateria está em um estado operacional.

}
