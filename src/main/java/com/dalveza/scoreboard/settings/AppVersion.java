/*
 * Guice binding annotation marking the injected String used as the application version.
 */
package com.dalveza.scoreboard.settings;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface AppVersion {
}
