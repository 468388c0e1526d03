/*
 * Streams values as JSON through an Android JsonWriter over the given Writer and recurses through
 * maps and iterables. add(name, value) writes a named member, while add(value) writes a bare
 * value. Custom lookups use the exact runtime class, so a subclass with no entry of its own goes
 * to the fallback.
 */
package app.encoding;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

// Strings, numbers, booleans, maps and iterables are written as they are; any other value goes to
// its value writer, else to its object encoder (or the fallback) inside braces.
public final class JsonStreamEncoder {
   public final Writer output;
   final JsonWriter json;
   final Map<Class, Encoder> encoders;
   final Map<Class, Encoder> valueWriters;
   final Encoder fallback;
   /**
    * When true, add(name, value) drops a null member, name included. Null array items and bare
    * null values are still written.
    */
   final boolean skipNulls;

   public JsonStreamEncoder(Writer output, Map<Class, Encoder> encoders, Map<Class, Encoder> valueWriters, Encoder fallback, boolean skipNulls) {
      this.output = output;
      this.json = new JsonWriter(output);
      this.encoders = encoders;
      this.valueWriters = valueWriters;
      this.fallback = fallback;
      this.skipNulls = skipNulls;
   }

   public JsonStreamEncoder add(String name, Object value) throws IOException {
      if (value != null || !skipNulls) {
         json.name(name);
         add(value);
      }
      return this;
   }

   public JsonStreamEncoder add(Object value) throws IOException {
      if (value == null) {
         json.nullValue();
      } else if (value instanceof String text) {
         json.value(text);
      } else if (value instanceof Number number) {
         json.value(number);
      } else if (value instanceof Boolean flag) {
         json.value(flag);
      } else if (value instanceof Map<?, ?> map) {
         json.beginObject();
         for (Map.Entry<?, ?> entry : map.entrySet()) {
            add(String.valueOf(entry.getKey()), entry.getValue());
         }
         json.endObject();
      } else if (value instanceof Iterable<?> items) {
         json.beginArray();
         for (Object item : items) {
            add(item);
         }
         json.endArray();
      } else if (valueWriters.containsKey(value.getClass())) {
         valueWriters.get(value.getClass()).encode(value, this);
      } else {
         // Object encoders write only members, and the braces come from here. A class with no
         // encoder goes to the fallback passed in.
         json.beginObject();
         encoders.getOrDefault(value.getClass(), fallback).encode(value, this);
         json.endObject();
      }
      return this;
   }

   /**
    * Flushes buffered JSON to output. It neither closes the writer nor checks that open objects or
    * arrays were ended.
    */
   public void finish() throws IOException {
      json.flush();
   }
}
