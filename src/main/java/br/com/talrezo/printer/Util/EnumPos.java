/*
 * Lists the terminal models that have a printer integration, each with a numeric id and a name
 * that matches the normalised model string PrinterManager builds from Build.MODEL. DEFAULT stands
 * for any model that is not listed.
 */
package br.com.talrezo.printer.Util;

public enum EnumPos {
    A920(1, "A920"),
    APOSA8OVS(2, "APOSA8OVS"),
    VerifoneCarbon10(3, "VerifoneCarbon10"),
    GPOS700(4, "GPOS700"),
    N910(5, "N910"),
    WIZARPOSQ2(6, "WIZARPOSQ2"),
    EP5855(7, "EP5855"),
    X990(8, "X990"),
    DEFAULT(9, "DEFAULT"),
    GPOS700X(10, "GPOS700X"),
    GPOS780(11, "GPOS780"),
    GPOS720(12, "GPOS720"),
    NEW9220(13, "NEW9220"),
    P3HB(14, "P3HB"),
    P2A11(15, "P2A11"),
    P3H(16, "P3H"),
    GPOS760(17, "GPOS760"),
    GPOS790(18, "GPOS790"),
    P3MIXB(19, "P3MIXB"),
    X990Pro(20, "X990Pro");


    private final int idPos;

    private final String namePos;

    EnumPos(int idPos, String namePos) {
        this.idPos = idPos;
        this.namePos = namePos;
    }

    /**
     * Does a linear, case-sensitive scan over namePos. A null name matches nothing and returns
     * false.
     */
    public static boolean existeIntegracao(String nome) {
        EnumPos[] values = EnumPos.values();
        for (EnumPos value:values) {
            if(value.namePos.equals(nome))
                return true;
        }
        return false;
    }
}
