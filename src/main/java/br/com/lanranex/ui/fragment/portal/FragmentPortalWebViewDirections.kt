/*
 * Builds the portal WebView's one action, to MeetC6PortalFragment, as an argument-free
 * ActionOnlyNavDirections.
 */
package br.com.lanranex.ui.fragment.portal

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import br.com.lanranex.R

class FragmentPortalWebViewDirections private constructor() {
    companion object {
        fun actionFragmentPortalWebViewToMeetC6PortalFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentPortalWebView_to_meetC6PortalFragment)
    }
}
