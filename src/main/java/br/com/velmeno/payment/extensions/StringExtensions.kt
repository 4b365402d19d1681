/*
 * String helpers for payment input and terminal text: check-digit validation for CPF and CNPJ,
 * strict date parsing, a mod-10 check digit, wrapping text into lines of at most 16 characters,
 * and cleaning message text for display. Each function works only on its receiver and arguments,
 * and none keeps state between calls. The only shared value is the log tag that validaData writes
 * under, so the functions can be called in any order.
 */
package br.com.velmeno.payment.extensions

import android.util.Log

import java.text.SimpleDateFormat
import java.util.Locale

private val TAG = "StringExtensions"

/**
 * Requires exactly 11 chars that are not one digit repeated, then recomputes both check digits.
 * Each char is read as its code minus 48, so only '0'..'9' map to 0..9.
 */
fun String.validaCPF(): Boolean {
    return when {
        this.length != 11 -> false
        this == "00000000000" -> false
        this == "11111111111" -> false
        this == "22222222222" -> false
        this == "33333333333" -> false
        this == "44444444444" -> false
        this == "55555555555" -> false
        this == "66666666666" -> false
        this == "77777777777" -> false
        this == "88888888888" -> false
        this == "99999999999" -> false
        else -> {
            var sum = 0
            var weight = 10
            // First check digit uses weights 10 down to 2 over the first nine digits; a remainder
            // of 0 or 1 gives 0, else 11 minus the remainder. For 123456789 the sum is 210, the
            // remainder is 1 and the digit is 0.
            for (n in 0..8) {
                val value: Int = this[n].code - 48
                sum += value * weight--
            }
            val firstRemainder = sum % 11
            val firstCheckDigit: Int = if (firstRemainder == 0 || firstRemainder == 1) 0 else 11 - firstRemainder
            sum = 0
            weight = 11
            // Second check digit uses weights 11 down to 2 over the first ten chars, so it
            // includes the first check digit. For 1234567890 the sum is 255, the remainder is 2
            // and the digit is 9, so 12345678909 passes.
            for (j in 0..9) {
                val value: Int = this[j].code - 48
                sum += value * weight--
            }
            val secondRemainder = sum % 11
            val secondCheckDigit: Int = if (secondRemainder == 0 || secondRemainder == 1) 0 else 11 - secondRemainder
            val charCode1 = firstCheckDigit + 48
            val charCode2 = secondCheckDigit + 48
            // Adds 48 back so the computed digits compare against the char codes at positions 9
            // and 10.
            charCode1 == this[9].code && charCode2 == this[10].code
        }
    }
}

fun String.validaCNPJ(): Boolean {
    // Strips everything except letters and digits and uppercases the rest, so dots, slash and dash
    // in a mask are ignored while letters stay and count toward the 14.
    val cleanedCnpj = this.replace("[^A-Za-z0-9]".toRegex(), "").uppercase()
    if (cleanedCnpj.length != 14) {
        return false
    }
    // Rejects a single digit repeated over the whole CNPJ
    if ((0..9).any { cleanedCnpj == it.toString().repeat(14) }) {
        return false
    }
    // Walks the first length chars from right to left with weights 2..9, cycling back to 2. For
    // length 12 the rightmost char gets 2 and the leftmost gets 5. A remainder of 0 or 1 gives 0,
    // else 11 minus the remainder.
    fun calculateDigit(cnpjNumeric: String, length: Int): Int {
        var weight = 2
        var sum = 0
        for (i in length - 1 downTo 0) {
            val value = cnpjNumeric[i].toCnpjValue()
            sum += value * weight
            weight = if (weight == 9) 2 else weight + 1
        }
        val remainder = sum % 11
        return if (remainder == 0 || remainder == 1) 0 else 11 - remainder
    }

    val firstDigit = calculateDigit(cleanedCnpj, 12)
    // The second digit covers 13 chars, so it includes the first check digit.
    val secondDigit = calculateDigit(cleanedCnpj, 13)
    return firstDigit == (cleanedCnpj[12].code - 48) && secondDigit == (cleanedCnpj[13].code - 48)
}

/**
 * A letter maps to its code minus 48, so 'A' counts as 17.
 */
private fun Char.toCnpjValue(): Int {
    return this.code - 48
}

