/*
 * Holds two untyped slots, primary and secondary, plus a byte type, and each constructor fills the
 * slots for one role. Every instance method casts the slots back to what its role stored, so
 * calling a method on a holder built for a different role fails with a ClassCastException. The
 * roles include an alarm table over SQLite, a platform media session wrapper, emoji support for an
 * EditText, an HTTP executor with retries, a reflective object-factory lookup, one-entry resource
 * caches, a block counter, a pending-task set, a renderer list builder and a nearby air-quality
 * lookup. For the alarm role, ensureWritableDb must open the database before any query, save,
 * update or delete. Most methods take no locks; block, unblock and newExtractor synchronize on a
 * monitor, and the media-session methods use the holder's controllerLock.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.MediaCodec;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.Rating;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.Xml;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsSeekBar;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import com.firebirdberlin.openweathermapapi.models.City;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements the resource loader, span applier and data stream factory interfaces, but each
 * interface method works only when the slots hold what its role put there: load, loadBytes and
 * loadUri need a ResourceLoader in primary, applySpan a SpanFactory in secondary, and
 * createDataSource a Context in primary and a RadioStationList in secondary.
 */
public class TypedHolder implements ResourceLoader, SpanApplier, DataStreamFactory {
   /**
    * Attribute ids read by loadAttributes for seek bars; index 0 is the indeterminate drawable and
    * index 1 the progress drawable, matching the getDrawable(0) and getDrawable(1) calls there.
    */
   public static final int[] progressAttrs = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
   /**
    * Selects the role; constructors without a type argument set a fixed value, and toString and
    * loadAttributes branch on it.
    */
   public final byte type;
   /**
    * Role-dependent payload, for example two Rects for type 6, a direct buffer for type 9, the set
    * of pending tasks for type 24, or the alarm database helper for type 22.
    */
   public Object primary;
   /**
    * Second role-dependent slot; several roles fill it lazily, such as the writable database, the
    * active pending task, or the one-entry cache of the last loaded resource.
    */
   public Object secondary;

   /**
    * Builds the fixed payloads for byte-only roles: types 6, 9 and 24 get fresh objects, and any
    * other value captures the Choreographer and the calling thread's Looper.
    */
   public TypedHolder(byte type) {
      this.type = type;
      switch (type) {
         case 6:
            this.primary = new Rect();
            this.secondary = new Rect();
            return;
         case 9:
            // A direct buffer of 500 bytes lives outside the Java heap; secondary stays null for
            // this type.
            this.primary = ByteBuffer.allocateDirect(500);
            return;
         case 24:
            this.primary = new HashSet<>();
            return;
         default:
            // Choreographer.getInstance() is per-thread and throws when the calling thread has no
            // Looper, so this branch must run on a looper thread; that also keeps
            // Looper.myLooper() from being null here.
            this.primary = Choreographer.getInstance();
            this.secondary = Looper.myLooper();
            return;
      }
   }

   /**
    * Keeps secondary and leaves primary null; the boolean only selects this overload and is not
    * stored.
    */
   public TypedHolder(byte type, Object secondary, boolean tagged) {
      this.type = type;
      this.secondary = secondary;
   }

   /**
    * Leaves both slots null; the boolean only distinguishes this overload from the byte-only one.
    */
   public TypedHolder(byte type, boolean tagged) {
      this.type = type;
   }

   /**
    * Context-based roles: type 22 creates the alarm database helper, 23 pairs the application
    * context with a RadioStationList, 26 keeps the context as passed, and any other value keeps
    * the application context.
    */
   public TypedHolder(Context context, byte type) {
      this.type = type;
      switch (type) {
         case 22: {
            this.secondary = null;
            // Database file sqlite.db at schema version 8; only the helper is created here, and
            // the writable database is opened later by ensureWritableDb, so secondary starts null.
            AlarmDbHelper helper = new AlarmDbHelper(context, "sqlite.db", null, 8);
            helper.context = context;
            this.primary = helper;
            return;
         }
         case 23: {
            RadioStationList stationList = new RadioStationList((byte) 0);
            this.primary = context.getApplicationContext();
            this.secondary = stationList;
            return;
         }
         case 26:
            this.primary = context;
            // Type 26 keeps the context exactly as passed, while the default branch switches to
            // the application context; the two DataSourceFactory calls use different overloads,
            // int 0 versus byte 0.
            this.secondary = new DataSourceFactory(context, 0);
            return;
         default:
            this.primary = context.getApplicationContext();
            this.secondary = new DataSourceFactory(context, (byte) 0);
            return;
      }
   }

   /**
    * Media-session role: resolves a media-button receiver when none is given, creates the holder
    * class for the running SDK, installs an empty callback, and then wires the button intent and
    * the secondary helper.
    */
   public TypedHolder(Context context, String tag, ComponentName receiver, PendingIntent mediaButtonIntent, Bundle extras) {
      this.type = 0;
      // A null or empty tag is logged and construction ends with a NullPointerException from
      // throwing null, before any receiver lookup.
      boolean empty = TextUtils.isEmpty(tag);
      ComponentName found = null;
      if (empty) {
         Logger2.error("tag must not be null or empty");
         throw null;
      }
      if (receiver == null) {
         int version = MediaButtonReceiver.version;
         Intent queryIntent = new Intent("android.intent.action.MEDIA_BUTTON");
         queryIntent.setPackage(context.getPackageName());
         // Only receivers inside this app's own package are found, because the query intent is
         // restricted with setPackage.
         List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(queryIntent, 0);
         // Exactly one match is used; with zero matches found stays null, with two or more it
         // stays null after a warning, and in both cases the notice below is logged.
         if (receivers.size() == 1) {
            ResolveInfo info = receivers.get(0);
            ActivityInfo activityInfo = info.activityInfo;
            found = new ComponentName(activityInfo.packageName, activityInfo.name);
         } else if (receivers.size() > 1) {
            MediaLog.warning("More than one BroadcastReceiver that handles android.intent.action.MEDIA_BUTTON was found, returning null.");
         }
         receiver = found;
         if (receiver == null) {
            MediaLog.notice("Couldn't find a unique registered media button receiver in the given context.");
         }
      }
      // An explicit mediaButtonIntent is kept as given; a broadcast intent is built only when a
      // receiver is known and none was passed.
      if (receiver != null && mediaButtonIntent == null) {
         Intent buttonIntent = new Intent("android.intent.action.MEDIA_BUTTON");
         buttonIntent.setComponent(receiver);
         // From Android S on a PendingIntent must declare its mutability, so FLAG_MUTABLE is
         // passed there and no flags on older versions.
         mediaButtonIntent = PendingIntent.getBroadcast(context, 0, buttonIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
      }
      int sdk = Build.VERSION.SDK_INT;
      MediaSessionHolder2 holder;
      // Tests from the highest SDK level down and takes the first branch the device meets; for
      // example SDK 30 fails the first test and takes the Q branch.
      if (sdk >= 37) {
         holder = new MediaSessionHolder37(context, tag, extras);
         this.primary = holder;
      } else if (sdk >= Build.VERSION_CODES.Q) {
         holder = new MediaSessionHolder29(context, tag, extras);
         this.primary = holder;
      } else if (sdk >= Build.VERSION_CODES.P) {
         holder = new MediaSessionHolder28(context, tag, extras);
         this.primary = holder;
      } else {
         holder = new MediaSessionHolder2(context, tag, extras);
         this.primary = holder;
      }
      Looper looper = Looper.myLooper();
      // Callbacks run on the constructing thread's looper when it has one, otherwise on the main
      // looper.
      Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
      // setCallback casts primary, so it has to run after the holder is stored above.
      setCallback(new EmptySessionCallback((byte) 0), handler);
      holder.session.setMediaButtonReceiver(mediaButtonIntent);
      // Assigned last and given this, so the helper sees a holder whose session already has its
      // callback and button receiver.
      this.secondary = new RadioStationList(context, this);
   }

   /**
    * Type 21: keeps the codec crypto info together with a fresh encryption pattern of 0 encrypted
    * and 0 skipped blocks.
    */
   public TypedHolder(MediaCodec.CryptoInfo crypto) {
      this.type = 21;
      this.primary = crypto;
      this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
   }

   /**
    * Type 28 sets up emoji processing on the edit text; any other type stores the edit text with a
    * RadioStationList built from it.
    */
   public TypedHolder(EditText editText, byte type) {
      this.type = type;
      switch (type) {
         case 28: {
            this.primary = editText;
            // The watcher is stored in secondary before it is registered; setEnabled later reads
            // an EmojiTextWatcher from the secondary slot of a host holder.
            EmojiTextWatcher watcher = new EmojiTextWatcher(editText);
            this.secondary = watcher;
            editText.addTextChangedListener(watcher);
            // Double-checked creation of the shared factory: the unlocked test skips the lock once
            // it exists, and the second test inside the lock keeps two threads from each creating
            // one.
            if (EditableFactory.instance == null) {
               Object lock = EditableFactory.lock;
               synchronized (lock) {
                  if (EditableFactory.instance == null) {
                     EditableFactory factory = new EditableFactory();
                     try {
                        // Loads the class without initializing it, through this class's loader;
                        // when the lookup fails changeWatcherClass keeps its previous value.
                        EditableFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                EditableFactory.class.getClassLoader());
                     } catch (Throwable e) {
                        // The watcher class is optional.
                     }
                     EditableFactory.instance = factory;
                  }
               }
            }
            // Every type-28 edit text gets the same shared factory instance.
            editText.setEditableFactory(EditableFactory.instance);
            return;
         }
         default:
            this.primary = editText;
            this.secondary = new RadioStationList(editText);
            return;
      }
   }

   /**
    * Type 25: the loader plus a flag that newExtractor sets once the extension class turns out to
    * be missing.
    */
   public TypedHolder(ExtensionLoader loader) {
      this.type = 25;
      this.primary = loader;
      this.secondary = new AtomicBoolean(false);
   }

   /**
    * Type 18: a counter of active blocks starting at 0 and a flag that makes block refuse while
    * set; the counter argument itself is not stored.
    */
   public TypedHolder(BlockCounter counter) {
      this.type = 18;
      this.primary = new AtomicInteger(0);
      this.secondary = new AtomicBoolean(false);
   }

