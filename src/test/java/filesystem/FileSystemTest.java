/*
 * Runs FileSystem.SYSTEM against a temporary folder. It covers nested folder creation, a write, an
 * append, size and read-back, a rename into another folder, and a delete.
 */
package filesystem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileSystemTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesAppendsReadsAndMovesRealFiles() throws Exception {
        FileSystem fs = FileSystem.SYSTEM;
        File dir = new File(tmp.getRoot(), "a/b");
        // Both a and b are missing at this point, so this checks that every missing level gets
        // created.
        fs.createDirectories(dir);
        assertTrue(dir.isDirectory());

        File file = new File(dir, "f.txt");
        try (BufferedSink sink = Okio.buffer(fs.openSink(file))) {
            sink.writeUtf8("hello");
        }
        // This second sink appends, so the file holds "hello world", 11 bytes; a truncating sink
        // would leave only the 6 bytes of " world".
        try (BufferedSink sink = Okio.buffer(fs.appendingSink(file))) {
            sink.writeUtf8(" world");
        }
        assertTrue(fs.exists(file));
        assertEquals(11, fs.size(file));
        Buffer read = new Buffer();
        try (okio.Source source = fs.openSource(file)) {
            // Reads in chunks of up to 8192 bytes until read returns -1 at the end of the file.
            while (source.read(read, 8192) != -1) { }
        }
        assertEquals("hello world", read.readUtf8());

        File moved = new File(tmp.getRoot(), "moved.txt");
        // The target sits in the root rather than in a/b, so the move crosses folders.
        fs.rename(file, moved);
        assertFalse(fs.exists(file));
        assertArrayEquals("hello world".getBytes(), Files.readAllBytes(moved.toPath()));

        fs.delete(moved);
        assertFalse(moved.exists());
    }
}
