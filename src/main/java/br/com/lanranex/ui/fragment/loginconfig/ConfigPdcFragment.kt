package br.com.lanranex.ui.fragment.loginconfig

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentConfigPdcBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.velmeno.controlpay.interfaces.ControlPayUserData
import br.com.velmeno.payment.model.PGWTransactionModel
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.talrezo.posplug.serial.ConfigSerial
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Installs the PDC: directly in the library, or through ControlPay on a ControlPay terminal. The
 * library's messages and its result come on the display screen.
 */
@AndroidEntryPoint
class ConfigPdcFragment : Hilt_ConfigPdcFragment(R.layout.fragment_config_pdc) {

    @Inject
    lateinit var configSerial: ConfigSerial

    @Inject
    lateinit var controlPayUserData: ControlPayUserData

    private val binding: FragmentConfigPdcBinding by viewBinding(FragmentConfigPdcBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showInstallation(false)
        binding.viewConfigPdc.textInfoPdc.text = configSerial.getPinType()?.name.orEmpty()

        binding.viewConfigPdc.btnStartConfig.setOnClickListener {
            showInstallation(true)
            if (controlPayUserData.isControlPay) controlPayViewModel.instalacaoPdcMuxx(infoAppPG)
            else pgwebViewModel.createNewTransaction(PGWTransactionModel("", PWOPER.INSTALL, infoAppPG!!), requireActivity())
        }
        binding.viewConfigPdc.btnCancelConfig.setOnClickListener { pgwebViewModel.callHome() }
        binding.viewConfigPdcInstalacao.btnResetConfig.setOnClickListener { showInstallation(false) }

        controlPayViewModel.installationPGWebResultLiveData.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            binding.viewConfigPdcInstalacao.pbInstallation.isVisible = false
            binding.viewConfigPdcInstalacao.textConfigMsg.text = result.message
            binding.viewConfigPdcInstalacao.btnResetConfig.isVisible = true
        }
    }

    private fun showInstallation(installing: Boolean) {
        binding.viewConfigPdc.root.isVisible = !installing
        binding.viewConfigPdcInstalacao.root.isVisible = installing
        binding.viewConfigPdcInstalacao.pbInstallation.isVisible = installing
        binding.viewConfigPdcInstalacao.btnResetConfig.isVisible = !installing
    }
}
