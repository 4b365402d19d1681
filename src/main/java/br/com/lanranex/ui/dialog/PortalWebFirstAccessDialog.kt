/*
 * Shows an informational dialog with a Done button that dismisses it, after one text view gets
 * bold styling. The companion show attaches it to the given fragment's child FragmentManager, so
 * the dialog belongs to that fragment. isCancelable is left at its default, so back presses and
 * outside taps can also close it.
 */
package br.com.lanranex.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import br.com.lanranex.R
import br.com.lanranex.databinding.DialogPortalFirstAccessBinding
import br.com.lanranex.extensions.applyBoldSpan
import br.com.lanranex.extensions.binding.viewBinding

class PortalWebFirstAccessDialog : DialogFragment(R.layout.dialog_portal_first_access) {

    private val binding by viewBinding(DialogPortalFirstAccessBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A plain transparent background with no inset lets the layout's own background and shape
        // show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    private fun initializeView() = with(binding) {
        tvContent2.applyBoldSpan()
        btnDone.setOnClickListener { dismiss() }
    }

    companion object {
        fun show(source: Fragment) {
            PortalWebFirstAccessDialog().apply {
                // The child FragmentManager ties the dialog to the lifecycle of the source
                // fragment, not of the activity.
                show(source.childFragmentManager, null)
            }
        }
    }
}
