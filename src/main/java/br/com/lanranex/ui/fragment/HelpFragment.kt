/*
 * Shows the help screen by handing its layout to BaseFragment, adding no behaviour.
 */
package br.com.lanranex.ui.fragment

import br.com.lanranex.R

class HelpFragment : BaseFragment(R.layout.fragment_help)
