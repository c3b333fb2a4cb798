/*
 * Wraps an OkHttp client that turns GsonRequest objects into OkHttp requests, sends them through
 * Firebase Performance monitoring, and hands parsed results or errors back on the main thread.
 * Asynchronous calls are recorded per tag in a shared map so that cancelAllRequestWithTag can
 * cancel them later. Each callback removes its call from that map on the main thread before
 * notifying the request's listener. wrap and getRequestBody are the common path for both the
 * asynchronous and the synchronous entry points: wrap copies headers, method and URL, and
 * getRequestBody encodes the payload as a form body.
 */
package com.dormefen.android.apps.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.util.BaseAppUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.obrolio.android.network.interceptor.UserAgentInterceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpClient {

	public static final int SC_OK = 200;
	static final int SC_MOVED_TEMPORARILY = 302;
	/**
	 * Format for array form fields: the key, then a bracketed zero-based index, so key "ids" with
	 * index 2 becomes "ids[2]"; Locale.US keeps the digits ASCII.
	 */
	private static final String ARRAY_PARAM = "%1$s[%2$d]";

	private final OkHttpClient okHttpClient;

	// mapping for requests cancellation
	private final Map<String, Set<Call>> requests = new HashMap<>();

	/**
	 * Posts callbacks to the main looper, so the listeners and every removeRequests call run on
	 * the main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * New client
	 */
	public HttpClient(Context context) {
		// Starts from the app's shared builder and adds an interceptor that sets the user agent
		// from the user_agent string resource, formatted with the fixed version name.
		OkHttpClient.Builder okHttpClientBuilder = BaseAppUtils.okHttpClientBuilder(context);


		String versionName = "21.09.50";

		String userAgent = context.getString(R.string.user_agent, versionName);
		okHttpClientBuilder.addInterceptor(new UserAgentInterceptor(userAgent));

		okHttpClient = okHttpClientBuilder.build();
	}

	public HttpClient(Context context, boolean lowPriority) {
		OkHttpClient.Builder okHttpClientBuilder = BaseAppUtils.okHttpClientBuilder(context);

		if (lowPriority) {
			// A low-priority client gets its own dispatcher backed by one thread at minimum
			// priority, so its asynchronous calls run one after another instead of on OkHttp's
			// default pool.
			okHttpClientBuilder.dispatcher(new Dispatcher(Executors.newSingleThreadExecutor(r -> {
				Thread thread = new Thread(r);
				thread.setPriority(Thread.MIN_PRIORITY);
				return thread;
			})));
		}

		String versionName = "21.09.50";

		String userAgent = context.getString(R.string.user_agent, versionName);
		okHttpClientBuilder.addInterceptor(new UserAgentInterceptor(userAgent));

		okHttpClient = okHttpClientBuilder.build();
	}

	/**
	 * Add request with tag
	 *
	 * @param request Request to add
	 * @param tag Tag associated with the request
	 * @param hasNetworkConnection has network connection
	 */
	public <T> void addNewRequestWithTag(final GsonRequest<T> request, final String tag, boolean hasNetworkConnection) {
		// With no connection nothing is enqueued and neither listener is called.
		if (!hasNetworkConnection) {
			return;
		}

		// wrap always receives true here because the false case returned above; Cachable requests
		// learn the network status through wrap.
		Call newCall = okHttpClient.newCall(wrap(request, hasNetworkConnection));

		// Registered before enqueue, so a cancel by tag issued right after this method returns can
		// reach the call; a null tag is not recorded.
		addRequests(tag, newCall);

		FirebasePerfOkHttpClient.enqueue(newCall, new Callback() {
			@Override
			public void onFailure(final Call call, final IOException e) {
				postFailure(call, e);
			}

			@Override
			public void onResponse(final Call call, final okhttp3.Response response) {
				if (response.isSuccessful()) {
					try {
						// Parsing runs on OkHttp's worker thread, and only the parsed result is
						// posted to the main thread.
						final T parsedResponse = request.parseResponse(response);
						handler.post(() -> {
							removeRequests(tag, call);
							if (request.listener != null) {
								request.listener.onResponse(parsedResponse);
							}
						});
					} catch (IOException e) {
						postFailure(call, e);
					}
				} else {
					// A non-2xx response is closed here because its body is never read; the error
					// passed on carries the HTTP reason phrase.
					response.close();
					postFailure(call, new Exception(response.message()));
				}
			}

			// Common failure path for transport errors, parse errors and non-2xx responses; it
			// clears the tag entry before calling errorListener.
			private void postFailure(final Call call, final Exception e) {
				handler.post(() -> {
					removeRequests(tag, call);
					if (request.errorListener != null) {
						request.errorListener.onErrorResponse(e);
					}
				});
			}
		});
	}

	/**
	 * Cancel a request given its tag
	 *
	 * @param tag Tag to look for
	 */
	public void cancelAllRequestWithTag(String tag) {
		// Cancels every call still recorded under the tag and drops the entry; calls that already
		// finished were removed by their callbacks. An unknown tag does nothing.
		Set<Call> calls = requests.get(tag);
		if (calls != null) {
			for (Call call : calls) {
				call.cancel();
			}
			requests.remove(tag);
		}
	}

	/**
	 * Get synchronously
	 */
	public <T> T get(GsonRequest<T> request, boolean hasNetworkConnection) throws IOException {
		// Blocks the calling thread and bypasses the tag map and listeners; a non-2xx response
		// goes to parseResponse unchanged.
		Call newCall = okHttpClient.newCall(wrap(request, hasNetworkConnection));
		okhttp3.Response response = FirebasePerfOkHttpClient.execute(newCall);
		return request.parseResponse(response);
	}

	static <T> Request wrap(GsonRequest<T> request, boolean hasNetworkConnection) {
		// let cachable requests know the network status
		if (request instanceof Cachable) {
			((Cachable) request).setNetworkStatus(hasNetworkConnection);
		}


		// A null body from getRequestBody means the request is sent without a body.
		return new Request.Builder()
				.headers(Headers.of(request.headers))
				.method(request.method, getRequestBody(request))
				.url(request.url).build();
	}

	private static <T> RequestBody getRequestBody(GsonRequest<T> request) {
		if (request.getPayload() == null) {
			return null;
		}

		FormBody.Builder formBody = new FormBody.Builder();

		// append params
		for (Map.Entry<String, String> param: request.getPayload().stringParams.entrySet()) {
			// Null values are dropped rather than sent as empty fields.
			if (param.getValue() == null) {
				continue;
			}

			formBody.add(param.getKey(), param.getValue());
		}

		// append array params
		for (Map.Entry<String, Iterable<String>> param: request.getPayload().arrayParams.entrySet()) {
			// The index restarts at 0 for each key and only advances for non-null values, so [a,
			// null, b] under "tags" gives tags[0]=a and tags[1]=b.
			int index = 0;
			for (String value: param.getValue()) {
				if (value == null) {
					continue;
				}

				formBody.add(String.format(Locale.US, ARRAY_PARAM, param.getKey(), index++), value);
			}
		}

		return formBody.build();
	}

	private void removeRequests(String tag, Call call) {
		if (tag == null) {
			return;
		}

		Set<Call> calls = requests.get(tag);
		if (calls == null) {
			return;
		}

		calls.remove(call);
		// Empty sets are removed so the map keeps only tags that still have calls in flight.
		if (calls.isEmpty()) {
			requests.remove(tag);
		}
	}

	private void addRequests(String tag, Call call) {
		if (tag == null) {
			return;
		}

		Set<Call> calls = requests.get(tag);
		if (calls == null) {
			calls = new HashSet<>();
			requests.put(tag, calls);
		}

		calls.add(call);
	}
}
