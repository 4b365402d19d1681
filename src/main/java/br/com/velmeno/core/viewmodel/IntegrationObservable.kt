/*
 * Property delegate that copies each assigned Boolean into the interactor's isIntegration flag.
 */
package br.com.velmeno.core.viewmodel

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class IntegrationObservable(
    initialValue: Boolean,
    private val model: PGWebViewModel
) : ObservableProperty<Boolean>(initialValue) {

    /**
     * Runs on every assignment, even when the value is unchanged, but the initial value is never
     * pushed.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        model.pgwebInteractor.isIntegration = newValue
    }
}
