/*
 * Implements a dozen or so callback and factory interfaces in one class, and the integer fixed at
 * construction picks what each method does. create supplies executors, transport factories,
 * installations or a user-agent source to a component container. apply runs small SQLite helpers
 * that turn query cursors into ids, lists, flags or byte arrays; one query hands its cursor to a
 * second instance built with kind 22. parseKey checks a serialized key's type URL, version and
 * sizes, then builds typed AEAD, deterministic AEAD or CMAC key objects. get, accept and invoke
 * supply fixed values or pass the kind on to the given callback.
 */
package app.dispatch;

import access.SecretAccess;

import aead.AesCtrSupport;
import aead.AesEaxSupport;
import aead.AesGcmParameters;
import aead.AesGcmSivSupport;
import aead.AesGcmSupport;
import aead.ChaChaKeyFactory;
import aead.ChaChaSupport;
import aead.CtrHmacParameters;
import aead.EaxParameters;
import aead.GcmSivParameters;
import aead.XChaChaKeyFactory;
import aead.XChaChaSupport;

import allocation.BufferAllocator;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Base64;

import chain.Chain;
import chain.Interceptor;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import common.CmacKeyBuilder;
import common.ComponentContainer;
import common.GcmKeyBuilder;
import common.GcmSivKeyBuilder;
import common.KeyBuilder;
import common.SivKeyBuilder;

import components.Listener;

import crypto.Key;

import daead.AesSivSupport;
import daead.SivParameters;
import daead.SivVariant;

import effects.FrameProcessorSupport;

import events.EventSink;

import executors.NoOpHandler;

import extract.BasicComponent;

import factory.ComponentFactory;

import holders.HolderTag;
import app.state.GcmParametersTag;
import app.state.TaggedHolder;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import mac.CmacParameters;
import mac.CmacParametersBuilder;
import mac.CmacSupport;

import media.AppComponent;
import media.ServiceCallback;

import params.SizedVariantBuilder;

import persistence.DbLogger;
import persistence.DbUtils;

import platform.UserAgentSource;
import platform.VersionEntry;
import platform.VersionRegistry;

import playback.LoadPolicy;

import primitives.CmacPrimitive;

import priority.Priorities;

import proto.AesCmacProto;
import proto.AesCtrProto;
import proto.AesEaxProto;
import proto.AesGcmProto;
import proto.AesGcmSivProto;
import proto.AesSivProto;
import proto.ChaChaKeyProto;
import proto.TaggedKeyInfo;
import proto.XChaChaKeyProto;

import random.Randoms;

import registry.ComponentRegistrar;
import registry.RegisteredComponent;

import secret.KeyMaterial;

import serialization.Consumer;
import serialization.KeyFormat;
import serialization.KeyParser;
import serialization.KeyTypeInfo;

import service.ServiceFactory;

import support.ParametersBuilder;

import synchronization.SynchronizationFailure;

import transport.TransportContexts;

/**
 * Instances hold no state except kind, so any number can be created cheaply, one per role, and
 * shared between threads.
 */
public final class ServiceDispatcher implements ComponentRegistrar, ComponentFactory, DbLogger, ServiceFactory, Chain, Interceptor, Listener, Consumer, KeyParser {
   /**
    * The same number means something different in each method: kind 0 yields the background
    * executor in create, parses an AES-CTR-HMAC key in parseKey and builds a load policy in get.
    */
   public final int kind;

