// Stand-in for com.here.oksse.OkSse (the OkSse library is not on Maven Central, so it can't be had here); reads a
// text/event-stream over OkHttp, which is on the class path.
package com.here.oksse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkSse {
    private final OkHttpClient client;

    public OkSse() {
        client = new OkHttpClient.Builder().readTimeout(0, TimeUnit.SECONDS).retryOnConnectionFailure(true).build();
    }

    public ServerSentEvent newServerSentEvent(Request request, ServerSentEvent.Listener listener) {
        RealServerSentEvent sse = new RealServerSentEvent(client, request, listener);
        sse.connect();
        return sse;
    }

    /** One subscription: a background thread reads events and reconnects after the retry time. */
    private static final class RealServerSentEvent implements ServerSentEvent {
        private final ServerSentEvent.Listener listener;
        private volatile Request request;
        private final OkHttpClient client;
        private volatile Call call;
        private volatile boolean closed;
        private long retryMillis = 1000;
        private String lastEventId;

        RealServerSentEvent(OkHttpClient client, Request request, ServerSentEvent.Listener listener) {
            this.client = client;
            this.request = request;
            this.listener = listener;
        }

        void connect() {
            // The connect, read and retry loop runs on its own daemon thread, so listener
            // callbacks arrive there; the library instead enqueues the call on OkHttp's
            // dispatcher.
            Thread t = new Thread(this::run, "OkSse");
            t.setDaemon(true);
            t.start();
        }

        private void run() {
            while (!closed) {
                Request.Builder builder = request.newBuilder().header("Accept-Encoding", "")
                        .header("Cache-Control", "no-cache");
                if (lastEventId != null) {
                    builder.header("Last-Event-Id", lastEventId);
                }
                call = client.newCall(builder.build());
                Response response = null;
                try {
                    response = call.execute();
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("Unexpected response " + response.code());
                    }
                    listener.onOpen(this, response);
                    read(new BufferedReader(new InputStreamReader(response.body().byteStream(), StandardCharsets.UTF_8)));
                    response.close();
                    if (closed) break;
                } catch (Throwable e) {
                    if (response != null) response.close();
                    if (closed || !listener.onRetryError(this, e, response)) break;
                }
                if (closed || !listener.onRetryTime(this, retryMillis)) break;
                try {
                    Thread.sleep(retryMillis);
                } catch (InterruptedException e) {
                    break;
                }
                Request next = listener.onPreRetry(this, request);
                if (next != null) request = next;
            }
            listener.onClosed(this);
        }

        /** Parses the event-stream format: field lines, dispatched on an empty line. */
        private void read(BufferedReader reader) throws IOException {
            StringBuilder data = new StringBuilder();
            String event = null, id = null, line;
            while (!closed && (line = reader.readLine()) != null) {
                if (line.isEmpty()) {
                    if (data.length() > 0) {
                        data.setLength(data.length() - 1);
                        if (id != null) lastEventId = id;
                        listener.onMessage(this, lastEventId, event == null ? "message" : event, data.toString());
                    }
                    data.setLength(0);
                    event = null;
                    id = null;
                    continue;
                }
                if (line.startsWith(":")) {
                    listener.onComment(this, line.substring(1).trim());
                    continue;
                }
                int colon = line.indexOf(':');
                String field = colon < 0 ? line : line.substring(0, colon);
                String value = colon < 0 ? "" : line.substring(colon + 1);
                if (value.startsWith(" ")) value = value.substring(1);
                switch (field) {
                    case "data":
                        data.append(value).append('\n');
                        break;
                    case "event":
                        event = value;
                        break;
                    case "id":
                        id = value;
                        break;
                    case "retry":
                        try {
                            retryMillis = Long.parseLong(value.trim());
                        } catch (NumberFormatException ignored) {
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public void close() {
            closed = true;
            Call c = call;
            if (c != null) c.cancel();
        }
    }
}
