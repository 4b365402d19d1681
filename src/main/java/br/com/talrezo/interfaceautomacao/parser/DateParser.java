package br.com.talrezo.interfaceautomacao.parser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text form of the URI dates, to the second, in the device's time zone.
 */
public class DateParser {
    private static final String FORMATO = "yyyy-MM-dd HH:mm:ss";

    public static String date2String(Date date) {
        return new SimpleDateFormat(FORMATO, Locale.US).format(date);
    }

    public static Date string2Date(String date) throws java.text.ParseException {
        return new SimpleDateFormat(FORMATO, Locale.US).parse(date);
    }
}
