/*
 * Shows a finished transaction's receipt as an image, starts printing it once, and reports printer
 * progress in a status card. The navigation arguments carry the receipts. validateType decides
 * between a sale receipt and an administrative one. Text lines are folded into one string,
 * rendered to a bitmap and displayed, and the customer and merchant copies are kept for sharing.
 * The printer status LiveData is observed after a delay, and each status is mapped through
 * getPrinterState to an icon, a message and colors, with a retry action on failure. The
 * waitPrinterSuccess flag ties a user print request to going home on success, and the screen is
 * kept on until onDestroy.
 */
package br.com.lanranex.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentReceiptBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.extensions.color
import br.com.lanranex.extensions.requireSupportActionBar
import br.com.lanranex.ui.dialog.CaptureBottomSheetDialog
import br.com.lanranex.ui.dialog.CaptureDialogReceiver
import br.com.velmeno.controlpay.interfaces.ControlPayUserData
import br.com.velmeno.core.extensions.convertBitmap
import br.com.velmeno.core.interfaces.TelaManterLigada
import br.com.velmeno.core.viewmodel.PrinterViewModel
import br.com.velmeno.features.model.PrinterStatus
import br.com.velmeno.payment.extensions.capitalizeFirst
import br.com.velmeno.payment.interfaces.PDC
import br.com.velmeno.payment.model.DisplayType
import br.com.talrezo.printer.PrinterError

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Milliseconds to wait after the fragment is resumed before the printer status observer is
 * registered.
 */
private const val DELAY_STATUS_PRINTER = 1500L
/**
 * Milliseconds passed to the status card's withTimeout before its visibility is toggled in
 * setTransactionStatus.
 */
private const val DELAY_STATUS_TRANSACTION = 3000L

