/*
 * Parses a URI string and fills an object from its query parameters, the reverse of InputParser.
 * getObject checks that the class has UriClass and that the URI's last path segment matches it. It
 * then takes or creates a default object and walks the class and its superclasses, reading each
 * annotated field through a type-specific helper that looks values up with getString. Only values
 * found are written, so absent keys leave the defaults in place. The Context is used only to
 * locate where decoded files are saved.
 */
package br.com.talrezo.interfaceautomacao.parser;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import br.com.talrezo.interfaceautomacao.Personalizacao;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.ClassUtils;

public class OutputParser {
    private final Uri uri;
    private Context context;

    public OutputParser(String uriString, Context context) {
        uri = Uri.parse(uriString);
        this.context = context;
    }

    /**
     * Primitive fields are converted through the wrapper's static valueOf(String), so an int field
     * with text 12 gets Integer.valueOf("12"). Bad text surfaces as InvocationTargetException
     * wrapped in ParseException. Non-primitive fields receive the raw string.
     */
    private Object getPrimitive(Field field) throws ParseException {
        String query = field.getAnnotation(UriPrimitiveFieldName.class).value();
        String values = getString(query);
        if (values == null) {
            return values;
        }
        Class<?> fieldClass = field.getType();
        if (fieldClass.isPrimitive()) {
            Class<?> primitiveClass = ClassUtils.primitiveToWrapper(fieldClass);
            try {
                Method primitiveConverter = primitiveClass.getMethod("valueOf", String.class);
                return primitiveConverter.invoke(null, values);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                throw new ParseException(e);
            }
        } else {
            return values;
        }
    }

    /**
     * Matches the text to a constant name exactly; an unknown name makes Enum.valueOf throw
     * IllegalArgumentException, which getObject does not catch.
     */
    private <T extends Enum<T>> T getEnum(Field field) {
        String query = field.getAnnotation(UriEnumFieldName.class).value();
        String values = getString(query);
        Class<?> clazz = field.getType();
        if (values != null) {
            return Enum.valueOf((Class<T>) clazz, values);
        }
        return null;
    }

    /**
     * Drops the first character and splits the rest on semicolons, so ;a;b becomes the list a, b.
     * String.split discards trailing empty pieces.
     */
    private List<String> getArray(Field field) {
        String query = field.getAnnotation(UriArrayFieldName.class).value();
        String values = getString(query);
        if (values == null) {
            return null;
        }
        values = values.substring(1);
        String[] stringArray = values.split(";");

        List<String> list = new ArrayList<>(stringArray.length);
        Collections.addAll(list, stringArray);
        return list;
    }

    /**
     * When a key repeats, only its first value is used; a missing key yields null, which callers
     * treat as absent.
     */
    private String getString(String query) {
        List<String> list = uri.getQueryParameters(query);
        if (list.size() > 0)
            return list.get(0);
        return null;
    }

    /**
     * Parse failures from DateParser.string2Date are logged and return null, so the field keeps
     * its default.
     */
    private Date getDate(Field field) {
        UriDateFieldName annotation = field.getAnnotation(UriDateFieldName.class);
        try {
            String strDate = getString(annotation.value());
            if (strDate != null) {
                return DateParser.string2Date(strDate);
            }
        } catch (java.text.ParseException e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Handles only Personalizacao's iconeToolbar and fonte fields. The Base64 text is decoded and
     * written to icone.png or font.otf in the app's external Downloads directory, replacing any
     * earlier file. Other fields, missing keys and any failure, including decode or write errors,
     * return null.
     */
    private File getFile(Field field) {
        UriFileFieldName annotation = field.getAnnotation(UriFileFieldName.class);
        File file = null;
        try {
            String strFile = getString(annotation.value());
            if (strFile == null)
                return null;
            byte[] byteImage = Base64.decode(strFile, Base64.DEFAULT);

            if (field.equals(Personalizacao.class.getDeclaredField("iconeToolbar"))) {
                file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/icone.png");
            } else if (field.equals(Personalizacao.class.getDeclaredField("fonte"))) {
                file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/font.otf");
            } else {
                return null;
            }

            try (FileOutputStream iconeFileOS = new FileOutputStream(file)) {
                iconeFileOS.write(byteImage);
                iconeFileOS.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    public <T> T getObject(Class<T> clazz, T defaultObj) throws ParseException {
        if (!clazz.isAnnotationPresent(UriClass.class)) {
            throw new ParseException("URI não pode ser convertida!", new IllegalArgumentException());
        }
        UriClass annotation = clazz.getAnnotation(UriClass.class);
        try {
            // Personalizacao defaults come from its Builder; any other class without a supplied
            // default needs a no-argument constructor that newInstance can reach.
            if (clazz == Personalizacao.class) {
                if (defaultObj == null) {
                    Personalizacao.Builder builder = new Personalizacao.Builder();
                    defaultObj = (T) builder.build();
                }
            } else if (defaultObj == null) {
                defaultObj = clazz.newInstance();
            }

            // The path segment check ignores case; a mismatch throws ParseException before any
            // field is touched.
            if (uri.getLastPathSegment().equalsIgnoreCase(annotation.value())) {
                Field[] arrayOfFields;
                Class<?> someClass = clazz;
                do {
                    arrayOfFields = someClass.getDeclaredFields();

                    for (Field field : arrayOfFields) {
                        field.setAccessible(true);
                        Object value = null;

                        if (field.isAnnotationPresent(UriPrimitiveFieldName.class)) {
                            value = getPrimitive(field);
                        } else if (field.isAnnotationPresent(UriEnumFieldName.class)) {
                            value = getEnum(field);
                        } else if (field.isAnnotationPresent(UriArrayFieldName.class)) {
                            value = getArray(field);
                        } else if (field.isAnnotationPresent(UriDateFieldName.class)) {
                            value = getDate(field);
                        } else if (field.isAnnotationPresent(UriFileFieldName.class)) {
                            value = getFile(field);
                        }
                        // Null means not present or unreadable, so primitive fields keep their
                        // default values rather than being set to null.
                        if (value != null) {
                            field.set(defaultObj, value);
                        }
                        field.setAccessible(false);
                    }
                    someClass = someClass.getSuperclass();
                } while (!someClass.equals(Object.class));
            } else {
                throw new ParseException("URI invalida");
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new ParseException(e);
        }
        return defaultObj;
    }

    /**
     * Same as passing null, so a fresh default object is always created.
     */
    public <T> T getObject(Class<T> clazz) throws ParseException {
        return getObject(clazz, null);
    }
}
