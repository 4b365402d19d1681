/*
 * Contract holding five mutable Int telemetry values, such as firstOpen and screenView.
 */
package br.com.velmeno.core.interfaces

interface Telemetria {
    var firstOpen: Int
    var appException: Int
    var endedSell: Int
    var lateralMenu: Int
    var screenView: Int
}
