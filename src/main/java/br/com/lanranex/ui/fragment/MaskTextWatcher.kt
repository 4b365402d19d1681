/*
 * Rewrites an EditText on each change so that its text follows capture.mask, where '@' is a slot
 * for a typed character and every other mask character is copied as it is. Left-aligned captures
 * fill the slots from the start, and others go through the mask extension. The isUpdating flag
 * absorbs the extra onTextChanged that the watcher's own setText causes. verificaMascara goes the
 * other way and strips the literal mask characters back out.
 */
package br.com.lanranex.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import br.com.lanranex.extensions.checkAndFixMask
import br.com.lanranex.extensions.mask
import br.com.velmeno.payment.model.Capture

class MaskTextWatcher(
    val capture: Capture,
    val editText: EditText,
    val ignoreCaptureAlignment: Boolean = false
) : TextWatcher {

    /**
     * Set just before setText; the onTextChanged that this call triggers clears it and returns
     * without reformatting.
     */
    private var isUpdating: Boolean = false
    private var sb = StringBuilder()
    /**
     * The literal characters of the mask: "@@/@@" gives "/". A null mask throws on construction.
     */
    private val caracteresMascara = capture.mask!!.replace("@", "")

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Computed before the isUpdating check, even though that path discards it.
        val digitado = charSequence.toString().checkAndFixMask(capture.mask!!)
        // Skip the change triggered by our own setText call
        if (isUpdating) {
            isUpdating = false
            return
        }
        sb = StringBuilder()
        // Slot-by-slot filling is used only for left alignment, and only when
        // ignoreCaptureAlignment is false.
        if ((capture.leftAlignment && !ignoreCaptureAlignment)) {
            var indiceDigitado = 0
            // Fill each '@' placeholder with the next typed character until the input runs out
            for (element in capture.mask!!.toCharArray()) {
                // Literals are appended even after the last typed character: mask "@@/@@" with
                // digitado "12" gives "12/", and with "123" gives "12/3".
                if (element != '@') {
                    sb.append(element)
                } else {
                    try {
                        sb.append("${digitado[indiceDigitado]}")
                        indiceDigitado++
                    } catch (e: Exception) {
                        // Reading past the end of digitado ends the fill.
                        break
                    }
                }
            }
        } else {
            sb = StringBuilder(digitado.mask(capture.mask!!, ignoreCaptureAlignment))
        }
        isUpdating = true
        editText.setText(sb.toString())
        // Puts the cursor after the rewritten text.
        editText.setSelection(sb.length)
    }

    /**
     * Removes every occurrence of each literal mask character. When alignment is not left, it also
     * trims characters <= ' ' from both ends. Example: "  12/34 " with mask "@@/@@" becomes "
     * 1234 ", then "1234". An all-blank string ends with start past end and returns "".
     */
    fun verificaMascara(str: String): String {
        var newStr = str
        for (element in caracteresMascara) {
            newStr = newStr.replace(element.toString(), "")
        }

        if (!capture.leftAlignment) {
            // Trim leading and trailing whitespace and control characters
            var ehBranco: Boolean
            var start = 0
            var end = newStr.length - 1
            var startFound = false
            while (start <= end) {
                ehBranco = newStr[if (!startFound) start else end] <= ' '
                if (!startFound) {
                    if (!ehBranco) {
                        startFound = true
                    } else {
                        start++
                    }
                } else if (!ehBranco) {
                    break
                } else {
                    end--
                }
            }

            return newStr.subSequence(start, end + 1).toString()
        }

        return newStr
    }

    /**
     * No work is needed before a change; all reformatting happens in onTextChanged.
     */
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable) {}
}
