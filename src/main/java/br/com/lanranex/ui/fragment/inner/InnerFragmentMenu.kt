/*
 * Shows a menu from the navigation arguments as either a line list or a two-column grid, and turns
 * a tap into a reply through pgwebViewModel. When the view is created it stores the amount and
 * sets the title and whether the screen can be cancelled. It then picks a layout manager and
 * adapter from the menu type and submits the items after formatItems rewrites their text. A tap
 * goes through itemSelected, which passes either the item id or the tapped position to
 * processSelectedItem. That method then calls either callPinpadMenu or callAddParam on
 * pgwebViewModel.
 */
package br.com.lanranex.ui.fragment.inner

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.lanranex.R
import br.com.lanranex.databinding.FragmentInnerMenuBinding
import br.com.lanranex.extensions.getCurrentDestinationId
import br.com.lanranex.extensions.requireMenuActivity
import br.com.lanranex.extensions.requireSupportActionBar
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.ui.adapter.MenuColumnAdapter
import br.com.lanranex.ui.adapter.MenuLineAdapter
import br.com.velmeno.payment.extensions.capitalizeFirst
import br.com.velmeno.payment.model.MenuItem
import br.com.velmeno.payment.model.MenuType
import br.com.velmeno.payment.model.defaultProcessingDisplay
import br.com.velmeno.payment.pwdata.MUXTAG
import br.com.velmeno.payment.pwdata.PWINFO
import br.com.velmeno.payment.pwdata.PWOPER
import br.com.velmeno.payment.pwdata.sameAs
import java.util.Locale

class InnerFragmentMenu : AbstractInnerFragment(R.layout.fragment_inner_menu) {

    private val binding: FragmentInnerMenuBinding by viewBinding(FragmentInnerMenuBinding::bind)

    override fun ignoreParentsDefaultBackPressedCallback(): Boolean = true

    private val args: InnerFragmentMenuArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The up arrow is enabled in onCreate, before the view exists.
        requireSupportActionBar().setDisplayHomeAsUpEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    private fun initializeView() {
        valueVM.amount = args.amount
        // Administrative menus hide the title
        val title = args.dataMenu.menuTitle.takeIf {
            !args.dataMenu.isAdm
        } ?: "HideIntrinsicsTitleAndDivisor"
        setTitle(title)
        setSubtitle(null)

        // A sale void on the first menu always hides cancel; otherwise cancel is offered only when
        // the amount string is not exactly "0".
        if (isOperationHideButtonCancel()) {
            valueVM.cancelable(false)
        } else {
            valueVM.cancelable(pgwebViewModel.getAmount() != "0")
        }

        val colorFont = args.personalizacao?.obtemCorFonte()
        val adapter = when (args.dataMenu.menuInfo.menuType) {
            MenuType.LINE -> {
                binding.root.layoutManager = LinearLayoutManager(requireContext())
                // A fixed size is declared only for the line layout; the grid does not set it.
                binding.root.setHasFixedSize(true)
                MenuLineAdapter(colorFont).apply {
                    getItemClickListener = {
                        itemSelected(it)
                    }
                }
            }
            MenuType.COLUMN -> {
                // Two columns, so for example five items fill three rows.
                binding.root.layoutManager = GridLayoutManager(requireContext(), 2)
                MenuColumnAdapter(colorFont).apply {
                    getItemClickListener = {
                        itemSelected(it)
                    }
                }
            }
            else -> throw IllegalArgumentException("Menu type not found!")
        }
        binding.root.adapter = adapter
        // formatItems edits the items in place and returns the same list, so adapter positions
        // still match args.dataMenu.menuItens.
        adapter.submitList(formatItems(args.dataMenu.menuItens))
    }

    private fun itemSelected(position: Int) {
        val itemSelected = args.dataMenu.menuItens[position]
        // In payment mode the item id is sent, and a null id becomes an empty string; otherwise
        // the position is sent, for example "2" for the third item.
        if (args.dataMenu.isPaymentMode) {
            processSelectedItem(itemSelected.id.orEmpty())
        } else {
            processSelectedItem(position.toString())
        }

        // When the menu info is a card type, the tapped text is also stored as the payment method.
        if (PWINFO.CARDTYPE(args.dataMenu.menuInfo.info)) {
            valueVM.paymentMethod = "${itemSelected.text.capitalizeFirst()}"
        }

        val currentDestinationId = getCurrentValueFragment().getCurrentDestinationId()
        // The processing display and subtitle update happen only for administrative menus shown
        // while the value fragment is on admFragment.
        if (currentDestinationId == R.id.admFragment && args.dataMenu.isAdm) {
            pgwebViewModel.sendDisplay(defaultProcessingDisplay)
            requireMenuActivity().updateHierarchySubTitle("${itemSelected.text.capitalizeFirst()}")
        }
    }

    private fun processSelectedItem(item: String) {
        if (args.dataMenu.ppCommand) {
            // Pinpad menus parse the string as a number, so "2" becomes 2.
            pgwebViewModel.callPinpadMenu(item.toInt())
        } else {
            pgwebViewModel.callAddParam(item)
        }
    }

    private fun isOperationHideButtonCancel(): Boolean {
        return PWOPER.SALEVOID.sameAs(pgwebViewModel.getCurrentOperation()) &&
            MUXTAG.MUXTAG_MENU1.sameAs(args.dataMenu.menuInfo.info)
    }

    private fun formatItems(menuItens: List<MenuItem>): List<MenuItem> {
        // Text is case-folded before the replacements, so "CANCELAMENTO DE TRANSACAO" becomes
        // "Cancelamento de transacao" and then "Cancelamento de transação". Phrases such as "Dados
        // terminal" match only when they start the text, because only the first letter stays
        // capitalized.
        for (item: MenuItem in menuItens) {
            // Capitalize first letter and everything else lowercase
            val text = item.text.lowercase(Locale.getDefault()).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }

            // Restore accents and expand abbreviations
            item.text =
                text.replace("cao", "ção")
                    .replace("sao", "são")
                    .replace("torio", "tório")
                    .replace("ssao", "ssão")
                    .replace("tetico", "tético")
                    .replace("Dados terminal", "Dados do terminal")
                    .replace("Teste comunicação", "Teste de comunicação")
                    .replace("Parc. ", "Parcelamento ")
                    .replace("estab.", "estabelecimento")
                    .replace("Qr code", "QR Code")
        }
        // The same list instance comes back, now holding the changed texts.
        return menuItens
    }
}
