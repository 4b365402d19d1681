/*
 * Applies the customization's toolbar colors to the main toolbar: a background color also sets the
 * window status bar, and a font color sets the title, subtitle and navigation icon tint.
 */
package br.com.lanranex.ui.activity

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import br.com.lanranex.databinding.ActivityMainBinding
import br.com.lanranex.extensions.asColor
import br.com.talrezo.interfaceautomacao.Personalizacao

internal class ToolbarColorsHandler(
    private val binding: ActivityMainBinding,
    private val activity: MainActivity
) : (Personalizacao?) -> Unit {
    override fun invoke(personalizacao: Personalizacao?) {

        // A null customization, or a null color, leaves the current colors unchanged.
        personalizacao?.let { customize ->
            customize.obtemCorFundoToolbar()?.let { backgroundColor ->
                binding.toobarMain.toolbar.setBackgroundColor(backgroundColor.asColor)
                activity.window?.statusBarColor = backgroundColor.asColor
            }

            customize.obtemCorFonte()?.let { textColor ->
                binding.toobarMain.toolbar.apply {
                    setTitleTextColor(textColor.asColor)
                    setSubtitleTextColor(textColor.asColor)
                    // SRC_ATOP tints only the icon's opaque pixels, so its shape is kept; a
                    // missing icon is skipped.
                    navigationIcon?.colorFilter = PorterDuffColorFilter(
                        textColor.asColor,
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        }

    }
}
