/*
 * Lets the user turn pinpad use on or off and choose a Bluetooth, USB or simulator connection,
 * then pair or test it through pgwebViewModel. The switch listener drives everything: turning it
 * on shows the radio group and preselects the type stored in configSerial, and turning it off
 * sends Machine("0") and clears the selection. Radio changes rewrite button labels and show or
 * hide the pairing and test buttons. Because the initial switch state is assigned last, any
 * restored selection goes through the same listeners as a user tap.
 */
package br.com.lanranex.ui.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import br.com.lanranex.NavGraphDirections
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentPinpadBinding
import br.com.lanranex.extensions.executeOnUI
import br.com.lanranex.extensions.checkedId
import br.com.lanranex.extensions.binding.viewBinding
import br.com.velmeno.core.extensions.notNull
import br.com.velmeno.payment.model.Machine
import br.com.talrezo.posplug.serial.ConfigSerial
import br.com.talrezo.posplug.serial.SerialTypes
import com.google.android.material.radiobutton.MaterialRadioButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PinpadFragment : Hilt_PinpadFragment(R.layout.fragment_pinpad) {
	@Inject
	lateinit var configSerial: ConfigSerial
	private val binding: FragmentPinpadBinding by viewBinding(FragmentPinpadBinding::bind)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initializeView()
	}


	private fun initializeView(): Unit = with(binding) {
		pgwebViewModel.waitMoreData()
		types.switchPinpad.setOnCheckedChangeListener { _, isChecked ->
			if (isChecked) {
				showPairedPinPad()
				// When the switch is off, toggleUsePinPad sets the radio group and action buttons
				// to INVISIBLE, so they keep their layout space.
				types.switchPinpad.isEnabled = true
			} else {
				pgwebViewModel.pinpadPairing(Machine("0"))
				clearRadioCheck()
				toggleUsePinPad()
			}
			togglePinPadTypeSelected()
		}

		// Radio labels may hold a second line with the paired device; removeSpans strips it from
		// the buttons not selected, so only the checked one shows details.
		types.radioGroupPinpad.setOnCheckedChangeListener { group, id ->
			group.findViewById<RadioButton>(id)?.let {
				if (it.isChecked) {
					when (it) {
						types.radioBluetooth -> {
							removeSpans(types.radioSimulator, types.radioUsb)
							showPinpadName(types.radioBluetooth)
						}

						types.radioUsb -> {
							removeSpans(types.radioSimulator, types.radioBluetooth)
							pgwebViewModel.pinpadPairing(Machine("2"))
						}

						types.radioSimulator -> {
							removeSpans(types.radioBluetooth, types.radioUsb)
							showPinpadName(types.radioSimulator, true)
						}
					}
					togglePinPadTypeSelected()
				} else if (it == types.radioBluetooth) {
					removeSpans(types.radioBluetooth)
				}
			}

			// This is reassigned on every selection change and reads the checked id at click time,
			// so it always navigates for the current choice; USB has no pairing screen.
			actions.btnPinpadPairing.setOnClickListener {
				when (types.radioGroupPinpad.checkedId) {
					types.radioBluetooth.id -> navController.navigate(NavGraphDirections.actionPairing())

					types.radioSimulator.id -> {
						navController.navigate(NavGraphDirections.actionGlobalPpsimulator())
					}
				}
			}
		}

		actions.btnPinpadTest.setOnClickListener {
			actions.btnPinpadTest.showProgress()
			// Both callbacks only stop the progress indicator, and executeOnUI moves that back to
			// the UI thread.
			pgwebViewModel.pinpadTest({
				executeOnUI {
					actions.btnPinpadTest.hideProgress()
				}
			}, {
				executeOnUI {
					actions.btnPinpadTest.hideProgress()
				}
			})
		}

		// Android fires the switch listener only when its state changes: with a stored pinType it
		// runs and shows the saved choice, and with none the default off state stays without a
		// callback.
		types.switchPinpad.isChecked = configSerial.pinType != null
	}

	private fun clearRadioCheck(): Unit = binding.types.radioGroupPinpad.children
		.mapNotNull { it as? MaterialRadioButton }
		.toList()
		.forEach { it.isChecked = false }

	/**
	 * Keeps only the first line of each label, so "Title\ndetail" becomes "Title". This undoes the
	 * two-line text built by showPinpadName.
	 */
	private fun removeSpans(vararg views: TextView) {
		views.forEach { textView ->
			textView.text = textView.text.toString().split("\n").firstOrNull() ?: textView.text.toString()
		}
	}

	private fun showPinpadName(textView: TextView, isTCP: Boolean = false) {
		removeSpans(textView)
		// TCP needs both address and port, shown as "address:port"; otherwise the stored pinName
		// is shown. When neither applies, the label stays as a single plain title.
		if ((isTCP && notNull(configSerial.pinPadIpAddress, configSerial.pinPadPort) == true) ||
			(configSerial.pinName != null)
		) {
			val first = textView.text.toString()
			val second = if (isTCP) String.format("%s:%s", configSerial.pinPadIpAddress, configSerial.pinPadPort)
			else configSerial.pinName
			val titleSize = resources.getDimensionPixelSize(R.dimen.dimen_text_medium)
			val detailSize = resources.getDimensionPixelSize(R.dimen.dimen_text_extra_small)
			val titleSpan = SpannableString(first).apply {
				setSpan(AbsoluteSizeSpan(titleSize), 0, first.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
			}
			val detailSpan = SpannableString(second).apply {
				setSpan(AbsoluteSizeSpan(detailSize), 0, second.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
			}
			// The title and detail get different absolute sizes and are joined by a newline, the
			// separator removeSpans later splits on.
			textView.text = TextUtils.concat(titleSpan, "\n", detailSpan)
		}
	}

	private fun showPairedPinPad() {
		val types = binding.types
		toggleUsePinPad()
		// Each radio is shown only when the device reports that hardware feature, and the
		// simulator is always hidden here.
		types.radioBluetooth.visibility = if (requireContext().packageManager.hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH
			)
		) View.VISIBLE else View.GONE
		types.radioUsb.visibility = if (requireContext().packageManager.hasSystemFeature(
				"android.hardware.usb.host"
			)
		) View.VISIBLE else View.GONE
		types.radioSimulator.visibility = View.GONE

		// A stored TCP type selects the simulator radio; with no stored type NO_ID clears the
		// group.
		types.radioGroupPinpad.check(
			when (configSerial.pinType) {
				SerialTypes.USB -> types.radioUsb.id
				SerialTypes.TCP -> types.radioSimulator.id
				SerialTypes.BLUETOOTH -> types.radioBluetooth.id
				else -> View.NO_ID
			}
		)
	}

	private fun toggleUsePinPad() {
		val isChecked = binding.types.switchPinpad.isChecked
		binding.types.radioGroupPinpad.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
		binding.actions.root.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
	}

	private fun togglePinPadTypeSelected() = with(binding) {
		// Pairing is offered only for Bluetooth or the simulator, and testing needs any type
		// selected.
		actions.btnPinpadPairing.visibility = if (types.radioBluetooth.isChecked || types.radioSimulator.isChecked) {
			View.VISIBLE
		} else View.GONE
		actions.btnPinpadTest.visibility = if (types.radioGroupPinpad.checkedId == View.NO_ID) {
			View.GONE
		} else View.VISIBLE
	}
}
