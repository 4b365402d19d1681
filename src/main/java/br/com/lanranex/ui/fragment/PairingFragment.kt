/*
 * Shows a bottom sheet of bonded Bluetooth devices after the start button is pressed and the
 * permission delegate reports a grant. A tap on a row saves that device as the serial pinpad, then
 * passes it to the view model for pairing and a test. The sheet's visibility serves as the shared
 * flag: the permission observer fills the list only while the sheet is open, so a grant that
 * arrives before the button press lists nothing.
 */
package br.com.lanranex.ui.fragment

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentPairingBinding
import br.com.lanranex.di.delegates.permissionsDelegate
import br.com.lanranex.extensions.binding.viewBinding
import br.com.velmeno.payment.model.Machine
import br.com.talrezo.posplug.serial.ConfigSerial
import br.com.talrezo.posplug.serial.SerialTypes

/**
 * Pairs the terminal with a Bluetooth pinpad chosen among the bonded devices, once the
 * permissions are granted.
 */
class PairingFragment : BaseFragment(R.layout.fragment_pairing) {

    private val binding: FragmentPairingBinding by viewBinding(FragmentPairingBinding::bind)
    private val permissions by permissionsDelegate()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet starts hidden, which keeps the permission observer below from listing devices
        // before the user presses start.
        binding.bottomSheet.root.isVisible = false
        binding.buttonStart.setOnClickListener {
            binding.bottomSheet.root.isVisible = true
            permissions.validatePermissions()
            permissions.checkPermissionsManualmente()
        }
        // Retry reads the bonded set again without running the permission check again.
        binding.bottomSheet.listEmpty.buttonTryAgain.setOnClickListener { showBondedDevices() }
        permissions.permissionsConceded.observe(viewLifecycleOwner) { granted ->
            if (granted && binding.bottomSheet.root.isVisible) showBondedDevices()
        }
    }

    @SuppressLint("MissingPermission")
    private fun showBondedDevices() = with(binding.bottomSheet) {
        // If the manager is null, there is no adapter, or the call throws, the result is an empty
        // list, so the empty state shows instead of a crash.
        val devices = runCatching {
            requireContext().getSystemService(BluetoothManager::class.java)?.adapter?.bondedDevices?.toList()
        }.getOrNull().orEmpty()
        progress.isVisible = false
        listEmpty.root.isVisible = devices.isEmpty()
        list.isVisible = devices.isNotEmpty()
        // Rows show the name, or the address when the name is null, and keep the order of devices
        // so the clicked position maps back to the same device.
        list.adapter = ArrayAdapter(requireContext(), R.layout.view_row_device_bluetooth, devices.map { it.name ?: it.address })
        list.setOnItemClickListener { _, _, position, _ -> pair(devices[position]) }
    }

    @SuppressLint("MissingPermission")
    private fun pair(device: BluetoothDevice) {
        val name = device.name ?: device.address
        // The serial config gets the same name-or-address fallback that the list row used.
        ConfigSerial(requireContext()).configurePin(SerialTypes.BLUETOOTH, device.address, name)
        pgwebViewModel.pinpadPairing(Machine("1", name = name, address = device.address))
        // The result comes on the pinpad bottom sheet; a failed test undoes the pairing.
        pgwebViewModel.pinpadTest(
            onCompletion = {},
            onFailure = { pgwebViewModel.pinpadPairing(Machine("0")) }
        )
    }
}
