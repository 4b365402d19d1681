/*
 * Lets the user choose between the emulator and a network pinpad, enter a host and port, and save
 * them. onViewCreated fills the fields from the injected ConfigSerial and wires up the chip group
 * and the save button. save checks the input, writes a TCP setting back to ConfigSerial, and then
 * asks pgwebViewModel to pair with the pinpad and test it. The save button shows progress from the
 * click until the test completes or fails, or until the input is rejected.
 */
package br.com.lanranex.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentPinpadSimulatorPairingBinding
import br.com.lanranex.extensions.toast
import br.com.velmeno.payment.model.Machine
import br.com.talrezo.posplug.serial.ConfigSerial
import br.com.talrezo.posplug.serial.SerialTypes

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.delay

@AndroidEntryPoint
class PinpadSimulatorPairingFragment : Hilt_PinpadSimulatorPairingFragment() {
  private lateinit var binder: FragmentPinpadSimulatorPairingBinding

  @Inject
  lateinit var config: ConfigSerial

  /**
   * This is read fresh on every access, comparing the stored address with the emulator_ip string
   * resource.
   */
  private val wasEmulator get() = config.pinPadIpAddress == getString(R.string.emulator_ip)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binder = FragmentPinpadSimulatorPairingBinding.inflate(inflater, container, false)
    return binder.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binder) {
      cgDevice.setOnCheckedChangeListener { _, checkedId ->
        if (checkedId == chipEmulator.id)
          tilIp.isEnabled = false
        else
          tilIp.isEnabled = true
      }

      lifecycleScope.launchWhenStarted {
        // Only a non-emulator address is copied into the IP field, while the port is always shown.
        if (!wasEmulator)
          edtIp.setText(config.pinPadIpAddress)
        edtPort.setText(config.pinPadPort)
      }

      btnSave.setOnClickListener {
        btnSave.showProgress()
        save()
      }

      // This runs after the listener is attached, so the listener also disables the IP field when
      // the stored address is the emulator one.
      if (wasEmulator)
        binder.cgDevice.check(binder.chipEmulator.id)
    }
  }

  private fun save() {
    with(binder) {
      // An IP is required only when the emulator chip is not checked.
      if (cgDevice.checkedChipId != chipEmulator.id && edtIp.text.isNullOrEmpty()) {
        toast("Forneça um IP!")
        btnSave.hideProgress()
        return
      }
      if (edtPort.text.isNullOrEmpty()) {
        toast("Forneça uma porta!")
        btnSave.hideProgress()
        return
      }

      val host =
          if (cgDevice.checkedChipId == chipEmulator.id)
            getString(R.string.emulator_ip)
          else
            edtIp.text.toString()
      val port = edtPort.text.toString()
      config.configurePin(SerialTypes.TCP, host,
          port)
      pgwebViewModel.pinpadPairing(
        Machine("4",
            ipAddress = host, tcpPort = port, remoteControlPort = "8081"))
      // Progress is cleared on both outcomes, and on failure the pairing is replaced with a
      // Machine built from "0" alone.
      pgwebViewModel.pinpadTest(
        onCompletion = {
          btnSave.hideProgress()
        },
        onFailure = {
          btnSave.hideProgress()

          pgwebViewModel.pinpadPairing(Machine("0"))
          delay(125)
        }
      )
    }
  }
}
