// Stand-in for the maker's stark library (stark.common.basic.utils.FileUtil): file paths under
// utilcode's app-data root, the root the record screens list.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {

    /** root + folder + "/" + current time in ms + ext; folder starts with "/" (e.g. "/paintFolder"). */
    public static String generateFilePath(String folder, String ext) {
        String dir = PathUtils.getInternalAppDataPath() + folder;
        new File(dir).mkdirs();
        return dir + "/" + System.currentTimeMillis() + ext;
    }

    /** root + "/" + folder + "/" + name; the slash before folder is added only when missing. */
    public static String generateFilePathByName(String folder, String name) {
        String dir = PathUtils.getInternalAppDataPath() + (folder.startsWith("/") ? "" : "/") + folder;
        new File(dir).mkdirs();
        return dir + "/" + name;
    }
}
