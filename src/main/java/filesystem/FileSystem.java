/*
 * Declares file operations (open for reading, writing or appending, delete, size, rename,
 * existence check, directory creation), with SYSTEM as the shared default instance.
 */
package filesystem;

import java.io.File;

import okio.Sink;
import okio.Source;

public interface FileSystem {
    FileSystem SYSTEM = new DefaultFileSystem();

    Source openSource(File file);

    Sink openSink(File file);

    Sink appendingSink(File file);

    void delete(File file);

    long size(File file);

    void rename(File from, File to);

    boolean exists(File file);

    void createDirectories(File dir);
}
