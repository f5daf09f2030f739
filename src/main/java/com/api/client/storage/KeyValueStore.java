package com.api.client.storage;

/**
 * Only writes declare StorageException; reads and getToken do not.
 */
public interface KeyValueStore {
	
	/**
	 * Returns the value stored under the key.
	 */
	public String getValue(String key);
	
	/**
	 * Stores the value under the key.
	 */
	public void putValue(String key, String value) throws StorageException;
	
	public String getToken();
}
