package br.com.velmeno.features.itens.keyboard

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import br.com.velmeno.features.R
import br.com.talrezo.bibliotecapinpad.AcessoFuncoesPinpad
import br.com.talrezo.bibliotecapinpad.GestaoBibliotecaPinpad
import br.com.talrezo.bibliotecapinpad.TecladoPINVirtual
import br.com.talrezo.bibliotecapinpad.definicoes.BibliotecaPinpadNaoEncontradaExcecao
import br.com.talrezo.bibliotecapinpad.definicoes.IdentificacaoTeclaPIN
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.EnumMap
import javax.inject.Inject

/**
 * Builds an on-screen PIN keyboard from the caller's layout or layout_ppcomp_pin and hands it to the pinpad library.
 */
class Keyboard @Inject constructor(
    @ApplicationContext val context: Context
) {
    val TAG: String = javaClass.simpleName
    private var tecladoPersonalizado: TecladoPINVirtual? = null
    private var layoutPersonalizado: LinearLayout? = null

    /**
     * Maps each PIN key to the id of its button in the caller's layout (or in layout_ppcomp_pin,
     * inflated when none is given), then creates the library
     * keyboard from that layout and map. If no member named CriaInstanciaTecladoVirtual exists,
     * tecladoPersonalizado is set to null.
     */
    private fun createCustomKeyboard(activity: Activity) {
        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val keyboardLayout: LinearLayout = layoutPersonalizado ?: layoutInflater.inflate(R.layout.layout_ppcomp_pin, null) as LinearLayout
        // Every id must exist in the layout used, because reading .id from a view that was not
        // found throws.
        val identificacaoBotoes = EnumMap<IdentificacaoTeclaPIN, Int>(IdentificacaoTeclaPIN::class.java).apply {
            put(IdentificacaoTeclaPIN.TECLA_1, keyboardLayout.findViewById<View>(R.id.keyboard_btn_1).id)
            put(IdentificacaoTeclaPIN.TECLA_2, keyboardLayout.findViewById<View>(R.id.keyboard_btn_2).id)
            put(IdentificacaoTeclaPIN.TECLA_3, keyboardLayout.findViewById<View>(R.id.keyboard_btn_3).id)
            put(IdentificacaoTeclaPIN.TECLA_4, keyboardLayout.findViewById<View>(R.id.keyboard_btn_4).id)
            put(IdentificacaoTeclaPIN.TECLA_5, keyboardLayout.findViewById<View>(R.id.keyboard_btn_5).id)
            put(IdentificacaoTeclaPIN.TECLA_6, keyboardLayout.findViewById<View>(R.id.keyboard_btn_6).id)
            put(IdentificacaoTeclaPIN.TECLA_7, keyboardLayout.findViewById<View>(R.id.keyboard_btn_7).id)
            put(IdentificacaoTeclaPIN.TECLA_8, keyboardLayout.findViewById<View>(R.id.keyboard_btn_8).id)
            put(IdentificacaoTeclaPIN.TECLA_9, keyboardLayout.findViewById<View>(R.id.keyboard_btn_9).id)
            put(IdentificacaoTeclaPIN.TECLA_0, keyboardLayout.findViewById<View>(R.id.keyboard_btn_0).id)

            put(IdentificacaoTeclaPIN.TECLA_CANCELA, keyboardLayout.findViewById<View>(R.id.keyboard_btn_cancel).id)
            put(IdentificacaoTeclaPIN.TECLA_CONFIRMA, keyboardLayout.findViewById<View>(R.id.keyboard_btn_confirm).id)
            put(IdentificacaoTeclaPIN.TECLA_VOLTA, keyboardLayout.findViewById<View>(R.id.keyboard_btn_delete).id)
        }

        // The virtual keyboard factory is looked up by name through reflection
        tecladoPersonalizado = GestaoBibliotecaPinpad::class.members
            .firstOrNull { it.name.equals("CriaInstanciaTecladoVirtual") }
            ?.call(activity, keyboardLayout, identificacaoBotoes) as TecladoPINVirtual?
    }

    /**
     * If the pinpad library is not found, the error is logged and the keyboard is still built, but
     * it is never passed to the library.
     */
    fun setCustomKeyboard(activity: Activity, keyboardLayout: LinearLayout? = null) {
        var acessoFuncoesPinpad: AcessoFuncoesPinpad? = null
        try {
            acessoFuncoesPinpad = GestaoBibliotecaPinpad.obtemInstanciaAcessoFuncoesPinpad()
        } catch (excecao: BibliotecaPinpadNaoEncontradaExcecao) {
            Log.e(TAG, "Erro: ${excecao.message!!}")
        }
        layoutPersonalizado = keyboardLayout
        createCustomKeyboard(activity)
        if(acessoFuncoesPinpad != null) {
            // This can pass null when the reflective lookup found no factory.
            acessoFuncoesPinpad.InformaTecladoPINVirtual(tecladoPersonalizado)
        }
        Log.d(TAG, "Set Custom PIN Keyboard OK!!")
    }
}
