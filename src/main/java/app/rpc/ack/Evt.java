package app.rpc.ack;

import h.a.a.a.k.j;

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
 * Event struct with eight numbered fields, read and written through the scheme registered for the
 * protocol's class. Object fields count as set when non-null; sendTime, a primitive, keeps its set
 * flag in setBitField.
 */
public class Evt implements h.a.a.a.c_2<Evt, Evt.NeloEventField>, Serializable,
		Cloneable {
	private static final j STRUCT_DESC = new j(
			"ThriftNeloEvent");

	/**
	 * Each descriptor pairs a name, a type code and a field id. The ids 1 to 8 and type codes must
	 * match the cases and checks in NeloEventStandardScheme.a, or the reader skips the field.
	 */
	private static final h.a.a.a.k.b_2 PROJECT_NAME_FIELD_DESC = new h.a.a.a.k.b_2(
			"projectName", (byte) 11, (short) 1);
	private static final h.a.a.a.k.b_2 PROJECT_VERSION_FIELD_DESC = new h.a.a.a.k.b_2(
			"projectVersion", (byte) 11, (short) 2);
	private static final h.a.a.a.k.b_2 LOG_TYPE_FIELD_DESC = new h.a.a.a.k.b_2(
			"logType", (byte) 11, (short) 3);
	private static final h.a.a.a.k.b_2 LOG_SOURCE_FIELD_DESC = new h.a.a.a.k.b_2(
			"logSource", (byte) 11, (short) 4);
	private static final h.a.a.a.k.b_2 BODY_FIELD_DESC = new h.a.a.a.k.b_2("body",
			(byte) 11, (short) 5);
	private static final h.a.a.a.k.b_2 SEND_TIME_FIELD_DESC = new h.a.a.a.k.b_2(
			"sendTime", (byte) 10, (short) 6);
	private static final h.a.a.a.k.b_2 HOST_FIELD_DESC = new h.a.a.a.k.b_2("host",
			(byte) 11, (short) 7);

	/**
	 * The map descriptor uses its own type code; the reader's case 8 checks for the same value.
	 */
	private static final h.a.a.a.k.b_2 FIELDS_FIELD_DESC = new h.a.a.a.k.b_2(
			"fields", (byte) 13, (short) 8);

	/**
	 * Keyed by scheme class and filled only in the static block below. a() and b() look up the
	 * protocol's class here, so a protocol whose class is not registered gets null and throws
	 * NullPointerException.
	 */
	private static final Map<Class<? extends h.a.a.a.l.a_2>, h.a.a.a.l.b_2> schemeFactories = new HashMap<Class<? extends h.a.a.a.l.a_2>, h.a.a.a.l.b_2>();
	public String projectName;
	public String projectVersion;
	public String logType;
	public String logSource;
	public ByteBuffer body;
	public long sendTime;
	public String host;
	public Map<String, ByteBuffer> fields;
	// bit 0 records whether sendTime has been set
	private byte setBitField = 0;

	public static final Map<NeloEventField, h.a.a.a.j.b_2> metaDataMap;

	public Evt() {
		// logSource is the only optional field
		NeloEventField[] optionals = { NeloEventField.LOG_SOURCE };
	}

	static {
		schemeFactories.put(h.a.a.a.l.c_2.class,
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
				int start = buffer.arrayOffset() + buffer.position();
				if(buffer.remaining() > 100) { // 100 bytes
					return new String(Arrays.copyOfRange(arr, start, start + 100));
				} else {
					return new String(arr, start, buffer.remaining());
				}
			}
		}
		return val;
	}
	
	/**
	 * Field ids and names mirror the descriptors above; BY_NAME maps each name to its constant.
	 */
	public enum NeloEventField implements h.a.a.a.h_2, Serializable {
		PROJECT_NAME((short) 1, "projectName"), PROJECT_VERSION(
				(short) 2, "projectVersion"), LOG_TYPE((short) 3, "logType"), LOG_SOURCE(
				(short) 4, "logSource"), BODY((short) 5, "body"), SEND_TIME(
				(short) 6, "sendTime"), HOST((short) 7, "host"), FIELDS(
				(short) 8, "fields");

		private static final Map<String, NeloEventField> BY_NAME = new HashMap<String, NeloEventField>();

		static {
			for (NeloEventField field : EnumSet
					.allOf(NeloEventField.class)) {
				BY_NAME.put(field.getFieldName(), field);
			}
		}

		private final String fieldName;

		NeloEventField(short fieldId, String fieldName) {
			this.fieldName = fieldName;
		}

		public String getFieldName() {
			return this.fieldName;
		}
	}

	static {
		// LOG_SOURCE is the only entry with flag 2, matching the optional field noted in the
		// constructor; every other entry uses 3. The extra true marks the ByteBuffer-typed
		// entries: body and the map values.
		Map<NeloEventField, h.a.a.a.j.b_2> tmpMap = new EnumMap<NeloEventField, h.a.a.a.j.b_2>(
				NeloEventField.class);

		tmpMap.put(
				NeloEventField.PROJECT_NAME,
				new h.a.a.a.j.b_2("projectName", (byte) 3, new h.a.a.a.j.c_2(
						(byte) 11)));
		tmpMap.put(
				NeloEventField.PROJECT_VERSION,
				new h.a.a.a.j.b_2("projectVersion", (byte) 3, new h.a.a.a.j.c_2(
						(byte) 11)));
		tmpMap.put(
				NeloEventField.LOG_TYPE,
				new h.a.a.a.j.b_2("logType", (byte) 3, new h.a.a.a.j.c_2(
						(byte) 11)));
		tmpMap.put(
				NeloEventField.LOG_SOURCE,
				new h.a.a.a.j.b_2("logSource", (byte) 2, new h.a.a.a.j.c_2(
						(byte) 11)));
		tmpMap.put(
				NeloEventField.BODY,
				new h.a.a.a.j.b_2("body", (byte) 3, new h.a.a.a.j.c_2(
						(byte) 11, true)));
		tmpMap.put(
				NeloEventField.SEND_TIME,
				new h.a.a.a.j.b_2("sendTime", (byte) 3, new h.a.a.a.j.c_2(
						(byte) 10)));
		tmpMap.put(
				NeloEventField.HOST,
				new h.a.a.a.j.b_2("host", (byte) 3, new h.a.a.a.j.c_2(
						(byte) 11)));

		tmpMap.put(
				NeloEventField.FIELDS,
				new h.a.a.a.j.b_2(
						"fields",
						(byte) 3,
						new h.a.a.a.j.d_2(
								(byte) 13,
								new h.a.a.a.j.c_2(
										(byte) 11),
										new h.a.a.a.j.c_2(
												(byte) 11, true))));

		// Wrapped as unmodifiable, so callers reading the shared static map cannot change it.
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		h.a.a.a.j.b_2.a(Evt.class, metaDataMap);
	}

	public Evt setProjectName(String projectName) {
		this.projectName = projectName;
		return this;
	}

	/**
	 * Only false has an effect: it clears the field to null. Presence is the non-null value
	 * itself, so true changes nothing. The other object-field IsSet setters follow the same rule.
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

	/**
	 * ByteBuffer.wrap shares the array without copying, so later writes to it show in body. A null
	 * array clears body.
	 */
	public Evt setBody(byte[] body) {
		this.setBody(body == null ? (ByteBuffer) null : ByteBuffer
				.wrap(body));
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
	 * A long cannot be null, so the set flag is recorded separately; the reader and compareTo rely
	 * on it.
	 */
	public Evt setSendTime(long sendTime) {
		this.sendTime = sendTime;
		this.setSendTimeIsSet(true);
		return this;
	}

	public void setSendTimeIsSet(boolean value) {
		this.setBitField = h.a.a.a.a_2.a(this.setBitField, 0, value);
	}

	public boolean isSetSendTime() {
		return h.a.a.a.a_2.a(this.setBitField, 0);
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
	 * Creates the map on first use. A duplicate key replaces the earlier value.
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

	/**
	 * An empty map still counts as set and is written with size 0.
	 */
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
	 * Fields unset on both sides compare equal; set on one side only means unequal. sendTime is
	 * compared by value alone, ignoring its set flag, so an unset sendTime equals a set 0. body
	 * uses ByteBuffer.equals, which compares the remaining bytes.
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

				if (!this.body.equals(that.body)) {
					return false;
				}
			}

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

				if (!this.fields.equals(that.fields)) {
					return false;
				}
			}

			return true;
		}
	}

	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * A different class orders by class name. Otherwise fields are compared in id order. For each
	 * field an unset value sorts before a set one, and values are compared only when both are set.
	 * A null argument throws from getClass().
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
					lastComparison = h.a.a.a.d_2.a(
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
						lastComparison = h.a.a.a.d_2.a(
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
							lastComparison = h.a.a.a.d_2.a(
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
								lastComparison = h.a.a.a.d_2.a(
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
									lastComparison = h.a.a.a.d_2.a(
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
									if (this.isSetSendTime()) {
										lastComparison = h.a.a.a.d_2.a(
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
											lastComparison = h.a.a.a.d_2.a(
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
												lastComparison = h.a.a.a.d_2.a(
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
	 * Fills this struct using the scheme registered for the key iprot.a() returns.
	 */
	@Override
	public void a(h.a.a.a.k.f_2 iprot) throws h.a.a.a.g_2 {
		schemeFactories.get(iprot.a()).a()
		.a(iprot, this);
	}

	/**
	 * Writes this struct using the scheme registered for the key oprot.a() returns.
	 */
	@Override
	public void b(h.a.a.a.k.f_2 oprot) throws h.a.a.a.g_2 {
		schemeFactories.get(oprot.a()).a()
		.b(oprot, this);
	}

	@Override
	public String toString() {
		// logSource appears only when set; other null fields print as "null". sendTime prints even
		// when unset. Map values are cut to 100 bytes each by bufferToString.
		StringBuffer sb = new StringBuffer("ThriftNeloEvent(\n  ");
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
			h.a.a.a.d_2.a(this.body, sb);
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
			for(String key : this.fields.keySet()) {
				sb.append("Key : " + key);
				sb.append(" / " + "Value : "+bufferToString(this.fields.get(key)));
				sb.append("\n");
			}
		}

		sb.append("\n)");
		return sb.toString();
	}

	public void validate() {
		return;
	}

	private static class NeloEventStandardScheme extends
	h.a.a.a.l.c_2<Evt> implements Serializable {
		private NeloEventStandardScheme() {
		}

		/**
		 * Reads fields until a header with type 0 ends the struct. An unknown id or a type that
		 * does not match the expected one is skipped rather than failing the read.
		 */
		@Override
		@SuppressWarnings("rawtypes")
		public void a(h.a.a.a.k.f_2 iprot, Evt struct)
				throws h.a.a.a.g_2 {
			iprot.u();

			while (true) {
				h.a.a.a.k.b_2 schemeField = iprot.g();
				if (schemeField.b == 0) {
					iprot.v();
					struct.validate();
					return;
				}

				h.a.a.a.k.d_2 seqInMap;
				switch (schemeField.c) {
				case 1:
					if (schemeField.b == 11) {
						struct.projectName = iprot
								.t();
						struct.setProjectNameIsSet(true);
					} else {
						h.a.a.a.k.h_2.a(iprot, schemeField.b);
					}
					break;
				case 2:
					if (schemeField.b == 11) {
						struct.projectVersion = iprot
								.t();
						struct.setProjectVersionIsSet(true);
					} else {
						h.a.a.a.k.h_2.a(iprot, schemeField.b);
					}
					break;
				case 3:
					if (schemeField.b == 11) {
						struct.logType = iprot.t();
						struct.setLogTypeIsSet(true);
					} else {
						h.a.a.a.k.h_2.a(iprot, schemeField.b);
					}
					break;
				case 4:
					if (schemeField.b == 11) {
						struct.logSource = iprot
								.t();
						struct.setLogSourceIsSet(true);
					} else {
						h.a.a.a.k.h_2.a(iprot, schemeField.b);
					}
					break;
				case 5:
					if (schemeField.b == 11) {
						struct.body = iprot.c();
						struct.setBodyIsSet(true);
					} else {
						h.a.a.a.k.h_2.a(iprot, schemeField.b);
					}
					break;
				case 6:
					if (schemeField.b == 10) {
						struct.sendTime = iprot.k();
						struct.setSendTimeIsSet(true);
					} else {
						h.a.a.a.k.h_2.a(iprot, schemeField.b);
					}
					break;
				case 7:
					if (schemeField.b == 11) {
						struct.host = iprot.t();
						struct.setHostIsSet(true);
					} else {
						h.a.a.a.k.h_2.a(iprot, schemeField.b);
					}
					break;
				case 8:
					if (schemeField.b == 13) {
						seqInMap = iprot.n();
						// Capacity is twice the declared entry count: 5 entries give 16-free room
						// of 10. Key is read before value, the same order the writer uses.
						struct.fields = new HashMap(seqInMap.c * 2);

						for (int i = 0; i < seqInMap.c; ++i) {
							String key = iprot.t();
							ByteBuffer val = iprot
									.c();
							struct.fields.put(key, val);
						}

						iprot.o();
						struct.setFieldsIsSet(true);
					} else {
						h.a.a.a.k.h_2.a(iprot, schemeField.b);
					}
					break;
				default:
					h.a.a.a.k.h_2.a(iprot, schemeField.b);
				}

				// Runs after every case, default included, so each field is closed before the next
				// header is read.
				iprot.h();
			}
		}

		/**
		 * Fields go out in id order. Null object fields are left out entirely, but sendTime is
		 * always written, even when never set.
		 */
		@Override
		public void b(h.a.a.a.k.f_2 oprot, Evt struct)
				throws h.a.a.a.g_2 {
			struct.validate();
			oprot.a(Evt.STRUCT_DESC);
			if (struct.projectName != null) {
				oprot.a(Evt.PROJECT_NAME_FIELD_DESC);
				oprot.a(struct.projectName);
				oprot.w();
			}

			if (struct.projectVersion != null) {
				oprot.a(Evt.PROJECT_VERSION_FIELD_DESC);
				oprot.a(struct.projectVersion);
				oprot.w();
			}

			if (struct.logType != null) {
				oprot.a(Evt.LOG_TYPE_FIELD_DESC);
				oprot.a(struct.logType);
				oprot.w();
			}

			if (struct.logSource != null
					&& struct.isSetLogSource()) {
				oprot.a(Evt.LOG_SOURCE_FIELD_DESC);
				oprot.a(struct.logSource);
				oprot.w();
			}

			if (struct.body != null) {
				oprot.a(Evt.BODY_FIELD_DESC);
				oprot.a(struct.body);
				oprot.w();
			}

			oprot.a(Evt.SEND_TIME_FIELD_DESC);
			oprot.a(struct.sendTime);
			oprot.w();

			if (struct.host != null) {
				oprot.a(Evt.HOST_FIELD_DESC);
				oprot.a(struct.host);
				oprot.w();
			}

			if (struct.fields != null) {
				oprot.a(Evt.FIELDS_FIELD_DESC);
				// The header declares fields.size() entries, so the map must not change while its
				// entries are written. Each key is written before its value, matching the reader's
				// order.
				oprot.a(new h.a.a.a.k.d_2(
						(byte) 11, (byte) 11,
						struct.fields.size()));

				Iterator iterator = struct.fields.entrySet().iterator();

				while (iterator.hasNext()) {
					Map.Entry entry = (Map.Entry) iterator.next();
					oprot.a((String) entry.getKey());
					oprot.a((ByteBuffer) entry.getValue());
				}

				oprot.y();
				oprot.w();
			}

			oprot.x();
			oprot.A();
		}
	}

	private static class NeloEventSchemeFactory implements
	h.a.a.a.l.b_2, Serializable {
		private NeloEventSchemeFactory() {
		}

		@Override
		public NeloEventStandardScheme a() {
			return new NeloEventStandardScheme();
		}
	}
}
