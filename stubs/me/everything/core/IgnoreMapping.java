// Stand-in for the EverythingMe providers library's @IgnoreMapping (no registry serves it): the field is not filled.
package me.everything.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IgnoreMapping {
}
