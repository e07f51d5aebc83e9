/*
 * Stand-in for Fast Android Networking (see AndroidNetworking): one request, sent on a
 * background thread with the client given to AndroidNetworking.initialize; its listener is
 * called on the main thread. A status outside 2xx gives an ANError with that code and the body.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Builder builder;
    private final String dirPath;
    private final String fileName;
    private DownloadProgressListener progressListener;

    private ANRequest(Builder builder, String dirPath, String fileName) {
        this.builder = builder;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public <T> void getAsParsed(TypeToken<T> typeToken, ParsedRequestListener<T> listener) {
        EXECUTOR.execute(() -> {
            try (Response response = AndroidNetworking.getClient().newCall(builder.toRequest()).execute()) {
                ResponseBody body = response.body();
                String text = body != null ? body.string() : "";
                if (!response.isSuccessful()) {
                    throw serverError(response.code(), text);
                }
                T parsed = AndroidNetworking.getParserFactory().getGson().fromJson(text, typeToken.getType());
                MAIN.post(() -> listener.onResponse(parsed));
            } catch (ANError error) {
                MAIN.post(() -> listener.onError(error));
            } catch (IOException e) {
                ANError error = new ANError(e);
                MAIN.post(() -> listener.onError(error));
            } catch (RuntimeException e) {
                ANError error = new ANError(e);
                error.setErrorDetail("parseError");
                MAIN.post(() -> listener.onError(error));
            }
        });
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public void startDownload(DownloadListener listener) {
        EXECUTOR.execute(() -> {
            try (Response response = AndroidNetworking.getClient().newCall(builder.toRequest()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw serverError(response.code(), body != null ? body.string() : "");
                }
                File dir = new File(dirPath);
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("Cannot create " + dirPath);
                }
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (progressListener != null) {
                            // Progress is reported here on the download worker thread, whereas the
                            // library delivers it on the main thread.
                            progressListener.onProgress(done, total);
                        }
                    }
                }
                MAIN.post(listener::onDownloadComplete);
            } catch (ANError error) {
                MAIN.post(() -> listener.onError(error));
            } catch (IOException | RuntimeException e) {
                ANError error = new ANError(e);
                MAIN.post(() -> listener.onError(error));
            }
        });
    }

    private static ANError serverError(int code, String body) {
        ANError error = new ANError("HTTP " + code);
        error.setErrorCode(code);
        error.setErrorBody(body);
        error.setErrorDetail("responseFromServerError");
        return error;
    }

    /** Builds a request of one HTTP method. */
    public static class Builder {
        private final String method;
        private final String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> query = new LinkedHashMap<>();
        private final Map<String, String> bodyParameters = new LinkedHashMap<>();
        private String contentType = "application/json; charset=utf-8";
        private Object jsonBody;
        private String stringBody;
        private Object tag;
        private Priority priority = Priority.MEDIUM;

        public Builder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Priority is stored but never read, so every request starts at once on a cached thread
         * pool, whereas the library queues requests by priority.
         */
        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public Builder addHeaders(Map<String, String> headerMap) {
            if (headerMap != null) {
                headers.putAll(headerMap);
            }
            return this;
        }

        public Builder addQueryParameter(String key, String value) {
            query.put(key, value);
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder addBodyParameter(Map<String, String> parameters) {
            if (parameters != null) {
                bodyParameters.putAll(parameters);
            }
            return this;
        }

        public Builder addApplicationJsonBody(Object body) {
            this.jsonBody = body;
            return this;
        }

        public Builder addStringBody(String body) {
            this.stringBody = body;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this, null, null);
        }

        Request toRequest() {
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null) {
                throw new IllegalArgumentException("Invalid url: " + url);
            }
            HttpUrl.Builder urlBuilder = parsed.newBuilder();
            query.forEach(urlBuilder::addQueryParameter);
            Request.Builder request = new Request.Builder().url(urlBuilder.build()).tag(tag);
            headers.forEach(request::addHeader);
            if ("GET".equals(method)) {
                return request.get().build();
            }
            if (!bodyParameters.isEmpty()) {
                FormBody.Builder form = new FormBody.Builder();
                bodyParameters.forEach(form::add);
                return request.method(method, form.build()).build();
            }
            String json = stringBody != null ? stringBody
                    : jsonBody == null ? "" : AndroidNetworking.getParserFactory().getGson().toJson(jsonBody);
            RequestBody body = RequestBody.create(MediaType.parse(contentType), json);
            if ("DELETE".equals(method) && jsonBody == null) {
                return request.delete().build();
            }
            return request.method(method, body).build();
        }
    }

    /** Builds a download of one URL into a file. */
    public static class DownloadBuilder extends Builder {
        private final String dirPath;
        private final String fileName;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            super("GET", url);
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        @Override
        public DownloadBuilder setTag(Object tag) {
            super.setTag(tag);
            return this;
        }

        @Override
        public DownloadBuilder setPriority(Priority priority) {
            super.setPriority(priority);
            return this;
        }

        @Override
        public ANRequest build() {
            return new ANRequest(this, dirPath, fileName);
        }
    }
}
