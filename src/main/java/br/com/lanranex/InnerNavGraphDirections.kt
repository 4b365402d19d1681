/*
 * Builds the NavDirections values for seven global navigation actions, each pairing an action id
 * from R.id with a Bundle of arguments that the destination reads back by the same string keys.
 * Callers reach only the companion factory functions, which wrap their parameters in private data
 * classes and return them typed as NavDirections. A NavController then reads actionId and
 * arguments from the returned object. Every arguments getter builds a new Bundle on each read, and
 * for model types it picks putParcelable or putSerializable by checking the declared class at
 * runtime. Instances hold only their own immutable constructor values, so nothing is shared
 * between them.
 */
package br.com.lanranex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.velmeno.payment.model.Capture
import br.com.velmeno.payment.model.DisplayMessage
import br.com.velmeno.payment.model.Menu
import br.com.talrezo.interfaceautomacao.Personalizacao
import java.io.Serializable

/**
 * The private constructor stops instances of the outer class, so the companion functions are the
 * only entry point.
 */
class InnerNavGraphDirections private constructor() {
    /**
     * Carries a single flag for the loading display action, defaulting to true.
     */
    private data class ActionGlobalInnerLoadingDisplay(
        val isShow: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_innerLoadingDisplay

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key string must match the argument name the destination reads; for example,
                // actionGlobalInnerLoadingDisplay() yields a Bundle holding isShow=true.
                result.putBoolean("isShow", this.isShow)
                return result
            }
    }

    /**
     * Packs a Capture, an amount string and an optional Personalizacao for the capture fragment
     * action.
     */
    private data class ActionGlobalInnerCaptureFragment(
        val dataCaptura: Capture,
        val amount: String,
        val personalizacao: Personalizacao?
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_innerCaptureFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made against the Capture class, not the instance, so every call
                // takes the same branch; if Capture implemented both interfaces, the Parcelable
                // branch would win because it is tested first.
                if (Parcelable::class.java.isAssignableFrom(Capture::class.java)) {
                    result.putParcelable("dataCaptura", this.dataCaptura as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Capture::class.java)) {
                    result.putSerializable("dataCaptura", this.dataCaptura as Serializable)
                } else {
                    // This exception is raised only when arguments is read, which is when
                    // navigation happens, not when the directions object is built by the factory.
                    throw UnsupportedOperationException(Capture::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The amount is stored exactly as passed, with no parsing, formatting or check for
                // an empty string.
                result.putString("amount", this.amount)
                // The nullable cast lets a null personalizacao through, so the Bundle still
                // contains the key but maps it to null.
                if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
                    result.putParcelable("personalizacao",
                            this.personalizacao as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
                    result.putSerializable("personalizacao",
                            this.personalizacao as Serializable?)
                } else {
                    // Because the test looks at the class rather than the value, this branch would
                    // throw even when personalizacao is null.
                    throw UnsupportedOperationException(Personalizacao::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same Capture and Personalizacao packing as the capture action, but with no amount argument.
     */
    private data class ActionGlobalInnerDateFragment(
        val dataCaptura: Capture,
        val personalizacao: Personalizacao?
    ) : NavDirections {
        /**
         * Targets a different action id, so the same Capture value can be sent to either
         * destination.
         */
        override val actionId: Int = R.id.action_global_innerDateFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Capture::class.java)) {
                    result.putParcelable("dataCaptura", this.dataCaptura as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Capture::class.java)) {
                    result.putSerializable("dataCaptura", this.dataCaptura as Serializable)
                } else {
                    throw UnsupportedOperationException(Capture::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
                    result.putParcelable("personalizacao",
                            this.personalizacao as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
                    result.putSerializable("personalizacao",
                            this.personalizacao as Serializable?)
                } else {
                    throw UnsupportedOperationException(Personalizacao::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Packs a Menu, an amount string and an optional Personalizacao for the menu fragment action.
     */
    private data class ActionGlobalInnerFragmentMenu(
        val dataMenu: Menu,
        val amount: String,
        val personalizacao: Personalizacao?
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_innerFragmentMenu

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Menu goes through the same Parcelable-then-Serializable selection as Capture,
                // stored under the key dataMenu.
                if (Parcelable::class.java.isAssignableFrom(Menu::class.java)) {
                    result.putParcelable("dataMenu", this.dataMenu as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Menu::class.java)) {
                    result.putSerializable("dataMenu", this.dataMenu as Serializable)
                } else {
                    throw UnsupportedOperationException(Menu::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("amount", this.amount)
                if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
                    result.putParcelable("personalizacao",
                            this.personalizacao as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
                    result.putSerializable("personalizacao",
                            this.personalizacao as Serializable?)
                } else {
                    throw UnsupportedOperationException(Personalizacao::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Packs a DisplayMessage, an amount, an optional Personalizacao and a required showCancel flag
     * for the reader fragment action.
     */
    private data class ActionGlobalInnerReaderFragment(
        val dataReader: DisplayMessage,
        val amount: String,
        val personalizacao: Personalizacao?,
        val showCancel: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_innerReaderFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The DisplayMessage is stored under dataReader here, while the display action
                // stores the same type under dataDisplay, so each destination must read its own
                // key.
                if (Parcelable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
                    result.putParcelable("dataReader", this.dataReader as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
                    result.putSerializable("dataReader", this.dataReader as Serializable)
                } else {
                    throw UnsupportedOperationException(DisplayMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("amount", this.amount)
                if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
                    result.putParcelable("personalizacao",
                            this.personalizacao as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
                    result.putSerializable("personalizacao",
                            this.personalizacao as Serializable?)
                } else {
                    throw UnsupportedOperationException(Personalizacao::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // showCancel has no default in this class or its factory, so every caller must
                // choose it explicitly.
                result.putBoolean("showCancel", this.showCancel)
                return result
            }
    }

    /**
     * Carries only a string, an int and a string, so its getter needs no type checks and cannot
     * throw.
     */
    private data class ActionGlobalInnerPinFragment(
        val message: String,
        val numberOfDigits: Int,
        val amount: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_innerPinFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("message", this.message)
                // numberOfDigits is stored unchanged; zero or negative values are not rejected
                // here.
                result.putInt("numberOfDigits", this.numberOfDigits)
                result.putString("amount", this.amount)
                return result
            }
    }

    /**
     * Packs a DisplayMessage and an optional Personalizacao for the display action, without an
     * amount.
     */
    private data class ActionGlobalDisplayFragment2(
        val dataDisplay: DisplayMessage,
        val personalizacao: Personalizacao?
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_displayFragment2

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
                    result.putParcelable("dataDisplay", this.dataDisplay as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DisplayMessage::class.java)) {
                    result.putSerializable("dataDisplay", this.dataDisplay as Serializable)
                } else {
                    throw UnsupportedOperationException(DisplayMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike dataDisplay, personalizacao may be null; a null value is still written
                // under its key.
                if (Parcelable::class.java.isAssignableFrom(Personalizacao::class.java)) {
                    result.putParcelable("personalizacao",
                            this.personalizacao as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Personalizacao::class.java)) {
                    result.putSerializable("personalizacao",
                            this.personalizacao as Serializable?)
                } else {
                    throw UnsupportedOperationException(Personalizacao::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Each factory returns the private data class as NavDirections, so equality and hashCode come
     * from the data class and two directions built from equal arguments compare equal.
     */
    companion object {
        /**
         * Calling with no argument gives isShow=true; passing false stores isShow=false in the
         * Bundle.
         */
        public fun actionGlobalInnerLoadingDisplay(isShow: Boolean = true): NavDirections =
                ActionGlobalInnerLoadingDisplay(isShow)

        /**
         * Nothing is checked when the object is built; a Capture or Personalizacao that is neither
         * Parcelable nor Serializable only fails later, when arguments is read.
         */
        public fun actionGlobalInnerCaptureFragment(
            dataCaptura: Capture,
            amount: String,
            personalizacao: Personalizacao?
        ): NavDirections = ActionGlobalInnerCaptureFragment(dataCaptura, amount, personalizacao)

        /**
         * Builds the date action from a Capture and an optional Personalizacao.
         */
        public fun actionGlobalInnerDateFragment(
            dataCaptura: Capture,
            personalizacao: Personalizacao?
        ): NavDirections = ActionGlobalInnerDateFragment(dataCaptura, personalizacao)

        /**
         * Builds the menu action; the Menu value goes under the key dataMenu.
         */
        public fun actionGlobalInnerFragmentMenu(
            dataMenu: Menu,
            amount: String,
            personalizacao: Personalizacao?
        ): NavDirections = ActionGlobalInnerFragmentMenu(dataMenu, amount, personalizacao)

        /**
         * Builds the reader action, passing all four values through in the same order as the data
         * class fields.
         */
        public fun actionGlobalInnerReaderFragment(
            dataReader: DisplayMessage,
            amount: String,
            personalizacao: Personalizacao?,
            showCancel: Boolean
        ): NavDirections = ActionGlobalInnerReaderFragment(dataReader, amount, personalizacao,
                showCancel)

        /**
         * Builds the PIN action with the message, digit count and amount copied straight into the
         * Bundle.
         */
        public fun actionGlobalInnerPinFragment(
            message: String,
            numberOfDigits: Int,
            amount: String
        ): NavDirections = ActionGlobalInnerPinFragment(message, numberOfDigits, amount)

        /**
         * Builds the display action; the DisplayMessage goes under the key dataDisplay.
         */
        public fun actionGlobalDisplayFragment2(
            dataDisplay: DisplayMessage,
            personalizacao: Personalizacao?
        ): NavDirections = ActionGlobalDisplayFragment2(dataDisplay, personalizacao)
    }
}
