// Stand-in for the EverythingMe providers library's AbstractProvider (no registry serves it): queries a
// content table and fills the @FieldMapping fields of a new entity object for each row.
package me.everything.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractProvider {

    protected final Context context;

    public AbstractProvider(Context context) {
        this.context = context;
    }

    protected <T extends Entity> Data<T> getContentTableData(Uri uri, Class<T> type) {
        List<Field> fields = new ArrayList<>();
        List<String> columns = new ArrayList<>();
        for (Field field : type.getFields()) {
            FieldMapping mapping = field.getAnnotation(FieldMapping.class);
            if (mapping == null || Modifier.isStatic(field.getModifiers())
                    || field.isAnnotationPresent(IgnoreMapping.class)) {
                continue;
            }
            fields.add(field);
            columns.add(mapping.columnName());
        }
        List<T> rows = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri, columns.toArray(new String[0]), null, null, null);
        if (cursor == null) {
            return new Data<>(rows);
        }
        try {
            while (cursor.moveToNext()) {
                T row = type.newInstance();
                for (Field field : fields) {
                    FieldMapping mapping = field.getAnnotation(FieldMapping.class);
                    int index = cursor.getColumnIndex(mapping.columnName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    // PhysicalType has only String
                    field.set(row, cursor.getString(index));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return new Data<>(rows);
    }
}