@AndroidEntryPoint
class ReceiptFragment : Hilt_ReceiptFragment(R.layout.fragment_receipt), CaptureDialogReceiver,
    TelaManterLigada {

    private val binding by viewBinding(FragmentReceiptBinding::bind)
    internal val printerViewModel: PrinterViewModel by viewModels()
    private val argsReceipt: ReceiptFragmentArgs by navArgs()
    /**
     * Holds a Bitmap from either the graphic receipt or the rendered text; as a lateinit it is
     * only assigned when getReceiptSale finds a cardholder receipt, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var customerPaymentReceipt: Any
    /**
     * Either a graphic receipt or a plain String built from text lines; sharingSend picks the MIME
     * type from the runtime type.
     */
    private lateinit var merchantPaymentReceipt: Any
    private lateinit var flavorTerminal: String
    /**
     * While true, a Success status sends the user home and clears the flag, and any other status
     * enables the print button only when it is Failed.
     */
    private var waitPrinterSuccess = false

    @Inject
    lateinit var controlPayUserData: ControlPayUserData

    @Inject
    lateinit var pdc: PDC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the up arrow while the receipt is shown; onDestroy turns it back on.
        requireSupportActionBar().setDisplayHomeAsUpEnabled(false)
        // Printing starts once when the fragment is first created, before the receipt image is shown.
        if (savedInstanceState == null) {
            printerViewModel.printReceipt(argsReceipt.receipts)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The lambda always returns true, so every back press is consumed without cancelling the
        // transaction.
        cancelTransactionOnBackPressed({ true })
        initializeView()
    }

    override fun onDestroy() {
        super.onDestroy()
        requireSupportActionBar().setDisplayHomeAsUpEnabled(true)
        // Releases the keep-screen-on request made at the end of initializeView.
        manterLigada(requireActivity(), false)
    }

    private fun initializeView() {
        if (pdc.isAutoatendimento()) {
            controlPayUserData.isControlPay
        }

        flavorTerminal = "geral"
        // Runs before the listeners are bound, so the receipt image and the receipt fields are set
        // first.
        validateType()

        binding.btnFinishTransaction.setOnClickListener {
            // Blocks a second tap from calling callHome again.
            binding.btnFinishTransaction.isClickable = false
            pgwebViewModel.callHome()
        }
        setTransactionStatus()
        setupPrinterStatusObserver()
        bindButtonOtherReport()

        configButtonsCpAutoAtendimento()

        manterLigada(requireActivity(), true)
    }

    private fun configButtonsCpAutoAtendimento() {
        if (pdc.isAutoatendimento()) {
            controlPayUserData.isControlPay
        }
    }

    private fun setTransactionStatus() {
        with(binding.notifyStatus) {
            // messageResult may be null, and the safe call then passes null to setMessage.
            setMessage(argsReceipt.messageResult?.capitalizeFirst())

            if (pgwebViewModel.isGPOSMini()) {
                withTimeout(DELAY_STATUS_TRANSACTION)
                toggleVisibility()
            }
        }
    }

    private fun setupPrinterStatusObserver() {
        // Without a print function nothing is observed, and the timer delay is removed instead.
        if (printerViewModel.hasPrintFunction) {
            // Start observing the printer status shortly after the screen is resumed
            lifecycleScope.launchWhenResumed {
                delay(DELAY_STATUS_PRINTER)
                // Bound to viewLifecycleOwner, so the observer is dropped when the view is
                // destroyed.
                printerViewModel.printerStatus.observe(viewLifecycleOwner) {
                    setPrinterStatus(it)
                }
            }
        } else {
            pgwebViewModel.removeTimerDelay()
        }
    }

    private fun bindButtonOtherReport() {
        // Only report flows show this button, and its label depends on whether printing is
        // available.
        if (argsReceipt.isReport) {
            val text = if (printerViewModel.hasPrintFunction) {
                R.string.print_another_report
            } else {
                R.string.generate_another_report
            }

            binding.btnAnotherReport.setOnClickListener { pgwebViewModel.callPrintReports() }
            binding.btnAnotherReport.setText(text)
            binding.btnAnotherReport.visibility = View.VISIBLE
        }
    }

    private fun setPrinterStatus(printerStatus: PrinterStatus) {
        // Destructuring follows the data class order: icon, message, background color, text color.
        val (icon, message, backgroundColor, textColor) = getPrinterState(printerStatus)

        with(binding.notifyStatus) {
            setIcon(icon)
            setMessage(message)
            setTextColorAnimation(textColor)
            setCardBackgroundColorAnimation(backgroundColor)
        }

        with(binding.notifyStatus) {
            if (printerStatus is PrinterStatus.Failed) {
                showAction(true)
                // Out of paper removes the timer delay, and any other printer error renews the
                // timeout for the RECEIPT display.
                when (printerStatus.printerError) {
                    PrinterError.NO_PAPER -> { pgwebViewModel.removeTimerDelay() }
                    else -> { pgwebViewModel.renewTimeout(DisplayType.RECEIPT) }
                }
                // Retry reprints the receipt carried by the failed status, and a null receipt
                // makes the tap do nothing.
                setOnActionListener {
                    printerStatus.receipt?.let { printerViewModel.print(it) }
                }

            } else {
                showAction(false)
            }
        }

        // Example: after a print request, Started leaves the button disabled, Failed enables it
        // for a retry, and Success calls home and resets the flag.
        if (waitPrinterSuccess && printerStatus is PrinterStatus.Success) {
            pgwebViewModel.callHome()
            waitPrinterSuccess = false
        } else if (waitPrinterSuccess) {
            binding.btnPrintReceipt.isEnabled =
                printerStatus is PrinterStatus.Failed
        }
    }

    /**
     * The when is used as a value without an else, so these branches cover every PrinterStatus
     * type. Started and Success share the info styling and differ only in text, while Failed uses
     * the exception message and falls back to the generic error string when it is null.
     */
    private fun getPrinterState(status: PrinterStatus) =
        when (status) {
            is PrinterStatus.Started,
            is PrinterStatus.Success -> {

                val text =
                    if (status is PrinterStatus.Started)
                        getString(R.string.printer_printing)
                    else
                        getString(R.string.printer_success)

                PrinterState(
                    icon = R.drawable.ic_info,
                    message = text,
                    backgroundColor = color(R.color.printer_status_info),
                    textColor = color(R.color.darkBlue)
                )
            }
            is PrinterStatus.Failed -> {
                PrinterState(
                    icon = R.drawable.ic_warning,
                    message = status.printerExceptions?.message
                        ?: getString(R.string.printer_generic_error),
                    backgroundColor = color(R.color.printer_status_err),
                    textColor = color(R.color.white)
                )
            }
        }

    private fun validateType() {
        // A non-null cardholderReceipt argument means a sale; otherwise the administrative path
        // runs, which can still fall back to the sale path.
        when {
            argsReceipt.cardholderReceipt != null -> {
                getReceiptSale()
                validateFlavor()
            }
            else -> {
                getReceiptAdm()
            }
        }
    }

    private fun validateFlavor() {
        sendingPaymentVoucher()
    }

    private fun getReceiptAdm() {
        when {
            // The full receipt is rendered and shown, but customerPaymentReceipt and
            // merchantPaymentReceipt are not assigned in this branch.
            argsReceipt.receipts.fullReceipt != null -> {
                binding.include.receiptImg.visibility = View.VISIBLE
                binding.include.receiptImg.setImageBitmap(generateBitmapReceipt(generateRawReceipt(argsReceipt.receipts.fullReceipt!!)))
                binding.include.ivLogoReceipt.visibility = View.VISIBLE
            }

            else -> {
                getReceiptSale()
                validateFlavor()
            }
        }
    }

    private fun getReceiptSale() {
        when {
            (argsReceipt.receipts.cardholderGraphicReceipts != null) -> {
                customerPaymentReceipt =
                    argsReceipt.receipts.cardholderGraphicReceipts!!
                binding.include.receiptImg.visibility = View.VISIBLE
                binding.include.receiptImg.setImageBitmap(customerPaymentReceipt as Bitmap)
            }

            (argsReceipt.receipts.cardholderReceipt != null) -> {
                binding.include.receiptImg.visibility = View.VISIBLE
                binding.include.receiptImg.setImageBitmap(
                    generateBitmapReceipt(
                        generateRawReceipt(
                            argsReceipt.receipts.cardholderReceipt!!
                        )
                    )
                )
                // Stores a bitmap rendered from the same text lines as the image shown above.
                customerPaymentReceipt = generateBitmapReceipt(
                    generateRawReceipt(argsReceipt.receipts.cardholderReceipt!!)
                )
                binding.include.ivLogoReceipt.visibility = View.VISIBLE
            }
        }
        when {
            (argsReceipt.receipts.merchantGraphicReceipt != null) -> {
                merchantPaymentReceipt =
                    argsReceipt.receipts.merchantGraphicReceipt!!
            }

            (argsReceipt.receipts.merchantReceipt != null) -> {
                // Kept as a String rather than a bitmap, so sharing sends it as text/plain.
                merchantPaymentReceipt =
                    generateRawReceipt(argsReceipt.receipts.merchantReceipt!!)
            }
        }
    }

    private fun printCustomerPaymentReceipt() {
        binding.btnPrintReceipt.visibility = View.VISIBLE
        binding.btnPrintReceipt.setOnClickListener {
            binding.btnPrintReceipt.isEnabled = false
            waitPrinterSuccess = true
            pgwebViewModel.renewTimeout(DisplayType.RECEIPT)
            lifecycleScope.launch {
                printerViewModel.print(customerPaymentReceipt)
            }
        }
    }

    private fun sendingPaymentVoucher() {
        pgwebViewModel.removeTimerDelay()
        pgwebViewModel.isGPOSMini()
        // Opens a bottom sheet that captures a phone number, and the result comes back through
        // receive.
        binding.btnSendReceipt.setOnClickListener {
            CaptureBottomSheetDialog.show(this, CaptureBottomSheetDialog.phoneNumberCapture())
        }
    }

    private fun sendCustomerReceipt(view: View) {
        sharingSend(customerPaymentReceipt)
    }

    private fun sendMerchantReceipt(view: View) {
        sharingSend(merchantPaymentReceipt)
    }

    private fun sharingSend(receipt: Any) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            // Any other type leaves the intent without an extra or a MIME type.
            when (receipt) {
                is String -> {
                    putExtra(Intent.EXTRA_TEXT, receipt)
                    type = "text/plain"
                }
                is Bitmap -> {
                    // Bitmap is Parcelable, so this uses the Parcelable overload of putExtra.
                    putExtra(Intent.EXTRA_STREAM, receipt)
                    type = "image/jpeg"
                }
            }
        }
        // A null title lets the system chooser use its default title.
        startActivity(Intent.createChooser(intent, null))
    }

    private fun generateBitmapReceipt(receipt: String) = receipt.convertBitmap(context)

    /**
     * Appends a newline after every line, so ["A","B"] becomes "A\nB\n" and an empty list becomes
     * "".
     */
    private fun generateRawReceipt(receipts: List<String>) = receipts
        .fold("") { s, b -> s + b + "\n" }

    private data class PrinterState(
        val icon: Int,
        val message: String,
        val backgroundColor: Int,
        val textColor: Int
    )

    /**
     * Null input is ignored, and a captured number is passed as an argument to the confirm-number
     * screen.
     */
    override fun receive(input: String?) {
        input?.let {
            findNavController().navigate(ReceiptFragmentDirections.actionReceiptFragmentToConfirmNumberFragment(it))
        }
    }
}
