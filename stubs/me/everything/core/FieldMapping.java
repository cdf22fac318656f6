// Stand-in for the EverythingMe providers library's @FieldMapping (no registry serves it): maps a field to a cursor column.
package me.everything.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldMapping {

    String columnName();

    PhysicalType physicalType();

    enum PhysicalType {
        String
    }
}
