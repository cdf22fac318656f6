/*
 * Describes one call-log row for the Entity field mapping: the number and name columns map to
 * string fields, and the static call-log content URI is excluded from the mapping.
 */
package unnamed;

import android.annotation.TargetApi;
import android.net.Uri;
import android.provider.CallLog;

import me.everything.core.Entity;
import me.everything.core.FieldMapping;
import me.everything.core.IgnoreMapping;

@TargetApi(19)
public class CallLogEntry extends Entity
{
    @IgnoreMapping
    public static Uri callLogUri;
    @FieldMapping(columnName = "number", physicalType = FieldMapping.PhysicalType.String)
    public String number;
    @FieldMapping(columnName = "name", physicalType = FieldMapping.PhysicalType.String)
    public String name;
    
    static {
        CallLogEntry.callLogUri = CallLog.Calls.CONTENT_URI;
    }
}
