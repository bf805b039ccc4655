/*
 * Serialises values to and from JSON in one of three modes set by kind, and the three object
 * fields change role with the mode. Kind 0 handles ZonedDateTime as an object with dateTime,
 * offset and zone members, each passed to its own sub-adapter. Kind 1 handles maps: it reads
 * either an array of key/value pairs or an object whose names are keys, and always writes the
 * object form. Any other kind reads straight through delegate, but on write it may swap in an
 * adapter looked up for the value's runtime class.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.net.UnknownHostException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Iterator;
import java.util.Map;

public final class MultiTypeAdapter extends TypeAdapter {
   public final byte kind;
   public final Object typeA;
   public final TypeAdapter delegate;
   public final Object typeB;

   /**
    * Field roles by kind: for 0, typeA is the LocalDateTime adapter, delegate the offset adapter
    * and typeB the zone adapter; for other kinds, typeA is the AdapterRegistry, delegate the
    * declared-type adapter and typeB the declared Type.
    */
   public MultiTypeAdapter(Object typeA, TypeAdapter delegate, Object typeB, byte kind) {
      this.kind = kind;
      this.typeA = typeA;
      this.delegate = delegate;
      this.typeB = typeB;
   }

   /**
    * Map mode: typeA holds the key adapter, delegate the value adapter and typeB the ObjectFactory
    * that creates each map.
    */
   public MultiTypeAdapter(MapAdapterFactory factory, MultiTypeAdapter keyAdapter, MultiTypeAdapter valueAdapter, ObjectFactory mapFactory) {
      this.kind = 0x1;
      this.typeA = keyAdapter;
      this.delegate = valueAdapter;
      this.typeB = mapFactory;
   }

   public final Object read(JsonReader reader) throws UnknownHostException, JsonReadException {

      switch (kind) {
         default: return this.delegate.read(reader);
         case 0x0: {
            reader.beginObject();
            ZoneOffset offset = null;
            ZoneId zone = null;
            LocalDateTime dateTime = null;
            while (reader.peek() != 0x4) {
               String name = reader.nextName();
               // A repeated name overwrites the earlier value and unknown names are skipped, so
               // members may come in any order.
               switch (name) {
                  case "dateTime": {
                     LocalDateTimeAdapter dateTimeAdapter = (LocalDateTimeAdapter) this.typeA;
                     LocalDateTime value = (LocalDateTime) dateTimeAdapter.read(reader);
                     dateTime = value;
                     break;
                  }
                  case "offset": {
                     ZoneOffset value = (ZoneOffset) this.delegate.read(reader);
                     offset = value;
                     break;
                  }
                  case "zone" : {
                     TypeAdapter zoneAdapter = (TypeAdapter) this.typeB;
                     ZoneId value = (ZoneId) zoneAdapter.read(reader);
                     zone = value;
                     break;
                  }
                  default: {
                     reader.skipValue();
                     break;
                  }
               }
            }
            reader.endObject();
            // All three members must be present before the value is built.
            FieldValidator.requireField(dateTime, "dateTime", reader);
            FieldValidator.requireField(offset, "offset", reader);
            FieldValidator.requireField(zone, "zone", reader);
            // The local time and offset fix an instant, which is then shown in zone: dateTime
            // 12:00 with offset +01:00 and zone UTC gives 11:00 UTC.
            return ZonedDateTime.ofInstant(dateTime, offset, zone);
         }
         case 0x1: {
            Map map = null;
            int token = reader.peek();
            // Peek 9 is a JSON null: it is consumed and null is returned without calling the
            // factory.
            if (token == 0x9) {
               reader.nextNull();
            } else {
               ObjectFactory factory = (ObjectFactory) this.typeB;
               Map created = (Map) factory.construct();
               map = created;
               // Peek 1 selects the array form, such as [[k1,v1],[k2,v2]]; any other token is read
               // as an object whose names are keys.
               if (token == 0x1) {
                  reader.beginArray();
                  while (reader.hasNext()) {
                     reader.beginArray();
                     MultiTypeAdapter keyAdapter = (MultiTypeAdapter) this.typeA;
                     TypeAdapter keyDelegate = keyAdapter.delegate;
                     // Keys are read through the key adapter's delegate, and values through the
                     // value adapter's delegate, not through the wrappers' own read.
                     Object key = keyDelegate.read(reader);
                     // The check uses the map's own key equality; a second occurrence throws with
                     // the reader's path instead of overwriting the first value.
                     if (map.containsKey(key)) {
                        throw new JsonSyntaxException("Duplicate key '" + key + "'; at path " + reader.getPath(true));
                     }
                     map.put(key, ((MultiTypeAdapter) this.delegate).delegate.read(reader));
                     reader.endArray();
                  }
                  reader.endArray();
               } else {
                  reader.beginObject();
                  while (reader.hasNext()) {
                     // The buffered token is read directly; 0 means nothing is buffered yet, so
                     // doPeek fills it in.
                     int peeked = reader.peeked;
                     if (peeked == 0x0) {
                        peeked = reader.doPeek();
                     }
                     // Turn the pending property name into a value so the key adapter can read it
                     int promoted;
                     // Pending-name tokens 12, 13 and 14 become 8, 9 and 10; any other token means
                     // no name is waiting and an error is thrown.
                     switch (peeked) {
                        case 12: {
                           promoted = 8;
                           break;
                        }
                        case 13: {
                           promoted = 9;
                           break;
                        }
                        case 14: {
                           promoted = 10;
                           break;
                        }
                        default: {
                           throw reader.unexpectedToken("a name");
                        }
                     }
                     reader.peeked = promoted;
                     // Setting peeked and nameAsValue together lets the key delegate take the name
                     // with its ordinary read call, after which the value follows as usual.
                     reader.nameAsValue = true;
                     MultiTypeAdapter keyAdapter = (MultiTypeAdapter) this.typeA;
                     TypeAdapter keyDelegate = keyAdapter.delegate;
                     Object key = keyDelegate.read(reader);
                     if (map.containsKey(key)) {
                        throw new JsonSyntaxException("Duplicate key '" + key + "'; at path " + reader.getPath(true));
                     }
                     map.put(key, ((MultiTypeAdapter) this.delegate).delegate.read(reader));
                  }
                  reader.endObject();
               }
            }
            // Null for a JSON null; otherwise the factory-made map, which stays empty when the
            // input has no entries.
            return map;
         }
      }
   }

   public final void write(JsonWriter writer, Object object) throws IOException {
      switch (kind) {
         default: {
            Type type = (Type) this.typeB;
            Type runtimeType;
            if (object != null) {
               // A wildcard is judged by its first upper bound; only when that is a plain Class or
               // a TypeVariable and the value is non-null does the value's own class replace the
               // declared type.
               Type bound = type instanceof WildcardType ? ((WildcardType) type).getUpperBounds()[0] : type;
               if (bound instanceof Class || bound instanceof TypeVariable) {
                  runtimeType = object.getClass();
               } else {
                  runtimeType = type;
               }
            } else {
               runtimeType = type;
            }
            TypeAdapter chosen = this.delegate;
            // If the runtime class is a different type, its adapter is fetched from the registry.
            if (runtimeType != type) {
               TypeAdapter runtimeAdapter = ((AdapterRegistry) this.typeA).getAdapter(new TypeToken<>(runtimeType));
               if (runtimeAdapter instanceof ReflectiveAdapter) {
                  TypeAdapter current;
                  TypeAdapter next;
                  // Follows the delegate chain until an adapter is not a DelegatingAdapter or
                  // returns itself, to find what the declared adapter really is.
                  for (current = chosen; current instanceof DelegatingAdapter && (next = ((DelegatingAdapter) current).getDelegate()) != current; current = next);
                  // A reflective runtime adapter wins only when the declared adapter is also
                  // reflective, so a custom declared adapter is kept; a non-reflective runtime
                  // adapter is always used.
                  if (current instanceof ReflectiveAdapter) {
                     chosen = runtimeAdapter;
                  }
               } else {
                  chosen = runtimeAdapter;
               }
            }
            chosen.write(writer, object);
         } break;
         case 0x0: {
            ZonedDateTime zonedDateTime = (ZonedDateTime) object;
            if (zonedDateTime == null) {
               writer.nullValue();
            } else {
               writer.beginObject();
               // Members are written in the fixed order dateTime, offset, zone.
               writer.name("dateTime");
               LocalDateTimeAdapter dateTimeAdapter = (LocalDateTimeAdapter) this.typeA;
               LocalDateTime localDateTime = zonedDateTime.toLocalDateTime();
               dateTimeAdapter.write(writer, localDateTime);
               writer.name("offset");
               ZoneOffset zoneOffset = zonedDateTime.getOffset();
               this.delegate.write(writer, zoneOffset);
               writer.name("zone");
               TypeAdapter zoneAdapter = (TypeAdapter) this.typeB;
               ZoneId zoneId = zonedDateTime.getZone();
               zoneAdapter.write(writer, zoneId);
               writer.endObject();
            }
         } break;
         case 0x1: {
            Map map = (Map) object;
            if (map == null) {
               writer.nullValue();
            } else {
               writer.beginObject();
               Iterator iterator = map.entrySet().iterator();
               while (iterator.hasNext()) {
                  Map.Entry entry = (Map.Entry) iterator.next();
                  String name;
                  Object key = entry.getKey();
                  // Strings are used as names unchanged; other keys go through String.valueOf, so
                  // Integer 5 becomes "5" and a null key becomes "null".
                  if (key instanceof String) {
                     String keyString = (String) key;
                     name = keyString;
                  } else {
                     String keyString = String.valueOf(key);
                     name = keyString;
                  }
                  writer.name(name);
                  MultiTypeAdapter valueAdapter = (MultiTypeAdapter) this.delegate;
                  Object value = entry.getValue();
                  // Values go through the value adapter's own write, so its runtime-type choice
                  // applies, while reading skips that wrapper.
                  valueAdapter.write(writer, value);
               }
               writer.endObject();
            }
         } break;
      }
   }
}
