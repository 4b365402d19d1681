/*
 * Holds the app identity values; name, company, version and capacity feed PGWInfoApp.
 */
package br.com.lanranex

data class AppConfig(
    val name: String,
    val company: String,
    val version: String,
    val capacity: String,
    val packageName: String
)
