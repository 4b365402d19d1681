/*
 * Passes connection state, battery level, automation app list and standalone flag, through a
 * suspend four-argument call, to the plain Function4 held as boundReceiver. The declared arity of
 * 5 counts the Continuation parameter that the suspend signature adds.
 */
package br.com.lanranex.ui.fragment

import br.com.lanranex.model.AppAutomacao
import br.com.velmeno.features.itens.battery.BatteryLevel
import br.com.velmeno.features.itens.connection.Connection
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Suspend adapter over the bound Function4 used to combine the device state values.
internal class HomeFragmentOperationalFlow(boundReceiver: Any?) : FunctionReferenceImpl(5, boundReceiver, Intrinsics.Kotlin::class.java, "suspendConversion0", "deviceStateObserver\$suspendConversion0(Lkotlin/jvm/functions/Function4;Lbr/com/velmeno/features/itens/connection/Connection\$State;Lbr/com/velmeno/features/itens/battery/BatteryLevel;Ljava/util/List;ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (Connection.State?, BatteryLevel?, List<AppAutomacao>, Boolean) -> Any? {
  /**
   * Type arguments are erased, so the cast checks only that boundReceiver is a Function4;
   * mismatched parameter types fail later.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend operator fun invoke(state: Connection.State?, level: BatteryLevel?, list: List<AppAutomacao>, standalone: Boolean): List<Any?> {
    return HomeFragment.`deviceStateObserver$suspendConversion0`(boundReceiver as Function4<Connection.State?, BatteryLevel?, List<AppAutomacao>, Boolean, List<Any?>>, state, level, list, standalone)
  }
}