   /**
    * Type 3: for each index of the flags array, looks up the key at that index and copies its
    * event time into a new array, so the new array holds exactly the flagged keys.
    */
   public TypedHolder(KeyedSparseFlags flags, SparseArray eventTimes) {
      this.type = 3;
      this.primary = flags;
      SparseBooleanArray flagArray = flags.flags;
      SparseArray events = new SparseArray<>(flagArray.size());
      for (int index = 0; index < flagArray.size(); index++) {
         int key = flags.keyAt(index);
         EventTimeInfo eventTime = (EventTimeInfo) eventTimes.get(key);
         // Acts as a null check: a flagged key without an entry in eventTimes throws here, so
         // every flagged key must have an event time.
         eventTime.getClass();
         events.append(key, eventTime);
      }
      this.secondary = events;
   }

   public TypedHolder(Object primary, byte type) {
      this.type = type;
      this.primary = primary;
   }

   /**
    * General constructors for roles that need no setup; the caller must pass objects of the types
    * that role's methods cast to.
    */
   public TypedHolder(Object primary, Object secondary, byte type) {
      this.type = type;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Type 5: the name goes into secondary and the config into primary; the defaults argument is
    * not stored.
    */
   public TypedHolder(String name, RequestConfig config, ProtoDefaults defaults) {
      this.type = 5;
      this.secondary = name;
      this.primary = config;
   }

   /**
    * Type 10, used by executeWithRetries: the route options execute requests and the pool is
    * handed to body reading.
    */
   public TypedHolder(RouteOptions routeOptions) {
      this.type = 10;
      ByteArrayPool pool = new ByteArrayPool((byte) 0);
      this.primary = routeOptions;
      this.secondary = pool;
   }

   /**
    * Type 7, used by the action-mode callbacks: the callback wrapper in primary and the host whose
    * title and insets are updated in secondary.
    */
   public TypedHolder(ReceiverHost host, ActionModeCallbackWrapper holder) {
      this.type = 7;
      this.secondary = host;
      this.primary = holder;
   }

   /**
    * Maps an alarm to column values for insert or update; an id of -1 marks an unsaved alarm, so
    * _id is left out and SQLite assigns one on insert. Booleans go in as Boolean values, which
    * SQLite stores as 1 or 0, matching the == 1 tests in alarmFromCursor.
    */
   public static ContentValues alarmToValues(AlarmTime at) {
      ContentValues values = new ContentValues();
      long id = at.id;
      if (id != -1L) {
         values.put("_id", Long.valueOf(id));
      }
      values.put("hour", Integer.valueOf(at.hour));
      values.put("minute", Integer.valueOf(at.minute));
      values.put("days", Integer.valueOf(at.days));
      values.put("isActive", Boolean.valueOf(at.isActive));
      values.put("isNextAlarm", Boolean.valueOf(at.isNextAlarm));
      values.put("alarmSoundUri", at.alarmSoundUri);
      values.put("nextEventAfter", at.nextEventAfter);
      values.put("radioStationIndex", Integer.valueOf(at.radioStationIndex));
      values.put("vibrate", Boolean.valueOf(at.vibrate));
      values.put("numAutoSnoozeCycles", Integer.valueOf(at.numAutoSnoozeCycles));
      values.put("name", at.name);
      return values;
   }

   /**
    * Returns an explanation when the type cannot be constructed directly, or null when it can.
    * Interfaces are tested first because their modifiers also carry the abstract bit, so an
    * interface gets the interface message rather than the abstract-class one.
    */
   public static String checkInstantiable(Class type) {
      int modifiers = type.getModifiers();
      if (Modifier.isInterface(modifiers)) {
         return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
                 .concat(type.getName());
      }
      if (Modifier.isAbstract(modifiers)) {
         return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: "
                 + type.getName()
                 + "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#r8-abstract-class";
      }
      return null;
   }

   /**
    * Reads one row by column position, so it depends on the column order set in queryAlarms, from
    * 0 for _id to 11 for name; any other projection would misread. Each flag is true only for the
    * stored value 1; any other number reads as false.
    */
   public static AlarmTime alarmFromCursor(Cursor cursor) {
      boolean vibrate = false;
      long id = cursor.getLong(0);
      int hour = cursor.getInt(1);
      int minute = cursor.getInt(2);
      int days = cursor.getInt(3);
      AlarmTime alarmTime = new AlarmTime(0, 0);
      alarmTime.isActive = false;
      alarmTime.isNextAlarm = false;
      alarmTime.radioStationIndex = -1;
      alarmTime.nextEventAfter = null;
      alarmTime.vibrate = false;
      alarmTime.numAutoSnoozeCycles = 0;
      alarmTime.name = null;
      alarmTime.id = id;
      alarmTime.hour = hour;
      alarmTime.minute = minute;
      alarmTime.days = days;
      alarmTime.isActive = cursor.getInt(4) == 1;
      alarmTime.isNextAlarm = cursor.getInt(5) == 1;
      alarmTime.alarmSoundUri = cursor.getString(6);
      alarmTime.nextEventAfter = cursor.getLong(7);
      alarmTime.radioStationIndex = cursor.getInt(8);
      alarmTime.vibrate = cursor.getInt(9) == 1 ? true : vibrate;
      alarmTime.numAutoSnoozeCycles = cursor.getInt(10);
      alarmTime.name = cursor.getString(11);
      return alarmTime;
   }

   /**
    * Delivers a font request result on the executor in secondary: result code 0 passes the
    * typeface to the callback, and any other code is passed on unchanged to the failure runnable,
    * for example -3 reaches the callback as -3.
    */
   public final void onFontResult(FontResult result) {
      CallbackExecutor executor = (CallbackExecutor) this.secondary;
      FontCallback callback = (FontCallback) this.primary;
      int code = result.result;
      if (code == 0) {
         Typeface typeface = result.typeface;
         executor.execute(new TypefaceReadyRunnable(callback, typeface, (byte) 4));
         return;
      }
      executor.execute(new FontFailedRunnable(callback, code, (byte) 0));
   }

   /**
    * Opens the writable database once and caches it in secondary; queries, updates and deletes
    * below cast secondary without a check, so this must be called first on a type-22 holder.
    */
   public final void ensureWritableDb() {
      if ((SQLiteDatabase) this.secondary == null) {
         this.secondary = ((AlarmDbHelper) this.primary).getWritableDatabase();
      }
   }

   /**
    * Parses one ConstraintSet element, keyed by its id attribute, and stores the result in the
    * SparseArray in secondary. Only the first id attribute is acted on and the method returns
    * right after it; when there is no id attribute nothing is parsed or stored.
    */
   public final void parseConstraintSet(Context context, XmlResourceParser parser) {
      ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
      int count = parser.getAttributeCount();
      for (int i = 0; i < count; i++) {
         String attributeName = parser.getAttributeName(i);
         String attributeValue = parser.getAttributeValue(i);
         if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
            int resourceId;
            // A value such as @+id/main is resolved by the name after the slash, main, against
            // this package's id resources; a value without a slash skips the lookup.
            if (attributeValue.contains("/")) {
               String idValue = attributeValue.substring(attributeValue.indexOf('/') + 1);
               resourceId = context.getResources().getIdentifier(idValue, "id", context.getPackageName());
            } else {
               resourceId = -1;
            }
            // Without a slash the text after the first character is parsed as a number, for
            // example @2131230800 gives 2131230800; a non-numeric rest throws
            // NumberFormatException out of the method.
            if (resourceId == -1 && attributeValue.length() > 1) {
               resourceId = Integer.parseInt(attributeValue.substring(1));
            }
            try {
               // Starts from the current event rather than calling next(), so the start tag the
               // parser is on is processed first.
               int eventType = parser.getEventType();
               ConstraintEntry entry = null;
               parsing:
               for (; eventType != 1; eventType = parser.next()) {
                  switch (eventType) {
                     case 0:
                        parser.getName();
                        break;
                     case 2:
                        // Constraint, Guideline, Barrier and ConstraintOverride open a new entry;
                        // the nested tags fill parts of the open entry and throw with the line
                        // number when no entry is open.
                        switch (parser.getName()) {
                           case "Layout":
                              if (entry == null) {
                                 throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                              }
                              entry.layout.load(context, Xml.asAttributeSet(parser));
                              break;
                           case "Motion":
                              if (entry == null) {
                                 throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                              }
                              entry.motion.load(context, Xml.asAttributeSet(parser));
                              break;
                           case "ConstraintOverride":
                              // The third argument is true only for ConstraintOverride; the other
                              // three entry-opening tags pass false.
                              entry = ConstraintSetBuilder.create(context, Xml.asAttributeSet(parser), true);
                              break;
                           case "PropertySet":
                              if (entry == null) {
                                 throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                              }
                              entry.propertySet.load(context, Xml.asAttributeSet(parser));
                              break;
                           case "Transform":
                              if (entry == null) {
                                 throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                              }
                              entry.transform.load(context, Xml.asAttributeSet(parser));
                              break;
                           case "Guideline":
                              entry = ConstraintSetBuilder.create(context, Xml.asAttributeSet(parser), false);
                              entry.layout.isGuideline = true;
                              break;
                           case "Barrier":
                              entry = ConstraintSetBuilder.create(context, Xml.asAttributeSet(parser), false);
                              // Guideline and Barrier entries are marked after creation, with
                              // isGuideline set or barrierDirection set to 1.
                              entry.layout.barrierDirection = 1;
                              break;
                           case "CustomMethod":
                           case "CustomAttribute":
                              if (entry == null) {
                                 throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                              }
                              ConstraintAttributes.load(context, parser, entry.custom);
                              break;
                           case "Constraint":
                              entry = ConstraintSetBuilder.create(context, Xml.asAttributeSet(parser), false);
                              break;
                           default:
                              break;
                        }
                        break;
                     case 3:
                        // End tags are compared lower-cased, unlike the case-sensitive start-tag
                        // match, so both </Constraint> and </constraint> close an entry.
                        switch (parser.getName().toLowerCase(Locale.ROOT)) {
                           case "guideline":
                           case "constraint":
                           case "constraintoverride":
                              // The entry is stored under its own id and then cleared, so a nested
                              // tag after this point throws until a new entry opens; a second
                              // entry with the same id replaces the first.
                              constraintSet.constraints.put(entry.id, entry);
                              entry = null;
                              break;
                           case "constraintset":
                              // The labelled break leaves the whole event loop at the
                              // ConstraintSet end tag, so later siblings stay unread.
                              break parsing;
                           default:
                              break;
                        }
                        break;
                     default:
                        break;
                  }
               }
            } catch (XmlPullParserException | IOException e) {
               // A malformed document leaves the set partially parsed.
            }
            ((SparseArray) this.secondary).put(resourceId, constraintSet);
            return;
         }
      }
   }

