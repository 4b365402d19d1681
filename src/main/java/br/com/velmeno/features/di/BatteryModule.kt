package br.com.velmeno.features.di

import br.com.velmeno.features.itens.battery.Battery
import br.com.velmeno.features.itens.battery.BatteryImpl
import dagger.Binds
import dagger.Module

//O Hilt pode injetar diretamente a dependência BatteryImpl

@Module
abstract class BatteryModule {

    //@Module indica que esta classe contém configurações de Hilt
    //abstract class é usada para definir um Hilt Module
    //providesBattery<Battery> define como o Hilt deve prover uma instância de Battery.
    // Ele recebe BatteryImpl como argumento, mas se quisermos trocar de implementação,
    // podemos alterar sem precisar modificar todo o código que já utiliza Battery.
    @Binds
    abstract fun providesBattery(battery: BatteryImpl): Battery

}
