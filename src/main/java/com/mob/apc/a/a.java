/*
 * Wraps a MobACService: the two a overloads taking an Intent pass straight through to the service,
 * a() always returns the one binder built here, and b() starts MobAPC on the service's application
 * context.
 */
package com.mob.apc.a;

import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.mob.MobACService;
import com.mob.apc.MobAPC;

public class a {

    /**
     * Created once per instance, so every a() call returns the same binder; each incoming f is
     * passed to d.b().a and its result is returned unchanged.
     */
    private final e b = new e() {
        @Override
        public f a(f commMsg) throws RemoteException {
            return d.b().a(commMsg);
        }
    };

    private MobACService a;

    public a(MobACService service) {
        this.a = service;
    }

    public int a(Intent i, int flags, int startId) {
        return this.a.a(i, flags, startId);
    }

    public IBinder a() {
        return this.b;
    }

    public boolean a(Intent i) {
        return this.a.a(i);
    }

    public void b() {
        try {
            MobAPC.init(this.a.getApplicationContext());
        } catch (Throwable t) {
            // Any Throwable from init goes to g.a().a instead of escaping b().
            g.a().a(t);
        }
    }

}
