/*
 * Shows a payment-value card (amount, installments, title, subtitle and cancel button) above a
 * nested navigation host that displays each transaction stage. In onViewCreated the card is either
 * made full screen, when the shared amount is a hide marker or the transaction is administrative,
 * or given a percentage height. Personalization colors and the toolbar icon are applied next.
 * Observers are then wired from the activity-scoped ValueViewModel and
 * InnerFragmentNavigationController to the views. Each emitted stage is posted to the title view's
 * queue and mapped to a direction on the inner graph. Every inner destination change collapses the
 * card again unless the amount is in collapseArray. activeFragment is called when the view is
 * created, and deactivateFragment when it is destroyed, before super runs.
 */
package br.com.lanranex.ui.fragment

import android.animation.LayoutTransition
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.forEach
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import br.com.lanranex.InnerNavGraphDirections
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentValueBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.extensions.ensuresPercentHeight
import br.com.lanranex.extensions.asColor
import br.com.lanranex.extensions.getCurrentDestinationId
import br.com.lanranex.extensions.observe
import br.com.lanranex.extensions.requireMenuActivity
import br.com.lanranex.extensions.setOnSingleClickListener
import br.com.lanranex.model.innerFragments.ValuePersArgs
import br.com.lanranex.model.innerFragments.definedArgs
import br.com.lanranex.ui.fragment.inner.InnerFragmentMenuArgs
import br.com.lanranex.ui.fragment.inner.InnerLoadingDisplayArgs
import br.com.lanranex.viewmodel.InnerFragmentNavigationController
import br.com.lanranex.viewmodel.ValueViewModel
import br.com.velmeno.core.extensions.formatValue
import br.com.velmeno.core.model.PGWStage
import br.com.velmeno.payment.model.DisplayType
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.talrezo.interfaceautomacao.Personalizacao
import com.google.android.material.shape.CornerFamily
import kotlin.math.roundToInt

class ValueFragment : BaseFragment(R.layout.fragment_value) {

    internal val binding by viewBinding(FragmentValueBinding::bind)

    /**
     * activityViewModels returns the instance owned by the host activity, so title, amount and
     * capture state are shared with other fragments of that activity.
     */
    private val valueViewModel: ValueViewModel by activityViewModels()

    // ViewModel controller de navegação de uma stage para outra stage
    private val navigationController: InnerFragmentNavigationController by activityViewModels()
    /**
     * The resource is read through TypedValue so its float payload can be taken from an
     * integer-typed entry. It is computed once on first use, which needs attached resources.
     */
    private val cardPercentage by lazy {

        val value = TypedValue()
        resources.getValue(R.integer.constraintHeight_percent, value, true)
        value.float.toDouble()
    }

    /**
     * Set to true only when the personalization supplies a toolbar icon; collapse combines it with
     * isIntegration to decide whether ivLogo is shown.
     */
    private var showIcon = false
    /**
     * The listener switches off the APPEARING animation of containerConstraint while a tooltip is
     * being shown and turns it back on afterwards. The transition is captured on first access to
     * the manager, so binding must already exist then.
     */
    private val captureToolTipManager by lazy {
        CaptureToolTipManager().apply {
            setCaptureToolTipListener(object : CaptureToolTipListener {
                val transition: LayoutTransition =
                    binding.containerConstraint.layoutTransition

                override fun preShowing() {
                    transition.disableTransitionType(LayoutTransition.APPEARING)
                }

                override fun postShowing() {
                    transition.enableTransitionType(LayoutTransition.APPEARING)
                }
            })
        }
    }

    /**
     * Set during SALEVOID when a TOTAMNT capture is routed. The next stage emission then swaps
     * tvMsgTotal to the cancel title and clears the flag.
     */
    internal var changeMsgTotal = false

