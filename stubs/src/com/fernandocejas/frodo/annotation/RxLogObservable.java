// Stand-in for Frodo's @RxLogObservable (com.fernandocejas.frodo, not served here): marks a method returning an
// Observable whose events are to be logged. Nothing weaves logging in this build, so it is a marker only.
package com.fernandocejas.frodo.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RxLogObservable {
}
