/*
 * Robolectric tests of JyWorkHandlerThread.startRequestData, run against a local JDK HttpServer
 * and against a closed port. Callbacks land in a one-slot blocking queue that the test thread
 * polls with a timeout, so the test waits for the work thread. Success answers carry the calling
 * thread's name, which shows that the request ran on the thread named work.
 */
package com.oblelio.fusionsdk.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.oblelio.fusionsdk.inf.JyRequestCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class JyWorkHandlerThreadTest {
	/**
	 * With capacity one, a second answer in the same test would make add throw.
	 */
	private final BlockingQueue<String> answers = new ArrayBlockingQueue<String>(1);
	private final JyRequestCallback callback = new JyRequestCallback() {
		public void onRequestSuccess(int flag, String result) {
			answers.add(Thread.currentThread().getName() + ":" + flag + ":" + result);
		}

		public void onRequestFailed(int flag, String msg) {
			answers.add("failed:" + flag + ":" + msg);
		}
	};

	@Before
	public void newWorkThread() {
		// Robolectric ends background loopers with each test.
		JyWorkHandlerThread.destroyObj();
	}

	@Test
	public void postsOnTheWorkThreadBehindTheLoadingDialog() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/order", exchange -> {
			// The handler echoes the method and the body, so the expected answer proves the
			// request was a POST and that the UTF-8 form body arrived intact.
			byte[] body = ("got " + exchange.getRequestMethod() + " "
					+ new String(exchange.getRequestBody().readAllBytes(), "UTF-8")).getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			JyWorkHandlerThread.getInstance().startRequestData(activity,
					"http://127.0.0.1:" + server.getAddress().getPort() + "/order",
					"role=勇者&amount=6", callback, 3);
			// The loading dialog is expected to be showing as soon as the request is queued.
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());

			assertEquals("work:3:got POST role=勇者&amount=6", answers.poll(10, TimeUnit.SECONDS));
			// The dismiss follows the callback on the work thread: wait for that thread's queue.
			CountDownLatch workDone = new CountDownLatch(1);
			// The looper runs messages in order, so this runnable only runs after the work already
			// queued ahead of it.
			new Handler(JyWorkHandlerThread.getInstance().getLooper()).post(workDone::countDown);
			assertTrue(workDone.await(10, TimeUnit.SECONDS));
			// Idling the paused main looper runs whatever was posted to it, such as a dismiss
			// coming from the work thread.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void unreachableServerReportsRequestFail() throws Exception {
		// Binding a socket and then closing it yields a port that is very likely unused, so the
		// connection is refused.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		int port = closed.getLocalPort();
		closed.close();

		// The request is started with no Activity.
		JyWorkHandlerThread.getInstance().startRequestData(null,
				"http://127.0.0.1:" + port + "/order", "a=1", callback, 4);
		// A refused connection is expected to reach onRequestFailed with the localized
		// request_fail text and the caller's flag 4.
		assertEquals("failed:4:网络请求失败", answers.poll(10, TimeUnit.SECONDS));
	}
}
