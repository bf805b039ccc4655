/*
 * Reads and writes one type by handing the work to a TypeAdapter that it looks up on first use.
 * The first call to b or c searches gson's factory list for an adapter, starting after the factory
 * given as constructor. The result goes into the volatile delegate field, and later calls of
 * either method reuse it. Both methods contain the same lookup steps line for line, so a change to
 * one must also be made to the other.
 */
package unnamed;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class DelegatingTypeAdapter extends TypeAdapter {
    /**
     * This factory's own adapter must be skipped. The sentinel xq0.j means the annotation factory
     * itself is the one to skip.
     */
    public final z70 constructor;
    /**
     * Stays null until the first lookup. Volatile, so an adapter stored by one thread is seen by
     * others; racing callers may each do the lookup, and the last write stays.
     */
    public volatile TypeAdapter delegate;
    /**
     * When true, b only calls J() on the reader and returns null; no delegate is looked up or
     * used.
     */
    public final boolean nullSafe;
    public final hy gson;
    /**
     * When true, c only calls m() on the writer and ignores obj; no delegate is looked up or used.
     */
    public final boolean serializeNulls;
    public final TypeToken typeToken;

    public DelegatingTypeAdapter(z70 constructor, boolean nullSafe, boolean serializeNulls, hy gson, TypeToken typeToken) {
        this.constructor = constructor;
        this.nullSafe = nullSafe;
        this.serializeNulls = serializeNulls;
        this.gson = gson;
        this.typeToken = typeToken;
    }

    @Override
    public final Object b(JsonReader jsonReader) throws UnknownHostException, JsonReadException {
        if (this.nullSafe) {
            jsonReader.J();
            return null;
        }
        // Read once into a local so that the null check and the final call use the same adapter.
        TypeAdapter typeAdapter = this.delegate;
        if (typeAdapter == null) {
            hy gson = this.gson;
            // The annotation-based factory stands in for the factory to skip when it made that factory.
            Object skipPast = this.constructor;
            xq0 annotationFactory = (xq0) gson.f;
            ConcurrentHashMap cache = annotationFactory.i;
            // Unless the sentinel is given, checks whether the annotation factory produced
            // constructor for this raw type, either from its cache or by building one now.
            if (skipPast != xq0.j) {
                Class rawType = this.typeToken.rawType;
                dd2 cached = (dd2) cache.get(rawType);
                if (cached != null) {
                    if (cached == skipPast) {
                        skipPast = annotationFactory;
                    }
                } else {
                    // On a cache miss, builds the factory class named by the type's vq0
                    // annotation, but only if that class is a dd2, and caches it.
                    vq0 annotation = (vq0) rawType.getAnnotation(vq0.class);
                    if (annotation != null) {
                        Class adapterClass = annotation.value();
                        if (dd2.class.isAssignableFrom(adapterClass)) {
                            dd2 created = (dd2) annotationFactory.h.o(new TypeToken<>(adapterClass), true).f();
                            // putIfAbsent keeps the first stored factory when two callers race, so
                            // the comparison uses whichever instance the cache now holds.
                            dd2 previous = (dd2) cache.putIfAbsent(rawType, created);
                            if ((previous != null ? previous : created) == skipPast) {
                                skipPast = annotationFactory;
                            }
                        }
                    }
                }
            } else {
                skipPast = annotationFactory;
            }
            // Factories up to and including skipPast are ignored; the first later factory that
            // returns a non-null adapter wins. Example: with [A, B, C] and skipPast B, only C is
            // asked, and if C returns null the loop ends with the flag set and an unsupported
            // error is raised.
            boolean skipPastFound = false;
            Iterator it = ((List) gson.g).iterator();
            while (true) {
                if (!it.hasNext()) {
                    if (skipPastFound) {
                        Errors.throwUnsupported(this.typeToken, "Gson cannot serialize or deserialize ");
                        return null;
                    }
                    // skipPast was not in the list, so the lookup falls back to gson.b for the
                    // whole type.
                    typeAdapter = gson.b(this.typeToken);
                    break;
                }
                dd2 typeAdapterFactory = (dd2) it.next();
                if (!skipPastFound) {
                    if (typeAdapterFactory == skipPast) {
                        skipPastFound = true;
                    }
                } else {
                    typeAdapter = typeAdapterFactory.a(gson, this.typeToken);
                    if (typeAdapter != null) {
                        break;
                    }
                }
            }
            this.delegate = typeAdapter;
        }
        return typeAdapter.b(jsonReader);
    }

    @Override
    public final void c(JsonWriter jsonWriter, Object obj) throws IOException {
        if (this.serializeNulls) {
            jsonWriter.m();
            return;
        }
        // Same lookup as in b. An adapter found here is stored in delegate, so b uses it too.
        TypeAdapter typeAdapter = this.delegate;
        if (typeAdapter == null) {
            hy gson = this.gson;
            // The annotation-based factory stands in for the factory to skip when it made that factory.
            Object skipPast = this.constructor;
            xq0 annotationFactory = (xq0) gson.f;
            ConcurrentHashMap cache = annotationFactory.i;
            if (skipPast != xq0.j) {
                Class rawType = this.typeToken.rawType;
                dd2 cached = (dd2) cache.get(rawType);
                if (cached != null) {
                    if (cached == skipPast) {
                        skipPast = annotationFactory;
                    }
                } else {
                    vq0 annotation = (vq0) rawType.getAnnotation(vq0.class);
                    if (annotation != null) {
                        Class adapterClass = annotation.value();
                        if (dd2.class.isAssignableFrom(adapterClass)) {
                            dd2 created = (dd2) annotationFactory.h.o(new TypeToken<>(adapterClass), true).f();
                            dd2 previous = (dd2) cache.putIfAbsent(rawType, created);
                            if ((previous != null ? previous : created) == skipPast) {
                                skipPast = annotationFactory;
                            }
                        }
                    }
                }
            } else {
                skipPast = annotationFactory;
            }
            boolean skipPastFound = false;
            Iterator it = ((List) gson.g).iterator();
            while (true) {
                if (!it.hasNext()) {
                    if (skipPastFound) {
                        Errors.throwUnsupported(this.typeToken, "Gson cannot serialize or deserialize ");
                        return;
                    }
                    typeAdapter = gson.b(this.typeToken);
                    break;
                }
                dd2 typeAdapterFactory = (dd2) it.next();
                if (!skipPastFound) {
                    if (typeAdapterFactory == skipPast) {
                        skipPastFound = true;
                    }
                } else {
                    typeAdapter = typeAdapterFactory.a(gson, this.typeToken);
                    if (typeAdapter != null) {
                        break;
                    }
                }
            }
            this.delegate = typeAdapter;
        }
        typeAdapter.c(jsonWriter, obj);
    }
}
