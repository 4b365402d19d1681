/*
 * Lets the user install this device as a ControlPay terminal by entering a CPF/CNPJ and PDC, then
 * routes on the outcome. When the view is created it asks pgwebViewModel to wait for more data,
 * reads the device serial in the background, fills the environment dropdown and wires the buttons.
 * A login tap builds a TerminalFisicoInstalaRequest from the digits-only fields, the serial and a
 * key from controlPayViewModel. It then stores the chosen base URL in controlPayUserData and
 * starts the installation. The result comes back through loginInstallationCPResultLiveData:
 * success sets the ControlPay flags and navigates according to args.isLogout, and an error shows
 * its message.
 */
package br.com.lanranex.ui.fragment.loginconfig

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.lanranex.DeviceGlobalSettings
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentLoginBinding
import br.com.lanranex.extensions.addCpfCnpjMask
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.ui.fragment.SplashFragmentDirections
import br.com.velmeno.controlpay.interfaces.ControlPayUserData
import br.com.velmeno.controlpay.model.ControlPayResult
import br.com.velmeno.controlpay.model.request.TerminalFisicoInstalaRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(R.layout.fragment_login) {

    @Inject
    lateinit var controlPayUserData: ControlPayUserData

    private val binding: FragmentLoginBinding by viewBinding(FragmentLoginBinding::bind)

    private val args by navArgs<LoginFragmentArgs>()

    @Volatile
    private lateinit var deviceId : String

    @Inject
    lateinit var deviceGlobalSettings: DeviceGlobalSettings


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pgwebViewModel.waitMoreData()

        initializeView()
    }

    private fun initializeView() {

        // The serial is fetched off the main thread. The login click reads deviceId, so it is
        // ignored until this has finished.
        val appContext = requireContext().applicationContext
        CoroutineScope(Dispatchers.Default).launch {
            deviceId = deviceGlobalSettings.getSerial(appContext)
        }

        // Maps the label shown in the dropdown to its base URL; the click handler looks the URL up
        // by the dropdown's text, so every label must equal a key exactly.
        val environments = hashMapOf(
            "Produção" to "https://api.controlpay.com.br/",
        )

        // HashMap keys have no set order, so with more entries items[0] would not be a fixed
        // choice; with one entry it is "Produção".
        val items = ArrayList(environments.keys.toList())

        binding.environment.apply {
            // The tag follows the selected label, but the click handler reads the text, not this
            // tag.
            setTag(R.id.environment, items[0])
            // Passing false sets the text without filtering, so the full list stays offered in the
            // dropdown.
            setText(items[0], false)
            setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    items
                )
            )
            setOnItemClickListener { _, _, position, _ ->
                setTag(R.id.environment, items[position])
            }
        }

        binding.loginCpfCnpj.addCpfCnpjMask()

        binding.btnLogin.setOnClickListener {
            // Taps made before the serial arrives are dropped without feedback.
            if (!::deviceId.isInitialized) return@setOnClickListener
            binding.btnLogin.showProgress()
            binding.tvError.visibility = View.GONE

            // The regex removes every non-digit, so a masked "12.345.678/0001-90" is sent as
            // "12345678000190".
            val request = TerminalFisicoInstalaRequest(
                cpfCnpj = binding.loginCpfCnpj.text.toString().replace("[^\\d]".toRegex(), ""),
                pdc = binding.pdc.text.toString().replace("[^\\d]".toRegex(), ""),
                maquinaId = deviceId,
                chave = controlPayViewModel.criaChave()
            )

            // The !! throws if the dropdown text is not one of the map's keys.
            val environment = environments[binding.environment.text.toString()]!!

            controlPayUserData.path = environment

            controlPayViewModel.instalacaoTerminalFisicoControlPay(
                instalacaoTerminalFisicoRequest = request,
                path = environment
            )
        }

        binding.btnExit.setOnClickListener {
            pgwebViewModel.callHome()
        }

        controlPayViewModel.loginInstallationCPResultLiveData.observe(viewLifecycleOwner) {
            if(it != null) {
                // resetLoginCP is called before the result is handled; the null check above means
                // only non-null values reach this point.
                controlPayViewModel.resetLoginCP()

                binding.btnLogin.hideProgress()
                binding.tvError.visibility = View.GONE
                when(it) {
                    is ControlPayResult.Success -> {
                        controlPayUserData.isControlPay = true
                        controlPayUserData.isNewInstallation = true
                        // A logout flow returns through callHome; otherwise it navigates with the
                        // SplashFragmentDirections home action.
                        if (args.isLogout) {
                            pgwebViewModel.callHome()
                        } else {
                            findNavController().navigate(SplashFragmentDirections.actionToHome())
                        }

                    }
                    is ControlPayResult.Error -> {
                        binding.tvError.text = it.message
                        binding.tvError.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
