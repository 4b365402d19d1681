/*
 * Shows a status screen whose icon, animation, message, buttons and colors are all chosen from the
 * navigation arguments (dataDisplay and an optional personalizacao). onViewCreated sets up back
 * handling and then calls initializeView, which applies colors, layout bias and the drawer lock,
 * draws the type-specific visuals through createTypeDisplay, sets the text through
 * configureMessage and wires the buttons. Back handling depends on whether any ancestor fragment
 * is a ValueFragment. Inside one, a no-op callback bound to the view lifecycle swallows back
 * presses. Otherwise the shared onBackPressedCallback is removed in onPause and added again in
 * onResume.
 */
package br.com.lanranex.ui.fragment

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import br.com.lanranex.NavGraphDirections
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentDisplayBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.extensions.color
import br.com.lanranex.extensions.asColor
import br.com.lanranex.extensions.getCurrentDestinationId
import br.com.lanranex.interfaces.MenuDrawer
import br.com.lanranex.viewmodel.ValueViewModel
import br.com.velmeno.payment.extensions.capitalizeFirst
import br.com.velmeno.payment.extensions.formattedMessage
import br.com.velmeno.payment.model.DisplayType
import br.com.talrezo.interfaceautomacao.Personalizacao

class DisplayFragment : BaseFragment(R.layout.fragment_display) {

    private val binding by viewBinding(FragmentDisplayBinding::bind)

    private val displayArgs: DisplayFragmentArgs by navArgs()
    private val valueVM: ValueViewModel by activityViewModels()

    /**
     * Created lazily so that one instance is kept across pause and resume, which lets remove() and
     * the later re-add act on the same object. When ppCommand is false the callback stays enabled
     * and consumes back presses with no action. When it is true, the transaction is cancelled. The
     * callback stays enabled only for REMOVE; for any other type it disables itself, so the next
     * back press goes to the next handler.
     */
    private val onBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (displayArgs.dataDisplay.ppCommand) {
                    isEnabled = displayArgs.dataDisplay.type == DisplayType.REMOVE
                    pgwebViewModel.cancelTransaction()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title and cancelable changes apply only when the current destination is
        // displayFragment2.
        if (getCurrentDestinationId() == R.id.displayFragment2) {
            valueVM.updateTitle("HideIntrinsicsTitle")
            valueVM.cancelable(false)
        }

        if (checkForValueFragment(this)) {
            // The empty lambda consumes every back press. Because it is tied to
            // viewLifecycleOwner, it is removed automatically when the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}
        } else {
            // This registration is not bound to a lifecycle, so onPause has to detach it by hand.
            requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
        }

        initializeView()
    }

