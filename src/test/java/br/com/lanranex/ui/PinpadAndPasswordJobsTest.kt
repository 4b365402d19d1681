package br.com.lanranex.ui

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import android.text.InputType
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_0
import android.view.KeyEvent.KEYCODE_1
import android.view.KeyEvent.KEYCODE_DEL
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import br.com.lanranex.NavGraphDirections
import br.com.lanranex.R
import br.com.lanranex.di.delegates.PermissionRequestDelegate
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.ui.fragment.PairingFragment
import br.com.lanranex.ui.fragment.PasswordValidationFragment
import br.com.lanranex.ui.fragment.PinpadBottomSheetFragment
import br.com.lanranex.ui.fragment.PinpadFragment
import br.com.lanranex.ui.fragment.PinpadSimulatorPairingFragment
import br.com.talrezo.posplug.serial.BluetoothSerial
import br.com.lanranex.viewmodel.AboutViewModel
import br.com.velmeno.core.model.PasswordValidationDestination
import br.com.velmeno.core.model.PasswordValidationDestination.PINPAD
import br.com.talrezo.posplug.serial.ConfigSerial
import br.com.talrezo.posplug.serial.Serial
import br.com.talrezo.posplug.serial.SerialTypes
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pinpad.simulator.PinpadSimulator

