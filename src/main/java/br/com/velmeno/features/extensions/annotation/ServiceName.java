/*
 * Empty marker annotation kept only in source, so reflection never sees it at runtime.
 */
package br.com.velmeno.features.extensions.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)

public @interface ServiceName {
}