   /**
    * Sends the request through the route options in primary until it succeeds, returns null, or
    * gives up. Each pass sends conditional headers from the cache entry, treats 304 as not
    * modified and 200 to 299 as success, and sends every other outcome either to an immediate
    * exception, to a null return for a malformed URL, or to a retry labelled socket, auth or
    * network.
    */
   public final NetworkResponse executeWithRetries(HttpRequest req) {
      try {
         String url = req.url;
         // Taken once before the loop, so the lifetime logged for a later attempt includes the
         // time spent on earlier ones.
         long startTime = SystemClock.elapsedRealtime();
         while (true) {
            RawResponse rawResponse = null;
            byte[] responseBody = null;
            IOException error;
            try {
               CacheEntry cacheEntry = req.cacheEntry;
               Map headers;
               // Without a cache entry no conditional headers are sent.
               if (cacheEntry == null) {
                  headers = Collections.EMPTY_MAP;
               } else {
                  HashMap cacheHeaders = new HashMap<>();
                  String etag = cacheEntry.etag;
                  if (etag != null) {
                     cacheHeaders.put("If-None-Match", etag);
                  }
                  long lastModified = cacheEntry.lastModified;
                  if (lastModified > 0L) {
                     // HTTP date format in GMT with the US locale, so day and month names stay
                     // English whatever the device locale; a lastModified of 0 or less sends no
                     // If-Modified-Since.
                     DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                     format.setTimeZone(TimeZone.getTimeZone("GMT"));
                     cacheHeaders.put("If-Modified-Since", format.format(new Date(lastModified)));
                  }
                  headers = cacheHeaders;
               }
               rawResponse = ((RouteOptions) this.primary).executeRequest(req, headers);
               int statusCode = rawResponse.statusCode;
               List list = Collections.unmodifiableList((ArrayList) rawResponse.headers);
               // 304 means the cached copy is still valid; the response is built from the request
               // and these headers without reading a body.
               if (statusCode == 304) {
                  SystemClock.elapsedRealtime();
                  return HttpUtil.notModifiedResponse(req, list);
               }
               ResponseContent content = (ResponseContent) rawResponse.content;
               if (content != null) {
                  // The declared length and the pool from secondary are passed on; if reading
                  // throws an IOException, responseBody stays null, which sends the failure down
                  // the network branch below.
                  responseBody = HttpUtil.readBody(content, rawResponse.contentLength, (ByteArrayPool) this.secondary);
               } else {
                  responseBody = new byte[0];
               }
               long lifetime = SystemClock.elapsedRealtime() - startTime;
               // Logged when debug logging is on, or whenever more than 3000 ms have passed since
               // startTime, for example 3200 ms.
               if (DebugLog.enabled || lifetime > 3000L) {
                  Long lifetimeObj = lifetime;
                  Object size = responseBody != null ? Integer.valueOf(responseBody.length) : "null";
                  Integer status = statusCode;
                  RetryPolicy retryPolicy = req.retryPolicy;
                  DebugLog.log("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                          new Object[]{req, lifetimeObj, size, status, retryPolicy.retryCount});
               }
               // Non-2xx codes become an IOException so they share the failure handling below with
               // real I/O errors, while the response and body read so far stay in the locals.
               if (statusCode < 200 || statusCode > 299) {
                  throw new IOException();
               }
               SystemClock.elapsedRealtime();
               return new NetworkResponse(responseBody, false, list);
            } catch (IOException e) {
               error = e;
            }
            LabeledValue reason;
            // Socket timeouts are retried under the label socket, subject to the retry limit
            // below.
            if (error instanceof SocketTimeoutException) {
               reason = new LabeledValue("socket", new TransportException(), (byte) 23);
            } else {
               if (error instanceof MalformedURLException) {
                  Logger2.warn(ExceptionUtil.join("Bad URL ", url), error);
                  return null;
               }
               // When no response arrived at all the request ends here without a retry.
               if (rawResponse == null) {
                  throw new RequestFailure(error);
               }
               int statusCode = rawResponse.statusCode;
               DebugLog.log("Unexpected response code %d for %s", new Object[]{statusCode, url});
               if (responseBody != null) {
                  List list = Collections.unmodifiableList((ArrayList) rawResponse.headers);
                  SystemClock.elapsedRealtime();
                  if (list != null) {
                     if (list.isEmpty()) {
                        Map headerMap = Collections.EMPTY_MAP;
                     } else {
                        TreeMap headerMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                        for (HeaderPair header : (List<HeaderPair>) list) {
                           headerMap.put(header.name, header.value);
                        }
                     }
                  }
                  if (list != null) {
                     Collections.unmodifiableList(list);
                  }
                  // With a body present, 401 and 403 are retried as auth failures, other 4xx codes
                  // throw a client error at once, and any other code such as 500 or 302 throws a
                  // transport error at once.
                  if (statusCode != 401 && statusCode != 403) {
                     if (statusCode >= 400 && statusCode <= 499) {
                        throw new ClientErrorException();
                     }
                     throw new TransportException();
                  }
                  reason = new LabeledValue("auth", new TransportException(), (byte) 23);
               } else {
                  // Reached when a response arrived but its body could not be read.
                  reason = new LabeledValue("network", new TransportException(), (byte) 23);
               }
            }
            String label = (String) reason.label;
            RetryPolicy retryPolicy = req.retryPolicy;
            // Captured before the increase, so both log lines report the timeout of the attempt
            // that just failed.
            int timeout = retryPolicy.timeoutMs;
            try {
               GenericException failure = (GenericException) reason.value;
               int attempts = ++retryPolicy.retryCount;
               // The next timeout grows by timeout times backoffMultiplier, for example 2500 ms
               // with multiplier 1.0 becomes 5000 ms; the int cast drops fractions.
               retryPolicy.timeoutMs = (int) (timeout * retryPolicy.backoffMultiplier) + timeout;
               // retryCount counts failures so far; with maxRetries 1 the first failure retries
               // and the second throws the exception stored in the reason.
               if (attempts > retryPolicy.maxRetries) {
                  throw failure;
               }
            } catch (GenericException e) {
               // Gives up by logging label-timeout-giveup and rethrowing, which the outer catch
               // passes on.
               req.log(new StringBuilder(label).append("-timeout-giveup [timeout=").append(timeout).append("]").toString());
               throw e;
            }
            // Logs label-retry and loops to resend with the larger timeout and the same
            // conditional headers.
            req.log(new StringBuilder(label).append("-retry [timeout=").append(timeout).append("]").toString());
         }
      } catch (Throwable thrown) {
         // Passes any Throwable, checked ones included, to the caller unwrapped through the
         // generic cast in sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Adds a task to the pending set; the first task added while no task is active becomes the
    * active one in secondary, gets a metrics snapshot from its owner and posts message 1 to its
    * handler. Later tasks only join the set until failAll clears the active slot.
    */
   public final void addPending(PendingTask pendingTask) {
      ((HashSet) this.primary).add(pendingTask);
      if ((PendingTask) this.secondary != null) {
         return;
      }
      this.secondary = pendingTask;
      TaskMetrics metrics = pendingTask.owner.snapshot();
      pendingTask.meta = metrics;
      Handler handler = pendingTask.handler;
      String empty = ArrayUtil.EMPTY;
      // Null checks: missing metrics or a missing handler throw here before any message is posted.
      metrics.getClass();
      handler.getClass();
      // The event carries a process-wide increasing id, the flag true, the current
      // elapsed-realtime timestamp and the snapshot.
      handler.obtainMessage(1, new TaskEvent(IdGenerator.counter.getAndIncrement(), true, SystemClock.elapsedRealtime(), metrics))
              .sendToTarget();
   }

   /**
    * Inserts when the id is -1 and otherwise updates the row with that id. The insert path returns
    * null when the database is not open, stores the new row id, which is -1 again if the insert
    * fails, and posts no event. The update path needs the database open and posts AlarmUpdated
    * only when notify is true.
    */
   public final AlarmTime saveAlarm(AlarmTime alarm, boolean notify) {
      if (alarm.id == -1L) {
         ContentValues values = alarmToValues(alarm);
         SQLiteDatabase db = (SQLiteDatabase) this.secondary;
         if (db == null) {
            return null;
         }
         alarm.id = db.insert("alarms", null, values);
         return alarm;
      }
      ContentValues values = alarmToValues(alarm);
      String[] args = {String.valueOf(alarm.id)};
      ((SQLiteDatabase) this.secondary).update("alarms", values, "_id = ?", args);
      if (notify) {
         AlarmUpdated event = new AlarmUpdated(alarm);
         EventHub bus = BusHolder.bus;
         EventPoster.post(event);
      }
      return alarm;
   }

   /**
    * Installs a callback on the session and links the callback back to the holder. The
    * controllerLock is taken before the callback's own lock, and code that takes both should keep
    * that order.
    */
   public final void setCallback(MediaButtonCallback callback, Handler handler) {
      MediaSessionHolder2 holder = (MediaSessionHolder2) this.primary;
      synchronized (holder.controllerLock) {
         holder.queue = callback;
         holder.session.setCallback((MediaSessionCallback) callback.sessionCallback, handler);
         synchronized (callback.lock) {
            // A weak reference, so the callback does not keep the holder reachable.
            callback.controller = new WeakReference<>(holder);
            Handler previous = (CallbackHandler) callback.handler;
            if (previous != null) {
               // Drops messages still queued on the old handler, so events queued under the
               // previous wiring are not delivered after the switch.
               previous.removeCallbacksAndMessages(null);
            }
            // The new handler runs on the looper of the handler passed in, the same one the
            // session callback uses.
            callback.handler = new CallbackHandler(callback, handler.getLooper(), (byte) 8);
         }
      }
   }

   /**
    * Turns emoji processing on or off for the watcher reached through the host of secondary;
    * nothing happens when the state is unchanged. On any change a registered init callback is
    * removed from the manager under its write lock, so a later metadata load does not call it, and
    * enabling then re-applies processing to the current text with the current metadata version.
    */
   public final void setEnabled(boolean enabled) {
      EmojiTextWatcher watcher = (EmojiTextWatcher) ((TypedHolder) ((RadioStationList) this.secondary).host).secondary;
      if (watcher.enabled != enabled) {
         if (watcher.initCallback != null) {
            EmojiManager manager = EmojiManager.get();
            InitCallback initCallback = watcher.initCallback;
            manager.getClass();
            JsonUtil.requireNonNull(initCallback, "initCallback cannot be null");
            ReentrantReadWriteLock lock = manager.lock;
            ((ReadWriteLock) lock).writeLock().lock();
            try {
               manager.initCallbacks.remove(initCallback);
            } finally {
               ((ReadWriteLock) lock).writeLock().unlock();
            }
         }
         watcher.enabled = enabled;
         if (enabled) {
            EmojiTextWatcher.apply(watcher.editText, EmojiManager.get().metadataVersion());
         }
      }
   }

   /**
    * Stores the metadata on the holder and pushes the platform form to the session, converting
    * from the extras bundle only when no platform form exists yet; the result is cached in
    * metadata.metadata, so later calls with the same object skip the conversion.
    */
   public final void setMetadata(MetadataHolder metadata) {
      MediaSessionHolder2 holder = (MediaSessionHolder2) this.primary;
      holder.metadata = metadata;
      MediaSession session = holder.session;
      Bundle extras = metadata.extras;
      MediaMetadata platformMetadata = metadata.metadata;
      if (platformMetadata == null) {
         MediaMetadata.Builder builder = new MediaMetadata.Builder();
         try {
            for (String key : extras.keySet()) {
               // Keys missing from the type table get -1 and fall into the value-based branch.
               Integer keyType = (Integer) MetadataHolder.keyTypes.get(key);
               if (keyType == null) {
                  keyType = -1;
               }
               int keyTypeValue = keyType;
               if (keyTypeValue == 0) {
                  builder.putLong(key, extras.getLong(key));
               } else if (keyTypeValue == 1) {
                  builder.putText(key, extras.getCharSequence(key));
               } else if (keyTypeValue == 2) {
                  builder.putBitmap(key, (Bitmap) extras.getParcelable(key));
               } else if (keyTypeValue == 3) {
                  builder.putRating(key, (Rating) extras.getParcelable(key));
               } else {
                  // Untyped keys: a null or CharSequence value is written as text, a Long as a
                  // long, and any other value type is dropped.
                  Object value = extras.get(key);
                  if (value != null && !(value instanceof CharSequence)) {
                     if (value instanceof Long) {
                        builder.putLong(key, (Long) value);
                     }
                  } else {
                     builder.putText(key, (CharSequence) value);
                  }
               }
            }
         } catch (RuntimeException e) {
            // A failing key stops the loop, and the builder is still built with the keys written
            // before it.
            MediaLog.error("Failed to convert MediaMetadataCompat to MediaMetadata", e);
         }
         platformMetadata = builder.build();
         metadata.metadata = platformMetadata;
      }
      session.setMetadata(platformMetadata);
   }

   /**
    * Notifies the remote controller callbacks under the controllerLock, then sends the platform
    * state to the session.
    */
   public final void setPlaybackState(PlaybackStateHolder state) {
      MediaSessionHolder2 holder = (MediaSessionHolder2) this.primary;
      holder.playbackState = state;
      synchronized (holder.controllerLock) {
         // beginBroadcast returns the count and items are visited from the last index down to 0;
         // finishBroadcast must follow every beginBroadcast, which the per-callback catch below
         // makes sure of.
         int index = holder.callbacks.beginBroadcast() - 1;
         RemoteCallbackList callbacks;
         while (true) {
            callbacks = holder.callbacks;
            if (index < 0) {
               break;
            }
            ControllerCallback callback = (ControllerCallback) callbacks.getBroadcastItem(index);
            try {
               callback.onPlaybackStateChanged(state);
            } catch (RemoteException | SecurityException e) {
               MediaLog.warn("Dead object in setPlaybackState.", e);
            }
            index--;
         }
         callbacks.finishBroadcast();
      }
      MediaSession session = holder.session;
      // The platform PlaybackState is built once and cached on the state object; later calls with
      // the same object reuse it.
      PlaybackState platformState = state.cachedState;
      if (platformState == null) {
         PlaybackState.Builder builder = new PlaybackState.Builder();
         builder.setState(state.state, state.position, state.speed, state.updateTime);
         builder.setBufferedPosition(state.bufferedPosition);
         builder.setActions(state.actions);
         builder.setErrorMessage(state.errorMessage);
         for (CustomActionHolder customAction : (List<CustomActionHolder>) state.customActions) {
            customAction.getClass();
            PlaybackState.CustomAction.Builder actionBuilder = new PlaybackState.CustomAction.Builder(
                    customAction.action, customAction.name, customAction.icon);
            actionBuilder.setExtras(customAction.extras);
            PlaybackState.CustomAction action = actionBuilder.build();
            if (action != null) {
               builder.addCustomAction(action);
            }
         }
         builder.setActiveQueueItemId(state.activeQueueId);
         builder.setExtras(state.extras);
         platformState = builder.build();
         state.cachedState = platformState;
      }
      session.setPlaybackState(platformState);
   }

   /**
    * Checks ids for duplicates, stores the list on the holder and sends platform queue items to
    * the session; a null list clears the session queue.
    */
   public final void setQueue(ArrayList queue) {
      int index = 0;
      if (queue != null) {
         HashSet ids = new HashSet<>();
         int count = queue.size();
         int position = 0;
         while (position < count) {
            Object item = queue.get(position);
            position++;
            long id = ((MediaQueueItem) item).id;
            // Duplicates only produce a warning and are still sent; for example ids 4, 7, 4 give
            // one warning for 4.
            if (ids.contains(id)) {
               MediaLog.warn("Found duplicate queue id: " + id,
                       new IllegalArgumentException("id of each queue item should be unique"));
            }
            ids.add(id);
         }
      }
      MediaSessionHolder2 holder = (MediaSessionHolder2) this.primary;
      MediaSession session = holder.session;
      holder.queueItems = queue;
      if (queue == null) {
         session.setQueue(null);
         return;
      }
      ArrayList<MediaSession.QueueItem> items = new ArrayList<>(queue.size());
      int count = queue.size();
      while (index < count) {
         Object item = queue.get(index);
         index++;
         MediaQueueItem queueItem = (MediaQueueItem) item;
         MediaSession.QueueItem platformItem = queueItem.queueItem;
         // Each item's platform QueueItem is built on first use and cached in the item, so later
         // calls reuse it.
         if (platformItem == null) {
            MediaDescription description = queueItem.description.buildDescription();
            platformItem = queueItem.queueItem = new MediaSession.QueueItem(description, queueItem.id);
         }
         items.add(platformItem);
      }
      session.setQueue(items);
   }

   public final void setContentPadding(int left, int top, int right, int bottom) {
      CardView cardView = (CardView) this.secondary;
      cardView.contentPadding.set(left, top, right, bottom);
      Rect bounds = cardView.shadowBounds;
      // Adds the given padding to the four sides of shadowBounds, e.g. left 8 with shadowBounds.left 4 gives 12.
      cardView.setPadding(left + bounds.left, top + bounds.top, right + bounds.right, bottom + bounds.bottom);
   }

   /**
    * Converts a progress drawable into rounded form: layer lists are rebuilt layer by layer,
    * bitmaps become rounded shapes painted with a bitmap shader, and any other drawable is
    * returned as is.
    */
   public final Drawable toRoundedDrawable(Drawable drawable, boolean clip) {
      if (drawable instanceof LayerDrawable) {
         LayerDrawable drawableLayer = (LayerDrawable) drawable;
         int layerCount = drawableLayer.getNumberOfLayers();
         Drawable[] layers = new Drawable[layerCount];
         int layer = 0;
         for (int i = 0; i < layerCount; i++) {
            int id = drawableLayer.getId(i);
            // Only the progress and secondaryProgress layers are clipped, so they fill according
            // to level while the other layers draw whole.
            layers[i] = toRoundedDrawable(drawableLayer.getDrawable(i),
                    id == android.R.id.progress || id == android.R.id.secondaryProgress);
         }
         LayerDrawable result = new LayerDrawable(layers);
         // The new LayerDrawable starts with default layer settings, so id, gravity, size and
         // insets are copied from the source for each index; without the ids, lookups by layer id
         // such as android.R.id.progress would find nothing.
         for (; layer < layerCount; layer++) {
            result.setId(layer, drawableLayer.getId(layer));
            result.setLayerGravity(layer, drawableLayer.getLayerGravity(layer));
            result.setLayerWidth(layer, drawableLayer.getLayerWidth(layer));
            result.setLayerHeight(layer, drawableLayer.getLayerHeight(layer));
            result.setLayerInsetLeft(layer, drawableLayer.getLayerInsetLeft(layer));
            result.setLayerInsetRight(layer, drawableLayer.getLayerInsetRight(layer));
            result.setLayerInsetTop(layer, drawableLayer.getLayerInsetTop(layer));
            result.setLayerInsetBottom(layer, drawableLayer.getLayerInsetBottom(layer));
            result.setLayerInsetStart(layer, drawableLayer.getLayerInsetStart(layer));
            result.setLayerInsetEnd(layer, drawableLayer.getLayerInsetEnd(layer));
         }
         return result;
      }
      if (drawable instanceof BitmapDrawable) {
         BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
         Bitmap bitmap = bitmapDrawable.getBitmap();
         // The first bitmap seen is kept in secondary; later ones do not replace it.
         if ((Bitmap) this.secondary == null) {
            this.secondary = bitmap;
         }
         // Eight values give the x and y radii of the four corners, so every corner is rounded by
         // 5 px.
         float[] radii = {5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
         RoundRectShape shape = new RoundRectShape(radii, null, null);
         ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
         // The shader repeats horizontally and clamps vertically, so a narrow bitmap tiles along
         // the bar's length and its edge row stretches in height.
         Shader.TileMode repeat = Shader.TileMode.REPEAT;
         Shader.TileMode clamp = Shader.TileMode.CLAMP;
         BitmapShader shader = new BitmapShader(bitmap, repeat, clamp);
         shapeDrawable.getPaint().setShader(shader);
         // Copies the bitmap's color filter so tinting still applies to the shape.
         shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
         if (clip) {
            // Gravity.LEFT, ClipDrawable.HORIZONTAL
            return new ClipDrawable(shapeDrawable, 3, 1);
         }
         return shapeDrawable;
      }
      return drawable;
   }

   /**
    * Undoes one successful block(); the decrement happens before the check, so an extra call, for
    * example block, unblock, unblock, leaves the counter at -1 and then throws.
    */
   public final void unblock() {
      synchronized (this) {
         ((AtomicInteger) this.primary).decrementAndGet();
         if (((AtomicInteger) this.primary).get() < 0) {
            throw new IllegalStateException("Unbalanced call to unblock() detected.");
         }
      }
   }

   /**
    * Writes only the nextEventAfter column, then reads the row back and posts AlarmUpdated with
    * the full alarm; if no row has that id the update changes nothing and no event is posted.
    */
   public final void updateNextEvent(long alarmId, long nextEventAfter) {
      ContentValues values = new ContentValues();
      values.put("nextEventAfter", Long.valueOf(nextEventAfter));
      String[] args = {String.valueOf(alarmId)};
      ((SQLiteDatabase) this.secondary).update("alarms", values, "_id = ?", args);
      Cursor cursor = queryAlarms("_id = ? ", new String[]{String.valueOf(alarmId)});
      AlarmTime alarm;
      if (cursor.moveToFirst()) {
         alarm = alarmFromCursor(cursor);
      } else {
         alarm = null;
      }
      cursor.close();
      if (alarm != null) {
         AlarmUpdated event = new AlarmUpdated(alarm);
         EventHub bus = BusHolder.bus;
         EventPoster.post(event);
      }
   }

   /**
    * Scans every item and keeps a wrapper for the last one whose type is 1; a wrapping failure
    * stores null, which a later type-1 item can replace. With no type-1 items secondary is left
    * unchanged.
    */
   public final void wrapItems(ArrayList items) {
      for (int i = 0; i < items.size(); i++) {
         if (((ServiceUtilsItem) items.get(i)).type == 1) {
            ServiceUtilsItem item = (ServiceUtilsItem) items.get(i);
            ServiceItemWrapper wrapper = null;
            try {
               wrapper = new ServiceItemWrapper(item);
            } catch (ServiceItemException e) {
               // Items that cannot be wrapped clear the current wrapper.
            }
            this.secondary = wrapper;
         }
      }
   }

   /**
    * Returns the span holder created by the first applySpan call, or null if no span has been
    * applied yet.
    */
   @Override
   public final Object getSpans() {
      return (SpannableHolder) this.primary;
   }

   /**
    * Adds one span from start to end; spans whose flags have bit 4 set are skipped but still
    * report success. The first call wraps the text, using a Spannable as is and copying any other
    * text into a SpannableString, and later calls add to that same holder whatever text they pass.
    * Secondary must hold a SpanFactory, or its null check throws.
    */
   @Override
   public final boolean applySpan(CharSequence text, int start, int end, SpanData span) {
      if ((span.flags & 4) > 0) {
         return true;
      }
      if ((SpannableHolder) this.primary == null) {
         this.primary = new SpannableHolder(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
      }
      ((SpanFactory) this.secondary).getClass();
      SpanWrapper wrapper = new SpanWrapper(span);
      // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      ((SpannableHolder) this.primary).setSpan(wrapper, start, end, 33);
      return true;
   }

   /**
    * Counts one more active block unless the flag in secondary is set, and returns whether it
    * counted; the check and increment share the monitor with unblock, so the two cannot
    * interleave.
    */
   public final boolean block() {
      synchronized (this) {
         if (!((AtomicBoolean) this.secondary).get()) {
            ((AtomicInteger) this.primary).incrementAndGet();
            return true;
         }
      }
      return false;
   }

   /**
    * Builds billing flow parameters from the product list in primary. A null or empty list, or any
    * null entry, logs an error and yields null; enabled is true when the first product's details
    * JSON has a non-empty packageName.
    */
   public final BillingFlowParams buildBillingParams() {
      ArrayList products = (ArrayList) this.primary;
      if (products != null && !products.isEmpty()) {
         ArrayList checked = (ArrayList) this.primary;
         if (checked != null) {
            int size = checked.size();
            int index = 0;
            while (index < size) {
               Object product = checked.get(index);
               index++;
               if ((ProductHolder) product == null) {
                  Logger2.error("ProductDetailsParams cannot be null.");
                  return null;
               }
            }
         }
         BillingFlowParams params = new BillingFlowParams();
         params.enabled = !((ProductHolder) ((ArrayList) this.primary).get(0)).details.json.optString("packageName").isEmpty();
         ((FieldDefaults) this.secondary).getClass();
         params.defaults = new ProtoDefaults();
         params.extras = new ArrayList<>();
         ArrayList list = (ArrayList) this.primary;
         FrozenList items;
         if (list != null) {
            items = FrozenList.copyOf(list);
         } else {
            FrozenListMarker marker = FrozenList.marker;
            items = RegularFrozenList.EMPTY;
         }
         params.items = items;
         return params;
      }
      Logger2.error("Details of the products must be provided.");
      return null;
   }

   /**
    * One-entry cache keyed by the last request: a hit on the same Uri, or on data bytes equal in
    * content, returns the cached resource without calling the loader. A miss loads through primary
    * and replaces the cached entry only when the result is non-null.
    */
   @Override
   public final LoadedResource load(LoadRequest request) {
      ResultDispatcher cached = (ResultDispatcher) this.secondary;
      if (cached != null) {
         Uri uri = (Uri) cached.uri;
         LoadedResource resource;
         if (uri != null && uri.equals(request.uri)) {
            resource = (LoadedResource) ((ResultDispatcher) this.secondary).resource;
            resource.getClass();
            return resource;
         }
         byte[] data = (byte[]) cached.data;
         if (data != null && Arrays.equals(data, request.data)) {
            resource = (LoadedResource) ((ResultDispatcher) this.secondary).resource;
            resource.getClass();
            return resource;
         }
      }
      LoadedResource resource = ((ResourceLoader) this.primary).load(request);
      if (resource == null) {
         return null;
      }
      this.secondary = new ResultDispatcher(request, resource);
      return resource;
   }

   /**
    * Closes the database helper together with the databases it has opened.
    */
   public final void close() {
      ((AlarmDbHelper) this.primary).close();
   }

   /**
    * Same single-entry cache, matched on byte content only; unlike load, a miss replaces the entry
    * even when the loader returns null.
    */
   @Override
   public final LoadedResource loadBytes(byte[] bytes) {
      ResultDispatcher cached = (ResultDispatcher) this.secondary;
      if (cached != null) {
         byte[] data = (byte[]) cached.data;
         if (data != null && Arrays.equals(data, bytes)) {
            LoadedResource resource = (LoadedResource) ((ResultDispatcher) this.secondary).resource;
            resource.getClass();
            return resource;
         }
      }
      LoadedResource resource = ((ResourceLoader) this.primary).loadBytes(bytes);
      this.secondary = new ResultDispatcher(bytes, resource);
      return resource;
   }

   /**
    * Keys never set read as false, the default of SparseBooleanArray.get.
    */
   public final boolean isSet(int key) {
      return ((KeyedSparseFlags) this.primary).flags.get(key);
   }

   /**
    * Builds the renderer list in a fixed order: one video, one audio, one text, four metadata, one
    * caption and one image renderer, nine in all. Video and audio share the DataSourceFactory from
    * secondary, while the image renderer gets a new factory.
    */
   public final Renderer[] buildRenderers(Handler handler, AppComponent videoRendererEventListener,
           AppComponent audioRendererEventListener, AppComponent textRendererOutput, AppComponent metadataRendererOutput) {
      ArrayList renderers = new ArrayList<>();
      Context context = (Context) this.primary;
      VideoRendererConfig videoConfig = new VideoRendererConfig(context);
      DataSourceFactory factory = videoConfig.factory = (DataSourceFactory) this.secondary;
      // Joining time 5000 ms and 50 dropped frames are set before the config is marked built.
      videoConfig.allowedJoiningTimeMs = 5000;
      videoConfig.eventHandler = handler;
      videoConfig.eventListener = videoRendererEventListener;
      videoConfig.maxDroppedFrames = 50;
      // A config may be built only once, and its event handler and listener must be both null or
      // both set.
      ArrayChecks.check(!videoConfig.built);
      Handler eventHandler = videoConfig.eventHandler;
      AppComponent eventListener = videoConfig.eventListener;
      ArrayChecks.check(eventHandler == null ? eventListener == null : eventListener != null);
      videoConfig.built = true;
      renderers.add(new VideoRenderer(videoConfig));
      AudioSinkBuilder sinkBuilder = new AudioSinkBuilder(context);
      ArrayChecks.check(!sinkBuilder.built);
      sinkBuilder.built = true;
      // Defaults to an empty processor chain when none was set.
      if ((ResultDispatcher) sinkBuilder.processors == null) {
         sinkBuilder.processors = new ResultDispatcher(new AudioStage[0]);
      }
      AudioCapabilitiesHolder capabilities = (AudioCapabilitiesHolder) sinkBuilder.capabilities;
      CacheProvider cacheProvider = (CacheProvider) sinkBuilder.cacheProvider;
      // Without preset capabilities, a missing cache provider and missing dependencies are filled
      // with defaults and the capabilities are derived from them; with preset capabilities,
      // setting either of those as well fails the check.
      if (capabilities == null) {
         if (cacheProvider == null) {
            sinkBuilder.cacheProvider = new CacheProvider(context);
         }
         if ((DownloadManagerDependencies) sinkBuilder.dependencies == null) {
            sinkBuilder.dependencies = DownloadManagerDependencies.DEFAULT;
         }
         AudioCapabilitiesBuilder holder = new AudioCapabilitiesBuilder();
         DeviceInfo fallbackInfo = null;
         // With a null context the device info ends as the sink builder's own value, which
         // overwrites the DEFAULT set first; with a context it is left unset here.
         holder.context = context != null ? context.getApplicationContext() : null;
         holder.dependencies = DownloadManagerDependencies.DEFAULT;
         if (context == null) {
            holder.deviceInfo = DeviceInfo.DEFAULT;
         }
         if (context == null) {
            fallbackInfo = (DeviceInfo) sinkBuilder.deviceInfo;
         }
         Context appContext = (Context) holder.context;
         if (appContext == null) {
            holder.deviceInfo = fallbackInfo;
         }
         CacheProvider store = (CacheProvider) (holder.cacheProvider = (CacheProvider) sinkBuilder.cacheProvider);
         holder.dependencies = (DownloadManagerDependencies) sinkBuilder.dependencies;
         if (store == null) {
            holder.cacheProvider = new CacheProvider(appContext);
         }
         sinkBuilder.capabilities = new AudioCapabilitiesHolder(holder);
      } else {
         ArrayChecks.check(cacheProvider == null);
         ArrayChecks.check((DownloadManagerDependencies) sinkBuilder.dependencies == null);
      }
      AudioSinkImpl audioSink = new AudioSinkImpl(sinkBuilder);
      Context rendererContext = (Context) this.primary;
      renderers.add(new AudioRenderer(rendererContext, factory, handler, audioRendererEventListener, audioSink));
      Looper textLooper = handler.getLooper();
      renderers.add(new TextRenderer(textRendererOutput, textLooper));
      Looper metadataLooper = handler.getLooper();
      // Four identical metadata renderers, all delivering on the handler's looper.
      for (int i = 0; i < 4; i++) {
         renderers.add(new MetadataRenderer(metadataRendererOutput, metadataLooper));
      }
      renderers.add(new CaptionRenderer());
      renderers.add(new ImageRenderer(new DataSourceFactory(context, (byte) 1)));
      return (Renderer[]) renderers.toArray(new Renderer[0]);
   }

   /**
    * Wraps the upstream source from secondary in a DefaultDataSource bound to the context in
    * primary; each call creates new sources.
    */
   @Override
   public final DataStream createDataSource() {
      return new DefaultDataSource((Context) this.primary, ((RadioStationList) this.secondary).createDataSource());
   }

   /**
    * Matched on Uri equality only; a miss always replaces the single entry, so alternating between
    * two Uris loads each time.
    */
   @Override
   public final LoadedResource loadUri(Uri uri) {
      ResultDispatcher cached = (ResultDispatcher) this.secondary;
      if (cached != null) {
         Uri cachedUri = (Uri) cached.uri;
         if (cachedUri != null && cachedUri.equals(uri)) {
            LoadedResource resource = (LoadedResource) ((ResultDispatcher) this.secondary).resource;
            resource.getClass();
            return resource;
         }
      }
      LoadedResource resource = ((ResourceLoader) this.primary).loadUri(uri);
      this.secondary = new ResultDispatcher(uri, resource);
      return resource;
   }

   /**
    * Deletes by id and posts AlarmDeleted with the given alarm even when no row matched.
    */
   public final void deleteAlarm(AlarmTime at) {
      String[] args = {String.valueOf(at.id)};
      ((SQLiteDatabase) this.secondary).delete("alarms", "_id = ?", args);
      AlarmDeleted event = new AlarmDeleted();
      event.alarm = at;
      EventHub bus = BusHolder.bus;
      EventPoster.post(event);
   }

   /**
    * Chooses how to create instances of a type, in this order: refuse when a creator is registered
    * for the exact or raw type, enum set and map factories, an accessible no-argument constructor,
    * a default collection or map class, then a failing factory or, when allowUnsafe is true, a
    * reflective factory built from the raw type.
    */
   public final ObjectFactory findConstructor(TypeKey key, boolean allowUnsafe) {
      Type genericType = key.type;
      Class rawType = key.rawType;
      Map creators = (Map) this.primary;
      Object creator = creators.get(genericType);
      CollectionFactory collectionFactory = null;
      // A registered creator makes this method log through fail() and return null rather than
      // build anything.
      if (creator != null) {
         Logger2.fail();
         return null;
      }
      if (creators.get(rawType) != null) {
         Logger2.fail();
         return null;
      }
      EnumFactory enumFactory;
      // EnumSet subtypes and exactly EnumMap get factories built from the full generic type, which
      // carries the enum type argument.
      if (EnumSet.class.isAssignableFrom(rawType)) {
         enumFactory = new EnumFactory(genericType, (byte) 1);
      } else if (rawType == EnumMap.class) {
         enumFactory = new EnumFactory(genericType, (byte) 0);
      } else {
         enumFactory = null;
      }
      if (enumFactory != null) {
         return enumFactory;
      }
      // Runs the filter check on the list in secondary before any constructor is looked up.
      Diagnostics.checkFilters((List) this.secondary);
      ObjectFactory factory = null;
      // Abstract classes and interfaces skip the constructor search.
      if (!Modifier.isAbstract(rawType.getModifiers())) {
         Constructor declaredConstructor = null;
         try {
            // A null parameter-type array looks up the no-argument constructor.
            declaredConstructor = rawType.getDeclaredConstructor((Class[]) null);
         } catch (NoSuchMethodException e) {
            // No no-args constructor; fall back to the other strategies.
         }
         if (declaredConstructor != null) {
            ReflectionAccessor accessor = ReflectionHelper.accessor;
            String failure;
            try {
               declaredConstructor.setAccessible(true);
               failure = null;
            } catch (Exception e) {
               failure = "Failed making constructor '" + ReflectionHelper.describe(declaredConstructor)
                       + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                       + e.getMessage() + ReflectionHelper.hint(e);
            }
            // An inaccessible constructor does not fall through to the collection defaults; it
            // yields a FailingFactory carrying this message.
            if (failure != null) {
               factory = new FailingFactory(failure, (byte) 1, false);
            } else {
               factory = new ReflectiveFactory(declaredConstructor, (byte) 5);
            }
         }
      }
      if (factory != null) {
         return factory;
      }
      // The first default whose class is assignable to the requested type wins: List or Collection
      // gets ArrayList, Set gets LinkedHashSet, SortedSet gets TreeSet, Queue gets ArrayDeque; Map
      // gets LinkedHashMap, SortedMap TreeMap, ConcurrentMap ConcurrentHashMap and
      // ConcurrentNavigableMap ConcurrentSkipListMap.
      if (Collection.class.isAssignableFrom(rawType)) {
         if (rawType.isAssignableFrom(ArrayList.class)) {
            collectionFactory = new CollectionFactory((byte) 7);
         } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
            collectionFactory = new CollectionFactory((byte) 8);
         } else if (rawType.isAssignableFrom(TreeSet.class)) {
            collectionFactory = new CollectionFactory((byte) 9);
         } else if (rawType.isAssignableFrom(ArrayDeque.class)) {
            collectionFactory = new CollectionFactory((byte) 10);
         }
      } else if (Map.class.isAssignableFrom(rawType)) {
         if (rawType.isAssignableFrom(LinkedHashMap.class)) {
            collectionFactory = new CollectionFactory((byte) 11);
         } else if (rawType.isAssignableFrom(TreeMap.class)) {
            collectionFactory = new CollectionFactory((byte) 12);
         } else if (rawType.isAssignableFrom(ConcurrentHashMap.class)) {
            collectionFactory = new CollectionFactory((byte) 13);
         } else if (rawType.isAssignableFrom(ConcurrentSkipListMap.class)) {
            collectionFactory = new CollectionFactory((byte) 14);
         }
      }
      if (collectionFactory != null) {
         return collectionFactory;
      }
      String problem = checkInstantiable(rawType);
      if (problem != null) {
         return new FailingFactory(problem, (byte) 1, false);
      }
      // Without allowUnsafe, an instantiable class with no usable constructor gets a failing
      // factory with this message.
      if (!allowUnsafe) {
         String message = "Unable to create instance of " + rawType
                 + "; Register an InstanceCreator or a TypeAdapter for this type.";
         return new FailingFactory(message, (byte) 1, false);
      }
      return new ReflectiveFactory(rawType, (byte) 6);
   }

   /**
    * Finds an air-quality sample near a position. It proceeds only for country code DE or a point
    * inside a fixed latitude and longitude box, fetches station metadata for today, keeps stations
    * within 50 km and queries up to the five nearest in distance order. It returns the first
    * station whose chosen sample is complete, else the nearest station with a ranged but
    * incomplete sample, else null.
    */
   public final Sample findNearbyStations(double latitude, double longitude) {
      Context context = ((DataSourceFactory) this.secondary).context;
      City city = Diagnostics.findCity((Context) this.primary, latitude, longitude);
      // The box test is an alternative to the country code, so a failed or empty city lookup still
      // proceeds for points inside it.
      if ("DE".equalsIgnoreCase(city != null ? city.countryCode : null)
              || latitude >= 47.27 && latitude <= 55.09 && longitude >= 5.87 && longitude <= 15.04) {
         // Dates are formatted in the Europe/Berlin zone, so the day changes at midnight there
         // rather than in the device's zone.
         DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
         sdf.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
         String dateStr = sdf.format(new Date());
         String metaUrl = CachedFetcher.airQualityBase(context) + "/meta/json?use=airquality&date_from=" + dateStr
                 + "&date_to=" + dateStr + "&time_from=1&time_to=24&lang=de";
         CachedFetcher airQualityMeta = new CachedFetcher(context, "airquality_meta.json");
         // Metadata is reused for 86400000 ms, one day; fetch is called with false here and for
         // station data.
         airQualityMeta.maxAge = 86400000L;
         String airQualityMetaString = airQualityMeta.fetch(metaUrl, false);
         int parserMode = JsonUtil.mode;
         ArrayList stations = new ArrayList<>();
         if (!DisplayUtil.isBlank(airQualityMetaString)) {
            try {
               MemberMap root = JsonUtil.parse(airQualityMetaString).asObject().members;
               if (root.containsKey("stations")) {
                  JsonNode stationsObj = (JsonNode) root.get("stations");
                  if (stationsObj instanceof JsonObjectNode) {
                     Iterator iterator = ((MemberEntrySet) ((JsonObjectNode) root.get("stations")).members.entrySet()).iterator();
                     while (((MemberIterator) iterator).hasNext()) {
                        Map.Entry entry = ((MemberIterator) iterator).nextEntry();
                        JsonNode element = (JsonNode) entry.getValue();
                        if (element instanceof JsonArrayNode) {
                           JsonArrayNode stationArray = ((JsonNode) entry.getValue()).asArray();
                           // Station arrays need at least 9 elements: index 1 is the id, 2 the
                           // name, 3 the city (JSON null allowed), and 7 and 8 the coordinates,
                           // which are passed to StationInfo in the order 8 then 7.
                           if (stationArray.elements.size() >= 9) {
                              stationArray.get(0).asString();
                              String stationId = stationArray.get(1).asString();
                              String name = stationArray.get(2).asString();
                              JsonNode cityElement = stationArray.get(3);
                              String stationCity = !(cityElement instanceof JsonNullNode) ? stationArray.get(3).asString() : null;
                              String firstCoordinate = stationArray.get(7).asString();
                              String secondCoordinate = stationArray.get(8).asString();
                              // Stations with a blank id or name, or with coordinates that do not
                              // parse as numbers, are dropped.
                              if (!DisplayUtil.isBlank(stationId) && !DisplayUtil.isBlank(name)) {
                                 try {
                                    double first = Double.parseDouble(firstCoordinate);
                                    double second = Double.parseDouble(secondCoordinate);
                                    stations.add(new StationInfo(stationId, name, stationCity, second, first));
                                 } catch (NumberFormatException ignored) {
                                    // Stations without valid coordinates are skipped.
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            } catch (Exception ignored) {
               // Unreadable metadata yields no stations.
            }
         }
         if (!stations.isEmpty()) {
            ArrayList nearbyStations = new ArrayList<>();
            int size = stations.size();
            int index = 0;
            while (index < size) {
               Object item = stations.get(index);
               index++;
               StationInfo station = (StationInfo) item;
               double stationLat = station.lat;
               double stationLon = station.lon;
               // Haversine distance in kilometres.
               double dLat = Math.toRadians(latitude - stationLat);
               double dLon = Math.toRadians(longitude - stationLon);
               double halfLat = dLat / 2.0;
               double sinHalfLat = Math.sin(halfLat);
               double latTerm = Math.sin(halfLat) * sinHalfLat;
               double cosStation = Math.cos(Math.toRadians(stationLat));
               double cosProduct = Math.cos(Math.toRadians(latitude)) * cosStation;
               double halfLon = dLon / 2.0;
               double lonPart = Math.sin(halfLon) * cosProduct;
               double a = Math.sin(halfLon) * lonPart + latTerm;
               // Central angle times the earth radius of 6371 km; for example two points 0.1°
               // apart in latitude on one meridian give 6371 × 0.001745 ≈ 11.1 km, well inside the
               // 50 km limit.
               double distance = Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a)) * 2.0 * 6371.0;
               if (distance <= 50.0) {
                  station.distance = distance;
                  nearbyStations.add(station);
               }
            }
            if (!nearbyStations.isEmpty()) {
               // Sorted by distance ascending, then cut to the five nearest.
               nearbyStations.sort(Comparator.comparingDouble(new DistanceKey()));
               if (nearbyStations.size() > 5) {
                  List firstFive = nearbyStations.subList(0, 5);
                  nearbyStations = new ArrayList<>(firstFive);
               }
               int nearbyCount = nearbyStations.size();
               int nearbyIndex = 0;
               Sample nearestSample = null;
               while (nearbyIndex < nearbyCount) {
                  Object item = nearbyStations.get(nearbyIndex);
                  nearbyIndex++;
                  StationInfo nearbyStation = (StationInfo) item;
                  DateFormat nowSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                  nowSdf.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
                  Calendar dataToday = Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin"));
                  int currentHour = dataToday.get(Calendar.HOUR_OF_DAY);
                  String start = nowSdf.format(dataToday.getTime());
                  String end = nowSdf.format(dataToday.getTime());
                  // Before 05:00 in that zone the window starts a day earlier and still ends
                  // today, so an early query also covers the previous day's hours.
                  if (currentHour < 5 && start.equals(end)) {
                     dataToday.add(Calendar.DAY_OF_MONTH, -1);
                     start = nowSdf.format(dataToday.getTime());
                  }
                  String dataUrl = CachedFetcher.airQualityBase(context) + "/airquality/json?date_from=" + start
                          + "&date_to=" + end + "&time_from=1&time_to=24&station=" + nearbyStation.stationId;
                  // Each station has its own cache file named after its id, reused for 3600000 ms,
                  // one hour.
                  String cacheName = ExceptionUtil.appendAll(new StringBuilder("airquality_data_"), nearbyStation.stationId, ".json");
                  CachedFetcher stationData = new CachedFetcher(context, cacheName);
                  stationData.maxAge = 3600000L;
                  String dataStr = stationData.fetch(dataUrl, false);
                  int dataParserMode = JsonUtil.mode;
                  ArrayList samples = new ArrayList<>();
                  if (!DisplayUtil.isBlank(dataStr)) {
                     try {
                        JsonObjectNode root = JsonUtil.parse(dataStr).asObject();
                        if (root.members.containsKey("data")) {
                           JsonNode dataObj = (JsonNode) root.members.get("data");
                           if (dataObj instanceof JsonObjectNode) {
                              Iterator iterator = ((MemberEntrySet) ((JsonObjectNode) root.members.get("data")).members.entrySet()).iterator();
                              while (((MemberIterator) iterator).hasNext()) {
                                 Map.Entry entry = ((MemberIterator) iterator).nextEntry();
                                 JsonNode element = (JsonNode) entry.getValue();
                                 if (element instanceof JsonObjectNode) {
                                    Iterator stationIterator = ((MemberEntrySet) ((JsonNode) entry.getValue()).asObject().members.entrySet())
                                            .iterator();
                                    while (((MemberIterator) stationIterator).hasNext()) {
                                       Map.Entry stationEntry = ((MemberIterator) stationIterator).nextEntry();
                                       JsonNode element2 = (JsonNode) stationEntry.getValue();
                                       if (element2 instanceof JsonArrayNode) {
                                          JsonArrayNode sensorArray = ((JsonNode) stationEntry.getValue()).asArray();
                                          // Each sample array holds a timestamp at index 0, an
                                          // integer at index 1 that stays -1 if it does not parse,
                                          // and readings from index 3 on; index 2 is not read.
                                          if (sensorArray.elements.size() >= 2) {
                                             String timestamp = sensorArray.get(0).asString();
                                             int clock = -1;
                                             try {
                                                clock = sensorArray.get(1).asInt();
                                             } catch (Exception e) {
                                                // Keeps -1 when the index is missing.
                                             }
                                             Double pm10 = null;
                                             Double pm25 = null;
                                             Double o3 = null;
                                             Double no2 = null;
                                             for (int i = 3; i < sensorArray.elements.size(); i++) {
                                                JsonNode element3 = sensorArray.get(i);
                                                if (element3 instanceof JsonArrayNode) {
                                                   JsonArrayNode reading = sensorArray.get(i).asArray();
                                                   if (reading.elements.size() >= 2) {
                                                      try {
                                                         // Each reading is a component id and a value: 9 is
                                                         // stored as pm10, 1 as pm25, 5 as o3 and 3 as no2;
                                                         // other ids are ignored, and a later reading of the
                                                         // same id overwrites an earlier one.
                                                         int componentId = reading.get(0).asInt();
                                                         double value = reading.get(1).asDouble();
                                                         if (componentId == 9) {
                                                            pm10 = value;
                                                         } else if (componentId == 1) {
                                                            pm25 = value;
                                                         } else if (componentId == 5) {
                                                            o3 = value;
                                                         } else if (componentId == 3) {
                                                            no2 = value;
                                                         }
                                                      } catch (Exception e) {
                                                         reading.toString();
                                                      }
                                                   }
                                                }
                                             }
                                             String stationId = nearbyStation.stationId;
                                             String name = nearbyStation.name;
                                             String stationCity = nearbyStation.city;
                                             // The city is prefixed unless the name already
                                             // contains it; for example city Town with name Park
                                             // gives Town (Park), while the name Town Park stays
                                             // unchanged.
                                             if (stationCity != null && !stationCity.isEmpty() && !name.contains(stationCity)) {
                                                name = stationCity + " (" + name + ")";
                                             }
                                             double distance = nearbyStation.distance;
                                             samples.add(new Sample(stationId, name, distance, timestamp, clock, pm10, pm25, o3, no2));
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     } catch (Exception ignored) {
                        // Unreadable data keeps the samples parsed so far.
                     }
                     // Samples are sorted only when data text was present; after a parse failure
                     // the samples read so far are still sorted.
                     Collections.sort(samples, Comparator.comparing(new SampleSortKey((byte) 0)));
                  }
                  Sample selectedSample;
                  if (!samples.isEmpty()) {
                     // Searches from the end for the last sample whose hasRange() is true; when
                     // none has, the last sample is taken as is without back-filling.
                     int selectedIndex = samples.size() - 1;
                     while (true) {
                        if (selectedIndex < 0) {
                           selectedIndex = -1;
                           break;
                        }
                        if (((Sample) samples.get(selectedIndex)).hasRange()) {
                           break;
                        }
                        selectedIndex--;
                     }
                     if (selectedIndex < 0) {
                        selectedSample = (Sample) samples.get(samples.size() - 1);
                     } else {
                        selectedSample = (Sample) samples.get(selectedIndex);
                        int selectedLevel = selectedSample.level;
                        Double selectedNo2 = selectedSample.peakValue;
                        Double selectedO3 = selectedSample.avgValue;
                        Double selectedPm25 = selectedSample.maxValue;
                        Double selectedPm10 = selectedSample.minValue;
                        // A level outside 0 to 4 or any missing reading triggers back-filling from
                        // up to three earlier samples, nearest first; for example at index 5 it
                        // looks at 4, 3 and 2 and takes each missing value from the first of them
                        // that has one.
                        if (selectedLevel < 0 || selectedLevel > 4 || selectedPm10 == null || selectedPm25 == null
                                || selectedO3 == null || selectedNo2 == null) {
                           int backStartIndex = Math.max(0, selectedIndex - 3);
                           for (int i = selectedIndex - 1; i >= backStartIndex; i--) {
                              Sample backSample = (Sample) samples.get(i);
                              if (selectedPm10 == null) {
                                 selectedPm10 = backSample.minValue;
                              }
                              if (selectedPm25 == null) {
                                 selectedPm25 = backSample.maxValue;
                              }
                              if (selectedO3 == null) {
                                 selectedO3 = backSample.avgValue;
                              }
                              if (selectedNo2 == null) {
                                 selectedNo2 = backSample.peakValue;
                              }
                           }
                           // The rebuilt sample keeps the original identity fields and level and
                           // replaces only the four readings.
                           selectedSample = new Sample(selectedSample.name, selectedSample.label, selectedSample.value,
                                   selectedSample.unit, selectedSample.level, selectedPm10, selectedPm25, selectedO3, selectedNo2);
                        }
                     }
                  } else {
                     selectedSample = null;
                  }
                  // A complete sample returns at once and ends the station loop; otherwise the
                  // first station with a ranged but incomplete sample is remembered as the
                  // fallback.
                  if (selectedSample != null && selectedSample.hasRange()) {
                     int level = selectedSample.level;
                     if (level >= 0 && level <= 4 && selectedSample.minValue != null && selectedSample.maxValue != null
                             && selectedSample.avgValue != null && selectedSample.peakValue != null) {
                        return selectedSample;
                     }
                     if (nearestSample == null) {
                        nearestSample = selectedSample;
                     }
                  }
               }
               return nearestSample;
            }
         }
      }
      return null;
   }

   /**
    * Reads every alarm row in the order the query returns them, with no ordering clause, and
    * closes the cursor before returning.
    */
   public final ArrayList getAllAlarms() {
      Cursor cursor = queryAlarms(null, null);
      ArrayList alarms = new ArrayList<>();
      while (cursor.moveToNext()) {
         alarms.add(alarmFromCursor(cursor));
      }
      cursor.close();
      return alarms;
   }

   /**
    * Creates an extractor from the extension loader in primary, or returns null when the extension
    * class is unavailable. A ClassNotFoundException sets the flag, so later calls skip the lookup
    * and return null at once; other lookup errors are wrapped and rethrown without setting it. The
    * lookup is serialized on the flag, but the instance is created outside the lock.
    */
   public final Extractor newExtractor(Object... args) {
      AtomicBoolean loadFailed = (AtomicBoolean) this.secondary;
      Constructor constructor = null;
      synchronized (loadFailed) {
         if (!((AtomicBoolean) this.secondary).get()) {
            try {
               constructor = ((ExtensionLoader) this.primary).getConstructor();
            } catch (ClassNotFoundException e) {
               ((AtomicBoolean) this.secondary).set(true);
            } catch (Exception e) {
               throw new RuntimeException("Error instantiating extension", e);
            }
         }
      }
      if (constructor == null) {
         return null;
      }
      try {
         return (Extractor) constructor.newInstance(args);
      } catch (Exception e) {
         throw new IllegalStateException("Unexpected error creating extractor", e);
      }
   }

   /**
    * Number listeners pass through unwrapped so their numeric filtering stays, an EmojiKeyListener
    * is not wrapped twice, null stays null, and any other listener is wrapped.
    */
   public final KeyListener wrapKeyListener(KeyListener listener) {
      if (!(listener instanceof NumberKeyListener)) {
         if (listener instanceof EmojiKeyListener) {
            return listener;
         }
         if (listener == null) {
            return null;
         }
         if (listener instanceof NumberKeyListener) {
            return listener;
         }
         return new EmojiKeyListener(listener);
      }
      return listener;
   }

   /**
    * Returns the active alarm whose next calendar time is earliest, or null when none is active.
    * The TreeMap orders by Calendar, so its first entry is the soonest; two active alarms
    * resolving to the same instant share a key, and the one later in the list replaces the
    * earlier.
    */
   public final AlarmTime findNextAlarm() {
      ArrayList alarms = getAllAlarms();
      List dayOrder = AlarmTime.dayOrder;
      Calendar now = Calendar.getInstance();
      TreeMap upcoming = new TreeMap<>();
      int size = alarms.size();
      int index = 0;
      while (index < size) {
         Object item = alarms.get(index);
         index++;
         AlarmTime alarm = (AlarmTime) item;
         // toCalendar runs for inactive alarms too, all measured against the same now.
         Calendar calendar = alarm.toCalendar(now);
         if (alarm.isActive) {
            upcoming.put(calendar, alarm);
         }
      }
      if (upcoming.size() > 0) {
         return (AlarmTime) upcoming.firstEntry().getValue();
      }
      return null;
   }

   /**
    * Only type 20 prints the map it holds; every other type uses the default class-and-hash form.
    */
   @Override
   public final String toString() {
      switch (this.type) {
         case 20:
            return ((Map) this.primary).toString();
         default:
            return super.toString();
      }
   }

   /**
    * This column order is the positional contract that alarmFromCursor reads by; selection and
    * args may both be null to return all rows.
    */
   public final Cursor queryAlarms(String selection, String[] selectionArgs) {
      String[] columns = {"_id", "hour", "minute", "days", "isActive", "isNextAlarm", "alarmSoundUri", "nextEventAfter",
              "radioStationIndex", "vibrate", "numAutoSnoozeCycles", "name"};
      return ((SQLiteDatabase) this.secondary).query("alarms", columns, selection, selectionArgs, null, null, null);
   }

   /**
    * Type 1 loads the seek bar's drawables and rounds them; every other type reads an
    * emoji-enabled flag for the edit text in primary.
    */
   public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
      byte holderType = this.type;
      boolean enabled = true;
      switch (holderType) {
         case 1: {
            AbsSeekBar seekBar = (AbsSeekBar) this.primary;
            ResultDispatcher attributes = ResultDispatcher.obtainAttributes(seekBar.getContext(), attrs, progressAttrs, defStyleAttr);
            Drawable drawable = attributes.getDrawable(0);
            if (drawable != null) {
               if (drawable instanceof AnimationDrawable) {
                  AnimationDrawable animation = (AnimationDrawable) drawable;
                  int frameCount = animation.getNumberOfFrames();
                  AnimationDrawable rounded = new AnimationDrawable();
                  rounded.setOneShot(animation.isOneShot());
                  for (int i = 0; i < frameCount; i++) {
                     Drawable frame = toRoundedDrawable(animation.getFrame(i), true);
                     // ClipDrawable levels run from 0 to 10000, so level 10000 shows each clipped
                     // frame in full.
                     frame.setLevel(10000);
                     rounded.addFrame(frame, animation.getDuration(i));
                  }
                  rounded.setLevel(10000);
                  drawable = rounded;
               }
               seekBar.setIndeterminateDrawable(drawable);
            }
            Drawable progressDrawable = attributes.getDrawable(1);
            if (progressDrawable != null) {
               // The progress drawable itself is not clipped; clipping applies only to its
               // progress layers inside.
               seekBar.setProgressDrawable(toRoundedDrawable(progressDrawable, false));
            }
            attributes.recycle();
            return;
         }
         default: {
            TypedArray array = ((EditText) this.primary).getContext().obtainStyledAttributes(attrs, TextAttrs.ATTRS, defStyleAttr, 0);
            boolean value;
            try {
               // Attribute index 14 of TextAttrs.ATTRS; when it has no value, emoji support
               // defaults to enabled.
               value = array.hasValue(14) ? array.getBoolean(14, true) : enabled;
            } finally {
               array.recycle();
            }
            // Calling setEnabled with the state the watcher already has changes nothing.
            setEnabled(value);
            return;
         }
      }
   }

   /**
    * A null connection yields null; an existing EmojiInputConnection is returned as is so it is
    * not wrapped twice; any other connection is wrapped with the edit text of the host held by
    * secondary.
    */
   public final EmojiInputConnection createInputConnection(InputConnection connection, EditorInfo info) {
      RadioStationList helper = (RadioStationList) this.secondary;
      InputConnection result;
      if (connection == null) {
         result = null;
      } else {
         TypedHolder host = (TypedHolder) helper.host;
         result = !(connection instanceof EmojiInputConnection)
                 ? new EmojiInputConnection(info, connection, (EditText) host.primary)
                 : connection;
      }
      return (EmojiInputConnection) result;
   }

   /**
    * Lets the client callback clean up first, then tears down the host's action-mode display: it
    * removes the pending hide action, fades the title view out, clears the mode, re-requests
    * window insets and refreshes the host.
    */
   public final void onDestroyActionMode(ActionModeWrapper mode) {
      ActionModeCallbackWrapper holder = (ActionModeCallbackWrapper) this.primary;
      ((ActionMode.Callback) holder.callback).onDestroyActionMode(holder.wrap(mode));
      ReceiverHost host = (ReceiverHost) this.secondary;
      if (host.container != null) {
         host.window.getDecorView().removeCallbacks(host.hideAction);
      }
      if (host.titleView != null) {
         // A running fade is cancelled before the new one starts, so two animators never change
         // the alpha at once.
         AnimationHolder running = host.fadeAnimator;
         if (running != null) {
            running.cancel();
         }
         AnimationHolder fade = ViewHelper.animate(host.titleView);
         fade.alpha(0.0F);
         host.fadeAnimator = fade;
         // The listener receives this holder and handles the end of the fade.
         fade.setListener(new FadeListener(this, (byte) 2));
      }
      // The mode is cleared before insets are requested and refresh runs.
      host.mode = null;
      View decorView = host.decorView;
      WeakHashMap tags = ViewHelper.tags;
      decorView.requestApplyInsets();
      host.refresh();
   }

   /**
    * Re-requests insets, then asks the client callback to prepare with the wrapped mode and menu;
    * menu wrappers are cached per menu in the holder's store, so repeated prepares reuse one
    * wrapper.
    */
   public final boolean onPrepareActionMode(ActionModeWrapper mode, InternalMenu menu) {
      View decorView = ((ReceiverHost) this.secondary).decorView;
      WeakHashMap tags = ViewHelper.tags;
      decorView.requestApplyInsets();
      ActionModeCallbackWrapper holder = (ActionModeCallbackWrapper) this.primary;
      ActionMode.Callback callback = (ActionMode.Callback) holder.callback;
      ActionModeWrapperHolder wrapped = holder.wrap(mode);
      KeyedStore menus = (KeyedStore) holder.menus;
      Menu wrappedMenu = (Menu) menus.get(menu);
      if (wrappedMenu == null) {
         wrappedMenu = new MenuWrapper((Context) holder.context, menu);
         menus.put(menu, wrappedMenu);
      }
      return callback.onPrepareActionMode(wrapped, wrappedMenu);
   }

   /**
    * Fails every pending task and empties the set. The active slot is cleared first, so a task
    * added from inside a fail callback starts a new round through addPending, and the snapshot
    * taken before clearing keeps such additions from disturbing the iteration. The reason code is
    * 1 when primaryReason is true and 3 otherwise.
    */
   public final void failAll(Exception exception, boolean primaryReason) {
      this.secondary = null;
      HashSet pending = (HashSet) this.primary;
      PendingTaskList snapshot = PendingTaskList.copyOf(pending);
      pending.clear();
      TaskIterator iterator = snapshot.listIterator(0);
      while (iterator.hasNext()) {
         PendingTask task = (PendingTask) iterator.next();
         task.getClass();
         task.fail(exception, primaryReason ? 1 : 3);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
