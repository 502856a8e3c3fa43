package com.zentarex.common.connection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs submitted connections on a small pool of background threads.
 */
public class ConnectionManager {

	private final ExecutorService pool = Executors.newFixedThreadPool(3);

	public void submit(Connection connection, boolean cache) {
		pool.execute(connection);
	}
}