/** J10-J13: the password gate and the pinpad screens, from the drawer's MainActivity down to the pinpad stand-in. */
@RunWith(RobolectricTestRunner::class)
class PinpadAndPasswordJobsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val config = ConfigSerial(context)

    /** The serial module is static: each test starts it afresh, as a new process would, and leaves none behind. */
    @Before
    @After
    fun freshSerialModule() = Serial.clearSerialTipoPinpad()

    /** An installed terminal (PDC set) opens MainActivity on Home. */
    private fun startMain(): MainActivity {
        installPdc(context)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private inline fun <reified T : Fragment> MainActivity.shown(): View {
        idleUntil { host().childFragmentManager.fragments.any { it is T && it.view != null } }
        return host().childFragmentManager.fragments.filterIsInstance<T>().last().requireView()
    }

    private inline fun <reified T : Fragment> MainActivity.open(direction: NavDirections): View {
        host().navController.navigate(direction)
        return shown<T>()
    }

    /** A ProgressButton takes its clicks on the button inside it. */
    private fun View.tap(id: Int) = findViewById<View>(id).findViewById<View>(R.id.button).performClick()

    /** The pinpad test's result sheet. */
    private fun MainActivity.testResult(): String =
        shown<PinpadBottomSheetFragment>().findViewById<TextView>(R.id.message).text.toString()

    /** J10: the drawer's pinpad button opens the manager gate; each gate refuses a wrong password and clears its field. */
    @Test
    fun passwordGateRefusesAWrongPassword() {
        val main = startMain()
        main.findViewById<View>(R.id.bt_nav_pinpad).performClick()
        for (destination in PasswordValidationDestination.values()) {
            if (destination != PINPAD) main.host().navController.navigate(NavGraphDirections.actionPasswordValidation(destination))
            val gate = main.shown<PasswordValidationFragment>()
            val title = if (destination == PINPAD) R.string.password_pinpad else R.string.PWINFO_AUTHTECHUSER
            assertEquals(main.getString(title), gate.findViewById<TextView>(R.id.tv_settings).text.toString())
            // Typed as a hardware keyboard types: six digits, the last one wrong, which delete still takes back at six.
            val password = gate.findViewById<EditText>(R.id.edt_password).apply { tap() }
            for (key in intArrayOf(KEYCODE_0, KEYCODE_0, KEYCODE_0, KEYCODE_0, KEYCODE_0, KEYCODE_1, KEYCODE_DEL)) {
                password.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
                password.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
            }
            assertEquals("00000", password.text.toString())
            // Then as the soft keyboard types: into the field's input connection, then the action key it offers.
            val field = EditorInfo()
            password.onCreateInputConnection(field)!!.run {
                commitText("0", 1)
                performEditorAction(field.imeOptions and EditorInfo.IME_MASK_ACTION)
            }
            assertEquals(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD, field.inputType)
            assertEquals("Senha inválida", ShadowToast.getTextOfLatestToast())
            assertEquals("", password.text.toString())
            assertEquals(R.id.passwordValidationFragment, main.host().navController.currentDestination!!.id)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, ViewModelProvider(main)[AboutViewModel::class.java].passwordValidated.value)
    }

    /** J11: the saved TCP pinpad is shown; its test goes through PinpadConfigImpl and Serial to the pinpad. */
    @Test
    fun pinpadTestShowsTheResult() = PinpadSimulator().use { simulator ->
        config.configurePin(SerialTypes.TCP, simulator.host, simulator.port.toString())
        val main = startMain()
        val screen = main.open<PinpadFragment>(NavGraphDirections.actionPinpad())
        assertEquals("${simulator.host}:${simulator.port}", screen.findViewById<TextView>(R.id.radio_simulator).text.lines()[1])
        screen.tap(R.id.btn_pinpad_test)
        assertEquals(main.getString(R.string.pinpad_test_success), main.testResult())
    }

    /** J12: with the permissions granted, the bonded devices are listed; the chosen one is saved and answers the test. */
    @Test
    fun bluetoothPairingSavesTheChosenDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionRequestDelegate().permissions.toTypedArray(),
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = context.getSystemService(BluetoothManager::class.java).adapter
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(device).setName("PINPAD 01")
        shadowOf(adapter).setBondedDevices(setOf(device))
        val main = startMain()
        val screen = main.open<PairingFragment>(NavGraphDirections.actionPairing())
        screen.findViewById<View>(R.id.buttonStart).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.findViewById<ListView>(R.id.list)
        assertEquals("PINPAD 01", list.adapter.getItem(0))
        list.performItemClick(list, 0, 0)
        idleUntil { (Serial.getSerialDevice() as? BluetoothSerial)?.socket != null }
        val socket = shadowOf((Serial.getSerialDevice() as BluetoothSerial).socket)
        PinpadSimulator.serve(socket.outputStreamSink, socket.inputStreamFeeder)
        assertEquals(main.getString(R.string.pinpad_test_success), main.testResult())
        assertEquals(SerialTypes.BLUETOOTH, config.pinType)
        assertEquals("00:11:22:33:44:55", config.pinAddress)
        assertEquals("PINPAD 01", config.pinName)
    }

    /**
     * J13: the simulator's host and port typed on the PPGo screen are saved as the TCP pinpad, which answers the test;
     * then, with the emulator chip checked and no IP typed, the host is the emulator IP.
     */
    @Test
    fun simulatorPairingSavesTheTcpPinpad() = PinpadSimulator().use { simulator ->
        val main = startMain()
        val screen = main.open<PinpadSimulatorPairingFragment>(NavGraphDirections.actionGlobalPpsimulator())
        for ((chip, ip) in listOf(R.id.chip_smartphone to simulator.host, R.id.chip_emulator to "")) {
            screen.findViewById<View>(chip).performClick()
            screen.findViewById<EditText>(R.id.edt_ip).setText(ip)
            screen.findViewById<EditText>(R.id.edt_port).setText(simulator.port.toString())
            screen.tap(R.id.btn_save)
            assertEquals(main.getString(R.string.pinpad_test_success), main.testResult())
            assertEquals(SerialTypes.TCP, config.pinType)
            assertEquals(ip.ifEmpty { main.getString(R.string.emulator_ip) }, config.pinPadIpAddress)
            assertEquals(simulator.port.toString(), config.pinPadPort)
            // Closes the result sheet, so the next result is a new one.
            main.host().navController.popBackStack()
        }
    }
}
