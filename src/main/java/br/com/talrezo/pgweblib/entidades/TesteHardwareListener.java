/*
 * Callbacks for a hardware test: one takes a GetData array, and each of the others tests one part,
 * such as display, keyboard, chip, printer or SIM card, returning an int.
 */
package br.com.talrezo.pgweblib.entidades;

public interface TesteHardwareListener {

    int onHardwareTest(GetData[] getData);

    int onExecuteHardwareTestDisplay();

    int onExecuteHardwareTestKeyboard();

    int onExecuteHardwareTestChip();

    int onExecuteHardwareTestTarja();

    int onExecuteHardwareTestContactless();

    int onExecuteHardwareTestPrinter();

    int onExecuteHardwareTestPosInfo();

    int onExecuteHardwareTestNetworkInfo();

    int onExecuteHardwareTestSimCard(String torreRede);

    int onExecuteHardwareTestTouchScreen();
}
