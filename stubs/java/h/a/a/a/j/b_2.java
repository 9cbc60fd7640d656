// Stand-in for Thrift's FieldMetaData under its shrunk name, in the thin layer over libthrift: a
// field's name, requirement and value type; a(..) records a struct class's map of them.
package h.a.a.a.j;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b_2 {
    private static final Map<Class<?>, Map<? extends h.a.a.a.h_2, b_2>> STRUCT_MAPS =
            new ConcurrentHashMap<>();

    public final String fieldName;
    public final byte requirementType;
    public final c_2 valueMetaData;

    public b_2(String fieldName, byte requirementType, c_2 valueMetaData) {
        this.fieldName = fieldName;
        this.requirementType = requirementType;
        this.valueMetaData = valueMetaData;
    }

    public static void a(Class<?> structClass, Map<? extends h.a.a.a.h_2, b_2> map) {
        STRUCT_MAPS.put(structClass, map);
    }
}
