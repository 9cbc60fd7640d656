/*
 * Endless background loop that takes events from a LogQueue and passes each to the LogStats
 * registered under the event's index.
 */
package nelo.core;

import android.os.SystemClock;
import android.util.Log;

import nelo.core.util.DebugLog;

class LogSendThread extends Thread {
    private LogQueue queue = null;

    private boolean debug = false;

    public LogSendThread(LogQueue queue) {
        this.queue = queue;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void run() {
        while(true) {
            try {
                NeloEvent log = null;

                // take is called only after size shows an event; otherwise the thread sleeps for
                // one second and checks again.
                if(0 < queue.size()) {
                    log = queue.take();
                } else {
                    SystemClock.sleep(1000);
                }

                if(null != log) {
                    try {
                        DebugLog.log(debug, "[NELO2]", "[LogSendThread] run : send nelo log");
                        // An event whose index has no statistics object is dropped. The inner
                        // catch keeps one failed send from ending the loop.
                        LogStats stats = nelo.core.NeloLog.getStatistics(log.getIndex());
                        if(null != stats) stats.send(log);
                    } catch(Exception e) {
                        Log.e("[NELO2]", "[LogSendThread] transport.sendThriftEvent(log) error occur : " + e);
                    }
                }
            } catch (Exception e) {
                Log.e("[NELO2]", "[LogSendThread] run() error occur : " + e);
            }
        }
    }
}
