package br.com.talrezo.posplug.modem.implementation;

/**
 * Return codes of the modem, terminal and general libraries. Each group has its own negative
 * range, and 0 alone means success.
 */
public class ReturnCodes {
    //Códigos de retorno de uso geral
    private static final int   XPLG_MINERR             = (-20)  ;
    /**
     * General codes lie between XPLG_MINERR and XPLG_MAXERR, that is -20 to -1.
     */
    public static final int   XPLG_OK                 =  0     ;
    public static final int   XPLG_ALREADYOPEN        = (-1)   ;  /*Terminal já aberto                        */
    public static final int   XPLG_INVHANDLE          = (-2)   ;  /*Handle inválido                          */
    public static final int   XPLG_NOFUNC             = (-3)   ;  /*Função não compilada para este terminal  */
    public static final int   XPLG_INVNAME            = (-4)   ;
    public static final int   XPLG_CONFIGERR          = (-5)   ;
    public static final int   XPLG_LIBNOTFOUND        = (-6)   ;  /*Erro de biblioteca*/
    public static final int   XPLG_INTERNALERROR      = (-7)   ;  /*Qualquer erro interno*/
    public static final int   XPLG_INVPARAM           = (-8)   ;  /*Erro na passagem de parâmetros para a função*/
    public static final int   XPLG_INVMODEL           = (-9)   ;  /*Terminal não aberto corretamente*/
    public static final int   XPLG_INVCMD             = (-10)   ;
    public static final int   XPLG_TOOMANYOPEN        = (-11)   ;
    public static final int   XPLG_BUFFER_OVFLW       = (-12)   ; /* buffer overflow */
    public static final int   XPLG_WRONGVERSION       = (-13)   ; /* wrong library version */
    public static final int   XPLG_INVLICENSE         = (-14)   ; /* license problem */
    private static final int   XPLG_MAXERR             = (-1)   ;


    //Códigos de retorno da biblioteca MODEM
    private static final int HW_MINERR               = (-89)   ;
    /**
     * Modem codes lie between HW_MINERR and HW_MAXERR, -89 to -80. HW_INVPORT shares -80 with the
     * upper bound.
     */
    public static final int HW_COMMTOUT             = (-81)   ;   /*Erro de timeout na comunicaçao*/
    public static final int HW_HWERR                = (-82)   ;
    public static final int HW_TXERR                = (-83)   ;
    public static final int HW_RADIO_ERR            = (-84)   ; /*Erro Funçoes APICOMM*/
    public static final int HW_INVPORT              = (-80)   ; /*Porta invalida*/
    private static final int HW_MAXERR               = (-80)   ; /*Erro generico*/


    //Códigos de retorno da biblioteca Terminal
    private static final int   POS_MINERR              = (-299)  ;
    /**
     * Terminal codes lie between -299 and -200. Some of them, such as this one, POS_MGCARD_OK and
     * POS_CLESS_OK, report success even though they are negative, so a caller cannot treat every
     * negative value as a failure.
     */
    public static final int   POS_ICCARD_OK           = (-200)  ; /*Cartão EMV inserido (OK)*/
    public static final int   POS_MGCARD_OK           = (-201)  ; /*Cartao magnetico inserido (OK)*/
    public static final int   POS_BACK                = (-202)  ; /*Processo cancelado pelo usuário                  */
    public static final int   POS_INVDATE             = (-203)  ;
    public static final int   POS_INVTIME             = (-204)  ;
    public static final int   POS_HWERR               = (-205)  ;
    public static final int   POS_PRERR               = (-206)  ; /*Erro PMANAGER*/
    public static final int   POS_PRERRVOLT           = (-207)  ; /*Erro PMANAGER (Erro de Voltagem)*/
    public static final int   POS_NOPAPER             = (-208)  ; /*Falta de papel na impressora*/
    public static final int   POS_TIMEOUT             = (-209)  ; /*Timeout*/
    public static final int   POS_CANCEL              = (-210)  ; /*Processo cancelado pelo usuário                  */
    public static final int   POS_MGCARD_ERR          = (-211)  ;
    public static final int   POS_FILE_ERR            = (-212)  ; /* Erro de FILESYS                                   */
    public static final int   POS_MOD_ERR             = (-213)  ; /* Erro de MODEM                                    */
    public static final int   POS_NOKEY               = (-214)  ; /*Erro POS_iKMInjMasterKey/iKMInjSessionKey/
                                                                iKMInjWorkingKey                                */
    public static final int   POS_BACKSP              = (-215)  ;
    public static final int   POS_RADIO_ERR           = (-216)  ; /* Erro de BASEMOD                                 */
    /**
     * A success code like POS_ICCARD_OK, even though it sits inside the error range.
     */
    public static final int   POS_CLESS_OK            = (-217)  ; /* Cartao por aproximacao (OK)*/
    public static final int   POS_CLESS_ERR           = (-218)  ; /* Erro de aproximacao     */

    // Erro de Emv  - Não há cartão
    public static final int POS_NOCARD = -219   ;
    /**
     * POS_NOCARD (-219) is still inside this range.
     */
    private static final int   POS_MAXERR              =(-200)  ;
}
