/*
 * Stores NeloEvents on disk as a ring of slot files indexed 0 to 1024, with one encoded JSON event
 * per file, and reads them back oldest first. A FileMeta mirrors a .meta file that holds the low
 * index, the high index and the total stored bytes. Saving writes at high and advances it, polling
 * reads at low and advances it, and each change is written back to the .meta file. Draining can
 * forward events to the shared log queue, collect them into a list, or discard them.
 */
package nelo.core;

import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import nelo.core.util.DebugLog;
import nelo.core.util.LogCodec;
import nelo.core.util.StringUtil;

/**
 * Methods that read or change FileMeta synchronize on the writer, so a save and a poll never
 * interleave on the same indices.
 */
public class FileLogWriter {
    private static final String LOG_TAG = "[" + FileLogWriter.class.getSimpleName() + "] ";

    private FileMeta fileMeta;

    private String baseDir;
    private String logDir;
    private String logKey;

    /**
     * Base path with no extension: each slot file is this path plus "." and an index, and the meta
     * file is this path plus ".meta".
     */
    private String currentLogPath;
    private final boolean debug;

    /**
     * Nothing is set up unless the instance is initialized. A failure is only logged, which leaves
     * currentLogPath or fileMeta null, and every other method then returns early.
     */
    FileLogWriter(String instanceName, boolean debug) {
        this.debug = debug;

        if (NeloLog.isInitFinished(instanceName)) {
            try {
                initLogFile(instanceName);
            } catch (Exception e) {
                Log.e("[NELO2]", "" + LOG_TAG + "init failed : " + e.toString() + " / message : " + e.getMessage());
            }
        }
    }

    /**
     * Returns null and creates no directory when no storage path is known. The directory name is a
     * hash of "<instance>_<userAgent or nelo2>", so each instance and user-agent pair keeps its own
     * queue.
     */
    private String initLogFile(String instanceName) throws FileNotFoundException {
        if (baseDir == null) baseDir = NeloLog.getStoragePath(instanceName);
        if (currentLogPath == null) {
            final String userAgent = NeloLog.getUserAgent(instanceName);
            String key = instanceName + "_" + StringUtil.orDefault(userAgent, "nelo2");

            if (baseDir == null) return null;

            logKey = LogCodec.hash(key);
            logDir = baseDir + File.separator + "nelolog" + File.separator + logKey;

            new File(logDir).mkdirs();

            currentLogPath = logDir + File.separator + "1_0";
        }

        // Reads any meta file left by an earlier run, so the ring resumes at the stored indices
        // instead of starting over.
        fileMeta = new FileMeta(currentLogPath + ".meta", debug);

        return currentLogPath;
    }

    /**
     * Neither flag is set, so each event stored at the start is polled, deleted and dropped.
     */
    void scanExistingLogs() {
        checkExistingLog(false, null);
    }

    synchronized void setMaxFileSize(int size) {
        if(null != fileMeta) {
            DebugLog.log(debug, "[NELO2]", LOG_TAG + "setMaxFileSize / size : " + size);
            fileMeta.setMaxFileSize(size);
        } else {
            DebugLog.log(debug, "[NELO2]", LOG_TAG + "setMaxFileSize fileMeta is null, can't set max file size");
        }
    }

    synchronized void saveNeloEventToDevice(NeloEvent log) throws IOException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        if (currentLogPath == null || fileMeta == null) {
            Log.e("[NELO2]", LOG_TAG +"saveNeloEventToDevice not initialized");
            return;
        }

        if (log == null) return;

        File logFile = new File(currentLogPath + "." + fileMeta.getHighIndex());

        // When the ring is full, the oldest event is polled and discarded to make room. Example:
        // low=5, high=4 is full; the poll reads slot 5 and sets low=6, this event goes to slot 4
        // and high becomes 5, so the ring again holds 1024 events.
        if (fileMeta.isFull()) {
            pollNeloEventFromDevice();
        }

