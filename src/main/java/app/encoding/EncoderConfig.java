/*
 * Mutable settings for JsonStreamEncoder: per-class object encoders, per-class value writers, a
 * fallback that throws JsonFailure naming the class, and a flag to skip nulls.
 */
package app.encoding;

import app.json.JsonFailure;

import java.util.HashMap;
import java.util.Map;

public final class EncoderConfig {
   public final Map<Class, Encoder> encoders = new HashMap<>();
   public final Map<Class, Encoder> valueWriters = new HashMap<>();
   public Encoder fallback = (value, out) -> {
      throw new JsonFailure("No encoder for " + value.getClass().getName());
   };
   public boolean skipNulls;
}
