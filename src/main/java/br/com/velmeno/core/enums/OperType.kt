/*
 * Lists three operation kinds; the constructor takes no parameters.
 */
package br.com.velmeno.core.enums

enum class OperType(){
   INSTALACAO_PADRAO,
   INSTALACAO_CP,
   RESET,
}
