/*
 * FIFO queue of NeloEvents, capped at 2000, where put adds events and take blocks until one is
 * available; every method locks the queue object.
 */
package nelo.core;

import android.util.Log;

import java.util.LinkedList;

import nelo.core.util.DebugLog;

class LogQueue {
    private static int MAX_QUEUE_SIZE = 2000;

    private LinkedList<NeloEvent> queue = null;

    private boolean debug = false;

    public LogQueue () {
        queue = new LinkedList<NeloEvent>();
    }

    /**
     * An interrupt is logged and the wait resumes, so this never returns null.
     */
    public synchronized NeloEvent take() {
        NeloEvent data = queue.poll();

        while(null == data) {
            try {
                this.wait();

                data = queue.poll();
            } catch(InterruptedException e) {
                Log.e("[NELO2-LGOCAT] LogQue", "[LogQueue] get InterruptedException occured : " + e);
            }
        }

        DebugLog.log(debug, "[NELO2-LGOCAT] LogQue", "[LogQueue] get  called");

        return data;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public synchronized boolean put(NeloEvent e) {
        int size = queue.size();
        DebugLog.log(debug, "[NELO2-LGOCAT] LogQue", "[LogQueue] put : current / max > " + size + " / " + MAX_QUEUE_SIZE);

        // At the cap, the oldest event is dropped before the null check, so even a null put
        // discards one entry.
        if(size >= MAX_QUEUE_SIZE) {
            queue.poll();
        }

        if(null == e) return false;
        queue.offer(e);
        // Wakes any thread waiting in take.
        this.notifyAll();

        return true;
    }

    public synchronized int size() {
        return null == queue ? -1 : queue.size();
    }

}
