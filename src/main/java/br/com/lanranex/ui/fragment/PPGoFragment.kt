package br.com.lanranex.ui.fragment

/**
 * Base of the screens that pair the terminal with a pinpad over the network.
 */
abstract class PPGoFragment : BaseFragment()