    // NavController que fica dentro do ValueFragment responsável por navegar entre as Stages
    internal val innerController by lazy {
        // Resolved lazily from the NavHostFragment inside containerView. setGraph therefore runs
        // once per fragment instance, starting the inner graph on the loading display with false
        // as its argument.
        val navHost =
            childFragmentManager.findFragmentById(binding.containerView.id) as NavHostFragment
        navHost.navController.apply {

            // Carrega o grafo interno com os argumentos da tela de loading
            setGraph(
                R.navigation.inner_nav_graph,
                InnerLoadingDisplayArgs(false).toBundle()
            )
        }
    }

    private val persArgs: ValuePersArgs by definedArgs()

    // Valores de amount para os quais a tela fica em tela cheia
    private val collapseArray = arrayOf(
        "", "0",
        "HideValueFieldsRelatives"
    )

    /**
     * Order matters here: the layout mode is chosen and personalization applied before the
     * observers attach, and innerController is first touched inside binding.run, which loads the
     * inner graph.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // chama o active do viewModel para sabermos que o valueFragment esta ativo
        navigationController.activeFragment()

        // The keyboard binding is nullable because the view is absent in some layout variants, so
        // the safe calls skip it there.
        binding.teclado?.keyboardLayout1?.visibility = View.GONE

        // captura qual a operação é pra determinar o tamanho do card
        val fullscreenLocking = { // locka a tela
            valueViewModel.updateTitle("HideIntrinsicsTitle")
            fullscreen()
            requireMenuActivity().lockDrawer()
        }

        // Cleared on every view creation so a flag left from an earlier view does not relabel
        // tvMsgTotal.
        changeMsgTotal = false

        // Full screen is used when the amount is "", "0" or the hide marker, or when the
        // transaction is administrative. For example, amount "1500" on a non-admin sale sizes the
        // card to cardPercentage instead.
        if (collapseArray.contains(pgwebViewModel.amount))
            fullscreenLocking()
        else if (pgwebViewModel.isAdmTransaction)
            fullscreenLocking()
        else binding.contentCardView.ensuresPercentHeight(cardPercentage)

        // If no personalization is available yet, this registers an observer and applies it once
        // it arrives.
        loadPersonalization()

        // Eleva o layout quando o destino atual é o valueFragment fora da integração
        if (getCurrentDestinationId() == R.id.valueFragment && !pgwebViewModel.isIntegration)
            // The very large elevation makes the root draw above sibling views, but only when this
            // fragment is the current destination and the flow is not an integration.
            ViewCompat.setElevation(binding.root, 1_000_000_000f)

        // Clearing the QR flag leaves tvFormPayment to observablePaymentMethod.
        valueViewModel.updateTitleQRCode(false)

        // Mostra ou remove o tooltip da captura atual
        setupCurrentCaptureObserver()


        binding.run {

            // Aplica a duração das transições de layout
            validateIntrinsicsTransitionDuration()

            // An empty amount is stored as the hide marker, so the amount observer below hides the
            // value fields. A null amount fails at !!.
            pgwebViewModel.observableAmount.observe(viewLifecycleOwner) { amount ->
                valueViewModel.amount = amount!!.takeIf { it.isNotEmpty() } ?: "HideValueFieldsRelatives"
            }

            valueViewModel.cancelable.observe(viewLifecycleOwner) {
                btnCancel.visibility = if (it) View.VISIBLE else View.GONE
            }

            valueViewModel.toolbarState.observe(viewLifecycleOwner) {
                // The info bar is visible only for SHOW; any other state removes it from layout.
                clInfo.visibility = if (it == ValueViewModel.ToolbarState.SHOW) View.VISIBLE else View.GONE
            }

            // Altera o layout conforme a alteração do valor mutável "title"
            valueViewModel.mutableTitle.observe(viewLifecycleOwner) { title ->

                when (title) {
                    "HideIntrinsicsTitle" -> {
                        // This marker only restores visibility; the marker text itself is never
                        // written into tvTitleDefault.
                        binding.tvTitleDefault.visibility = View.VISIBLE
                        binding.divisorLine.visibility = View.VISIBLE

                    }
                    "HideIntrinsicsTitleAndDivisor" -> {
                        binding.tvTitleDefault.visibility = View.GONE
                        binding.divisorLine.visibility = View.GONE
                    }
                    else -> {
                        binding.tvTitleDefault.visibility = View.VISIBLE
                        binding.tvTitleDefault.text = title
                        binding.divisorLine.visibility = View.VISIBLE

                    }
                }
            }


            valueViewModel.subtitle.observe(viewLifecycleOwner) {
                // Null and empty subtitles both collapse the view to GONE rather than leaving a
                // blank line.
                binding.tvSubtitleDefault.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvSubtitleDefault.text = it

            }

            // These views are shown or hidden together, so the amount, installment, total label,
            // currency and payment form always share one visibility.
            val arrayOfViewsToHide = arrayOf(
                binding.tvAmount,
                binding.tvInstallment,
                binding.tvMsgTotal,
                binding.tvAmountCurrencyLabel,
                binding.tvFormPayment
            )


            // Altera o valor do componente que apresenta o valor mutável "amount"
            valueViewModel.observableAmount.observe(viewLifecycleOwner) {
                // The marker, "0" and null hide the whole group. Any other amount shows it, writes
                // the formatted value and restores the landscape card constraints.
                if (it == "HideValueFieldsRelatives" || it == "0" || it == null)
                    arrayOfViewsToHide.forEach { v -> v.visibility = View.GONE }
                else {
                    arrayOfViewsToHide.forEach { v -> v.visibility = View.VISIBLE }
                    binding.tvAmount.text = it.formatValue()
                    updateCardViewConstraints(false)
                }
            }

            // Altera o texto para o QR Code
            valueViewModel.titleQRCode.observe(viewLifecycleOwner) {
                binding.run {

                    // Only true changes anything; false leaves the payment-method text set by the
                    // observer below.
                    if (it) {
                        tvFormPayment.setText(R.string.qr_code)
                        tvFormPayment.visibility = View.VISIBLE
                    }
                }
            }

            valueViewModel.observablePaymentMethod.observe(viewLifecycleOwner) {
                binding.tvFormPayment.text = it
                // Writing the payment method also decides visibility, so an empty method hides the
                // label even after the QR flag showed it.
                binding.tvFormPayment.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            // Navega pra cada nova Stage conforme o stage atual do navigationController

            // stage é o estágio atual da transação
            navigationController.invoke().observe(viewLifecycleOwner) { stage ->


                // Posta a navegação na fila da view pra manter a sequência dos direcionamentos
                binding.tvTitleDefault.post {

                    // This consumes the flag set by a TOTAMNT capture on the previous stage, so
                    // the label changes as the next screen is shown.
                    if (changeMsgTotal)
                        pgwebViewModel.currentOperation?.run {
                            if (this == PWOPER.SALEVOID.byte) {
                                binding.tvMsgTotal.text = getText(R.string.total_cancel_title)
                                changeMsgTotal = false
                            }

                        }

                    // Called before every inner navigation; its body is empty.
                    disposeKeyboard()

                    // Every PGWStage maps to exactly one direction. Unknown stages fall back to
                    // the loading display, so the inner host never stays without a target.
                    innerController.navigate(
                        when (stage) {
                            is PGWStage.LoadingDisplay -> InnerNavGraphDirections.actionGlobalInnerLoadingDisplay()

                            is PGWStage.Pin -> {

                                // Before the PIN screen the total label reads as a cancel total
                                // for SALEVOID and as a payment total otherwise. The cancel button
                                // is hidden so it cannot interrupt PIN entry.
                                binding.tvMsgTotal.text =
                                    if (pgwebViewModel.currentOperation?.let { operation ->
                                            operation == PWOPER.SALEVOID.byte
                                        } == true)
                                        getText(R.string.total_cancel_title)
                                    else getText(R.string.total_payment_title)

                                binding.btnCancel.visibility = View.GONE
                                InnerNavGraphDirections.actionGlobalInnerPinFragment(
                                    stage.pin,
                                    stage.numberOfDigits,
                                    stage.amount
                                )
                            }

                            is PGWStage.Display -> {
                                // Processing types reuse the loading screen; NONE, SELECTED and
                                // REMOVE open the plain display. Every other type opens the reader
                                // with its last argument set to true.
                                when (stage.display.type) {

                                    DisplayType.PROCESSING_HORIZONTAL,
                                    DisplayType.PROCESSING -> {
                                        InnerNavGraphDirections.actionGlobalInnerLoadingDisplay()
                                    }
                                    DisplayType.NONE,
                                    DisplayType.SELECTED,
                                    DisplayType.REMOVE -> {
                                        InnerNavGraphDirections.actionGlobalDisplayFragment2(
                                            stage.display,
                                            stage.personalizacao
                                        )
                                    }
                                    else -> {
                                        InnerNavGraphDirections.actionGlobalInnerReaderFragment(
                                            stage.display,
                                            stage.amount,
                                            stage.personalizacao,
                                            true
                                        )
                                    }

                                }
                            }

                            is PGWStage.MoreDataCapture -> {

                                stage.run {

                                    // The capture identifier is converted to Short so it can be
                                    // compared with the PWINFO short codes. TRNORIGDATE and the
                                    // default branch open the same capture direction with the same
                                    // arguments.
                                    when (captura.identificador.toShort()) {
                                        PWINFO.TRNORIGDATE.short -> {

                                            InnerNavGraphDirections.actionGlobalInnerCaptureFragment(
                                                captura,
                                                amount,
                                                personalizacao
                                            )
                                        }
                                        else -> {

                                            // estamos em modo cancelamento e recebeu uma capture pra
                                            // pegar o valor total
                                            pgwebViewModel.currentOperation?.run {

                                                // Only a TOTAMNT capture during SALEVOID sets the
                                                // flag. Other captures and other operations leave
                                                // the label as it is.
                                                if (this == PWOPER.SALEVOID.byte)
                                                    if (captura.identificador.toShort() == PWINFO.TOTAMNT.short)
                                                        changeMsgTotal = true
                                            }


                                            InnerNavGraphDirections.actionGlobalInnerCaptureFragment(
                                                captura,
                                                amount,
                                                personalizacao
                                            )
                                        }
                                    }
                                }
                            }

                            is PGWStage.MoreDataMenu -> {

                                stage.run {

                                    // The menu, amount and personalization of the stage are passed
                                    // on unchanged to the inner menu fragment.
                                    InnerNavGraphDirections.actionGlobalInnerFragmentMenu(
                                        menu,
                                        amount,
                                        personalizacao
                                    )
                                }
                            }

                            else -> InnerNavGraphDirections.actionGlobalInnerLoadingDisplay()

                        }
                    )

                }
            }

            // The button disables itself and shows the blocking overlay before cancelling, so the
            // screen cannot be touched while the cancel is in progress.
            btnCancel.setOnSingleClickListener {
                btnCancel.isClickable = false
                binding.blockRecyclerView.visibility = View.VISIBLE
                cancelOperation()
                true
            }

            innerController.addOnDestinationChangedListener { _, _, _ ->
                if (pgwebViewModel.amount !in collapseArray)
                    collapse()

                ensureLayoutTransitionDurationPerScreen()
            }
        }
    }


    /**
     * Converts dp to px using the system display density and truncates the result. For example, 24
     * at density 1.5 gives 36, and at 2.0 gives 48.
     */
    fun Int.getPx() = (this * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Depth-first: children are made opaque before the view itself, so every descendant ends at
     * alpha 1.
     */
    fun View.makeFullyOpaqueRecursive() {

        if (this is ViewGroup)
            forEach { it.makeFullyOpaqueRecursive() }

        alpha = 1f
    }


    override fun onDestroyView() {
        // This pairs with activeFragment() in onViewCreated and runs before super tears down the view.
        navigationController.deactivateFragment()
        super.onDestroyView()
    }

    // Faz o registro pra capturar as personalizações
    internal fun loadPersonalization(ex: Personalizacao? = null) {

        // The personalization source is tried in order: arguments, then the view model, then ex.
        // If all are null, ex!! throws. Any failure inside the block, including that one,
        // registers an observer that retries with each emitted personalization.
        runCatching {

            with(persArgs.personalizacao ?: pgwebViewModel.personalizacao ?: ex!!){

                with(binding) {

                    // Each color is optional; a null getter leaves the layout default for that
                    // view.
                    obtemCorFundoToolbar()?.let { cor -> backgroundColorHelper.setBackgroundColor(cor.asColor) }
                    obtemCorSeparadorMenu()?.let { cor -> divisorLine.setBackgroundColor(cor.asColor) }
                    obtemCorFundoTela()?.let { cor -> contentCardView.setCardBackgroundColor(cor.asColor) }

                    obtemCorTextoToolbar()?.let { cor ->
                        arrayOf(tvAmount, tvInstallment, tvMsgTotal, tvAmountCurrencyLabel, tvFormPayment)
                            .forEach { view -> view.setTextColor(cor.asColor) }
                    }

                    obtemCorFonte()?.let { cor ->
                        with(cor.asColor) {
                            tvTitleDefault.setTextColor(this)
                            btnCancel.setTextColor(this)
                            // The subtitle uses the font color at 60% opacity: 255 × 0.6 = 153
                            // alpha.
                            tvSubtitleDefault.setTextColor(ColorUtils.setAlphaComponent(this, (255*.6).roundToInt()))
                            btnInfo.imageTintList = ColorStateList.valueOf(cor.asColor)
                        }
                    }

                    // showIcon becomes true only here, after the icon path is decoded into ivLogo.
                    obtemIconeToolbar()?.run {
                        showIcon = true
                        ivLogo.setImageBitmap(BitmapFactory.decodeFile(path))
                    }
                }

                // Runs after the colors are set, so the activity updates its toolbar with the
                // applied personalization.
                requireMenuActivity().validateToolbarState()
            }

        }.onFailure {

            pgwebViewModel.mutablePersonalizacao.observe(viewLifecycleOwner) {
                loadPersonalization(ex = it)
            }
        }
    }

    /**
     * Removes the card chrome: no corners, no elevation, a transparent value container and zero
     * start, top and end padding, with the bottom padding kept.
     */
    private fun fullscreen() {

        with(binding) {

            // No menu administrativo navega para o menu recebido nos argumentos
            if (getCurrentDestinationId() == R.id.admFragment) {
                // If the menu arguments cannot be read, the exception is swallowed and the menu
                // stage is not emitted, but the layout changes below still run.
                runCatching {
                    val args: InnerFragmentMenuArgs by navArgs()
                    navigationController.invoke(
                        PGWStage.MoreDataMenu(args.dataMenu, args.amount, args.personalizacao)
                    )
                }
            }
            // This only has an effect in landscape, where it stretches the card to the parent end.
            updateCardViewConstraints(true)

            with(contentCardView) {

                shapeAppearanceModel = shapeAppearanceModel.withCornerSize(0f)
                cardElevation = 0f
            }

            // The spacer is shown only for administrative transactions; collapse hides it again.
            space.visibility = if (pgwebViewModel.isAdmTransaction) View.VISIBLE else View.GONE
            clValueContainer.setBackgroundColor(Color.TRANSPARENT)
            containerConstraint.setPaddingRelative(0, 0, 0, containerConstraint.paddingBottom)

            if (pgwebViewModel.isAdmTransaction) {

                // Administrative flows get the administrative menu title, and the logo is hidden.
                requireMenuActivity().updateTitle(getString(R.string.drawer_menu_administrativo))
                ivLogo.visibility = View.GONE
            }
        }
    }

    /**
     * In landscape, full screen anchors the card end to the parent with no start margin. Otherwise
     * the card ends at guidelineVerticalValue with a 24dp start margin. Portrait is left
     * untouched.
     */
    internal fun updateCardViewConstraints(isFullScreen: Boolean) {

        if(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            with(binding.contentCardView) {

                // The modified params are assigned back so the view requests a new layout.
                this@with.layoutParams =
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        if (isFullScreen) {
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            marginStart = 0
                        } else {
                            endToEnd = R.id.guidelineVerticalValue
                            marginStart = 24.getPx()
                        }
                    }
            }
    }

    /**
     * Restores card mode: rounded top corners at default_spacing, a percentage height and a logo
     * shown only for integrations that have an icon.
     */
    private fun collapse() {

        binding.run {

            ivLogo.visibility = if(pgwebViewModel.isIntegration && showIcon) View.VISIBLE else View.GONE
            clValueContainer.layoutTransition?.run {
                // On GPOS mini the value container's layout transitions are set to 1500 ms.
                if(pgwebViewModel.isGPOSMini)
                    setDuration(1500L)
            }

            requireMenuActivity().validateToolbarState()

            // The amount is copied again from the shared view model so the amount observer
            // re-evaluates the value fields after a stage change.
            valueViewModel.amount = pgwebViewModel.amount
            space.visibility = View.GONE

            contentCardView.run{

                val dimension = resources.getDimension(R.dimen.default_spacing)
                shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, dimension)
                    .setTopRightCorner(CornerFamily.ROUNDED, dimension)
                    .build()

                if(!pgwebViewModel.isIntegration)
                    // The large elevation lifts the card above other content, except in
                    // integration mode.
                    cardElevation = 1_111_110f

                ensuresPercentHeight(cardPercentage)
                requestLayout()
            }

            // This is posted, so it runs after ensureLayoutTransitionDurationPerScreen, which the
            // destination listener calls right after collapse.
            validateIntrinsicsTransitionDuration()
        }
    }

