/*
 * Chooses and builds the printer driver for the device the app runs on. getPrinter hands the
 * context to a PrinterFactory. Its factoryPrint asks getPrinterModuleName for a module key derived
 * from Build.MODEL, looks that key up in the modules map to get a class name, then loads that
 * class by reflection and calls its one-argument Context constructor. Each reflective failure
 * surfaces to the caller as an IllegalArgumentException, and models with no integration fall back
 * to the simulated printer.
 */
package br.com.talrezo.printer;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import br.com.talrezo.printer.Util.EnumPos;

import java.util.Collections;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class PrinterManager {

    /**
     * Maps each module key to the fully qualified class of its driver. Classes are loaded by name
     * at runtime, so a driver class that is absent at runtime fails only when it is chosen, as a
     * ClassNotFoundException in factoryPrint. Every key getPrinterModuleName can return appears
     * here, so the lookup never yields null. The wrapper is unmodifiable, so entries can only be
     * added inside this initializer block.
     */
    private static final Map<String, String> modules = Collections.unmodifiableMap(new HashMap<String, String>() {

        {
            put("printer_verifone", "br.com.talrezo.printer_verifone.PrinterVerifone");
            put("printer_simulado", "br.com.talrezo.printersimulado.PrinterSimulado");
            put("printer_gpos700", "br.com.talrezo.printer_gertec.PrinterGPOS700");
            put("printer_gpos720", "br.com.talrezo.printer_gertec.PrinterGPOS720");
            put("printer_gpos760", "br.com.talrezo.printer_gertec.PrinterGPOS760");
            put("printer_n910", "br.com.talrezo.printer_newland.PrinterN910");
            put("printer_ep5855", "br.com.talrezo.printer_elgin.PrinterEP5855");
            put("printer_x990", "br.com.talrezo.printer_verifoneX990.PrinterX990");
            put("printer_ingenico", "br.com.talrezo.printer_ingenico.PrinterA8");
            put("printer_pax", "br.com.talrezo.printer_pax.PrinterA920");
            put("printer_newpos", "br.com.talrezo.printer_newpos.PrinterNewpos");
            put("printer_sunmi", "br.com.talrezo.printer_sunmi.PrinterSunmi");
        }
    });

    /**
     * The private constructor prevents instantiation; the class is used only through its static
     * method.
     */
    private PrinterManager() {
    }

    /**
     * @param context  Contexto da aplicação
     * @param printers Nome do módulo de impressão (não utilizado; o módulo é escolhido pelo modelo do aparelho)
     * @return uma instância de {@link IPrinter}
     * @throws Exception A impressora desejada ainda não foi mapeada
     */
    public static IPrinter getPrinter(Context context, String printers) throws Exception {
        // The printers argument is ignored, so the device model alone picks the driver. A new
        // factory and a new driver instance are created on every call, so two calls return two
        // separate objects.
        return new PrinterManager.PrinterFactory(context).factoryPrint();
    }

    /**
     * Keeps the context only so it can be passed to the driver's constructor.
     */
    private static class PrinterFactory {

        private Context context;

        PrinterFactory(Context context) {
            this.context = context;
        }

        /**
         * Instancia a impressora
         *
         * @return impressora {@link IPrinter}
         */
        private IPrinter factoryPrint() {
            try {
                String printer = getPrinterModuleName();
                Log.d("PrinterManager", printer);
                String className = modules.get(printer);
                Log.d("PrinterManager", "className: " + className);
                Class<?> classDefinition;
                // The driver class must declare a public constructor that takes exactly one
                // Context, because getConstructor finds only public constructors with a matching
                // parameter list.
                classDefinition = Class.forName(className);
                Constructor<?> c = classDefinition.getConstructor(Context.class);
                Log.d("PrinterManager", "constructor ok!");
                // A null context is only logged, not rejected, and it is still passed to the
                // driver constructor.
                if (context == null) {
                    Log.d("PrinterManager", "context is null!");
                }
                // The cast assumes the loaded class implements IPrinter. A ClassCastException is
                // not among the caught types, so it reaches the caller unchanged.
                IPrinter p = (IPrinter) c.newInstance(context);
                Log.d("PrinterManager", "instance ok!");
                return p;
            } catch (ClassNotFoundException e) {
                // Each reflective failure is logged with its stack trace and then rethrown as the
                // same IllegalArgumentException message, so the message alone does not show which
                // step failed.
                Log.d("PrinterManager", "class not found");
                e.printStackTrace();
                throw new IllegalArgumentException("A impressora desejada não existe!");
            } catch (NoSuchMethodException e) {
                Log.d("PrinterManager", "constructor not found");
                e.printStackTrace();
                throw new IllegalArgumentException("A impressora desejada não existe!");
            } catch (IllegalAccessException e) {
                Log.d("PrinterManager", "illegal access: " + e.getMessage());
                e.printStackTrace();
                throw new IllegalArgumentException("A impressora desejada não existe!");
            } catch (InstantiationException e) {
                Log.d("PrinterManager", "instantiation: " + e.getMessage());
                e.printStackTrace();
                throw new IllegalArgumentException("A impressora desejada não existe!");
            } catch (InvocationTargetException e) {
                // InvocationTargetException means the driver constructor itself threw. Only its
                // message is logged, and the cause is not attached to the new exception.
                Log.d("PrinterManager", "invocation target: " + e.getMessage());
                e.printStackTrace();
                throw new IllegalArgumentException("A impressora desejada não existe!");
            }
        }

        /**
         * Verifica o modelo do aparelho para definir qual módulo de impressão será usado
         *
         * @return {@link String} nome referenciando o módulo de impressão
         */
        private String getPrinterModuleName() {
            // Starting from the simulated printer means any path that matches no device returns
            // it.
            String ret = "printer_simulado";
            String terminal = android.os.Build.MODEL;
            // Spaces, hyphens and underscores are stripped so that model strings can match enum
            // names. For example, a model "X990 Pro" becomes "X990Pro" and maps to printer_x990.
            // The match stays case-sensitive.
            terminal = terminal.replace(" ", "");
            terminal = terminal.replace("-", "");
            terminal = terminal.replace("_", "");
            Log.d("[TERMINAL]", terminal);
            // existeIntegracao compares against namePos, which equals the constant's name for
            // every EnumPos, so a name that passes here is one valueOf accepts. Unmatched models
            // become DEFAULT.
            if (!EnumPos.existeIntegracao(terminal)) {
                terminal = "DEFAULT";
            }
            Log.d("[MODELO]", terminal);
            try {
                EnumPos enumTerminal = EnumPos.valueOf(terminal);
                // Several models share one driver key. For example, GPOS700X and GPOS780 both use
                // printer_gpos700, and P2A11, P3H, P3HB and P3MIXB all use printer_sunmi.
                switch (enumTerminal) {
                    case VerifoneCarbon10:
                        ret = "printer_verifone";
                        break;
                    case GPOS700:
                    case GPOS700X:
                    case GPOS780:
                        ret = "printer_gpos700";
                        break;
                    case GPOS720:
                        ret = "printer_gpos720";
                        break;
                    case GPOS760:
                    case GPOS790:
                        ret = "printer_gpos760";
                        break;
                    case N910:
                        ret = "printer_n910";
                        break;
                    case EP5855:
                    case WIZARPOSQ2:
                        ret = "printer_ep5855";
                        break;
                    case X990:
                    case X990Pro:
                        ret = "printer_x990";
                        break;
                    case APOSA8OVS:
                        ret = "printer_ingenico";
                        break;
                    case A920:
                        ret = "printer_pax";
                        break;
                    case NEW9220:
                        ret = "printer_newpos";
                        break;
                    case P2A11:
                    case P3H:
                    case P3HB:
                    case P3MIXB:
                        ret = "printer_sunmi";
                        break;
                    case DEFAULT:
                    default:
                        ret = "printer_simulado";
                        break;
                }
            } catch (IllegalArgumentException e) {
                // Keeps the simulated printer as the fallback if valueOf rejects the name.
                ret = "printer_simulado";
            }
            return ret;
        }
    }
}
