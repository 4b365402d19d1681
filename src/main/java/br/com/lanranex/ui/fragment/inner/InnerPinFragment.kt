/*
 * Fragment that inflates fragment_pin through BaseFragment, adding no behaviour of its own.
 */
package br.com.lanranex.ui.fragment.inner

import br.com.lanranex.R
import br.com.lanranex.ui.fragment.BaseFragment

class InnerPinFragment : BaseFragment(R.layout.fragment_pin)
