/*
 * Maps the one argument field of the append call, evt, to Thrift field id 1. Each constant holds
 * its wire id and name, and the static block indexes the constants by name in byName.
 */
package app.rpc.ack;

import org.apache.thrift.TFieldIdEnum;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum AppendArgsField implements TFieldIdEnum {
	EVT((short)1, "evt");

	private static final Map<String, AppendArgsField> byName = new HashMap<String, AppendArgsField>();

	static {
		for (AppendArgsField field : EnumSet.allOf(AppendArgsField.class)) {
			byName.put(field.getFieldName(), field);
		}
	}

	private final short thriftId;

	private final String fieldName;

	AppendArgsField(short thriftId, String fieldName) {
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
