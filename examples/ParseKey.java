/*
 * Builds a serialized AES-GCM key proto, parses it through a ServiceDispatcher with the TINK
 * prefix and the number 42, and prints the parsed key's parameters and id requirement.
 */
import app.dispatch.ServiceDispatcher;
import crypto.Key;
import proto.TaggedKeyInfo;
import serialization.KeyTypeInfo;

public class ParseKey {
   public static void main(String[] args) throws Exception {
      // An AES-GCM key proto: field 3 (key_value) holding 16 bytes.
      byte[] bytes = new byte[18];
      bytes[0] = 0x1a;
      bytes[1] = 16;
      Key key = new ServiceDispatcher(8).parseKey(new KeyTypeInfo("type.googleapis.com/google.crypto.tink.AesGcmKey", bytes, TaggedKeyInfo.TINK, 42));
      System.out.println(key.parameters + ", id " + key.idRequirement);
   }
}
