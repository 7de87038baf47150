/*
 * Map entry with a fixed key and a replaceable value, usable by both Java and Kotlin map code.
 * Equality, hashing and the text form all read the value through getValue, so they respect a
 * subclass override of it.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableMap;

import java.util.Map;
import java.util.Objects;

public abstract class KeyValueEntry implements Map.Entry, KMutableMap.Entry {
	public final Object key;
	public Object value;
	
	public KeyValueEntry(Object key, Object value) {
		this.key = key;
		this.value = value;
	}
	
	@Override
	public final boolean equals(Object other) {
		boolean equal = false;
		if (other == this) {
			return true;
		}
		// Any Map.Entry with an equal key and an equal value counts as equal, whatever its class.
		if (other instanceof Map.Entry) {
			Map.Entry entry = (Map.Entry) other;
			if (Objects.equals(this.key, entry.getKey()) && Objects.equals(getValue(), entry.getValue())) {
				equal = true;
			}
		}
		return equal;
	}
	
	@Override
	public final Object getKey() {
		return this.key;
	}
	
	@Override
	public Object getValue() {
		return this.value;
	}
	
	@Override
	public final int hashCode() {
		int hashCode;
		Object keyObject = this.key;
		if (keyObject == null) {
			hashCode = 0;
		} else {
			hashCode = keyObject.hashCode();
		}
		int hashCode2 = 0;
		if (getValue() != null) {
			hashCode2 = getValue().hashCode();
		}
		// Key hash XOR value hash, with a null taken as 0, as Map.Entry requires; for example,
		// hashes 6 and 3 give 6 ^ 3 = 5.
		return hashCode ^ hashCode2;
	}
	
	@Override
	public Object setValue(Object newValue) {
		Object oldValue = this.value;
		this.value = newValue;
		return oldValue;
	}
	
	@Override
	public final String toString() {
		return this.key + "=" + getValue();
	}
}
