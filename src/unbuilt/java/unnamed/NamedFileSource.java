/*
 * Passes both files and the name unchanged to FileSource's constructor.
 */
package unnamed;

import java.io.File;

public final class NamedFileSource extends FileSource {
    public NamedFileSource(File file, File file2, String name) {
        super(file, file2, name);
    }
}
