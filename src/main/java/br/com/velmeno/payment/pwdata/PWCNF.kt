/*
 * Lists the confirmation and reversal statuses, each paired with the integer code held in int.
 */
package br.com.velmeno.payment.pwdata

enum class PWCNF(val int: Int) {
    CNF_AUTO(289),
    CNF_MANU_AUT(12833),
    REV_MANU_AUT(12849),
    REV_PRN_AUT(78129),
    REV_DISP_AUT(143665),
    REV_COMM_AUT(209201),
    REV_ABORT(274737),
    REV_OTHER_AUT(471345),
    REV_PWR_AUT(536881),
    REV_FISC_AUT(602417)
}
