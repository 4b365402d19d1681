/*
 * Shows the PIN screen by passing the fragment_pin layout to BaseFragment.
 */
package br.com.lanranex.ui.fragment

import br.com.lanranex.R

class PinFragment : BaseFragment(R.layout.fragment_pin)
