/*
 * Registered through c() as a component under f, i and j, this class reads a store of type k and
 * turns its entries into a compressed string. a() runs e() on the injected executor, or returns a
 * task with an empty string when b.g.h.g.a(context) is false. e() reads the store's c() entries,
 * calls b(), builds JSON with keys heartbeats and version, then gzips and Base64-encodes it. j()
 * runs h() on the executor to pass the current time and the c_4 provider's value to the store.
 * e(), h() and b(String) all lock this instance, so their store accesses do not interleave.
 */
package com.google.firebase.q;

import android.content.Context;
import android.util.Base64OutputStream;

import com.google.firebase.components.e0;
import com.google.firebase.components.m;
import com.google.firebase.components.u;
import com.google.firebase.r.b_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class f implements i, j {

    private final b_2<k> a;

    private final Set<g> d;

    private final Executor e;

    private final b_2<com.google.firebase.t.i> c_4;

    private final Context b_4;

    /**
     * Creating k is deferred to the provider's get(), which builds one from the context and str.
     */
    private f(final Context context, final String str, Set<g> set, b_2<com.google.firebase.t.i> userAgents, Executor executor) {
        this(() -> new k(context, str), set, executor, userAgents, context);
    }

    f(b_2<k> storeProvider, Set<g> set, Executor executor, b_2<com.google.firebase.t.i> userAgents, Context context) {
        this.a = storeProvider;
        this.d = set;
        this.e = executor;
        this.c_4 = userAgents;
        this.b_4 = context;
    }

    public static m<f> c() {
        final e0 executorKey = e0.a(com.google.firebase.m.a.a_2.class, Executor.class);
        // The factory passes container.a(com.google.firebase.i).l() as str and the executor
        // registered under executorKey.
        return m.d(f.class, i.class, j.class).b(u.j(Context.class)).b(u.j(com.google.firebase.i.class)).b(u.l(g.class)).b(u.k(com.google.firebase.t.i.class)).b(u.i(executorKey))
                .f(container -> new f(container.a(Context.class), container.a(com.google.firebase.i.class).l(), container.e(g.class), container.c(com.google.firebase.t.i.class), (Executor) container.d(executorKey))).d();
    }

    @Override
    public com.google.android.gms.tasks.Task<String> a() {
        if (b.g.h.g.a(this.b_4)) {
            return c.b.a.c.h.l.c(this.e, () -> e());
        }
        return c.b.a.c.h.l.e("");
    }

    @Override
    public synchronized j.a_2 b(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        k store = this.a.get();
        // NONE when store.i rejects the current time; otherwise store.g() runs and GLOBAL is
        // returned.
        if (!store.i(currentTimeMillis)) {
            return j.a_2.NONE;
        }
        store.g();
        return j.a_2.GLOBAL;
    }

    public Void i() {
        h();
        return null;
    }

    public com.google.android.gms.tasks.Task<Void> j() {
        if (this.d.size() <= 0) {
            return c.b.a.c.h.l.e(null);
        }
        // An empty d or a failed context check returns l.e(null) without touching the store.
        return !b.g.h.g.a(this.b_4) ? c.b.a.c.h.l.e(null) : c.b.a.c.h.l.c(this.e, () -> i());
    }

    private String e() throws IOException, JSONException {
        synchronized (this) {
            k store = this.a.get();
            List<l> results = store.c();
            // b() runs only after c() has returned the entries, inside the same lock, so no h()
            // write can fall between them.
            store.b();
            JSONArray heartBeats = new JSONArray();
            for (int index = 0; index < results.size(); index++) {
                l result = results.get(index);
                JSONObject entry = new JSONObject();
                entry.put("agent", result.c());
                entry.put("dates", new JSONArray(result.b()));
                heartBeats.put(entry);
            }
            JSONObject payload = new JSONObject();
            payload.put("heartbeats", heartBeats);
            payload.put("version", "2");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // 11 = URL_SAFE | NO_WRAP | NO_PADDING
            try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                 GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
                gzipOutputStream.write(payload.toString().getBytes("UTF-8"));
            }
            return byteArrayOutputStream.toString("UTF-8");
        }
    }

    private Void h() {
        synchronized (this) {
            this.a.get().k(System.currentTimeMillis(), this.c_4.get().a());
        }
        return null;
    }
}
