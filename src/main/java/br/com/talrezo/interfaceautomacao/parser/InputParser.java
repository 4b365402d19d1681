/*
 * Builds a URI string from an object whose class carries UriClass and whose fields carry
 * annotations such as UriPrimitiveFieldName. The constructor sets the scheme and authority.
 * addObject appends the class annotation value as a path segment, then walks the class and its
 * superclasses and turns each annotated field that holds a value into a query parameter through a
 * matching get helper. All paths and parameters accumulate in one builder in call order, and
 * toString builds the result.
 */
package br.com.talrezo.interfaceautomacao.parser;

import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

public class InputParser {
    private final Uri.Builder uriBuilder;

    public InputParser(String scheme, String authority) {
        uriBuilder = new Uri.Builder();
        uriBuilder.scheme(scheme);
        uriBuilder.authority(authority);
    }

    /**
     * Sends the field's toString text; null fields add nothing, and any failure is rethrown as
     * ParseException.
     */
    private void getPrimitive(Object obj, Field field) throws ParseException {
        String name = field.getAnnotation(UriPrimitiveFieldName.class).value();
        try {
            Object primitive = field.get(obj);
            if (primitive != null) {
                addParameter(name, primitive.toString());
            }
        } catch (Exception e) {
            throw new ParseException(e);
        }
    }

    /**
     * Sends the constant's name, so a field set to CREDIT becomes the text CREDIT.
     */
    private void getEnum (Object obj, Field field) throws ParseException {
        Object enumConverter;
        try {
            enumConverter = field.get(obj);
        } catch (IllegalAccessException e) {
            throw new ParseException(e);
        }
        if (enumConverter == null) {
            return;
        }
        String name = field.getAnnotation(UriEnumFieldName.class).value();
        String stringEnum = ((Enum<?>) enumConverter).name();
        if (stringEnum != null) {
            addParameter(name, stringEnum);
        }
    }

    private void getArray (Object obj, Field field) throws ParseException {
        Object arrayObj;
        try {
            arrayObj = field.get(obj);
        } catch (IllegalAccessException e) {
            throw new ParseException(e);
        }
        if (arrayObj == null) {
            return;
        }
        String name = field.getAnnotation(UriArrayFieldName.class).value();
        String params = "";

        List<String> list = (List<String>) arrayObj;
        // Each element gets a newline appended unless it already contains one: the list a, b\nc
        // yields a\nb\nc. An empty list still adds the parameter with an empty value.
        for (String str : list) {
            if (!str.contains("\n")) {
                str += "\n";
            }
            params = params.concat(str);
        }

        addParameter(name, params);
    }

    private void getDate(Object obj, Field field) throws ParseException {
        String name = field.getAnnotation(UriDateFieldName.class).value();
        try {
            Object dateObj = field.get(obj);
            if (dateObj != null) {
                String strData = DateParser.date2String((java.util.Date)dateObj);
                addParameter(name, strData);
            }
        } catch (Exception e) {
            throw new ParseException(e);
        }
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks and sends it as Base64 with DEFAULT
     * flags, which wrap lines. It throws nothing: an unreadable file is only logged, and the
     * parameter is left out.
     */
    private void getFile(Object obj, Field field) {
        String name = field.getAnnotation(UriFileFieldName.class).value();
        try {
            File file = (File) field.get(obj);
            if (file == null)
                return;
            FileInputStream fileInputStream = new FileInputStream(file);
            ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = fileInputStream.read(buffer)) != -1) {
                    byteArrayOS.write(buffer, 0, len);
                }
            } finally {
                fileInputStream.close();
            }
            addParameter(name, Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addPath(String path) {
        uriBuilder.appendPath(path);
    }

    /**
     * Uri.Builder percent-encodes the value, and a repeated name adds another parameter rather
     * than replacing the first.
     */
    public void addParameter(String name, String value) throws ParseException {
        try {
            uriBuilder.appendQueryParameter(name, value);
        } catch (Exception e) {
            throw new ParseException(e);
        }
    }

    public void addObject(Object obj) throws ParseException {
        UriClass annotation = obj.getClass().getAnnotation(UriClass.class);
        if (annotation == null)
            throw new ParseException("Objeto não é uma URI!", new IllegalArgumentException());

        addPath(annotation.value());

        Class<?> someClass = obj.getClass();
        Field[] arrayOfFields;
        // Starts at the object's class and stops before Object, so subclass fields come before
        // inherited ones; order within a class follows getDeclaredFields, which is not guaranteed.
        do {
            arrayOfFields = someClass.getDeclaredFields();
            for (Field field : arrayOfFields) {
                field.setAccessible(true);
                // If a field carries several annotations, only the first in this order applies.
                if (field.isAnnotationPresent(UriPrimitiveFieldName.class)) {
                    getPrimitive(obj, field);
                } else if (field.isAnnotationPresent(UriEnumFieldName.class)) {
                    getEnum(obj, field);
                } else if (field.isAnnotationPresent(UriArrayFieldName.class)) {
                    getArray(obj, field);
                } else if (field.isAnnotationPresent(UriDateFieldName.class)) {
                    getDate(obj, field);
                } else if (field.isAnnotationPresent(UriFileFieldName.class)) {
                    getFile(obj, field);
                }
                field.setAccessible(false);
            }
            someClass = someClass.getSuperclass();
        } while (!someClass.equals(Object.class));
    }

    @Override
    public String toString() {
        return uriBuilder.build().toString();
    }
}
