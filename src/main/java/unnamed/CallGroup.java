/*
 * Holds the call records that share one date string; records starts empty so callers can add to it
 * at once.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class CallGroup implements Serializable {
	public String date;
	public ArrayList<CallRecord> records;

	{
		records = new ArrayList<CallRecord>();
	}

	private static final long serialVersionUID = -6987914754227291644L;

}
