/*
 * Describes a named option whose equality and hash depend only on its key, carrying a default
 * value and an updater that feeds the encoded key and a value into a MessageDigest. The memory
 * factories and a() attach the shared no-op updater e, so those options add nothing to a digest.
 * The disk factories adapt a CacheKeyUpdater into the internal b_2 form. update encodes the key
 * once, caches the bytes in d, and hands them to the updater on every call.
 */
package com.bumptech.glide.load;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
     * An option identified by its key, holding a value and an updater for cache key bytes.
     *
     * @param <T> The type of the option's value.
     */
    public final class Option<T> {

        /**
         * Callback that update invokes with the cached key bytes, the caller's value and the
         * digest being built.
         */
        public interface b_2<T> {
            void a(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
        }

        /**
         * Shared updater that ignores its arguments; it is typed for Object so that one instance
         * can serve options of every value type.
         */
        public static final b_2<Object> e =
                new b_2<Object>() {
                    @Override
                    public void a(
                            @NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
                        // Do nothing.
                    }
                };

        public final String key;

        public final T a;

        public final b_2<T> b;

        /**
         * Key bytes, filled on the first update and reused afterwards; volatile so a thread sees
         * the array once another has written it, and racing threads each encode the same key to
         * the same bytes.
         */
        public volatile byte[] d;

        public Option(
                @NonNull String key, T value, @NonNull b_2<T> updater) {
            // TextUtils.isEmpty is true for both null and "", so both are rejected; the value may
            // be null and the updater is not checked.
            if (TextUtils.isEmpty(key)) {
                throw new IllegalArgumentException("Must not be null or empty");
            }
            this.key = key;
            this.a = value;
            this.b = updater;
        }

        /**
         * Glide's own name for b_2: the library's classes build and read options through the
         * members below, so this class must answer them too.
         */
        public interface CacheKeyUpdater<T> {
            void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
        }

        @NonNull
        public static <T> Option<T> memory(@NonNull String key) {
            return memory(key, null);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public static <T> Option<T> memory(@NonNull String key, T defaultValue) {
            // The double cast through b_2<?> is needed because e is declared for Object; e never
            // reads its value, so it works for any T.
            return new Option<>(key, defaultValue, (b_2<T>) (b_2<?>) e);
        }

        @NonNull
        public static <T> Option<T> disk(@NonNull String key, @NonNull CacheKeyUpdater<T> updater) {
            return disk(key, null, updater);
        }

        @NonNull
        public static <T> Option<T> disk(@NonNull String key, T defaultValue, @NonNull CacheKeyUpdater<T> updater) {
            // The method reference adapts CacheKeyUpdater to b_2, since both take the key bytes,
            // value and digest in the same order.
            return new Option<>(key, defaultValue, updater::update);
        }

        public T getDefaultValue() {
            return a;
        }

        public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
            // The key is encoded with Key.CHARSET only when no bytes are cached yet, so later
            // calls skip the encoding.
            if (d == null) {
                d = key.getBytes(Key.CHARSET);
            }
            b.a(d, value, messageDigest);
        }

        @NonNull
        public static Option a(@NonNull Object defaultValue, @NonNull String key) {
            return new Option<>(key, defaultValue, e);
        }

        @Override
        public boolean equals(Object o) {
            // Only keys are compared: memory("k", 1) equals disk("k", 2, u), despite the different
            // defaults and updaters.
            if (o instanceof Option) {
                Option<?> other = (Option<?>) o;
                return key.equals(other.key);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }

        @Override
        public String toString() {
            return "Option{" + "key='" + key + '\'' + '}';
        }
    }
