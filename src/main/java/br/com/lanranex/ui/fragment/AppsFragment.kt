/*
 * Shows the installed apps in a bottom sheet as a two-column grid, and launches the one the user
 * taps. The app list and a cancellable job come from view models scoped to the host activity, so
 * this sheet shares them with other screens of that activity. onCreate sets the sheet sizing and
 * onCreateView supplies the inflater. onViewCreated then wires the cancel button, the adapter and
 * the live list. Tapping an app cancels the job, dismisses the sheet and starts the app's launch
 * intent when the package has one.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentAppsBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.ui.adapter.AppAutomationAdapter
import br.com.lanranex.ui.dialog.BaseBottomSheetDialogFragment
import br.com.lanranex.viewmodel.AppViewModel
import br.com.velmeno.core.viewmodel.PGWebViewModel

class AppsFragment : BaseBottomSheetDialogFragment() {

    /**
     * Built with FragmentAppsBinding::bind, so it needs an existing view and is used only from
     * onViewCreated onward.
     */
    private val binding by viewBinding(FragmentAppsBinding::bind)

    /**
     * Scoped to the activity, so cancelJob acts on the same instance the host activity and its
     * other fragments hold.
     */
    private val pgwebViewModel: PGWebViewModel by activityViewModels()

    /**
     * Shared at activity scope, so allApps keeps its data after this sheet is dismissed and
     * reopened.
     */
    private val appViewModel: AppViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read from a float resource, so the value can change with the device configuration
        // without code changes.
        ratio =
            ResourcesCompat.getFloat(resources, R.dimen.bottom_sheet_half_expanded_ratio)

        disableEnsuresPercentHeight()
    }

    override fun onCreateView(savedInstanceState: Bundle?): (LayoutInflater) -> ViewBinding =
        FragmentAppsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    private fun initializeView() {
        // The grid layout manager is cast from whatever the layout XML declares, so changing it
        // there to another manager type would throw here.
        binding.apply {
            btnMenuCancel.setOnClickListener {
                // Turning off clicks right away stops a second tap from calling dismiss again
                // while the sheet is closing.
                it.isClickable = false
                dismiss()
            }

            (rvMenuApps.layoutManager as GridLayoutManager).spanCount = 2
            // Tells RecyclerView that content changes will not resize the list itself, so it can
            // skip a full relayout on each list update.
            rvMenuApps.setHasFixedSize(true)

            rvMenuApps.adapter = AppAutomationAdapter()
                .apply {
                    // The job is cancelled before the launch. getLaunchIntentForPackage returns
                    // null for a package with no launcher entry; the sheet is dismissed either
                    // way, and only a non-null intent is started.
                    getItemClickListener = { item ->

                        pgwebViewModel.cancelJob()

                        requireActivity().packageManager.getLaunchIntentForPackage(
                            item.name.toString()
                        ).also { intent ->
                            dismiss()
                            // Goes through the nullable activity because the fragment may already
                            // be detached after dismiss.
                            intent?.let { activity?.startActivity(it) }
                        }
                    }
                }.also { adapter ->
                    appViewModel.allApps.observe(viewLifecycleOwner) {
                        // Observing with viewLifecycleOwner drops the observer when the view is
                        // destroyed, and submitList diffs each new list against the shown one.
                        adapter.submitList(it)
                    }
                }
        }
    }
}
