/*
 * Looks up optional string resource ids for a handful of PWINFO codes, giving either a hint or a
 * description, and returns null for every other code.
 */
package br.com.lanranex.enum_

import br.com.lanranex.R
import br.com.velmeno.payment.pwdata.PWINFO

internal object PwinfoDetails {
    operator fun get(id: Int): Details? {
        // The int is narrowed to Short so it can be compared with the PWINFO short codes, and
        // values outside the Short range wrap around.
        val shortId = id.toShort()
        val authMngtUser: Short = PWINFO.AUTHMNGTUSER.short
        val authTechUser: Short = PWINFO.AUTHTECHUSER.short
        val trnOrigNSU: Short = PWINFO.TRNORIGNSU.short
        val trnOrigLocRef: Short = PWINFO.TRNORIGLOCREF.short
        val trnOrigDate: Short = PWINFO.TRNORIGDATE.short
        val trnOrigAmnt: Short = PWINFO.TRNORIGAMNT.short

        // The codes are read from PWINFO at run time, so the when branches compare values rather
        // than constants, and the first equal branch wins.
        return when(shortId) {
            authMngtUser -> Details(hint = R.string.pwinfo_authmngtuser_hint)
            authTechUser -> Details(hint = R.string.pwinfo_authtechuser_hint)
            trnOrigNSU -> Details(description = R.string.pwinfo_trnorignsu_description)
            trnOrigLocRef -> Details(description = R.string.pwinfo_trnorignsu_description)
            trnOrigDate -> Details(description = R.string.pwinfo_trnorigdate_description)
            trnOrigAmnt -> Details(description = R.string.pwinfo_trnorigamnt_description)
            else -> null
        }
    }

    /**
     * Holds Android string resource ids, and each branch above sets only one of hint or
     * description, leaving the other null.
     */
    data class Details constructor(val hint: Int? = null, val description: Int? = null){ }
}
