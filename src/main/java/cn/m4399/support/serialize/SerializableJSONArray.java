/*
 * Copies a JSONArray's elements as strings when constructed, then answers length and optString
 * much as JSONArray does, but from a Serializable list.
 */
package cn.m4399.support.serialize;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The strings of a JSONArray, kept so that they can travel in an Intent.
 */
public class SerializableJSONArray implements Serializable {
    private static final long serialVersionUID = 1L;
    private final ArrayList<String> items = new ArrayList<String>();

    public SerializableJSONArray(JSONArray array) {
        // A null array leaves the list empty.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(array.optString(i));
        }
    }

    public int length() {
        return items.size();
    }

    public String optString(int index) {
        // An out-of-range index gives "": with three items, both 3 and -1 do.
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }
}
