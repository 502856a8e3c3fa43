/*
 * Drives RequestManager, RequestDispatcher and ConnectionManager end to end against a JDK
 * HttpServer on the loopback address. Each call builds a new manager, submits a Probe task and
 * blocks on the Probe's one-slot queue. The queue receives whatever the manager hands to
 * onReceive, onFailed or onException. The server side records what it saw in requestsSeen, so both
 * ends of a request can be checked. The last test uses no server and checks how RequestTask routes
 * posted results to its callback before and after cancel.
 */
package com.zentarex.common.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.sylevo.caibo.service.RequestDispatcher;
import com.zentarex.common.connection.ConnectionManager;
import com.zentarex.common.http.HttpRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

/**
 * RequestManager + RequestDispatcher + ConnectionManager against a local HTTP server.
 */
public class TransportTest {

	private HttpServer server;
	private String base;
	/**
	 * Filled by the /echo handler on the server thread and read by the test thread, hence a
	 * thread-safe queue.
	 */
	private final BlockingQueue<String> requestsSeen = new ArrayBlockingQueue<String>(10);

	@Before
	public void start() throws Exception {
		// Port 0 lets the OS pick a free port, and base is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", ex -> {
			byte[] body = readAll(ex.getRequestBody());
			// The record is method, clientType header and body length, for example "POST yucedi
			// 3".
			requestsSeen.add(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("clientType") + " " + body.length);
			byte[] reply = ("ok:" + new String(body, "UTF-8")).getBytes("UTF-8");
			ex.sendResponseHeaders(200, reply.length);
			ex.getResponseBody().write(reply);
			ex.close();
		});
		server.createContext("/gzip", ex -> {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			GZIPOutputStream gz = new GZIPOutputStream(bos);
			gz.write("zipped".getBytes("UTF-8"));
			// Closing the gzip stream writes the trailer before bos.size() is taken for the
			// Content-Length.
			gz.close();
			ex.getResponseHeaders().add("Content-Encoding", "gzip");
			ex.sendResponseHeaders(200, bos.size());
			ex.getResponseBody().write(bos.toByteArray());
			ex.close();
		});
		server.createContext("/fail", ex -> {
			// A length of -1 sends the 500 status with no body.
			ex.sendResponseHeaders(500, -1);
			ex.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int n;
		// Reads until read() returns -1 at end of stream.
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	/** Records what the manager hands back. */
	static class Probe extends RequestTask {
		final HttpRequest request;
		/**
		 * There is one slot, so a second outcome for the same task would make add() throw.
		 */
		final BlockingQueue<Object> outcome = new ArrayBlockingQueue<Object>(1);

		Probe(RequestManager manager, HttpRequest request) {
			// 1103 becomes the task id, which the callback test reads back through getTaskId.
			super(manager, 1103);
			this.request = request;
		}

		@Override
		public void execute() {
			sendRequest(request);
		}

		@Override
		public void onReceive(byte[] data) {
			outcome.add(data);
		}

		@Override
		public void onFailed(int status, Object obj) {
			outcome.add(status);
		}

		@Override
		public void onException(Exception e) {
			outcome.add(e);
		}
	}

	/**
	 * Waits at most 10 seconds. poll returns null on timeout, so a hung request fails the
	 * assertion instead of blocking the suite.
	 */
	private Object call(String path, byte[] body) throws Exception {
		RequestManager manager = new RequestManager();
		manager.setDispatcher(new RequestDispatcher(manager, new ConnectionManager()));
		// A null path gives a null request, which is used to check the manager's argument check.
		HttpRequest request = path == null ? null : new HttpRequest(base + path, body);
		if (request != null) {
			request.addHeader("clientType", "yucedi");
		}
		Probe probe = new Probe(manager, request);
		manager.submit(probe);
		return probe.outcome.poll(10, TimeUnit.SECONDS);
	}

	@Test
	public void postsBodyAndHeadersAndDeliversReply() throws Exception {
		Object result = call("/echo", "abc".getBytes("UTF-8"));
		assertArrayEquals("ok:abc".getBytes("UTF-8"), (byte[]) result);
		// A non-empty body goes out as a POST, and the added header reaches the server.
		assertEquals("POST yucedi 3", requestsSeen.poll(1, TimeUnit.SECONDS));
	}

	@Test
	public void gzipReplyIsDecompressed() throws Exception {
		// The manager inflates the gzip-encoded body before onReceive.
		assertArrayEquals("zipped".getBytes("UTF-8"), (byte[]) call("/gzip", null));
	}

	@Test
	public void errorStatusBecomesFailureCode() throws Exception {
		// The HTTP 500 reaches onFailed as code 604.
		assertEquals(604, call("/fail", new byte[1]));
	}

	@Test
	public void unreachableServerBecomesNoConnection() throws Exception {
		// With the server stopped, the connection is refused, which comes back as code 601.
		server.stop(0);
		assertEquals(601, call("/echo", new byte[1]));
	}

	@Test
	public void missingRequestFailsTheTask() throws Exception {
		// A null request reaches onException as an IllegalArgumentException, not as a failure
		// code.
		assertTrue(call(null, null) instanceof IllegalArgumentException);
	}

	@Test
	public void resultsGoToTheCallbackUntilCancelled() {
		final StringBuilder got = new StringBuilder();
		// No dispatcher is set because the results are posted directly on the task.
		RequestManager manager = new RequestManager();
		Probe probe = new Probe(manager, null);
		probe.setCallback(new RequestCallback() {
			@Override
			public void postResult(int what, int requestId, int arg, Object obj) {
				got.append("result:" + what + "/" + requestId + "/" + obj + ";");
			}

			@Override
			public void postMessage(int what, int requestId, int arg, Object obj) {
				got.append("error:" + what + "/" + obj + ";");
			}
		});
		probe.postResult(0, probe.getTaskId(), -1, "x");
		// postError is delivered through the callback's postMessage.
		probe.postError(701, probe.getTaskId(), -1, "y");
		probe.cancel();
		// After cancel, the "z" result is dropped, so only the first two calls appear.
		probe.postResult(0, probe.getTaskId(), -1, "z");
		assertEquals("result:0/1103/x;error:701/y;", got.toString());
	}
}
