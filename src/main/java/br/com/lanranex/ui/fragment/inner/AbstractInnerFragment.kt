/*
 * Base for fragments nested two levels below a ValueFragment. Title and subtitle reads and writes
 * go through the activity-scoped ValueViewModel. When the view is created, an optional back-press
 * hook is installed. Personalization from the navigation arguments, or else from pgwebViewModel,
 * is applied before the base view setup runs.
 */
package br.com.lanranex.ui.fragment.inner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import br.com.lanranex.model.innerFragments.ValuePersArgs
import br.com.lanranex.model.innerFragments.definedArgs
import br.com.lanranex.ui.fragment.BaseFragment
import br.com.lanranex.ui.fragment.ValueFragment
import br.com.lanranex.viewmodel.ValueViewModel
import br.com.talrezo.interfaceautomacao.Personalizacao

abstract class AbstractInnerFragment : BaseFragment {

    constructor() : super()
    constructor(id: Int) : super(id)

    /**
     * These hooks are passed to cancelTransactionOnBackPressed only when
     * ignoreParentsDefaultBackPressedCallback returns true.
     */
    protected open fun doBeforeCancelling(): Boolean = true
    protected open fun doAfterCancelling() {}

    val valueVM: ValueViewModel by activityViewModels()
    private val persArgs: ValuePersArgs by definedArgs()

    protected fun getTitle() = valueVM.mutableTitle.value
    protected fun setTitle(value: String?) {
        valueVM.updateTitle(value)
    }

    protected fun getSubtitle() = valueVM.subtitle.value
    protected fun setSubtitle(value: String?) {
        valueVM.updateSubtitle(value)
    }

    /**
     * Casts the grandparent fragment, and throws if this fragment is not nested two levels below a
     * ValueFragment.
     */
    fun getCurrentValueFragment() =
        requireParentFragment().requireParentFragment() as ValueFragment

    open fun ignoreParentsDefaultBackPressedCallback() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (ignoreParentsDefaultBackPressedCallback()) {
            cancelTransactionOnBackPressed(
                doBeforeCancelling = this::doBeforeCancelling,
            doAfterCancelling = this::doAfterCancelling
            )
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any failure, including a missing argument, is only printed, so view creation continues.
        runCatching {
            internalPersonalization(persArgs.personalizacao ?: pgwebViewModel.getPersonalizacao())
        }.onFailure { e -> e.printStackTrace() }
        super.onViewCreated(view, savedInstanceState)
    }

    open fun internalPersonalization(personalizacao: Personalizacao?) {}

}
