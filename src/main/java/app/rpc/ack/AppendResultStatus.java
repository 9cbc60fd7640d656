/*
 * Names the single reply field, success, with Thrift field id 0, the id a reply's return value
 * takes. Each constant holds its wire id and name, and the static block indexes the constants by
 * name in byName.
 */
package app.rpc.ack;

import org.apache.thrift.TFieldIdEnum;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum AppendResultStatus implements TFieldIdEnum {
	SUCCESS((short)0, "success");

	private static final Map<String, AppendResultStatus> byName = new HashMap<String, AppendResultStatus>();

	static {
		for (AppendResultStatus field : EnumSet.allOf(AppendResultStatus.class)) {
			byName.put(field.getFieldName(), field);
		}
	}

	private final short thriftId;

	private final String fieldName;

	AppendResultStatus(short thriftId, String fieldName) {
		this.thriftId = thriftId;
		this.fieldName = fieldName;
	}

	public short getThriftFieldId() {
		return thriftId;
	}

	public String getFieldName() {
		return fieldName;
	}

}
