/*
 * Hosts the portal screens through its layout and adds no behaviour of its own.
 */
package br.com.lanranex.ui.fragment.portal

import br.com.lanranex.R
import br.com.lanranex.ui.fragment.BaseFragment

class PortalHostFragment : BaseFragment(R.layout.fragment_portal_host)
