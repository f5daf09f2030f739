/*
 * A checked exception carrying only a message, thrown by KeyValueStore.putValue.
 */
package com.api.client.storage;

public class StorageException extends
        Exception {

	private static final long serialVersionUID = 2072127674737732954L;

	public StorageException(String detailMessage) {
		super(detailMessage);
	}

	
}
