/*
 * String keys for customizing the screen look: one top-level key plus keys for title colors and
 * font, menu separator, keyboard colors, toolbar colors and icon, and edit box colors, grouped by
 * the section comments.
 */
package br.com.talrezo.interfaceautomacao.espec;

public interface Customization {
    //Tela
    String POS_CUSTOMIZATION = "posCustomization";
    //Título
    String SCREEN_BACKGROUND_COLOR = "screenBackgroundColor";
    String FONT_COLOR = "fontColor";
    String FONT = "font";
    //Menu
    String MENU_SEPARATOR_COLOR = "menuSeparatorColor";
    //Teclado
    String KEYBOARD_BACKGROUND_COLOR = "keyboardBackgroundColor";
    String KEYBOARD_FONT_COLOR = "keyboardFontColor";
    String PRESSED_KEY_COLOR = "pressedKeyColor";
    String RELEASED_KEY_COLOR = "releasedKeyColor";
    //Barra De Botões
    String TOOLBAR_BACKGROUND = "toolbarBackgroundColor";
    String TOOLBAR_TEXT_COLOR = "toolbarTextColor";
    String TOOLBAR_ICON = "toolbarIcon";
    //Caixa de Texto
    String EDITBOX_BACKGROUND_COLOR = "editboxBackgroundColor";
    String EDITBOX_TEXT_COLOR = "editboxTextColor";
}
