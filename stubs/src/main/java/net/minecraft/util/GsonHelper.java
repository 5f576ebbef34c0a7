// Stand-in for Minecraft 1.20.1: JSON reading helpers.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

/**
 * Converts with Gson's own getAs calls, so a quoted number such as "5" reads as an int where
 * Minecraft's helpers throw JsonSyntaxException.
 */
public class GsonHelper {
    public static JsonElement m_13930_(JsonObject json, String key) {
        if (!json.has(key)) throw new JsonSyntaxException("Missing " + key);
        return json.get(key);
    }

    public static int m_13824_(JsonObject json, String key, int fallback) {
        return json.has(key) ? json.get(key).getAsInt() : fallback;
    }

    public static String m_13851_(JsonObject json, String key, String fallback) {
        return json.has(key) ? json.get(key).getAsString() : fallback;
    }
}
