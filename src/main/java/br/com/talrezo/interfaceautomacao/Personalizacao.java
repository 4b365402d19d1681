package br.com.talrezo.interfaceautomacao;

import br.com.talrezo.interfaceautomacao.espec.Customization;
import br.com.talrezo.interfaceautomacao.parser.UriClass;
import br.com.talrezo.interfaceautomacao.parser.UriFileFieldName;
import br.com.talrezo.interfaceautomacao.parser.UriPrimitiveFieldName;

import java.io.File;
import java.io.Serializable;

/**
 * Colours ("#RRGGBB" text), font and toolbar icon the automation asks for. A null value keeps the
 * app's own look.
 */
@UriClass(Customization.POS_CUSTOMIZATION)
public class Personalizacao implements Serializable {

    private static final long serialVersionUID = 1L;

    @UriPrimitiveFieldName(Customization.SCREEN_BACKGROUND_COLOR)
    private String corFundoTela = null;

    @UriPrimitiveFieldName(Customization.FONT_COLOR)
    private String corFonte = null;

    @UriFileFieldName(Customization.FONT)
    private File fonte = null;

    @UriPrimitiveFieldName(Customization.MENU_SEPARATOR_COLOR)
    private String corSeparadorMenu = null;

    @UriPrimitiveFieldName(Customization.KEYBOARD_BACKGROUND_COLOR)
    private String corFundoTeclado = null;

    @UriPrimitiveFieldName(Customization.KEYBOARD_FONT_COLOR)
    private String corFonteTeclado = null;

    @UriPrimitiveFieldName(Customization.PRESSED_KEY_COLOR)
    private String corTeclaPressionadaTeclado = null;

    @UriPrimitiveFieldName(Customization.RELEASED_KEY_COLOR)
    private String corTeclaLiberadaTeclado = null;

    @UriPrimitiveFieldName(Customization.TOOLBAR_BACKGROUND)
    private String corFundoToolbar = null;

    @UriPrimitiveFieldName(Customization.TOOLBAR_TEXT_COLOR)
    private String corTextoToolbar = null;

    @UriFileFieldName(Customization.TOOLBAR_ICON)
    private File iconeToolbar = null;

    private Personalizacao() {
    }

    public String obtemCorFundoTela() {
        return corFundoTela;
    }

    public String obtemCorFonte() {
        return corFonte;
    }

    public String obtemCorSeparadorMenu() {
        return corSeparadorMenu;
    }

    public String obtemCorFundoTeclado() {
        return corFundoTeclado;
    }

    public String obtemCorFonteTeclado() {
        return corFonteTeclado;
    }

    public String obtemCorTeclaPressionadaTeclado() {
        return corTeclaPressionadaTeclado;
    }

    public String obtemCorTeclaLiberadaTeclado() {
        return corTeclaLiberadaTeclado;
    }

    public String obtemCorFundoToolbar() {
        return corFundoToolbar;
    }

    public String obtemCorTextoToolbar() {
        return corTextoToolbar;
    }

    public File obtemIconeToolbar() {
        return iconeToolbar;
    }

    public static class Builder {

        public Personalizacao build() {
            return new Personalizacao();
        }
    }
}
