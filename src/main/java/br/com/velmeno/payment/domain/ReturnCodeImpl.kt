/*
 * Turns integer PWRET return codes into readable text from Android string resources. When the
 * object is built, it reads one string per listed code through the injected application context
 * and stores it in a map keyed by the code's int value. After that, getMapValue only reads the
 * map, so the entries below are the complete set of codes that can ever come back as text.
 */
package br.com.velmeno.payment.domain

import android.content.Context
import br.com.velmeno.payment.R
import br.com.velmeno.payment.interfaces.ReturnCode
import br.com.velmeno.payment.pwdata.PWRET
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Hilt supplies the application-wide Context here, so the strings resolve against the
 * application's resources and no Activity reference is held. The class is reached by the rest of
 * the code through the ReturnCode interface.
 */
class ReturnCodeImpl @Inject constructor(@ApplicationContext private val context: Context) :
        ReturnCode {

    /**
     * The anonymous HashMap subclass runs its init block once, while this property is initialised
     * during construction. Every getString call below therefore happens up front, and the texts
     * reflect the configuration, such as locale, in force at that moment; later configuration
     * changes do not refresh them. Keys are the int values of the PWRET constants. If two
     * constants ever share a value, the later put replaces the earlier one, so line order decides
     * which text wins.
     */
    private val retornoMap: MutableMap<Int, String?> = object : HashMap<Int, String?>() {
        init {
            // Each entry pairs a constant with the string resource named PWRET_ plus the same
            // constant name, for example PWRET.HOSTTIMEOUT with R.string.PWRET_HOSTTIMEOUT.
            // Keeping that pattern makes the text for any code easy to find.
            put(PWRET.OK.int, context.getString(R.string.PWRET_OK))
            put(PWRET.FROMHOSTPENDTRN.int, context.getString(R.string.PWRET_FROMHOSTPENDTRN))
            put(PWRET.FROMHOSTPOSAUTHERR.int, context.getString(R.string.PWRET_FROMHOSTPOSAUTHERR))
            put(PWRET.FROMHOSTUSRAUTHERR.int, context.getString(R.string.PWRET_FROMHOSTUSRAUTHERR))
            // A PWRET constant that is not put here makes getMapValue return null for it. Adding a
            // code therefore needs both an entry in this block and a matching string resource; an
            // R.string field that does not exist stops the build.
            put(PWRET.FROMHOST.int, context.getString(R.string.PWRET_FROMHOST))
            put(PWRET.TLVERR.int, context.getString(R.string.PWRET_TLVERR))
            put(PWRET.SRVINVPARAM.int, context.getString(R.string.PWRET_SRVINVPARAM))
            put(PWRET.REQPARAM.int, context.getString(R.string.PWRET_REQPARAM))
            put(PWRET.HOSTCONNUNK.int, context.getString(R.string.PWRET_HOSTCONNUNK))
            put(PWRET.INTERNALERR.int, context.getString(R.string.PWRET_INTERNALERR))
            put(PWRET.BLOCKED.int, context.getString(R.string.PWRET_BLOCKED))
            put(PWRET.FROMHOSTTRNNFOUND.int, context.getString(R.string.PWRET_FROMHOSTTRNNFOUND))
            put(PWRET.PARAMSFILEERR.int, context.getString(R.string.PWRET_PARAMSFILEERR))
            put(PWRET.NOCARDENTMODE.int, context.getString(R.string.PWRET_NOCARDENTMODE))
            put(PWRET.INVALIDVIRTMERCH.int, context.getString(R.string.PWRET_INVALIDVIRTMERCH))
            put(PWRET.HOSTTIMEOUT.int, context.getString(R.string.PWRET_HOSTTIMEOUT))
            put(PWRET.CONFIGREQUIRED.int, context.getString(R.string.PWRET_CONFIGREQUIRED))
            put(PWRET.HOSTCONNERR.int, context.getString(R.string.PWRET_HOSTCONNERR))
            put(PWRET.HOSTCONNLOST.int, context.getString(R.string.PWRET_HOSTCONNLOST))
            put(PWRET.FILEERR.int, context.getString(R.string.PWRET_FILEERR))
            put(PWRET.PINPADERR.int, context.getString(R.string.PWRET_PINPADERR))
            put(PWRET.MAGSTRIPEERR.int, context.getString(R.string.PWRET_MAGSTRIPEERR))
            put(PWRET.PPCRYPTERR.int, context.getString(R.string.PWRET_PPCRYPTERR))
            put(PWRET.SSLCERTERR.int, context.getString(R.string.PWRET_SSLCERTERR))
            put(PWRET.SSLNCONN.int, context.getString(R.string.PWRET_SSLNCONN))
            put(PWRET.GPRSATTACHFAILED.int, context.getString(R.string.PWRET_GPRSATTACHFAILED))
            put(PWRET.EMVDENIEDCARD.int, context.getString(R.string.PWRET_EMVDENIEDCARD))
            put(PWRET.EMVDENIEDHOST.int, context.getString(R.string.PWRET_EMVDENIEDHOST))
            put(PWRET.NOLINE.int, context.getString(R.string.PWRET_NOLINE))
            put(PWRET.NOANSWER.int, context.getString(R.string.PWRET_NOANSWER))
            put(PWRET.SYNCERROR.int, context.getString(R.string.PWRET_SYNCERROR))
            put(PWRET.CRCERR.int, context.getString(R.string.PWRET_CRCERR))
            put(PWRET.DECOMPERR.int, context.getString(R.string.PWRET_DECOMPERR))
            put(PWRET.PROTERR.int, context.getString(R.string.PWRET_PROTERR))
            put(PWRET.NOSIM.int, context.getString(R.string.PWRET_NOSIM))
            put(PWRET.SIMERROR.int, context.getString(R.string.PWRET_SIMERROR))
            put(PWRET.SIMBLOCKED.int, context.getString(R.string.PWRET_SIMBLOCKED))
            put(PWRET.PPPNEGFAILED.int, context.getString(R.string.PWRET_PPPNEGFAILED))
            put(PWRET.WIFICONNERR.int, context.getString(R.string.PWRET_WIFICONNERR))
            put(PWRET.WIFINOTFOUND.int, context.getString(R.string.PWRET_WIFINOTFOUND))
            put(PWRET.COMPERR.int, context.getString(R.string.PWRET_COMPERR))
            put(PWRET.INVALIDCPFCNPJ.int, context.getString(R.string.PWRET_INVALIDCPFCNPJ))
            put(PWRET.APNERROR.int, context.getString(R.string.PWRET_APNERROR))
            put(PWRET.WIFIAUTHERROR.int, context.getString(R.string.PWRET_WIFIAUTHERROR))
            put(PWRET.QRCODEERR.int, context.getString(R.string.PWRET_QRCODEERR))
            put(PWRET.QRCODENOTSUPPORTED.int, context.getString(R.string.PWRET_QRCODENOTSUPPORTED))
            put(PWRET.QRCODENOTFOUND.int, context.getString(R.string.PWRET_QRCODENOTFOUND))
            put(PWRET.INVPARAM.int, context.getString(R.string.PWRET_INVPARAM))
            put(PWRET.NOTINST.int, context.getString(R.string.PWRET_NOTINST))
            put(PWRET.MOREDATA.int, context.getString(R.string.PWRET_MOREDATA))
            put(PWRET.NODATA.int, context.getString(R.string.PWRET_NODATA))
            put(PWRET.DISPLAY.int, context.getString(R.string.PWRET_DISPLAY))
            put(PWRET.INVCALL.int, context.getString(R.string.PWRET_INVCALL))
            put(PWRET.NOTHING.int, context.getString(R.string.PWRET_NOTHING))
            put(PWRET.BUFOVFLW.int, context.getString(R.string.PWRET_BUFOVFLW))
            put(PWRET.CANCEL.int, context.getString(R.string.PWRET_CANCEL))
            put(PWRET.TIMEOUT.int, context.getString(R.string.PWRET_TIMEOUT))
            put(PWRET.PPNOTFOUND.int, context.getString(R.string.PWRET_PPNOTFOUND))
            put(PWRET.TRNNOTINIT.int, context.getString(R.string.PWRET_TRNNOTINIT))
            put(PWRET.DLLNOTINIT.int, context.getString(R.string.PWRET_DLLNOTINIT))
            put(PWRET.FALLBACK.int, context.getString(R.string.PWRET_FALLBACK))
            put(PWRET.WRITERR.int, context.getString(R.string.PWRET_WRITERR))
            put(PWRET.PPCOMERR.int, context.getString(R.string.PWRET_PPCOMERR))
            put(PWRET.NOMANDATORY.int, context.getString(R.string.PWRET_NOMANDATORY))
            // From here the block is mostly codes whose names start with OFF. Others such as
            // NOPINPAD, ABECSERRCOM, PPABORT and INVPAYMENTMODE are mixed in among them and stored
            // the same way.
            put(PWRET.OFFINTERNAL.int, context.getString(R.string.PWRET_OFFINTERNAL))
            put(PWRET.OFFINVCAP.int, context.getString(R.string.PWRET_OFFINVCAP))
            put(PWRET.OFFNOCARDENTMODE.int, context.getString(R.string.PWRET_OFFNOCARDENTMODE))
            put(PWRET.OFFINVCARDENTMODE.int, context.getString(R.string.PWRET_OFFINVCARDENTMODE))
            put(PWRET.OFFNOTABLECARDRANGE.int, context.getString(R.string.PWRET_OFFNOTABLECARDRANGE))
            put(PWRET.OFFNOTABLEPRODUCT.int, context.getString(R.string.PWRET_OFFNOTABLEPRODUCT))
            put(PWRET.OFFNOCARDFULLPAN.int, context.getString(R.string.PWRET_OFFNOCARDFULLPAN))
            put(PWRET.OFFCARDEXP.int, context.getString(R.string.PWRET_OFFCARDEXP))
            put(PWRET.OFFNOTRACKS.int, context.getString(R.string.PWRET_OFFNOTRACKS))
            put(PWRET.OFFTRACKERR.int, context.getString(R.string.PWRET_OFFTRACKERR))
            put(PWRET.OFFCHIPMANDATORY.int, context.getString(R.string.PWRET_OFFCHIPMANDATORY))
            put(PWRET.OFFINVCARD.int, context.getString(R.string.PWRET_OFFINVCARD))
            put(PWRET.OFFINVCURR.int, context.getString(R.string.PWRET_OFFINVCURR))
            put(PWRET.OFFINVAMOUNT.int, context.getString(R.string.PWRET_OFFINVAMOUNT))
            put(PWRET.OFFGREATERAMNT.int, context.getString(R.string.PWRET_OFFGREATERAMNT))
            put(PWRET.OFFLOWERAMNT.int, context.getString(R.string.PWRET_OFFLOWERAMNT))
            put(PWRET.OFFGREATERINST.int, context.getString(R.string.PWRET_OFFGREATERINST))
            put(PWRET.OFFLOWERINST.int, context.getString(R.string.PWRET_OFFLOWERINST))
            put(PWRET.OFFINVINST.int, context.getString(R.string.PWRET_OFFINVINST))
            put(PWRET.OFFGREATERINSTNUM.int, context.getString(R.string.PWRET_OFFGREATERINSTNUM))
            put(PWRET.OFFLOWERINSTNUM.int, context.getString(R.string.PWRET_OFFLOWERINSTNUM))
            put(PWRET.OFFMANDATORYCVV.int, context.getString(R.string.PWRET_OFFMANDATORYCVV))
            put(PWRET.OFFINVLASTFOUR.int, context.getString(R.string.PWRET_OFFINVLASTFOUR))
            put(PWRET.OFFNOAID.int, context.getString(R.string.PWRET_OFFNOAID))
            put(PWRET.OFFNOFALLBACK.int, context.getString(R.string.PWRET_OFFNOFALLBACK))
            put(PWRET.OFFNOPINPAD.int, context.getString(R.string.PWRET_OFFNOPINPAD))
            put(PWRET.OFFNOAPOFF.int, context.getString(R.string.PWRET_OFFNOAPOFF))
            put(PWRET.OFFTRNNEEDPP.int, context.getString(R.string.PWRET_OFFTRNNEEDPP))
            put(PWRET.OFFCARDNACCEPT.int, context.getString(R.string.PWRET_OFFCARDNACCEPT))
            put(PWRET.OFFTABLEERR.int, context.getString(R.string.PWRET_OFFTABLEERR))
            // This is the one entry whose resource name does not follow the PWRET_ plus constant
            // pattern: its text comes from R.string.PWOFF_OFFMAXTABERR. Renaming or searching
            // resources by the PWRET_ prefix alone will miss it.
            put(PWRET.OFFMAXTABERR.int, context.getString(R.string.PWOFF_OFFMAXTABERR))
            // The numbered OFFINTERNAL entries are separate keys, so each numbered code returns
            // its own resource and a lookup never falls back from one number to another.
            put(PWRET.OFFINTERNAL1.int, context.getString(R.string.PWRET_OFFINTERNAL1))
            put(PWRET.OFFINTERNAL2.int, context.getString(R.string.PWRET_OFFINTERNAL2))
            put(PWRET.OFFINTERNAL3.int, context.getString(R.string.PWRET_OFFINTERNAL3))
            put(PWRET.OFFINTERNAL4.int, context.getString(R.string.PWRET_OFFINTERNAL4))
            put(PWRET.OFFINTERNAL5.int, context.getString(R.string.PWRET_OFFINTERNAL5))
            put(PWRET.OFFINTERNAL6.int, context.getString(R.string.PWRET_OFFINTERNAL6))
            put(PWRET.OFFINTERNAL7.int, context.getString(R.string.PWRET_OFFINTERNAL7))
            put(PWRET.OFFINTERNAL8.int, context.getString(R.string.PWRET_OFFINTERNAL8))
            put(PWRET.OFFINTERNAL9.int, context.getString(R.string.PWRET_OFFINTERNAL9))
            put(PWRET.OFFINTERNAL10.int, context.getString(R.string.PWRET_OFFINTERNAL10))
            put(PWRET.OFFINTERNAL11.int, context.getString(R.string.PWRET_OFFINTERNAL11))
            put(PWRET.OFFNOPRODUCT.int, context.getString(R.string.PWRET_OFFNOPRODUCT))
            put(PWRET.OFFINTERNAL12.int, context.getString(R.string.PWRET_OFFINTERNAL12))
            put(PWRET.OFFINTERNAL13.int, context.getString(R.string.PWRET_OFFINTERNAL13))
            put(PWRET.OFFINTERNAL14.int, context.getString(R.string.PWRET_OFFINTERNAL14))
            put(PWRET.NOPINPAD.int, context.getString(R.string.PWRET_NOPINPAD))
            put(PWRET.OFFINTERNAL15.int, context.getString(R.string.PWRET_OFFINTERNAL15))
            put(PWRET.OFFINTERNAL16.int, context.getString(R.string.PWRET_OFFINTERNAL16))
            put(PWRET.ABECSERRCOM.int, context.getString(R.string.PWRET_ABECSERRCOM))
            put(PWRET.OFFCFGNOCARDRANGE.int, context.getString(R.string.PWRET_OFFCFGNOCARDRANGE))
            put(PWRET.OFFCFGNOPRODUCT.int, context.getString(R.string.PWRET_OFFCFGNOPRODUCT))
            put(PWRET.OFFCFGNOTRANSACTION.int, context.getString(R.string.PWRET_OFFCFGNOTRANSACTION))
            put(PWRET.OFFINTERNAL17.int, context.getString(R.string.PWRET_OFFINTERNAL17))
            put(PWRET.OFFINTERNAL18.int, context.getString(R.string.PWRET_OFFINTERNAL18))
            put(PWRET.PPABORT.int, context.getString(R.string.PWRET_PPABORT))
            put(PWRET.OFFINTERNAL19.int, context.getString(R.string.PWRET_OFFINTERNAL19))
            put(PWRET.PPERRTREATMENT.int, context.getString(R.string.PWRET_PPERRTREATMENT))
            put(PWRET.INVPAYMENTMODE.int, context.getString(R.string.PWRET_INVPAYMENTMODE))
            put(PWRET.OFFINVALIDOPER.int, context.getString(R.string.PWRET_OFFINVALIDOPER))
            put(PWRET.OFFINTERNAL20.int, context.getString(R.string.PWRET_OFFINTERNAL20))
            // The map is written only in this init block and read only by getMapValue, so after
            // construction its contents stay exactly as built. New codes belong here, not at
            // lookup time.
            put(PWRET.OFFINTERNAL21.int, context.getString(R.string.PWRET_OFFINTERNAL21))
        }
    }

    /**
     * Looks the code up in the prebuilt map and does nothing else. An int that is not a key yields
     * null rather than an exception: PWRET.OK.int returns the PWRET_OK text, while a value outside
     * the listed codes returns null. The String? return type covers only that absent case, since
     * every stored value came from getString.
     */
    override fun getMapValue(valor: Int): String? {
        return retornoMap[valor]
    }
}