    private fun setupCurrentCaptureObserver() {
        // A null capture removes the tooltip anchored on btnInfo. A capture builds one inside
        // containerConstraint.
        observe(valueViewModel.currentCapture) { capture ->
            when (capture) {
                null -> captureToolTipManager.destroy(binding.btnInfo)

                else -> captureToolTipManager.build(
                    capture,
                    binding.btnInfo,
                    binding.containerConstraint
                )
            }
        }
    }


    /**
     * Configura de forma direta a transition dos layouts mais importantes da tela
     */
    private fun validateIntrinsicsTransitionDuration(){

        binding.run {

            // Posted to the view's queue, so the durations are set after the pending layout work
            // for this frame.
            clValueContainer.post {

                val duration = requireContext().resources.getInteger(R.integer.transition_duration).toLong()

                // Aplica a mesma mudança de duração dos layouts abaixo
                arrayOf(clValueContainer, containerConstraint, clInfo).forEach {
                    // Containers without animateLayoutChanges have no LayoutTransition, so the
                    // safe call skips them.
                    it.layoutTransition?.setDuration(duration)
                }
            }
        }
    }

    /**
     * Limita a duração da transição do clValueContainer à duração padrão
     */
    private fun ensureLayoutTransitionDurationPerScreen(){

        binding.run {

            val duration = requireContext().resources.getInteger(R.integer.transition_duration).toLong()
            clValueContainer.layoutTransition.apply {

                // Only CHANGE_APPEARING is compared, but setDuration applies to all transition
                // types. For example, with a resource of 300 and a current 1500, every type
                // becomes 300; a current 200 is left unchanged.
                if(getDuration(LayoutTransition.CHANGE_APPEARING) > duration)
                    setDuration(duration)
            }
        }
    }

    /**
     * Permite alterar internamente attributos customizados conforme o layout das views deste fragmento
     */
    fun externalComplexLayoutAdjustment(c: (FragmentValueBinding) -> Unit) = c(binding)

    /**
     * With an empty body, the call made before each inner navigation has no effect.
     */
    internal fun disposeKeyboard() {
        // intentionally left blank
    }
}
