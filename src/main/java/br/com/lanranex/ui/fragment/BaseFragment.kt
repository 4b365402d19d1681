/*
 * Base fragment that gives subclasses shared payment view models, a connection, two navigation
 * controllers and a back-press handler that cancels the current transaction. A back press goes
 * from cancelTransactionOnBackPressed to cancelOperation, which asks the activity-scoped
 * PGWebViewModel to cancel, passing a flag derived from the current destination and the view
 * model's last stage. Controllers and views are resolved lazily, so they must first be read while
 * the fragment is attached to its activity.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import br.com.lanranex.R
import br.com.lanranex.extensions.debounceAfter
import br.com.lanranex.extensions.getCurrentDestinationId
import br.com.lanranex.extensions.requestDisallowTouchEvent
import br.com.lanranex.extensions.requireSupportActionBar
import br.com.velmeno.core.model.PGWStage
import br.com.velmeno.core.viewmodel.ControlPayViewModel
import br.com.velmeno.core.viewmodel.PGWebViewModel
import br.com.velmeno.features.itens.connection.ConnectionImpl
import br.com.velmeno.features.itens.connection.connections
import br.com.velmeno.payment.model.DisplayType
import br.com.velmeno.payment.model.PGWInfoApp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class BaseFragment: Hilt_BaseFragment {

    @Inject
    lateinit var controlPayViewModel: ControlPayViewModel

    /**
     * Scoped to the activity, so every fragment in the same activity shares this instance and its
     * lastStage.
     */
    val pgwebViewModel: PGWebViewModel by activityViewModels()

    constructor() : super()

    constructor(id: Int) : super(id)

    protected val connection: ConnectionImpl by connections()

    /**
     * Looked up on first access; the unsafe cast throws if the activity has no fragment under this
     * container id.
     */
    private val navHostFragment: NavHostFragment by lazy {
        requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    protected val navController: NavController by lazy {
        navHostFragment.navController
    }

    /**
     * A separate container from the main one, so login navigation uses its own back stack.
     */
    private val navHostFragmentLogin: NavHostFragment by lazy {
        requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_container_splash) as NavHostFragment
    }

    protected val navLoginController: NavController by lazy {
        navHostFragmentLogin.navController
    }

    /**
     * Null when the fragment is detached, because context is null then; a new object is built on
     * every read.
     */
    protected val infoAppPG: PGWInfoApp?
        get() = context?.run {
            PGWInfoApp(
                getString(R.string.app_name),
                getString(R.string.company_name),
                "4.1.63.22_PROD",
                getString(R.string.capacity)
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestDisallowTouchEvent(false)
    }

    fun cancelTransactionOnBackPressed(doBeforeCancelling: () -> Boolean = { false }, doAfterCancelling: () -> Unit = {}) {
        // The callback starts enabled, so it handles back presses until isEnabled is set to
        // false. It is tied to viewLifecycleOwner, so this must be called while the
        // fragment has a view, and the callback is removed when that view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            // Returning true consumes the back press without cancelling. The default returns
            // false, so every handled press cancels.
            if(!doBeforeCancelling()) {
                // Back presses that arrive before the delayed re-enable are not handled by this
                // callback.
                isEnabled = false

                cancelOperation()

                doAfterCancelling()

                // Re-enable the callback after a short delay to avoid repeated cancels
                lifecycleScope.debounceAfter(300) {
                    isEnabled =  true
                }

            }
        }
    }

    /**
     * Example: on valueFragment with lastStage a Display whose type is INSERT, this is true. On
     * any other destination, stage or display type, it is false.
     */
    private val isValueFragmentAndIsReaderInsertFragment: Boolean
        get() = listOf(
            R.id.valueFragment,
            R.id.admFragment
        ).contains(getCurrentDestinationId()) && pgwebViewModel.lastStage is PGWStage.Display && (pgwebViewModel.lastStage as? PGWStage.Display)?.display?.type == DisplayType.INSERT

    protected fun cancelOperation() {
        // When cancelTransaction returns false, the fallback parameter is sent instead.
        if(!pgwebViewModel.cancelTransaction(isValueFragmentAndIsReaderInsertFragment)) {
            pgwebViewModel.callAddParam("-210")
        }
    }

    /**
     * Navigates with the login container's controller, not navController.
     */
    protected fun navigateLoginToFragment(direction: NavDirections) {
        navLoginController.navigate(direction)
    }

    protected fun toggleActionBar(show: Boolean) {
        when {
            show -> requireSupportActionBar().show()
            else -> requireSupportActionBar().hide()
        }
    }

}