    override fun onPause() {
        super.onPause()
        // While paused, the callback is detached from the dispatcher; onResume re-registers it.
        if (!checkForValueFragment(this)) {
            onBackPressedCallback.remove()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers the callback again after onPause removed it; removing first keeps a single entry.
        if (!checkForValueFragment(this)) {
            onBackPressedCallback.remove()
            requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
        }
    }

    /**
     * Walks up the parent chain recursively and returns true at the first ValueFragment ancestor,
     * or false once a fragment has no parent. Example: this fragment inside X inside a
     * ValueFragment gives X, not a match, then a recursion on X, whose parent matches, so the
     * result is true.
     */
    private fun checkForValueFragment(fragment: Fragment): Boolean {
        return if (fragment.parentFragment != null) {
            var result = fragment.parentFragment is ValueFragment
            if (!result) {
                result = checkForValueFragment(fragment.requireParentFragment())
            }
            result
        } else false
    }

    private fun initializeView() {
        // In integration mode colors come from the observed LiveData, and each emission reapplies
        // them with a layout transition. personalizacao gives precedence to the argument value,
        // then to the view model's field, so an observed value is used only when both are null.
        if (pgwebViewModel.isIntegration()) {
            pgwebViewModel.mutablePersonalizacao.observe(viewLifecycleOwner) { personalizationObserved ->
                personalizationObserved?.also { personalizacao(it) }
                TransitionManager.beginDelayedTransition(binding.clLayout)
            }

            binding.pgLinear.invalidate()
        } else personalizacao()

        // With a vertical bias of 0.4, the text group sits slightly above center. The params are
        // reassigned so that the view lays itself out again.
        if (!displayArgs.dataDisplay.allowFullscreen) {
            binding.flowText.layoutParams =
                (binding.flowText.layoutParams as ConstraintLayout.LayoutParams).apply {
                    verticalBias = 0.4f
                }
        }

        if (displayArgs.dataDisplay.lockDrawer) {
            (activity as MenuDrawer?)?.lockDrawer()
        }

        if (displayArgs.dataDisplay.type != DisplayType.NONE) {
            createTypeDisplay()
        }

        configureMessage()

        binding.btnRemakeOperation.setOnClickListener {
            // Clickability is turned off after the first tap to stop repeated calls, and it is not
            // restored here.
            binding.btnRemakeOperation.isClickable = false
            pgwebViewModel.callHome()
        }

        binding.btnGoback.setOnClickListener {
            binding.btnGoback.isClickable = false

            // Only PAIRING_SUCCESS navigates to the pinpad; every other type goes through
            // callHome.
            if (displayArgs.dataDisplay.type == DisplayType.PAIRING_SUCCESS) {
                navController.navigate(NavGraphDirections.actionPinpad())
            } else {
                pgwebViewModel.callHome()
            }
        }

        binding.clLayout.setOnClickListener {
            // Taps on the background do something only when allowTyping is set.
            if (displayArgs.dataDisplay.allowTyping) { pgwebViewModel.callTypedCard() }
        }
    }

    private fun configureMessage() {
        // Processing-like types use the smaller message view and all other types use the big one.
        // The text is chosen in order: the formatted message if it is non-empty, then resId, then
        // the default string. Example: a message of "" with a null resId shows
        // display_processando.
        val displayMessage = when (displayArgs.dataDisplay.type) {
            DisplayType.PROCESSING, DisplayType.PROCESSING_HORIZONTAL, DisplayType.PRINTING -> {
                binding.displayMessage
            }
            else -> binding.displayMessageBig
        }.apply {
            visibility = View.VISIBLE
            text = displayArgs.dataDisplay.message.capitalizeFirst()
                .formattedMessage().takeIf { it.isNotEmpty() }
                ?: displayArgs.dataDisplay.resId?.let { getString(it) }
                        ?: getString(R.string.display_processando)
        }

        binding.tvComplementaryText.apply {
            displayArgs.dataDisplay.complementaryText.also {
                // The complementary text is hidden when it is null or empty.
                visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = it
            }
        }
    }

    /**
     * Each color is applied only when it resolves to a non-null value, so missing entries leave
     * the layout defaults in place.
     */
    private fun personalizacao(personalizacao: Personalizacao? = null) {
        (displayArgs.personalizacao ?: pgwebViewModel.personalizacao ?: personalizacao)
            ?.let { personal ->
                binding.run {
                    personal.obtemCorFundoTela()?.asColor?.let(clLayout::setBackgroundColor)
                    personal.obtemCorFonte()?.asColor?.let { color ->
                        arrayOf(displayMessage, displayMessageBig).forEach {
                            it.setTextColor(color)
                        }
                    }
                }
            }
    }

    private fun createTypeDisplay() {
        when (displayArgs.dataDisplay.type) {
            // SMS_SUCCESS and PAIRING_SUCCESS reuse the success icon. The back button is shown
            // only when displayBackBtn is set, and its label is overridden only by non-empty text.
            DisplayType.SUCCESS, DisplayType.SMS_SUCCESS, DisplayType.PAIRING_SUCCESS -> {
                createIcon(DisplayType.SUCCESS)
                if (displayArgs.dataDisplay.displayBackBtn) {
                    binding.btnGoback.visibility = View.VISIBLE
                }
                if (!displayArgs.dataDisplay.backBtnText.isNullOrEmpty()) {
                    binding.btnGoback.text = displayArgs.dataDisplay.backBtnText
                }
            }
            DisplayType.SELECTED -> {
                createIcon(DisplayType.SUCCESS)
                // This runs after personalizacao in initializeView, so the transparent background
                // replaces any background color applied there.
                binding.clLayout.setBackgroundColor(color(android.R.color.transparent))
            }
            DisplayType.REMOVE -> {
                // Inside a ValueFragment, REMOVE also marks the value screen as not cancelable.
                if (checkForValueFragment(this)) {
                    valueVM.cancelable(false)
                }
                binding.displayIcon.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_remove_card)
                }
            }
            DisplayType.FAIL -> {
                binding.displayIcon.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_error)
                }
                binding.btnRemakeOperation.visibility = View.VISIBLE
            }
            // A repeat of 0 leaves the animation view's current repeatCount unchanged.
            DisplayType.PROCESSING -> createAnimationJson(animationPath = "loading.json", repeat = 0)
            DisplayType.INSERT -> createAnimationIcon(DisplayType.INSERT)
            // In integration mode the pgLinear branch becomes null, so progress2 is shown instead.
            DisplayType.PROCESSING_HORIZONTAL, DisplayType.PRINTING -> {
                ((if (pgwebViewModel.isIntegration()) null else binding.pgLinear)
                    ?: binding.progress2).visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

    private fun createIcon(type: DisplayType) {
        with(binding.displayIcon) {
            when (type) {
                DisplayType.SUCCESS -> {
                    setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_feedback_success,
                            null
                        )
                    )
                }
                else -> Unit
            }
        }
        binding.displayIcon.visibility = View.VISIBLE
    }

    private fun createAnimationIcon(type: DisplayType) {
        with(binding.displayIcon) {
            when (type) {
                // The animated drawable is set as the background and started only if it implements
                // Animatable; otherwise it stays static.
                DisplayType.INSERT -> setBackgroundResource(R.drawable.anim_insert_card)
                else -> Unit
            }
            (background as? Animatable)?.start()
        }
        binding.displayIcon.visibility = View.VISIBLE
    }

    private fun createAnimationJson(animationPath: String, repeat: Int) {
        with(binding.displayAnimation) {
            setAnimation(animationPath)
            if (repeat != 0) repeatCount = repeat
        }
        binding.displayAnimation.visibility = View.VISIBLE
    }
}
