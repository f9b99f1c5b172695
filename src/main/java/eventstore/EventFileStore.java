/*
 * Persists events as UTF-8 JSON files and caps how many are kept per session. writeEvent
 * serializes an event, names the file from an instance-wide counter, writes it with writeFile and
 * then trims that session's directory down to the configured limit. readFile and writeFile are the
 * shared byte-level helpers. listEventFiles and listNamesDescending list files and names from the
 * directories held by fileStructure.
 */
package eventstore;

import A1.n_2;

import B.X_2;

import B2.t_2;

import C4.i;
import C4.k_2;

import E4.L0_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventFileStore {

    public static final F4.a_2 SERIALIZER;
    public static final int MAX_FILES;
    public static final X_2 FILE_COMPARATOR;
    public static final i EVENT_FILE_FILTER;
    public static final Charset UTF_8;

    public final c_2 fileStructure;
    /**
     * Starts at 0 for each instance; getAndIncrement hands concurrent writers distinct numbers,
     * but numbering restarts with a new instance.
     */
    public final AtomicInteger sequence = new AtomicInteger(0);
    public final t_2 settings;
    public final k_2 logger;

    static {
        MAX_FILES = 15;
        SERIALIZER = new F4.a_2();
        FILE_COMPARATOR = new X_2(3);
        EVENT_FILE_FILTER = new i(2);
        UTF_8 = Charset.forName("UTF-8");
    }

    public EventFileStore(c_2 fileStructure, t_2 settings, k_2 logger) {
        this.fileStructure = fileStructure;
        this.settings = settings;
        this.logger = logger;
    }

    public static void deleteFiles(List list) {
        for (File file : (List<File>) list) {
            file.delete();
        }
    }

    /**
     * Collects 8192-byte chunks until read returns 0 or -1, then decodes everything at once, so a
     * multi-byte UTF-8 character split across two chunks still decodes correctly.
     */
    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        FileInputStream fileInputStream = new FileInputStream(file);
        while (true) {
            try {
                int read = fileInputStream.read(buffer);
                if (read > 0) {
                    outputStream.write(buffer, 0, read);
                } else {
                    String content = new String(outputStream.toByteArray(), UTF_8);
                    fileInputStream.close();
                    return content;
                }
            } catch (Throwable error) {
                try {
                    fileInputStream.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
        }
    }

    public static void writeFile(File file, String content) throws IOException {
        // FileOutputStream without append truncates any existing file, so content replaces rather
        // than extends it; close flushes the writer's buffer.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF_8);
        try {
            outputStreamWriter.write(content);
            outputStreamWriter.close();
        } catch (Throwable error) {
            try {
                outputStreamWriter.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
    }

    public final ArrayList listEventFiles() {
        ArrayList files = new ArrayList();
        c_2 structure = this.fileStructure;
        // Files from structure.f and structure.X are sorted together, while structure.e files are
        // sorted separately and appended afterwards, so they always come last whatever the
        // comparator says.
        files.addAll(c_2.m(((File) structure.f).listFiles()));
        files.addAll(c_2.m(((File) structure.X).listFiles()));
        X_2 comparator = FILE_COMPARATOR;
        Collections.sort(files, comparator);
        List remainingFiles = c_2.m(((File) structure.e).listFiles());
        Collections.sort(remainingFiles, comparator);
        files.addAll(remainingFiles);
        return files;
    }

    public final NavigableSet listNamesDescending() {
        // The TreeSet drops duplicate names and orders them by natural String order; the
        // descending view puts the greatest name first.
        return new TreeSet(c_2.m(((File) this.fileStructure.d).list())).descendingSet();
    }

    public final void writeEvent(L0_2 event, String sessionId, boolean z) {
        c_2 structure = this.fileStructure;
        int maxEvents = this.settings.d().a.a;
        SERIALIZER.getClass();
        String json = F4.a_2.a.e(event);
        // Zero-pads the counter to ten digits, so sequence 7 gives "0000000007" and names compare
        // in numeric order as plain strings.
        String format = String.format(Locale.US, "%010d", Integer.valueOf(this.sequence.getAndIncrement()));
        String fileName = n_2.p("event", format, z ? "_" : "");
        // A failed write is dropped without notice, and trimming below still runs.
        try {
            writeFile(structure.f(sessionId, fileName), json);
        } catch (IOException ignored) {
        }
        i filter = new i(3);
        structure.getClass();
        File directory = new File((File) structure.d, sessionId);
        // mkdirs makes sure listFiles has a directory to list even for a session whose write
        // failed.
        directory.mkdirs();
        List<File> eventFiles = c_2.m(directory.listFiles(filter));
        Collections.sort(eventFiles, new X_2(4));
        int size = eventFiles.size();
        // Walks files in X_2(4) order and hands the leading ones to c_2.l until at most maxEvents
        // are left; with maxEvents 8 and 10 files, the first two are passed on and the loop
        // returns at the third.
        for (File eventFile : eventFiles) {
            if (size <= maxEvents) {
                return;
            }
            c_2.l(eventFile);
            size--;
        }
    }
}
