/*
 * Shows the portal page in a WebView and leaves for a fallback portal destination when loading
 * goes wrong. On view creation it turns on JavaScript and DOM storage. It then attaches a chrome
 * client for progress, prompts and console logging, and a page client for load completion and
 * errors. Finally it either navigates away at once, when isGPOSMini() is true, or loads the
 * portal_url string. Every error path ends in handleError, which posts a description to the
 * PortalViewModel shared across portal_graph and navigates only while this fragment is still the
 * current destination. After each finished page, checkFirstAccess may show the first-access
 * dialog, at most once per fragment instance.
 */
package br.com.lanranex.ui.fragment.portal

import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentPortalWebviewBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.extensions.getCurrentDestinationId
import br.com.lanranex.extensions.toast
import br.com.lanranex.ui.dialog.PortalWebFirstAccessDialog
import br.com.lanranex.viewmodel.PortalViewModel
import br.com.velmeno.payment.interfaces.PDC

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class FragmentPortalWebView :
    Hilt_FragmentPortalWebView(R.layout.fragment_portal_webview) {

    /**
     * Filled by Hilt when the fragment attaches, so it is set before any WebView callback reads
     * it.
     */
    @Inject
    lateinit var pdc: PDC

    private val binding: FragmentPortalWebviewBinding by viewBinding(
        FragmentPortalWebviewBinding::bind
    )

    private var ignorePDCCheck: Boolean = false

    /**
     * Scoped to portal_graph, so the instance and its webError value outlive this fragment after
     * it navigates to another destination in that graph.
     */
    private val viewModel: PortalViewModel by navGraphViewModels(R.id.portal_graph)


    /**
     * onPageFinished fires for every page and redirect load, so this flag keeps the first-access
     * dialog to one showing per fragment instance.
     */
    private var singleTimeCheck = true

    // Returns true only on the first call.
    private fun getSingleTimeCheck(): Boolean {
        val result = singleTimeCheck
        singleTimeCheck = false
        return result
    }

    /**
     * simpleName can be null for anonymous classes, hence the nullable type; it is the log tag for
     * forwarded console messages.
     */
    private val TAG: String? = this::class.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            with(webview) {
                with(settings) {
                    // Set before loadUrl so the very first page load already runs scripts and can
                    // use DOM storage.
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        // pbLoad follows progress from 0 to 100 here; onPageFinished hides it, and
                        // this code never shows it again.
                        pbLoad.progress = newProgress
                    }

                    override fun onJsPrompt(
                        view: WebView?,
                        url: String?,
                        message: String?,
                        defaultValue: String?,
                        result: JsPromptResult?
                    ): Boolean {
                        // A null prompt text is replaced by a fixed message so the toast always
                        // has text; super returns false, leaving the prompt to the WebView's
                        // default handling.
                        toast(message ?: "JsPrompt Empty Message")
                        return super.onJsPrompt(view, url, message, defaultValue, result)
                    }

                    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                        consoleMessage?.let { message ->
                            message.messageLevel()?.let {
                                when (it) {
                                    ConsoleMessage.MessageLevel.TIP,
                                    ConsoleMessage.MessageLevel.LOG -> Log.i(
                                        TAG,
                                        message.message()
                                    )
                                    ConsoleMessage.MessageLevel.WARNING -> Log.w(
                                        TAG,
                                        message.message()
                                    )
                                    ConsoleMessage.MessageLevel.DEBUG -> Log.d(
                                        TAG,
                                        message.message()
                                    )
                                    // Only ERROR-level console messages leave the page, and
                                    // handleError gets no description, so webError receives null
                                    // for script errors.
                                    ConsoleMessage.MessageLevel.ERROR -> {
                                        Log.e(TAG, message.message())
                                        handleError()
                                    }
                                }
                            }
                        }
                        return super.onConsoleMessage(consoleMessage)
                    }
                }
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // The first-access check runs after every finished load and relies on the
                        // single-time flag to show the dialog only once.
                        pbLoad.visibility = View.GONE
                        checkFirstAccess()
                    }

                    // This overload fires for any failed resource request, subresources included,
                    // and passes no description, so webError receives null.
                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        handleError()
                    }

                    override fun onReceivedHttpError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        errorResponse: WebResourceResponse?
                    ) {
                        // reasonPhrase is the server's HTTP reason text and may be empty or null;
                        // super still runs after handleError.
                        handleError(errorResponse?.reasonPhrase)
                        super.onReceivedHttpError(view, request, errorResponse)
                    }

                    override fun onReceivedSslError(
                        view: WebView?,
                        handler: SslErrorHandler?,
                        error: SslError?
                    ) {
                        // Only the primaryError code is reported, as "SSL: " followed by the
                        // integer; super then applies WebViewClient's default, which cancels the
                        // load.
                        handleError("""SSL: ${error?.primaryError}""")
                        super.onReceivedSslError(view, handler, error)
                    }

                    // Pre-API 23 callback; unlike the newer overload, it forwards the description
                    // text.
                    override fun onReceivedError(
                        view: WebView?,
                        errorCode: Int,
                        description: String?,
                        failingUrl: String?
                    ) {
                        handleError(description)
                    }
                }
                // When isGPOSMini() is true the portal is never loaded, and the fragment goes
                // straight to the same fallback destination used for errors.
                when (pgwebViewModel.isGPOSMini()) {
                    true -> {
                        findNavController().navigate(
                            FragmentPortalWebViewDirections
                                .actionFragmentPortalWebViewToMeetC6PortalFragment()
                        )
                    }
                    else -> loadUrl("${getString(R.string.portal_url)}")
                }
            }
        }
    }

    internal fun checkFirstAccess() {
        // getSingleTimeCheck is evaluated only when one of these conditions holds, so the flag is
        // consumed only when the dialog would actually be shown.
        if (ignorePDCCheck || pdc.isFirstPortalAccess()) {
            if (getSingleTimeCheck()) PortalWebFirstAccessDialog.show(this)
        }
    }

    internal fun handleError(description: String? = null) {
        // WebView callbacks can arrive after the fragment is detached, when findNavController
        // would not work; isAdded skips the error in that case.
        if (isAdded) {
            when (getCurrentDestinationId()) {
                // Several errors can arrive for one load; once the fragment has left, the action
                // no longer exists from the new destination and navigate would throw, so later
                // errors are ignored.
                R.id.fragmentPortalWebView -> {
                    // postValue may be called from any thread and delivers the description,
                    // possibly null, to webError observers on the main thread.
                    viewModel.webError.postValue(description)
                    findNavController().navigate(
                        FragmentPortalWebViewDirections
                            .actionFragmentPortalWebViewToMeetC6PortalFragment()
                    )
                }
                else -> return
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView each time the fragment pauses. onResume resumes it.
        with(binding.webview) { onPause() }
    }

    override fun onResume() {
        super.onResume()
        with(binding.webview) { onResume() }
    }

}