   public ServiceDispatcher(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object create(ComponentContainer container) {
      // Kinds 0 to 7 are handled explicitly, and every other value, including negatives, falls
      // through to building a user-agent source.
      switch(this.kind) {
         case 0:
            return ExecutorsRegistrar.BG_EXECUTOR.get();
         case 1:
            return ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
         case 2:
            return ExecutorsRegistrar.LITE_EXECUTOR.get();
         case 3:
            return NoOpHandler.INSTANCE;
         case 4:
            return TransportRegistrar.transportFactory(container);
         case 5:
            return TransportRegistrar.cctTransportFactory(container);
         case 6:
            return TransportRegistrar.legacyTransportFactory(container);
         case 7:
            return FirebaseInstallationsRegistrar.createInstallations(container);
         default:
            // Gathers every VersionEntry registered in the container into a set, which is handed
            // to the user-agent source together with the shared registry.
            Set versions = container.setOf(VersionEntry.class);
            VersionRegistry registry = VersionRegistry.instance;
            // Lazily creates the shared registry with double-checked locking.
            if (registry == null) {
               synchronized(VersionRegistry.class) {
                  // The field is read again inside the lock because another thread may have
                  // created the registry between the first check and taking the lock; without this
                  // second read two registries could be created and one would be lost.
                  registry = VersionRegistry.instance;
                  if (registry == null) {
                     registry = new VersionRegistry();
                     VersionRegistry.instance = registry;
                  }
               }
            }

            // A new source is built on each call, but every one shares the single registry
            // instance.
            return new UserAgentSource(versions, registry);
      }
   }

   /**
    * The event code passed to the sink is the dispatcher's own kind, so each sink event needs its
    * own dispatcher instance.
    */
   @Override
   public final void accept(Object input) {
      ((EventSink)input).onEvent(this.kind);
   }

   @Override
   public final Object apply(Object input) {
      // Kinds 18 to 25 are handled explicitly and any other kind concatenates blob rows. Each
      // branch casts input to the type it expects, so a wrong argument type fails with
      // ClassCastException.
      switch(this.kind) {
         case 18:
            SQLiteDatabase database = (SQLiteDatabase)input;
            // The join keeps only contexts that have at least one event, and distinct stops a
            // context with several events from appearing more than once. The rows go to a
            // dispatcher of kind 22, which reads columns by position, so the select order must
            // stay _id, backend_name, priority, extras.
            return DbUtils.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new ServiceDispatcher(22));
         case 19:
            Throwable openError = (Throwable)input;
            // Never returns: the timeout cause is wrapped so callers get a SynchronizationFailure
            // with the original error attached.
            throw new SynchronizationFailure("Timed out while trying to open db.", openError);
         case 20:
            Cursor idCursor = (Cursor)input;
            long id;
            // Only column 0 of the first row is read. An empty cursor gives 0 here, whereas kind
            // 23 gives null, so callers of that kind can tell no row apart from a stored zero.
            if (idCursor.moveToNext()) {
               id = idCursor.getLong(0);
            } else {
               id = 0L;
            }

            return id;
         case 21:
            Throwable lockError = (Throwable)input;
            // Same wrapping as the database-open timeout, but used when a lock cannot be acquired
            // in time.
            throw new SynchronizationFailure("Timed out while trying to acquire the lock.", lockError);
         case 22:
            Cursor contextCursor = (Cursor)input;
            ArrayList contexts = new ArrayList();

            while(contextCursor.moveToNext()) {
               // A new builder is made for each row, so backend name, priority or extras from one
               // row cannot carry over to the next.
               KeyBuilder builder = TransportContexts.builder();
               builder.setBackendName(contextCursor.getString(1));
               // Priority is stored as an integer column and turned back into a priority value
               // through Priorities.fromValue.
               builder.setPriority(Priorities.fromValue(contextCursor.getInt(2)));
               String extras = contextCursor.getString(3);
               byte[] decoded;
               // A null extras column stays null instead of becoming an empty array, so a context
               // without extras stays distinct from one with zero-length extras.
               if (extras == null) {
                  decoded = null;
               } else {
                  // Extras are stored as Base64 text, and Base64.decode throws
                  // IllegalArgumentException if the text is not valid Base64.
                  decoded = Base64.decode(extras, Base64.DEFAULT);
               }

               builder.data = decoded;
               contexts.add(builder.toTransportContext());
            }

            return contexts;
         case 23:
            Cursor valueCursor = (Cursor)input;
            Long value;
            // The first row's column 0 is boxed, or null when the cursor has no rows.
            if (valueCursor.moveToNext()) {
               value = valueCursor.getLong(0);
            } else {
               value = null;
            }

            return value;
         case 24:
            Cursor countCursor = (Cursor)input;
            boolean hasRows;
            // getCount reports the row count without moving the cursor, so the cursor position is
            // left unchanged.
            if (countCursor.getCount() <= 0) {
               hasRows = false;
            } else {
               hasRows = true;
            }

            return hasRows;
         case 25:
            // Advances the cursor and returns true only if a row was there, so a repeated call on
            // the same cursor steps through the rows one at a time.
            return ((Cursor)input).moveToNext();
         default:
            Cursor blobCursor = (Cursor)input;
            ArrayList blobs = new ArrayList();
            int offset = 0;
            int total = 0;

            // All blobs are collected before copying so the total length is known before
            // allocation. For example, rows of 3 and 5 bytes give total 8, the first is copied at
            // offset 0 and the second at offset 3. With no rows the result is a zero-length array.
            while(blobCursor.moveToNext()) {
               byte[] blob = blobCursor.getBlob(0);
               blobs.add(blob);
               total += blob.length;
            }

            // Concatenates all blob rows into a single array.
            byte[] merged = new byte[total];

            for(int i = 0; i < blobs.size(); i++) {
               byte[] chunk = (byte[])blobs.get(i);
               System.arraycopy(chunk, 0, merged, offset, chunk.length);
               offset += chunk.length;
            }

            return merged;
      }
   }

