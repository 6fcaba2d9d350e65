/*
 * Runnable that makes one c.a call with its stored executor, name, message and timeout, then
 * offers the outcome to the result queue. If the call throws, a replacement f is offered instead,
 * carrying the APCException when there is one. The queue is the only channel back to the caller.
 */
package com.mob.apc.a;

import com.mob.apc.APCException;

import java.util.concurrent.BlockingQueue;

public class b implements Runnable {
    public final String a;
    public final c e;
    public final f b;
    public final long c;
    public final BlockingQueue d;

    public b(c executor, String name, f message, long timeout, BlockingQueue resultQueue) {
        this.e = executor;
        this.a = name;
        this.b = message;
        this.c = timeout;
        this.d = resultQueue;
    }

    public void run() {
        try {
            f message = null;
            try {
                // The class is qualified because the long field "c" hides it here.
                message = com.mob.apc.a.c.a(this.e, this.a, this.b, this.c);
            } catch (Throwable t) {
                // The replacement f gets a null first argument, the request's b value and the
                // timeout; only an APCException is attached as d, and any other throwable is
                // dropped.
                message = new f(null, this.b.b, this.c);
                if (t instanceof APCException) {
                    message.d = (APCException) t;
                }
            } finally {
                // Offering in finally means both the success and the failure path put their result
                // on the queue; offer does not block, and a null message makes it throw, which the
                // outer catch hands to g.
                this.d.offer(message);
            }
        } catch (Throwable t) {
            g.a().a(t);
        }

    }
}
