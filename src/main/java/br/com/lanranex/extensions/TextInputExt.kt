/*
 * Helpers for TextInputEditText: a mask that reformats the field's digits as CPF or CNPJ on every
 * edit, and a filter that upper-cases typed text.
 */
package br.com.lanranex.extensions

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale

fun TextInputEditText.addCpfCnpjMask() {
    val mask = StringBuilder()
    var isUpdating = false
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (isUpdating) return

            isUpdating = true

            val str: String = s.toString().replace(Regex("[^\\d]"), "")

            mask.clear()

            val cpfMask = "###.###.###-###"
            val cnpjMask = "##.###.###/####-##"

            var pattern = cpfMask

            if (str.length > 11) pattern = cnpjMask

            var i = 0

            // Separators are added only while digits remain, and the caught index error skips a
            // missing digit. "1234" becomes "123.4", "12345678901" becomes "123.456.789-01", and
            // twelve digits switch to the CNPJ pattern, giving "12.345.678/9012".
            for (m in pattern.toCharArray()) {
                if (m != '#' && str.length > i) {
                    mask.append(m)
                    continue
                }

                try {
                    mask.append(str[i])
                } catch (_: Exception) {
                }

                i++
            }

            val editable = Editable.Factory.getInstance().newEditable(mask)

            // Detaching the watcher and setting isUpdating keep setText from running this method
            // again; the cursor is then moved to the end.
            this@addCpfCnpjMask.removeTextChangedListener(this)

            this@addCpfCnpjMask.setText(editable)

            this@addCpfCnpjMask.setSelection(editable.length)

            this@addCpfCnpjMask.addTextChangedListener(this)

            isUpdating = false
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) { /*no-op*/
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) { /*no-op*/
        }
    })
}

/**
 * Replaces any existing input filters, such as a length limit.
 */
fun TextInputEditText.setUpperCaseText() {
    this.filters = arrayOf(
        InputFilter { source, _, _, _, _, _ -> source.toString().uppercase(Locale.ROOT) }
    )
}