   @Override
   public final Key parseKey(KeyFormat keyFormat) throws GeneralSecurityException {
      // The same default access object is passed to every KeyMaterial.copyFrom below.
      SecretAccess access = SecretAccess.DEFAULT;
      // Kinds 0, 4, 8, 12, 16, 20 and 24 parse specific key types, and any other kind parses an
      // AES-CMAC key. In every branch a wrong type URL throws IllegalArgumentException outside the
      // try block. Protobuf decoding errors become GeneralSecurityException, and only version 0 is
      // accepted.
      switch(this.kind) {
         case 0:
            if (!((KeyTypeInfo)keyFormat).typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
               throw new IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
            } else {
               try {
                  AesCtrProto proto = AesCtrProto.parseFrom(((KeyTypeInfo)keyFormat).value, ExtensionRegistryLite.getEmptyRegistry());
                  if (proto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  } else {
                     ParametersBuilder builder = new ParametersBuilder(7);
                     int size = proto.getAesCtrKey().getKeyValue().size();
                     // The AES part must be 16, 24 or 32 bytes; a 20-byte key fails here.
                     // InvalidAlgorithmParameterException is a GeneralSecurityException, so it is
                     // not caught by the protobuf handler below and reaches the caller unchanged.
                     if (size != 16 && size != 24 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", size));
                     } else {
                        builder.aesKeySize = size;
                        // The IV size is copied from the proto without a check in this method.
                        builder.ivSize = proto.getAesCtrKey().getParams().getIvSize();
                        size = proto.getHmacKey().getKeyValue().size();
                        // The HMAC key must be at least 16 bytes and the tag at least 10 bytes, so
                        // a 16-byte key with an 8-byte tag is rejected at the tag check.
                        if (size < 16) {
                           throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes", size));
                        } else {
                           builder.hmacKeySize = size;
                           size = proto.getHmacKey().getParams().getTagSize();
                           if (size < 10) {
                              throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", size));
                           } else {
                              builder.tagSize = size;
                              // The proto's hash enum and the key's output prefix type are both
                              // turned into parameter values here.
                              builder.hashType = AesCtrSupport.toHashType(proto.getHmacKey().getParams().getHash());
                              builder.variant = AesCtrSupport.toVariant(((KeyTypeInfo)keyFormat).outputPrefix);
                              CtrHmacParameters parameters = builder.build();
                              // The holder carries the parameters, then the AES key bytes, then
                              // the HMAC key bytes, then the id requirement, and
                              // buildAesCtrHmacKey joins them into one key. Swapping second and
                              // third would swap the two keys.
                              TaggedHolder holder = new TaggedHolder((Object)null);
                              holder.first = parameters;
                              holder.second = KeyMaterial.copyFrom(proto.getAesCtrKey().getKeyValue().toByteArray(), access);
                              holder.third = KeyMaterial.copyFrom(proto.getHmacKey().getKeyValue().toByteArray(), access);
                              holder.fourth = ((KeyTypeInfo)keyFormat).idRequirement;
                              return holder.buildAesCtrHmacKey();
                           }
                        }
                     }
                  }
               } catch (InvalidProtocolBufferException e) {
                  // Only the message is kept and the protobuf exception is not attached as a
                  // cause.
                  throw new GeneralSecurityException("Parsing AesCtrHmacAeadKey failed");
               }
            }
         case 4:
            if (!((KeyTypeInfo)keyFormat).typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
               throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
            } else {
               try {
                  AesEaxProto proto = AesEaxProto.parseFrom(((KeyTypeInfo)keyFormat).value, ExtensionRegistryLite.getEmptyRegistry());
                  if (proto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  } else {
                     TaggedHolder holder = new TaggedHolder((GcmParametersTag)null);
                     int size = proto.getKeyValue().size();
                     // EAX keys accept the same three AES lengths as the CTR branch.
                     if (size != 16 && size != 24 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", size));
                     } else {
                        holder.first = size;
                        size = proto.getParams().getIvSize();
                        // The IV must be 12 or 16 bytes; for example, an 8-byte IV is rejected.
                        if (size != 12 && size != 16) {
                           throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", size));
                        } else {
                           holder.second = size;
                           // The tag size is set to 16 here and is not read from the proto.
                           holder.third = 16;
                           holder.fourth = AesEaxSupport.toVariant(((KeyTypeInfo)keyFormat).outputPrefix);
                           EaxParameters parameters = holder.buildAesEaxParameters();
                           KeyBuilder builder = new KeyBuilder((Object)null);
                           builder.parameters = parameters;
                           builder.data = KeyMaterial.copyFrom(proto.getKeyValue().toByteArray(), access);
                           builder.idRequirement = ((KeyTypeInfo)keyFormat).idRequirement;
                           // The key is built from the EAX parameters, a copy of the raw key bytes
                           // and the id requirement from the serialized form.
                           return builder.toEaxKey();
                        }
                     }
                  }
               } catch (InvalidProtocolBufferException e) {
                  throw new GeneralSecurityException("Parsing AesEaxKey failed");
               }
            }
         case 8:
            if (!((KeyTypeInfo)keyFormat).typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
               throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
            } else {
               try {
                  AesGcmProto proto = AesGcmProto.parseFrom(((KeyTypeInfo)keyFormat).value, ExtensionRegistryLite.getEmptyRegistry());
                  if (proto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  } else {
                     TaggedHolder holder = new TaggedHolder((HolderTag)null);
                     int size = proto.getKeyValue().size();
                     // Only the key length comes from the proto. IV size 12 and tag size 16 are
                     // set by this code.
                     if (size != 16 && size != 24 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", size));
                     } else {
                        holder.first = size;
                        holder.second = 12;
                        holder.third = 16;
                        holder.fourth = AesGcmSupport.toVariant(((KeyTypeInfo)keyFormat).outputPrefix);
                        AesGcmParameters parameters = holder.buildAesGcmParameters();
                        KeyBuilder builder = new KeyBuilder((GcmKeyBuilder)null);
                        builder.parameters = parameters;
                        builder.data = KeyMaterial.copyFrom(proto.getKeyValue().toByteArray(), access);
                        builder.idRequirement = ((KeyTypeInfo)keyFormat).idRequirement;
                        return builder.toGcmKey();
                     }
                  }
               } catch (InvalidProtocolBufferException e) {
                  throw new GeneralSecurityException("Parsing AesGcmKey failed");
               }
            }
         case 12:
            if (!((KeyTypeInfo)keyFormat).typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
               throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
            } else {
               try {
                  AesGcmSivProto proto = AesGcmSivProto.parseFrom(((KeyTypeInfo)keyFormat).value, ExtensionRegistryLite.getEmptyRegistry());
                  if (proto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  } else {
                     SizedVariantBuilder sizedBuilder = new SizedVariantBuilder((Object)null);
                     int size = proto.getKeyValue().size();
                     // GCM-SIV allows only 16- or 32-byte keys, so a 24-byte key valid for GCM is
                     // rejected here.
                     if (size != 16 && size != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", size));
                     } else {
                        sizedBuilder.keySize = size;
                        // Only the key size and the variant from the output prefix go into the
                        // parameters.
                        sizedBuilder.variant = AesGcmSivSupport.toVariant(((KeyTypeInfo)keyFormat).outputPrefix);
                        GcmSivParameters parameters = sizedBuilder.toGcmSivParameters();
                        KeyBuilder builder = new KeyBuilder((GcmSivKeyBuilder)null);
                        builder.parameters = parameters;
                        builder.data = KeyMaterial.copyFrom(proto.getKeyValue().toByteArray(), access);
                        builder.idRequirement = ((KeyTypeInfo)keyFormat).idRequirement;
                        return builder.toGcmSivKey();
                     }
                  }
               } catch (InvalidProtocolBufferException e) {
                  throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
               }
            }
         case 16:
            if (!((KeyTypeInfo)keyFormat).typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
               throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
            } else {
               try {
                  ChaChaKeyProto proto = ChaChaKeyProto.parseFrom(((KeyTypeInfo)keyFormat).value, ExtensionRegistryLite.getEmptyRegistry());
                  if (proto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  } else {
                     // No key length check happens in this method; the factory receives the
                     // variant, a copy of the key bytes and the id requirement.
                     return ChaChaKeyFactory.create(ChaChaSupport.toVariant(((KeyTypeInfo)keyFormat).outputPrefix), KeyMaterial.copyFrom(proto.getKeyValue().toByteArray(), access), ((KeyTypeInfo)keyFormat).idRequirement);
                  }
               } catch (InvalidProtocolBufferException e) {
                  throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
               }
            }
         case 20:
            if (!((KeyTypeInfo)keyFormat).typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
               throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
            }

            // This branch throws early instead of using else blocks, but applies the same checks
            // as the ChaCha branch above it.
            try {
               XChaChaKeyProto proto = XChaChaKeyProto.parseFrom(((KeyTypeInfo)keyFormat).value, ExtensionRegistryLite.getEmptyRegistry());
               if (proto.getVersion() != 0) {
                  throw new GeneralSecurityException("Only version 0 keys are accepted");
               }

               return XChaChaKeyFactory.create(XChaChaSupport.toVariant(((KeyTypeInfo)keyFormat).outputPrefix), KeyMaterial.copyFrom(proto.getKeyValue().toByteArray(), access), ((KeyTypeInfo)keyFormat).idRequirement);
            } catch (InvalidProtocolBufferException e) {
               throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
            }
         case 24:
            if (!((KeyTypeInfo)keyFormat).typeUrl.equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
               throw new IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters");
            } else {
               try {
                  AesSivProto proto = AesSivProto.parseFrom(((KeyTypeInfo)keyFormat).value, ExtensionRegistryLite.getEmptyRegistry());
                  if (proto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  } else {
                     SizedVariantBuilder sizedBuilder = new SizedVariantBuilder((Object)null);
                     int size = proto.getKeyValue().size();
                     // AES-SIV keys must be 32, 48 or 64 bytes, double the usual AES lengths
                     // because the key is split into two halves.
                     if (size != 32 && size != 48 && size != 64) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported", size));
                     } else {
                        sizedBuilder.keySize = size;
                        TaggedKeyInfo prefix = ((KeyTypeInfo)keyFormat).outputPrefix;
                        Map variants = AesSivSupport.VARIANTS;
                        // The output prefix is looked up in a fixed map instead of a converter. An
                        // unknown prefix is reported with its numeric value, for example a prefix
                        // numbered 5 gives "Unable to parse OutputPrefixType: 5".
                        if (!variants.containsKey(prefix)) {
                           StringBuilder message = new StringBuilder("Unable to parse OutputPrefixType: ");
                           message.append(prefix.getNumber());
                           throw new GeneralSecurityException(message.toString());
                        } else {
                           sizedBuilder.variant = (SivVariant)variants.get(prefix);
                           SivParameters parameters = sizedBuilder.toSivParameters();
                           KeyBuilder builder = new KeyBuilder((SivKeyBuilder)null);
                           builder.parameters = parameters;
                           builder.data = KeyMaterial.copyFrom(proto.getKeyValue().toByteArray(), access);
                           builder.idRequirement = ((KeyTypeInfo)keyFormat).idRequirement;
                           return builder.toSivKey();
                        }
                     }
                  }
               } catch (InvalidProtocolBufferException e) {
                  throw new GeneralSecurityException("Parsing AesSivKey failed");
               }
            }
         default:
            if (!((KeyTypeInfo)keyFormat).typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
               throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
            } else {
               try {
                  AesCmacProto proto = AesCmacProto.parseFrom(((KeyTypeInfo)keyFormat).value, ExtensionRegistryLite.getEmptyRegistry());
                  if (proto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  } else {
                     CmacParametersBuilder parametersBuilder = new CmacParametersBuilder();
                     // Key and tag sizes are not checked here and are passed straight to the
                     // builder.
                     parametersBuilder.setKeySize(proto.getKeyValue().size());
                     parametersBuilder.setTagSize(proto.getParams().getTagSize());
                     parametersBuilder.variant = CmacSupport.toVariant(((KeyTypeInfo)keyFormat).outputPrefix);
                     CmacParameters parameters = parametersBuilder.build();
                     KeyBuilder builder = new KeyBuilder((CmacKeyBuilder)null);
                     builder.parameters = parameters;
                     builder.data = KeyMaterial.copyFrom(proto.getKeyValue().toByteArray(), access);
                     builder.idRequirement = ((KeyTypeInfo)keyFormat).idRequirement;
                     return builder.toCmacKey();
                  }
               } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                  throw new GeneralSecurityException("Parsing AesCmacKey failed");
               }
            }
      }
   }

   /**
    * Each call returns a new one-element array holding a new BasicComponent.
    */
   public final RegisteredComponent[] getComponents() {
      return new RegisteredComponent[]{new BasicComponent()};
   }

   @Override
   public final Object construct(Key key) throws GeneralSecurityException {
      // Wraps any given key in a CmacPrimitive whatever the kind.
      return new CmacPrimitive(key);
   }

   @Override
   public final RegisteredComponent[] getComponents(Uri uri, Map options) {
      // The uri and options are ignored, so this gives the same result as the no-argument
      // overload.
      return getComponents();
   }

   @Override
   public final Object get() {
      // Only kinds 0, 1 and 2 give a value; any other kind throws IllegalStateException with no
      // message.
      switch(this.kind) {
         case 0:
            // A new policy with its own new BufferAllocator is built on each call, so instances
            // never share an allocator.
            return new LoadPolicy(new BufferAllocator(), 50000, 50000, 2500, 5000, -1, false, 0, false);
         case 1:
            // Twelve random bytes encode to exactly 16 Base64 characters with no padding. URL_SAFE
            // and NO_WRAP leave the string with no line break and no + or / characters.
            byte[] bytes = new byte[12];
            // Bytes come from the shared Randoms.RANDOM generator, so each call gives a new
            // identifier.
            Randoms.RANDOM.nextBytes(bytes);
            return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
         case 2:
            int mode = FrameProcessorSupport.mode;

            // Instantiated reflectively through the builder's no-argument constructor.
            try {
               // If the class or its constructor or build method is missing, the reflective call
               // throws. The catch below wraps that as IllegalStateException.
               Class<?> builderClass = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
               Object builder = builderClass.getConstructor().newInstance();
               Object built = builderClass.getMethod("build").invoke(builder);
               // If build returned null, getClass throws NullPointerException inside the try
               // block, so the caller gets IllegalStateException instead of a null component.
               built.getClass();
               // A built object that is not an AppComponent fails this cast, and the catch wraps
               // it the same way.
               return (AppComponent)built;
            } catch (Exception e) {
               throw new IllegalStateException(e);
            }
         default:
            throw new IllegalStateException();
      }
   }

   /**
    * As with accept, the state code passed to the callback is this instance's kind.
    */
   @Override
   public final void invoke(Object input) {
      ((ServiceCallback)input).onStateChanged(this.kind);
   }
}
