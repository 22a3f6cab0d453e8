/*
 * Option-style key that pairs a string name and a value with an updater that writes the key's
 * bytes and a value into a MessageDigest. Keys are compared and hashed by name alone, so two keys
 * with the same name but different values or updaters are equal. The name is encoded to bytes once
 * on first use and reused for every later digest update.
 */
package unnamed;

import java.security.MessageDigest;

public final class CacheKey<T> {
	public static final CacheKey.Updater<Object> EMPTY_UPDATER = new CacheKey.Updater<Object>() {
		@Override
		public void update(byte[] keyBytes, Object value, MessageDigest digest) {
		}
	};
	public final String key;
	public final T value;
	public final CacheKey.Updater<T> updater;
	/**
	 * Filled lazily by getKeyBytes; if two threads race, each may encode the bytes, but both store
	 * the same content.
	 */
	public volatile byte[] keyBytes;

	public CacheKey(String key, T value, CacheKey.Updater<T> updater) {
		Preconditions3.checkNotEmpty(key);
		this.key = key;
		this.value = value;
		Preconditions3.checkNotNull(updater);
		this.updater = updater;
	}

	public static <T> CacheKey<T> of(String key, T value, CacheKey.Updater<T> updater) {
		return new CacheKey<>(key, value, updater);
	}

	/**
	 * Shares the single no-op updater across all types through an unchecked cast, which holds
	 * because update ignores its arguments.
	 */
	public static <T> CacheKey.Updater<T> emptyUpdater() {
		return (CacheKey.Updater<T>) EMPTY_UPDATER;
	}

	public static <T> CacheKey<T> keyOnly(String key) {
		return new CacheKey<>(key, null, emptyUpdater());
	}

	public static <T> CacheKey<T> ofValue(String key, T value) {
		return new CacheKey<>(key, value, emptyUpdater());
	}

	public T getValue() {
		return this.value;
	}

	public final byte[] getKeyBytes() {
		if (this.keyBytes == null) {
			this.keyBytes = this.key.getBytes(Key.CHARSET);
		}

		return this.keyBytes;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof CacheKey) {
			CacheKey other = (CacheKey) o;
			return this.key.equals(other.key);
		} else {
			return false;
		}
	}

	public void update(T value, MessageDigest digest) {
		this.updater.update(this.getKeyBytes(), value, digest);
	}

	@Override
	public int hashCode() {
		return this.key.hashCode();
	}

	@Override
	public String toString() {
		return "Option{key='" + this.key + '\'' + '}';
	}

	public interface Updater<T> {
		void update(
			byte[] keyBytes,
			T value,
			MessageDigest digest
		);
	}
}
