/*
 * A base class for bottom sheet dialog fragments. Subclasses supply a binding factory, which the
 * base inflates. The base sets the sheet's peek height and, unless disabled, its container height
 * to ratio of the screen height. It also turns off the sheet's shape animations once the view
 * exists.
 */
package br.com.lanranex.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var isEnsuresPercentHeight: Boolean = true

    /**
     * Read only on the first access of halfExpandedRatio, in onCreateDialog, so later changes have
     * no effect.
     */
    protected var ratio = 0.8f

    /**
     * Example: a 2000 px tall screen with ratio 0.8 gives 1600 px.
     */
    private val halfExpandedRatio by lazy { (resources.displayMetrics.heightPixels * ratio).toInt() }

    /**
     * The returned function receives only the inflater, so the binding is inflated without the
     * container.
     */
    abstract fun onCreateView(savedInstanceState: Bundle?): (LayoutInflater) -> ViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = onCreateView(savedInstanceState).invoke(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireDialog works here because the dialog is created before the view.
        disableBorderAnimations()
        ensuresPercentHeight(view)
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.peekHeight = halfExpandedRatio
        }
    }

    /**
     * Sets the height of the sheet's container to [ratio] of the screen height
     */
    private fun ensuresPercentHeight(view: View) {
        // The flag is read here, so disableEnsuresPercentHeight must run before onViewCreated.
        if (!isEnsuresPercentHeight) return

        (view.parent as? FrameLayout)?.let { frameLayout ->
            val layoutParams =
                frameLayout.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height = halfExpandedRatio
            // Reassigning the params makes the new height take effect.
            frameLayout.layoutParams = layoutParams
        }
    }

    private fun disableBorderAnimations() {
        val dialog = requireDialog()
        (dialog as? BottomSheetDialog)?.behavior?.disableShapeAnimations()
    }

    /**
     * Keeps the sheet's container at its own height instead of the ratio-based one
     */
    protected fun disableEnsuresPercentHeight() {
        isEnsuresPercentHeight = false
    }
}
