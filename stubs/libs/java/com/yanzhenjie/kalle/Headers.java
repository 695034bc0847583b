/*
 * Stand-in for Kalle's response headers, written for this project: case-insensitive lookup.
 */
package com.yanzhenjie.kalle;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Headers {

    private final Map<String, List<String>> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    Headers(Map<String, List<String>> headers) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() != null) values.put(entry.getKey(), entry.getValue());
        }
    }

    /** The first value of the header, or null. */
    public String getFirst(String name) {
        List<String> list = values.get(name);
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
