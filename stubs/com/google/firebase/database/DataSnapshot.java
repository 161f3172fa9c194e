// Stand-in for the Firebase Realtime Database client: a read value, its children in the
// database's key order (integer keys first, by value, then the others as strings).
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        } else if (value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (!array.get(i).isJsonNull()) children.add(new DataSnapshot("" + i, array.get(i)));
            }
        }
        children.sort(Comparator.comparing((DataSnapshot c) -> asInt(c.key) == null)
                .thenComparing(c -> asInt(c.key), Comparator.nullsLast(Comparator.naturalOrder()))
                .thenComparing(c -> c.key));
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        // Gson maps the JSON straight onto the type's fields here, whereas the Firebase client
        // maps values through its own class mapper using getters, setters and public fields.
        return new Gson().fromJson(value, valueType);
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
