/*
 * Gson calls create with a collection type. It finds the element class from the generic superclass
 * (Amenity for AmenityCollection) and gets Gson's adapter for an array of that class. It also
 * looks up the constructor taking that array. The returned adapter reads the array and passes it
 * to that constructor, and writes getAll() back out.
 */
package com.zentario.jmapandroidsdk.collections;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;

/**
 * Reads a collection from a JSON array of its elements, through the collection's constructor
 * taking the element array, and writes it back as that array.
 */
class ArrayAdapterFactory implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <C> TypeAdapter<C> create(Gson gson, TypeToken<C> type) {
        Class<? super C> raw = type.getRawType();
        // Works only when the annotated class directly extends BaseCollection with a concrete
        // element class, since the first type argument is cast to Class.
        Class<?> element = (Class<?>) ((ParameterizedType) raw.getGenericSuperclass()).getActualTypeArguments()[0];
        Class<Object[]> arrayType = (Class<Object[]>) Array.newInstance(element, 0).getClass();
        TypeAdapter<Object[]> arrayAdapter = gson.getAdapter(arrayType);
        Constructor<? super C> constructor;
        try {
            // A missing constructor shows up here, when the adapter is created, rather than on the
            // first read.
            constructor = raw.getDeclaredConstructor(arrayType);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(raw + " has no constructor from " + arrayType, e);
        }
        // nullSafe makes a JSON null read as a null collection, without calling the constructor.
        return new TypeAdapter<C>() {
            @Override
            public void write(JsonWriter out, C value) throws IOException {
                arrayAdapter.write(out, value == null ? null : ((BaseCollection<?>) value).getAll());
            }

            @Override
            public C read(JsonReader in) throws IOException {
                Object[] items = arrayAdapter.read(in);
                try {
                    // Casting to Object passes the array as the single constructor argument
                    // instead of spreading it as varargs.
                    return (C) constructor.newInstance((Object) items);
                } catch (ReflectiveOperationException e) {
                    throw new JsonParseException(e);
                }
            }
        }.nullSafe();
    }
}
