/*
 * Gets call-log rows by handing the URI stored on CallLogEntry, and the class itself, to the
 * inherited getContentTableData, which returns typed CallLogEntry data.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;

import me.everything.core.AbstractProvider;
import me.everything.core.Data;

@TargetApi(19)
public final class CallLogProvider extends AbstractProvider
{
    public CallLogProvider(Context context) {
        super(context);
    }
    
    public final Data<CallLogEntry> getCallLogs() {
        return this.getContentTableData(CallLogEntry.callLogUri, CallLogEntry.class);
    }
}
