package com.zenlavel.android.net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads any JSON value into a String field: a string or number as its text, an object or array as
 * its JSON text (so the envelope's "data" may be an object), null as null.
 */
class StringDeserializerAdapter implements JsonDeserializer<String> {

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // A JSON null and an absent element both map to a Java null.
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonPrimitive()) {
            // Keeps a primitive's text. For example, 12 becomes "12" and true becomes "true".
            return json.getAsString();
        }
        // Objects and arrays are written back as compact JSON text, for example {"a":1}.
        return json.toString();
    }
}