        FileWriter fileWriter = null;
        BufferedWriter bufferedWriter = null;
        try {
            // Opening the FileWriter creates or truncates the slot file before the size check. A
            // rejected event therefore leaves an empty file at high, and the next save overwrites
            // it because high does not advance.
            fileWriter = new FileWriter(logFile);
            bufferedWriter = new BufferedWriter(fileWriter);

            String json = new Gson().toJson(log);

            int size = json.getBytes().length;
            if(size > fileMeta.getMaxFileSize()){
                Log.w("[NELO2]", "saveNeloEventToDevice fail because log exceed max log file size, " +
                        "/ size : " + size + ", enable debug for more info");

                DebugLog.log(debug, "[NELO2]", "saveNeloEventToDevice fail because log exceed max log file size, " +
                        "/ size : " + size + ", / log : " + json);

                return;
            }

            DebugLog.log(debug, "[NELO2]", LOG_TAG + "saveNeloEventToDevice " + " / file : " + logFile.getName() +
                    " / length : " + json.length());

            String encoded_json = LogCodec.encode(json);

            // The total counts the encoded text, which is what the file holds and what a poll
            // later subtracts using the file length.
            fileMeta.setTotalLogSize(fileMeta.getTotalLogSize() + encoded_json.getBytes().length);

            fileMeta.setHighIndex(fileMeta.getHighIndex() + 1);

            // The meta file is written before the event text. A slot whose file ends up empty is
            // read back as null by a poll.
            fileMeta.writeMetaToFile();

            bufferedWriter.write(encoded_json);

            bufferedWriter.flush();
        } finally {
            if (bufferedWriter != null) bufferedWriter.close();
            if (fileWriter != null) fileWriter.close();
        }
    }
    /**
     * Drains at most as many slots as were stored when it started, so events saved meanwhile stay
     * for the next drain. Each poll takes the lock by itself, and a failure on one slot is logged
     * before the loop moves on.
     */
    void checkExistingLog(boolean sendLog, List<NeloEvent> buffer) {
        DebugLog.log(debug, "[NELO2]", LOG_TAG + "checkExistingLog start check, " +
                (sendLog ? "send, " : "no send, ") + (buffer != null ? "read to buffer" : "no read to buffer"));

        if (currentLogPath == null || fileMeta == null) {
            Log.e("[NELO2]", LOG_TAG + "checkExistingLog not initialized");
            return;
        }

        int count;
        // Example: low=1020, high=3 gives 3 + 1025 - 1020 = 8 slots, which are 1020 to 1024 and 0
        // to 2.
        synchronized (this) {
            // number of stored files between low and high index, the indices wrap at 1025
            count = (fileMeta.getHighIndex() >= fileMeta.getLowIndex()) ?
                    fileMeta.getHighIndex() - fileMeta.getLowIndex() :
                    (fileMeta.getHighIndex() + 1024 + 1) - fileMeta.getLowIndex();
        }

        // A slot whose file is missing or unreadable still uses one iteration and yields null, so
        // nothing is forwarded for it.
        for (int i = 0; i < count; ++i) {
            try {
                final NeloEvent log = pollNeloEventFromDevice();

                if (log != null) {
                    if (sendLog) NeloLog.getLogQueue().put(log);
                    if (buffer != null) buffer.add(log);
                }
            } catch (Exception e) {
                Log.e("[NELO2]", LOG_TAG + "checkExistingLog" + " error occurs : " + e.toString() + " / message : " + e.getMessage());
            }
        }

        DebugLog.log(debug, "[NELO2]", LOG_TAG + "checkExistingLog end");
    }

    /**
     * The events are deleted from disk as they are read, so the returned list, oldest first, is
     * the only copy left.
     */
    List<NeloEvent> readExistingLogs() {
        List<NeloEvent> buffer = new ArrayList<>();

        checkExistingLog(false, buffer);

        return buffer;
    }

    synchronized int getMaxFileSize() {
        if(null != fileMeta) return fileMeta.getMaxFileSize();

        return -1;
    }

    /**
     * Removes and returns the oldest event at low. It returns null when the ring is empty, when
     * the file is missing, or when its first line is blank or can't be decoded. Low still advances
     * in those cases, so a slot whose file is missing or unreadable is skipped rather than retried.
     */
    synchronized NeloEvent pollNeloEventFromDevice() throws IOException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        String currentLogPath = this.currentLogPath;
        if (currentLogPath == null || fileMeta == null) {
            Log.e("[NELO2]", LOG_TAG + "pollNeloEventFromDevice not initialized");
            return null;
        }

        // When low equals high nothing is stored, so any leftover total is reset to 0 and saved.
        if (fileMeta.isEmpty()) {
            if (fileMeta.getTotalLogSize() > 0) {
                fileMeta.setTotalLogSize(0);
                fileMeta.writeMetaToFile();
            }
            return null;
        }

        NeloEvent extlog = null;

        File logFile = null;
        BufferedReader bufferedReader = null;
        int size = 0;
        try {
            logFile = new File(currentLogPath + "." + fileMeta.getLowIndex());

            if (logFile.exists()) {
                size = (int) logFile.length();
                bufferedReader = new BufferedReader(new FileReader(logFile));

                String line = bufferedReader.readLine();

                DebugLog.log(debug, "[NELO2]", LOG_TAG + "pollNeloEventFromDevice" + " at / index: " + fileMeta.getLowIndex() + " / size: " + size);

                if (!StringUtil.isEmpty(line)) extlog = new Gson().fromJson(LogCodec.decode(line), NeloEvent.class);
            }
        } catch (RuntimeException e) {
            // A line that can't be decoded or parsed is logged, and its slot is skipped below.
            Log.e("[NELO2]", LOG_TAG + "pollNeloEventFromDevice" + " unreadable event : " + e.toString());
        } finally {
            if (bufferedReader != null) bufferedReader.close();
        }

        fileMeta.setLowIndex(fileMeta.getLowIndex() + 1);
        // The subtracted size is the file's length, or 0 when the file was missing.
        fileMeta.setTotalLogSize(fileMeta.getTotalLogSize() - size);

        // log 파일이 없거나 삭제 성공시
        if (logFile.delete() || !logFile.exists()) fileMeta.writeMetaToFile();

        return extlog;

    }

    /**
     * Each call builds a fresh single-thread executor and shuts it down right after submitting, so
     * its thread ends once the drain finishes. The future yields true because per-event errors are
     * caught inside checkExistingLog.
     */
    public Future<Boolean> sendExistingLogsAsync() {
        ExecutorService executor = Executors.newSingleThreadExecutor();

        Future<Boolean> future = executor.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                checkExistingLog(true, null);
                return true;
            }
        });

        executor.shutdown();

        return future;
    }

    private static class FileMeta {
        private File file;
        private int lowIndex;
        private int highIndex;
        private int totalLogSize;
        /**
         * maxFileSize is not written to the meta file, so a value set here lasts only for this
         * object.
         */
        private int maxFileSize = 1048576;
        private boolean debug;

        /**
         * Reads the first whitespace-delimited token and splits it on commas. Unless there are
         * exactly three parts, the indices and total stay 0, which is an empty ring. A part that
         * isn't a number throws NumberFormatException out of the constructor.
         */
        FileMeta(String meta, boolean debug) throws FileNotFoundException {
            this.debug = debug;
            this.file = new File(meta);
            if (this.file.exists()) {
                Scanner sc = null;
                try {
                    sc = new Scanner(this.file);
                    if (sc.hasNext()) {
                        String[] tokens = sc.next().split(",");

                        if (3 == tokens.length) {
                            this.lowIndex = Integer.parseInt(tokens[0].trim());
                            this.highIndex = Integer.parseInt(tokens[1].trim());
                            this.totalLogSize = Integer.parseInt(tokens[2].trim());
                        }
                    }
                } finally {
                    if (sc != null) sc.close();
                }
            }
        }

        /**
         * Wraps modulo 1025, so advancing from 1024 gives 0; setLowIndex wraps the same way.
         */
        void setHighIndex(int highIndex) {
            this.highIndex = highIndex % 1025;
        }

        boolean isEmpty() {
            return getLowIndex() == getHighIndex();
        }

        int getHighIndex() {
            return highIndex;
        }

        void setLowIndex(int lowIndex) {
            this.lowIndex = lowIndex % 1025;
        }

        int getLowIndex() {
            return this.lowIndex;
        }

        void setMaxFileSize(int size) {
            this.maxFileSize = size;
        }

        int getMaxFileSize() {
            return this.maxFileSize;
        }

        void setTotalLogSize(int size) {
            this.totalLogSize = size;
        }

        int getTotalLogSize() {
            return this.totalLogSize;
        }

        /**
         * Full means one more step of high would reach low, so one slot always stays free.
         * Example: low=0, high=1024 is full.
         */
        boolean isFull() {
            return (getHighIndex() + 1) % 1025 == getLowIndex();
        }

        /**
         * Overwrites the whole file with "low,high,total". A failure is only logged, so the file
         * can lag behind the in-memory values.
         */
        void writeMetaToFile() {
            FileWriter fileWriter = null;

            try {
                fileWriter = new FileWriter(file);
                DebugLog.log(debug, "[NELO2]", LOG_TAG + "writeMetaToFile" + " / lowIndex : " + lowIndex +
                        " / highIndex : " + highIndex + "  / totalLogSize : " + totalLogSize);
                fileWriter.write(lowIndex + "," + highIndex + "," + totalLogSize);
                fileWriter.flush();
            } catch (Exception e) {
                Log.e("[NELO2]", LOG_TAG + "writeMetaToFile" + " fail to write : " + e.toString() + " / message : " + e.getMessage());
            } finally {
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException e) {
                        Log.e("[NELO2]", LOG_TAG + "writeMetaToFile" + " fail to close stream : " + e.toString() + " / message : " + e.getMessage());
                    }
                }
            }
        }
    }
}
