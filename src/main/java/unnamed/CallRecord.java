/*
 * One row of call_table held as public fields. equals and hashCode use only link, so two records
 * with the same link are equal whatever their ids, and two records that both have a null link are
 * also equal.
 */
package unnamed;

import android.util.Log;

import java.io.Serializable;

public final class CallRecord implements Serializable {
	public String phone;
	public int important;
	public String createdAt;
	public int phoneState;
	public int exclude;
	public String fileName;
	public int fileSize;
	public String createTime;
	public long timeInMillis;

	public boolean recording;

	@Override
	public boolean equals(Object obj) {
		Log.d("equals", "call");
		if (obj != null && obj.getClass() == getClass()) {
			CallRecord receiver = (CallRecord) obj;
			return link == null ? receiver.link == null : link.equals(receiver.link);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return link == null ? 0 : link.hashCode();
	}

	public int recordId;
	public String name;

	public int callType;

	public String link;
}