fun String.validaData(formato: String): Boolean {
    val format = SimpleDateFormat(formato)
    try {
        // Non-lenient mode rejects out-of-range fields such as month 13 instead of rolling them
        // over. Any parse exception is logged and yields false.
        format.isLenient = false
        format.parse(this)
    } catch (e: Exception) {
        Log.e(
            TAG,
            e.toString()
        )
        return false
    }
    return true
}

/**
 * Starting from the rightmost digit, the weights alternate 2, 1, 2, ... because multiplicador
 * toggles between 1 and 0 by xor and 1 is added. A product above 9 loses 9, which equals the sum
 * of its digits. Empty input returns a space. For "123" the terms are 6, 2 and 2, so dac is 10 and
 * the result is '0'.
 */
fun String.cMod10(): Char {
    if (this.isEmpty()) return ' '
    var multiplicador = 1
    var dac = 0
    for (i in length - 1 downTo 0) {
        val modulo = (this[i].code - 48) * (multiplicador + 1)
        dac =
            dac + modulo - if (modulo > 9) 9 else 0
        multiplicador = multiplicador xor 1
    }
    // A result of 10 maps to 0 so the check is a single digit.
    val resto = 10 - dac % 10
    val c = (if (resto == 10) 0 else resto) + 48
    return c.toChar()
}

/**
 * Text of 16 chars or fewer is returned unchanged. Longer text is cut to its first 31 chars, line
 * breaks become spaces, and the words are packed into lines of at most 16 chars joined by \r.
 * Words are not split by the wrapping.
 */
fun String.trataMensagem2x16(): String {
    if (this.length <= 16) return this
    val message = if (this.length > 32) this.substring(0, 31) else this
    val semQuebras: String = message.replace("\n", " ").replace("\r", " ")
    val palavras = semQuebras.split(" ".toRegex()).toTypedArray()
    var texto = ""
    var linhaAtual = ""
    for (msg in palavras) {
        // linhaAtual holds the current line including its trailing space. For "PAGAMENTO APROVADO
        // COM SUCESSO", APROVADO (8+10) and SUCESSO (7+13) each start a new line, giving
        // "PAGAMENTO\rAPROVADO COM\rSUCESSO".
        if (msg.length + linhaAtual.length > 16) {
            texto = texto.trim { it <= ' ' } + "\r" + msg
            if (msg.length < 16) texto = "$texto "
            linhaAtual = msg
            if (msg.length < 16) linhaAtual += " "
        } else {
            linhaAtual += msg
            texto += msg
            if (linhaAtual.length < 16) {
                linhaAtual += " "
                texto += " "
            }
        }
    }

    return texto.trim { it <= ' ' }
}

/**
 * Collapses whitespace, turns \r into \n, drops literal "...", moves "R$" to the start of a new
 * line, and restores accents on a fixed set of uppercase words.
 */
fun String.formattedMessage(): String {
    val regex = Regex("^\\r")
    // Runs of two or more whitespace chars become one space first, so only single \r chars remain
    // to become line breaks.
    var mensagem = this.replace("\\s{2,}".toRegex(), " ").trim { it <= ' ' }.replace(regex, "")
    mensagem = mensagem.replace("\\r".toRegex(), "\n")
    mensagem = mensagem.replace("...", "")
    mensagem = mensagem.replace(" +".toRegex(), " ")
    // These plain-string replaces are literal, not regex. A lowercase "r$ " also becomes a new "R$
    // " line.
    mensagem = mensagem.replace("R\$\n", "\nR\$ ").replace("r\$ ", "\nR\$ ")
    mensagem = mensagem.replace("OPERACAO", "OPERAÇÃO")
        .replace("TRANSACAO", "TRANSAÇÃO").replace("CARTAO", "CARTÃO")
        .replace("INVALIDO", "INVÁLIDO").replace("CODIGO", "CÓDIGO")
        .replace("SEGURANCA", "SEGURANÇA")
        .replace("DISPONIVEL", "DISPONÍVEL")
    return mensagem
}

/**
 * Lowercases everything in the default locale, titlecases the first char and restores "R$". For
 * example, "VALOR R$ 10" becomes "Valor R$ 10".
 */
fun String.capitalizeFirst(): String {
    var texto = this.lowercase(Locale.getDefault())
    if (texto.isNotEmpty()) {
        val primeiraLetra = texto[0]
        texto = buildString {
            append(
                if (primeiraLetra.isLowerCase())
                    primeiraLetra.titlecase(Locale.getDefault())
                else
                    primeiraLetra.toString()
            )
            append(texto.substring(1))
        }
    }
    return texto.replace("r$", "R$")
}
