/*
 * Holds one log event as a Thrift struct of eight fields: five strings, a binary body, a 64-bit
 * send time and a map from string keys to byte values. read and write look up a scheme factory by
 * the protocol's scheme class, and the nested standard scheme then walks the fields by id,
 * skipping unknown or mistyped ones on read and leaving out null ones on write. Reference fields
 * count as set when non-null, while sendTime keeps its set flag in a bit of setBitField. equals,
 * compareTo, deepCopy and toString go field by field in id order.
 */
package app.rpc.ack;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Fields are public and can be assigned directly; for reference fields that is the same as calling
 * the setter, but assigning sendTime directly does not touch its set bit.
 */
public class Evt implements TBase<Evt, Evt.NeloEventField>, Serializable,
		Cloneable {
	private static final TStruct STRUCT_DESC = new TStruct(
			"ThriftNeloEvent");

	/**
	 * Each descriptor pairs a name, a type code and a field id. The ids 1 to 8 and type codes must
	 * match the cases and checks in NeloEventStandardScheme.read, or the reader skips the field.
	 */
	private static final TField PROJECT_NAME_FIELD_DESC = new TField(
			"projectName", TType.STRING, (short) 1);
	private static final TField PROJECT_VERSION_FIELD_DESC = new TField(
			"projectVersion", TType.STRING, (short) 2);
	private static final TField LOG_TYPE_FIELD_DESC = new TField(
			"logType", TType.STRING, (short) 3);
	private static final TField LOG_SOURCE_FIELD_DESC = new TField(
			"logSource", TType.STRING, (short) 4);
	private static final TField BODY_FIELD_DESC = new TField("body",
			TType.STRING, (short) 5);
	/**
	 * sendTime is the only I64 descriptor, and the reader accepts id 6 only with that type code.
	 */
	private static final TField SEND_TIME_FIELD_DESC = new TField(
			"sendTime", TType.I64, (short) 6);
	private static final TField HOST_FIELD_DESC = new TField("host",
			TType.STRING, (short) 7);

	/**
	 * The MAP code marks the field itself; key and value types travel in the map header that write
	 * builds.
	 */
	private static final TField FIELDS_FIELD_DESC = new TField(
			"fields", TType.MAP, (short) 8);

	/**
	 * Keyed by scheme class and filled only in the static block below. read() and write() look up
	 * the protocol's class here, so a protocol whose class is not registered gets null and throws
	 * NullPointerException.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	/**
	 * For every reference field below, null means unset.
	 */
	public String projectName;
	public String projectVersion;
	public String logType;
	public String logSource;
	/**
	 * The buffer's position and limit bound the bytes that equals compares.
	 */
	public ByteBuffer body;
	/**
	 * Its set state lives in setBitField rather than in the value, so 0 can be a set value.
	 */
	public long sendTime;
	public String host;
	public Map<String, ByteBuffer> fields;
	// bit 0 records whether sendTime has been set
	private byte setBitField = 0;

	/**
	 * Built once in a static block below and published unmodifiable, keyed by the nested field
	 * enum.
	 */
	public static final Map<NeloEventField, FieldMetaData> metaDataMap;

	/**
	 * Leaves every reference field null and sendTime 0 with its bit clear, so no field counts as
	 * set.
	 */
	public Evt() {
		// logSource is the only optional field
		NeloEventField[] optionals = { NeloEventField.LOG_SOURCE };
	}

	static {
		// This single entry is what read and write find for the standard scheme; each lookup gets
		// a new scheme object from the factory.
		schemeFactories.put(StandardScheme.class,
				new NeloEventSchemeFactory());
	}

	/**
	 * Renders a map value for toString. Null gives "", and at most the first 100 bytes between
	 * position and limit are decoded with the platform charset: a 250-byte value prints its first
	 * 100 bytes.
	 */
	private String bufferToString(ByteBuffer buffer) {
		String val = "";
		if(buffer != null) {
			byte[] arr = buffer.array();
			if(arr != null) {
				// arrayOffset covers buffers sliced from a larger array and position skips
				// consumed bytes; reading the array directly leaves the buffer's position
				// unchanged.
				int start = buffer.arrayOffset() + buffer.position();
				// Example: position 20 and limit 50 on an unsliced array leave 30 remaining, so
				// the else branch decodes bytes 20 to 49.
				if(buffer.remaining() > 100) { // 100 bytes
					return new String(Arrays.copyOfRange(arr, start, start + 100));
				} else {
					return new String(arr, start, buffer.remaining());
				}
			}
		}
		// A null buffer falls through to the empty string.
		return val;
	}
	
	/**
	 * Ids here must equal those of the TField descriptors above; fieldForId scans these constants
	 * in declaration order.
	 */
	public enum NeloEventField implements TFieldIdEnum, Serializable {
		PROJECT_NAME((short) 1, "projectName"), PROJECT_VERSION(
				(short) 2, "projectVersion"), LOG_TYPE((short) 3, "logType"), LOG_SOURCE(
				(short) 4, "logSource"), BODY((short) 5, "body"), SEND_TIME(
				(short) 6, "sendTime"), HOST((short) 7, "host"), FIELDS(
				(short) 8, "fields");

		private static final Map<String, NeloEventField> BY_NAME = new HashMap<String, NeloEventField>();

		static {
			// Indexes each constant under its field name, e.g. "sendTime" to SEND_TIME.
			for (NeloEventField field : EnumSet
					.allOf(NeloEventField.class)) {
				BY_NAME.put(field.getFieldName(), field);
			}
		}

		private final short fieldId;

		private final String fieldName;

		NeloEventField(short fieldId, String fieldName) {
			this.fieldId = fieldId;
			this.fieldName = fieldName;
		}

		public short getThriftFieldId() {
			return fieldId;
		}

		public String getFieldName() {
			return this.fieldName;
		}
	}

	static {
		// LOG_SOURCE is the only OPTIONAL entry, matching the optional field noted in the
		// constructor; every other entry is DEFAULT. The extra true marks the ByteBuffer-typed
		// entries: body and the map values.
		Map<NeloEventField, FieldMetaData> tmpMap = new EnumMap<NeloEventField, FieldMetaData>(
				NeloEventField.class);

		tmpMap.put(
				NeloEventField.PROJECT_NAME,
				new FieldMetaData("projectName", TFieldRequirementType.DEFAULT, new FieldValueMetaData(
						TType.STRING)));
		tmpMap.put(
				NeloEventField.PROJECT_VERSION,
				new FieldMetaData("projectVersion", TFieldRequirementType.DEFAULT, new FieldValueMetaData(
						TType.STRING)));
		tmpMap.put(
				NeloEventField.LOG_TYPE,
				new FieldMetaData("logType", TFieldRequirementType.DEFAULT, new FieldValueMetaData(
						TType.STRING)));
		tmpMap.put(
				NeloEventField.LOG_SOURCE,
				new FieldMetaData("logSource", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(
						TType.STRING)));
		tmpMap.put(
				NeloEventField.BODY,
				new FieldMetaData("body", TFieldRequirementType.DEFAULT, new FieldValueMetaData(
						TType.STRING, true)));
		tmpMap.put(
				NeloEventField.SEND_TIME,
				new FieldMetaData("sendTime", TFieldRequirementType.DEFAULT, new FieldValueMetaData(
						TType.I64)));
		tmpMap.put(
				NeloEventField.HOST,
				new FieldMetaData("host", TFieldRequirementType.DEFAULT, new FieldValueMetaData(
						TType.STRING)));

		tmpMap.put(
				NeloEventField.FIELDS,
				new FieldMetaData(
						"fields",
						TFieldRequirementType.DEFAULT,
						new MapMetaData(
								TType.MAP,
								new FieldValueMetaData(
										TType.STRING),
										new FieldValueMetaData(
												TType.STRING, true))));

		// Wrapped unmodifiable before publishing, then registered with FieldMetaData so Thrift's
		// lookups by struct class find this map.
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap(Evt.class, metaDataMap);
	}

	/**
	 * Setters return this for chaining; passing null unsets the field.
	 */
	public Evt setProjectName(String projectName) {
		this.projectName = projectName;
		return this;
	}

	/**
	 * Only false has an effect: true cannot mark a field set without a value, so the reader
	 * assigns the value first and then calls this with true.
	 */
	public void setProjectNameIsSet(boolean value) {
		if (!value) {
			this.projectName = null;
		}
	}

	public boolean isSetProjectName() {
		return this.projectName != null;
	}

	public Evt setProjectVersion(String projectVersion) {
		this.projectVersion = projectVersion;
		return this;
	}

	public void setProjectVersionIsSet(boolean value) {
		if (!value) {
			this.projectVersion = null;
		}
	}

	public boolean isSetProjectVersion() {
		return this.projectVersion != null;
	}

	public Evt setLogSource(String logSource) {
		this.logSource = logSource;
		return this;
	}

	public void setLogSourceIsSet(boolean value) {
		if (!value) {
			this.logSource = null;
		}
	}

	public boolean isSetLogSource() {
		return this.logSource != null;
	}

	public Evt setLogType(String logType) {
		this.logType = logType;
		return this;
	}

	public void setLogTypeIsSet(boolean value) {
		if (!value) {
			this.logType = null;
		}
	}

	public boolean isSetLogType() {
		return this.logType != null;
	}

	public Evt setBody(byte[] body) {
		// ByteBuffer.wrap does not copy, so later writes to the array show through body; a null
		// array gives a null buffer and unsets body.
		this.setBody(body == null ? null : ByteBuffer.wrap(body));
		return this;
	}

	public Evt setBody(ByteBuffer body) {
		this.body = body;
		return this;
	}

	public void setBodyIsSet(boolean value) {
		if (!value) {
			this.body = null;
		}
	}

	public boolean isSetBody() {
		return this.body != null;
	}

	/**
	 * Setting the value also raises bit 0, so a send time of 0 still counts as set.
	 */
	public Evt setSendTime(long sendTime) {
		this.sendTime = sendTime;
		this.setSendTimeIsSet(true);
		return this;
	}

	public void setSendTimeIsSet(boolean value) {
		// EncodingUtils.setBit returns a new byte with bit 0 forced to value and the other bits
		// kept.
		this.setBitField = EncodingUtils.setBit(this.setBitField, 0, value);
	}

	public boolean isSetSendTime() {
		return EncodingUtils.testBit(this.setBitField, 0);
	}

	public Evt setHost(String host) {
		this.host = host;
		return this;
	}

	public void setHostIsSet(boolean value) {
		if (!value) {
			this.host = null;
		}
	}

	public boolean isSetHost() {
		return this.host != null;
	}

	/**
	 * Creates the map on first use; a repeated key replaces its earlier value, and the buffer is
	 * stored as given.
	 */
	public void putToFields(String key, ByteBuffer val) {
		if (this.fields == null) {
			this.fields = new HashMap(); 
		}

		this.fields.put(key, val);
	}

	public void setFieldsIsSet(boolean value) {
		if (!value) {
			this.fields = null;
		}
	}

	public boolean isSetFields() {
		return this.fields != null;
	}

	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		} else {
			return that instanceof Evt ? this
					.deepEquals((Evt) that) : false;
		}
	}

	/**
	 * For each reference field, both unset counts as equal, exactly one set returns false, and
	 * both set compares with equals. Example: host null on both sides passes, host "a" against
	 * null fails.
	 */
	public boolean deepEquals(Evt that) {
		if (that == null) {
			return false;
		} else {
			boolean this_present_projectName = this.isSetProjectName();
			boolean that_present_projectName = that.isSetProjectName();
			if (this_present_projectName || that_present_projectName) {
				if (!this_present_projectName || !that_present_projectName) {
					return false;
				}

				if (!this.projectName
						.equals(that.projectName)) {
					return false;
				}
			}

			boolean this_present_projectVersion = this
					.isSetProjectVersion();
			boolean that_present_projectVersion = that
					.isSetProjectVersion();
			if (this_present_projectVersion || that_present_projectVersion) {
				if (!this_present_projectVersion
						|| !that_present_projectVersion) {
					return false;
				}

				if (!this.projectVersion
						.equals(that.projectVersion)) {
					return false;
				}
			}

			boolean this_present_logType = this.isSetLogType();
			boolean that_present_logType = that.isSetLogType();
			if (this_present_logType || that_present_logType) {
				if (!this_present_logType || !that_present_logType) {
					return false;
				}

				if (!this.logType.equals(that.logType)) {
					return false;
				}
			}

			boolean this_present_logSource = this.isSetLogSource();
			boolean that_present_logSource = that.isSetLogSource();
			if (this_present_logSource || that_present_logSource) {
				if (!this_present_logSource || !that_present_logSource) {
					return false;
				}

				if (!this.logSource.equals(that.logSource)) {
					return false;
				}
			}

			boolean this_present_body = this.isSetBody();
			boolean that_present_body = that.isSetBody();
			if (this_present_body || that_present_body) {
				if (!this_present_body || !that_present_body) {
					return false;
				}

				// ByteBuffer.equals compares only the bytes between position and limit, so buffers
				// over the same bytes at different positions can differ.
				if (!this.body.equals(that.body)) {
					return false;
				}
			}

			// Compared by value alone with the set bit ignored, so an unset 0 equals a set 0.
			if (this.sendTime != that.sendTime) {
				return false;
			}

			boolean this_present_host = this.isSetHost();
			boolean that_present_host = that.isSetHost();
			if (this_present_host || that_present_host) {
				if (!this_present_host || !that_present_host) {
					return false;
				}

				if (!this.host.equals(that.host)) {
					return false;
				}
			}

			boolean this_present_fields = this.isSetFields();
			boolean that_present_fields = that.isSetFields();
			if (this_present_fields || that_present_fields) {
				if (!this_present_fields || !that_present_fields) {
					return false;
				}

				// Map.equals checks keys and ByteBuffer values pairwise, regardless of insertion
				// order.
				if (!this.fields.equals(that.fields)) {
					return false;
				}
			}

			return true;
		}
	}

	@Override
	public int hashCode() {
		// Every instance hashes to 0, so structs that are equal always share a hash.
		return 0;
	}

	/**
	 * Structs of another class order by class name. Otherwise, for each field in id order, set
	 * flags are compared first with unset before set, then values if both are set, and the first
	 * nonzero result wins. Example: if only other has projectName, false compared to true gives -1
	 * and this sorts first.
	 */
	@Override
	public int compareTo(Evt other) {
		if (!Evt.class.equals(other.getClass())) {
			return Evt.class.getName().compareTo(
					other.getClass().getName());
		} else {
			int lastComparison = 0;
			lastComparison = Boolean.valueOf(this.isSetProjectName())
					.compareTo(Boolean.valueOf(other.isSetProjectName()));
			if (lastComparison != 0) {
				return lastComparison;
			} else {
				if (this.isSetProjectName()) {
					lastComparison = TBaseHelper.compareTo(
							this.projectName,
							other.projectName);
					if (lastComparison != 0) {
						return lastComparison;
					}
				}

				lastComparison = Boolean.valueOf(this.isSetProjectVersion())
						.compareTo(Boolean.valueOf(other.isSetProjectVersion()));
				if (lastComparison != 0) {
					return lastComparison;
				} else {
					if (this.isSetProjectVersion()) {
						lastComparison = TBaseHelper.compareTo(
								this.projectVersion,
								other.projectVersion);
						if (lastComparison != 0) {
							return lastComparison;
						}
					}

					lastComparison = Boolean.valueOf(this
							.isSetLogType()).compareTo(
									Boolean.valueOf(other.isSetLogType()));
					if (lastComparison != 0) {
						return lastComparison;
					} else {
						if (this.isSetLogType()) {
							lastComparison = TBaseHelper.compareTo(
									this.logType, other.logType);
							if (lastComparison != 0) {
								return lastComparison;
							}
						}

						lastComparison = Boolean.valueOf(this
								.isSetLogSource()).compareTo(
										Boolean.valueOf(other.isSetLogSource()));
						if (lastComparison != 0) {
							return lastComparison;
						} else {
							if (this.isSetLogSource()) {
								lastComparison = TBaseHelper.compareTo(
										this.logSource, other.logSource);
								if (lastComparison != 0) {
									return lastComparison;
								}
							}

							lastComparison = Boolean.valueOf(this
									.isSetBody()).compareTo(
											Boolean.valueOf(other.isSetBody()));
							if (lastComparison != 0) {
								return lastComparison;
							} else {
								if (this.isSetBody()) {
									lastComparison = TBaseHelper.compareTo(
											this.body, other.body);
									if (lastComparison != 0) {
										return lastComparison;
									}
								}

								lastComparison = Boolean.valueOf(this
										.isSetSendTime()).compareTo(
												Boolean.valueOf(other.isSetSendTime()));
								if (lastComparison != 0) {
									return lastComparison;
								} else {
									// Unlike deepEquals, values count here only when the bits
									// match and this side's bit is set; two unset times skip the
									// value comparison.
									if (this.isSetSendTime()) {
										lastComparison = TBaseHelper.compareTo(
												this.sendTime,
												other.sendTime);
										if (lastComparison != 0) {
											return lastComparison;
										}
									}

									lastComparison = Boolean.valueOf(this
											.isSetHost()).compareTo(
													Boolean.valueOf(other.isSetHost()));
									if (lastComparison != 0) {
										return lastComparison;
									} else {
										if (this.isSetHost()) {
											lastComparison = TBaseHelper.compareTo(
													this.host,
													other.host);
											if (lastComparison != 0) {
												return lastComparison;
											}
										}

										lastComparison = Boolean.valueOf(this
												.isSetFields()).compareTo(
														Boolean.valueOf(other.isSetFields()));
										if (lastComparison != 0) {
											return lastComparison;
										} else {
											if (this.isSetFields()) {
												lastComparison = TBaseHelper.compareTo(
														this.fields,
														other.fields);
												if (lastComparison != 0) {
													return lastComparison;
												}
											}

											return 0;
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Fills this struct using the scheme registered for the key iprot.getScheme() returns.
	 */
	@Override
	public void read(TProtocol iprot) throws TException {
		// iprot.getScheme() supplies the key looked up in schemeFactories.
		schemeFactories.get(iprot.getScheme()).getScheme()
		.read(iprot, this);
	}

	/**
	 * Writes this struct using the scheme registered for the key oprot.getScheme() returns.
	 */
	@Override
	public void write(TProtocol oprot) throws TException {
		schemeFactories.get(oprot.getScheme()).getScheme()
		.write(oprot, this);
	}

	@Override
	public NeloEventField fieldForId(int fieldId) {
		// Linear scan over the eight constants; an id with no constant, such as 0 or 9, returns
		// null rather than throwing.
		for (NeloEventField field : NeloEventField.values()) {
			if (field.getThriftFieldId() == fieldId) {
				return field;
			}
		}
		return null;
	}

	@Override
	public boolean isSet(NeloEventField field) {
		// A null field makes the switch throw NullPointerException; the default branch serves
		// FIELDS, the only constant not listed.
		switch (field) {
		case PROJECT_NAME:
			return this.isSetProjectName();
		case PROJECT_VERSION:
			return this.isSetProjectVersion();
		case LOG_TYPE:
			return this.isSetLogType();
		case LOG_SOURCE:
			return this.isSetLogSource();
		case BODY:
			return this.isSetBody();
		case SEND_TIME:
			return this.isSetSendTime();
		case HOST:
			return this.isSetHost();
		default:
			return this.isSetFields();
		}
	}

	@Override
	public Object getFieldValue(NeloEventField field) {
		switch (field) {
		case PROJECT_NAME:
			return this.projectName;
		case PROJECT_VERSION:
			return this.projectVersion;
		case LOG_TYPE:
			return this.logType;
		case LOG_SOURCE:
			return this.logSource;
		case BODY:
			return this.body;
		case SEND_TIME:
			// The long is boxed to a Long.
			return this.sendTime;
		case HOST:
			return this.host;
		default:
			return this.fields;
		}
	}

	/**
	 * A null value unsets the field.
	 */
	@Override
	public void setFieldValue(NeloEventField field, Object value) {
		// value is cast to the field's type, so a wrong type throws ClassCastException; e.g. an
		// Integer for SEND_TIME fails the Long cast.
		switch (field) {
		case PROJECT_NAME:
			this.projectName = (String) value;
			break;
		case PROJECT_VERSION:
			this.projectVersion = (String) value;
			break;
		case LOG_TYPE:
			this.logType = (String) value;
			break;
		case LOG_SOURCE:
			this.logSource = (String) value;
			break;
		case BODY:
			this.body = (ByteBuffer) value;
			break;
		case SEND_TIME:
			// Null stores 0 and the next line clears bit 0, while any Long raises it, so value and
			// flag stay in step.
			this.sendTime = value == null ? 0 : (Long) value;
			this.setSendTimeIsSet(value != null);
			break;
		case HOST:
			this.host = (String) value;
			break;
		default:
			// The map is stored by reference, so later changes by the caller show through.
			this.fields = (Map<String, ByteBuffer>) value;
		}
	}

	/**
	 * Binary values are copied, so the copy shares no buffer with this struct.
	 */
	@Override
	public Evt deepCopy() {
		Evt copy = new Evt();
		// Strings are shared, since String is immutable.
		copy.projectName = this.projectName;
		copy.projectVersion = this.projectVersion;
		copy.logType = this.logType;
		copy.logSource = this.logSource;
		copy.body = TBaseHelper.copyBinary(this.body);
		copy.sendTime = this.sendTime;
		// Copying the bit byte carries over whether sendTime was set.
		copy.setBitField = this.setBitField;
		copy.host = this.host;
		if (this.fields != null) {
			// A fresh map is built so adding entries to one struct's map leaves the other's alone.
			copy.fields = new HashMap<String, ByteBuffer>();
			for (Map.Entry<String, ByteBuffer> field : this.fields.entrySet()) {
				copy.fields.put(field.getKey(), TBaseHelper.copyBinary(field.getValue()));
			}
		}
		return copy;
	}

	@Override
	public void clear() {
		// Afterwards every isSet method returns false and sendTime reads 0.
		this.projectName = null;
		this.projectVersion = null;
		this.logType = null;
		this.logSource = null;
		this.body = null;
		this.setSendTimeIsSet(false);
		this.sendTime = 0;
		this.host = null;
		this.fields = null;
	}

	@Override
	public String toString() {
		// Prints every field except logSource unconditionally; logSource appears only when set,
		// matching how write treats it.
		StringBuilder sb = new StringBuilder("ThriftNeloEvent(\n  ");
		sb.append("projectName:");
		if (this.projectName == null) {
			sb.append("null");
		} else {
			sb.append(this.projectName);
		}

		sb.append(",\n  ");
		sb.append("projectVersion:");
		if (this.projectVersion == null) {
			sb.append("null");
		} else {
			sb.append(this.projectVersion);
		}

		sb.append(",\n  ");
		sb.append("logType:");
		if (this.logType == null) {
			sb.append("null");
		} else {
			sb.append(this.logType);
		}

		if (this.isSetLogSource()) {
			sb.append(",\n  ");
			sb.append("logSource:");
			if (this.logSource == null) {
				sb.append("null");
			} else {
				sb.append(this.logSource);
			}
		}

		sb.append(",\n  ");
		sb.append("body:");
		if (this.body == null) {
			sb.append("null");
		} else {
			// Body goes through TBaseHelper's binary rendering, while map values below go through
			// bufferToString.
			TBaseHelper.toString(this.body, sb);
		}

		sb.append(",\n  ");
		sb.append("sendTime:");
		sb.append(this.sendTime);
		sb.append(",\n  ");
		sb.append("host:");
		if (this.host == null) {
			sb.append("null");
		} else {
			sb.append(this.host);
		}

		sb.append(",\n  ");
		sb.append("fields:");
		if (this.fields == null) {
			sb.append("null");
		} else {
			sb.append("\n");
			// Keys print in the map's iteration order, which HashMap does not guarantee.
			for(String key : this.fields.keySet()) {
				sb.append("Key : " + key);
				// The value is looked up again per key; a key mapped to null prints an empty
				// value.
				sb.append(" / " + "Value : "+bufferToString(this.fields.get(key)));
				sb.append("\n");
			}
		}

		sb.append("\n)");
		return sb.toString();
	}

	/**
	 * Performs no checks and returns at once, so neither read nor write rejects a struct with
	 * fields missing.
	 */
	public void validate() {
		return;
	}

	/**
	 * Stateless reader and writer for the field-tagged standard encoding; instances come only from
	 * the factory below.
	 */
	private static class NeloEventStandardScheme extends
	StandardScheme<Evt> implements Serializable {
		private NeloEventStandardScheme() {
		}

		@Override
		@SuppressWarnings("rawtypes")
		public void read(TProtocol iprot, Evt struct)
				throws TException {
			// Reads fields until a STOP marker, in whatever order they arrive; the order write
			// uses is not required.
			iprot.readStructBegin();

			while (true) {
				TField schemeField = iprot.readFieldBegin();
				// validate runs only after the closing readStructEnd.
				if (schemeField.type == TType.STOP) {
					iprot.readStructEnd();
					struct.validate();
					return;
				}

				TMap seqInMap;
				// A known id is taken only if its type code matches; otherwise the value is
				// skipped and the field keeps its prior value. Example: id 6 arriving as STRING is
				// skipped, leaving sendTime 0 and unset on a fresh struct.
				switch (schemeField.id) {
				case 1:
					if (schemeField.type == TType.STRING) {
						struct.projectName = iprot
								.readString();
						struct.setProjectNameIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 2:
					if (schemeField.type == TType.STRING) {
						struct.projectVersion = iprot
								.readString();
						struct.setProjectVersionIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 3:
					if (schemeField.type == TType.STRING) {
						struct.logType = iprot.readString();
						struct.setLogTypeIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 4:
					if (schemeField.type == TType.STRING) {
						struct.logSource = iprot
								.readString();
						struct.setLogSourceIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 5:
					if (schemeField.type == TType.STRING) {
						// readBinary yields the body as a ByteBuffer; binary values share the
						// STRING type code on the wire, hence the check above.
						struct.body = iprot.readBinary();
						struct.setBodyIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 6:
					if (schemeField.type == TType.I64) {
						struct.sendTime = iprot.readI64();
						struct.setSendTimeIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 7:
					if (schemeField.type == TType.STRING) {
						struct.host = iprot.readString();
						struct.setHostIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 8:
					if (schemeField.type == TType.MAP) {
						// The header gives the entry count.
						seqInMap = iprot.readMapBegin();
						// Replaces any earlier map rather than merging into it, sized at twice the
						// count: 10 entries start at capacity 20.
						struct.fields = new HashMap(seqInMap.size * 2);

						// Each entry is a key string followed by a value read as binary, the same
						// order write emits.
						for (int i = 0; i < seqInMap.size; ++i) {
							String key = iprot.readString();
							ByteBuffer val = iprot
									.readBinary();
							struct.fields.put(key, val);
						}

						iprot.readMapEnd();
						struct.setFieldsIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				// Unknown ids are skipped whole, so fields added by a newer writer do not break
				// reading.
				default:
					TProtocolUtil.skip(iprot, schemeField.type);
				}

				// Every field is closed here, skipped ones included, before the next
				// readFieldBegin.
				iprot.readFieldEnd();
			}
		}

		@Override
		public void write(TProtocol oprot, Evt struct)
				throws TException {
			struct.validate();
			oprot.writeStructBegin(Evt.STRUCT_DESC);
			// Reference fields are written only when non-null; an absent field leaves no bytes,
			// and the reader then leaves it unset.
			if (struct.projectName != null) {
				oprot.writeFieldBegin(Evt.PROJECT_NAME_FIELD_DESC);
				oprot.writeString(struct.projectName);
				oprot.writeFieldEnd();
			}

			if (struct.projectVersion != null) {
				oprot.writeFieldBegin(Evt.PROJECT_VERSION_FIELD_DESC);
				oprot.writeString(struct.projectVersion);
				oprot.writeFieldEnd();
			}

			if (struct.logType != null) {
				oprot.writeFieldBegin(Evt.LOG_TYPE_FIELD_DESC);
				oprot.writeString(struct.logType);
				oprot.writeFieldEnd();
			}

			// logSource, the optional field, follows the same null rule.
			if (struct.logSource != null
					&& struct.isSetLogSource()) {
				oprot.writeFieldBegin(Evt.LOG_SOURCE_FIELD_DESC);
				oprot.writeString(struct.logSource);
				oprot.writeFieldEnd();
			}

			if (struct.body != null) {
				oprot.writeFieldBegin(Evt.BODY_FIELD_DESC);
				oprot.writeBinary(struct.body);
				oprot.writeFieldEnd();
			}

			// sendTime is always written, set or not, so a reader always marks it set, with 0 when
			// it was never assigned.
			oprot.writeFieldBegin(Evt.SEND_TIME_FIELD_DESC);
			oprot.writeI64(struct.sendTime);
			oprot.writeFieldEnd();

			if (struct.host != null) {
				oprot.writeFieldBegin(Evt.HOST_FIELD_DESC);
				oprot.writeString(struct.host);
				oprot.writeFieldEnd();
			}

			// An empty map is still written, as a header with count 0, and reads back as an empty,
			// set map.
			if (struct.fields != null) {
				oprot.writeFieldBegin(Evt.FIELDS_FIELD_DESC);
				// The header declares STRING keys and STRING values because binary values travel
				// under the STRING code; its count must equal the entries written below.
				oprot.writeMapBegin(new TMap(
						TType.STRING, TType.STRING,
						struct.fields.size()));

				Iterator iterator = struct.fields.entrySet().iterator();

				while (iterator.hasNext()) {
					Map.Entry entry = (Map.Entry) iterator.next();
					oprot.writeString((String) entry.getKey());
					oprot.writeBinary((ByteBuffer) entry.getValue());
				}

				oprot.writeMapEnd();
				oprot.writeFieldEnd();
			}

			// This STOP marker is what ends the reader's loop.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	/**
	 * Hands out a new scheme per call, and read and write call it each time.
	 */
	private static class NeloEventSchemeFactory implements
	SchemeFactory, Serializable {
		private NeloEventSchemeFactory() {
		}

		@Override
		public NeloEventStandardScheme getScheme() {
			return new NeloEventStandardScheme();
		}
	}
}
