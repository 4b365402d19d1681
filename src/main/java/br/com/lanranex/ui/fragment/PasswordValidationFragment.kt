/*
 * Asks for a password in a sheet dialog and, when it matches, opens the destination given in the
 * nav args: the pinpad screen, system settings, the apps list, or a result sent to the
 * activity-scoped AboutViewModel for auto transaction. initializeView wires everything: a key
 * listener that clears the grey placeholder and caps input at six characters, a Done action that
 * runs checkPassword and routes, and a 30-second auto-dismiss. checkPassword picks the user level
 * from the destination, and validaSenha returning 0 counts as a match. showErrorMsg and
 * cancelToast share currentToast and currentErrorMsg.
 */
package br.com.lanranex.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import android.widget.Toast.makeText
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import br.com.lanranex.NavGraphDirections
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentPasswordValidationBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.viewmodel.AboutViewModel
import br.com.velmeno.core.model.PasswordValidationDestination
import br.com.velmeno.core.model.PasswordValidationDestination.APPS_LIST
import br.com.velmeno.core.model.PasswordValidationDestination.AUTO_TRANSACTION
import br.com.velmeno.core.model.PasswordValidationDestination.CONFIGURATION
import br.com.velmeno.core.model.PasswordValidationDestination.PINPAD
import br.com.velmeno.payment.domain.PasswordCheck
import br.com.velmeno.payment.domain.SHA256
import br.com.velmeno.payment.enums.PasswordCheckType
import br.com.velmeno.payment.pwdata.PWINFO
import dagger.hilt.android.AndroidEntryPoint
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PasswordValidationFragment : Hilt_PasswordValidationFragment() {

    private val binding by viewBinding(FragmentPasswordValidationBinding::bind)

    private val args by navArgs<PasswordValidationFragmentArgs>()
    private val aboutViewModel: AboutViewModel by activityViewModels()

    /**
     * The last toast shown by showErrorMsg, and its text. Together they let a repeat of the same
     * message replace the visible toast instead of queueing behind it.
     */
    private var currentToast: Toast? = null
    private var currentErrorMsg: String? = null
    /**
     * Resolved lazily from the activity's fragment manager on the first navigation. The cast
     * throws if R.id.nav_host_fragment is not a NavHostFragment.
     */
    private val navHostFragment by lazy {
        requireActivity().supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }
    private val navController by lazy {
        navHostFragment.navController
    }


    @Inject
    lateinit var passwordCheck: PasswordCheck

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ratio and disableEnsuresPercentHeight belong to the base sheet and are set here in
        // onCreate, before any view is created.
        ratio =
            ResourcesCompat.getFloat(resources,
            R.dimen.bottom_sheet_half_expanded_ratio)
        disableEnsuresPercentHeight()

    }

    /**
     * Hands the base class the inflate reference it uses to build this layout.
     */
    override fun onCreateView(savedInstanceState: Bundle?): (LayoutInflater) -> ViewBinding = FragmentPasswordValidationBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    private fun initializeView(){
        // Only PINPAD changes the header text; every other destination keeps the layout's default.
        if (args.passwordDestination == PINPAD){
            binding.actionPasswordSettings.tvSettings.setText(R.string.password_pinpad)
        }
        binding.actionPasswordSettings.edtPassword.requestFocus()
        // Focusing the field and requesting a visible soft input state opens the keyboard with the
        // cursor already in the password field.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // A captured local that setPlaceHolder seeds to true after greying the text. The first key
        // event of any kind wipes the field and turns it black, and the flag then stays false for
        // the life of this view.
        var showPlaceholder = setPlaceHolder()

        binding.actionPasswordSettings.edtPassword.setOnKeyListener(View.OnKeyListener { _, _, event ->
            if (showPlaceholder) {
                binding.actionPasswordSettings.edtPassword.setText("")
                binding.actionPasswordSettings.edtPassword.setTextColor(resources.getColor(R.color.black))
                showPlaceholder = false
            }
            // Once the field holds 6 characters, each key-down other than delete is consumed and shows
            // the max-size message, so input stays capped at six. Key-up events pass through.
            if (binding.actionPasswordSettings.edtPassword.length() >= 6 && event.action == KeyEvent.ACTION_DOWN && event.keyCode != KeyEvent.KEYCODE_DEL) {
                val msg: String = getString(R.string.maxsize)
                showErrorMsg(msg)
                return@OnKeyListener true
            }
            false
        })

        // Only IME_ACTION_DONE is handled. A match returns false; a failed Done and every other
        // action return true and are consumed.
        binding.actionPasswordSettings.edtPassword.setOnEditorActionListener(OnEditorActionListener() { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (checkPassword()) {
                    when(args.passwordDestination){
                        PINPAD -> {
                            navigateToFragment(NavGraphDirections.actionPinpad())
                            dismiss()
                        }
                        CONFIGURATION -> {
                            startActivity(Intent(Settings.ACTION_SETTINGS))
                            dismiss()
                        }
                        APPS_LIST -> {
                            navigateToFragment(NavGraphDirections.actionApp())
                        }
                        AUTO_TRANSACTION -> {
                            dismiss()
                            // The true value goes to the activity-scoped AboutViewModel, so
                            // observers outside this dialog see the result after it closes.
                            aboutViewModel.setPasswordValidated(true)
                        }

                    }
                    return@OnEditorActionListener false
                } else {
                    // On a wrong password, only AUTO_TRANSACTION reports false to the view model.
                    // Every destination shows the toast and clears the field.
                    when(args.passwordDestination) {

                        PasswordValidationDestination.AUTO_TRANSACTION -> {
                            aboutViewModel.setPasswordValidated(false)
                        }
                        else -> Unit
                    }
                    Toast.makeText(context, "Senha inválida", LENGTH_SHORT).show()
                    binding.actionPasswordSettings.edtPassword.setText("")
                }
            }
            true
        })

        // Closes the dialog automatically after 30 seconds
        lifecycleScope.launch{
            delay(30000L)
            dismiss()
        }
    }

    /**
     * Greys the text and returns true so the caller can seed its placeholder flag in one step.
     */
    private fun setPlaceHolder(): Boolean {
        binding.actionPasswordSettings.edtPassword.setTextColor(resources.getColor(R.color.gray_medium_dark))
        return true
    }


    /**
     * PINPAD checks against AUTHMNGTUSER, and the other three destinations check against
     * AUTHTECHUSER. The when is used as an expression over all four values, so a new destination
     * will not compile until it is added here. A return code of 0 gives true; any other code gives
     * false.
     */
    private fun checkPassword(): Boolean {
        val password = binding.actionPasswordSettings.edtPassword.text.toString()
        val retPwd = when (args.passwordDestination) {
            PINPAD -> {
                    SHA256().validaSenha(PWINFO.AUTHMNGTUSER.short.toInt(), password)
            }
            CONFIGURATION -> {
                SHA256().validaSenha(PWINFO.AUTHTECHUSER.short.toInt(), password)
            }
            APPS_LIST -> {
                SHA256().validaSenha(PWINFO.AUTHTECHUSER.short.toInt(), password)
            }
            AUTO_TRANSACTION -> {
                SHA256().validaSenha(PWINFO.AUTHTECHUSER.short.toInt(), password)

            }
        }
        return retPwd == 0
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    private fun checkPasswordAgainstDayAndMonth(password: String): Boolean {
        val correctDayPassword = password == passwordCheck.cryptoValues(PasswordCheckType.DAY)
        val correctMonthPassword = password == passwordCheck.cryptoValues(PasswordCheckType.MONTH)
        return correctDayPassword || correctMonthPassword
    }

    /**
     * If the same text is already showing, the old toast is cancelled first, so repeated key
     * presses at the six-character cap replace one toast. A different message is shown without
     * cancelling the old one. cancelToast clears currentErrorMsg, which is set again right after.
     */
    private fun showErrorMsg(msg: String) {
        if (msg == currentErrorMsg) {
            cancelToast()
        }
        currentToast = makeText(context, msg, LENGTH_SHORT)
        currentToast!!.show()
        currentErrorMsg = msg
    }

    private fun cancelToast() {
        if (currentToast != null) {
            currentToast!!.cancel()
            currentToast = null
            currentErrorMsg = null
        }
    }

    /**
     * All navigation goes through the activity's nav host controller rather than one looked up
     * from this dialog.
     */
    private fun navigateToFragment(direction: NavDirections){
        navController.navigate(direction)
    }
}
