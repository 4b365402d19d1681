/*
 * Contract for an APN record: IMSI, carrier, APN names and connection flag.
 */
package br.com.velmeno.core.interfaces

interface Apn {
    var imsi: Int
    var operadora: String?
    var apn: String?
    var nameApn: String?
    var conectado: Boolean
}
