package com.valtaza.cartoonavatarmaker.lib.core;

import android.net.Uri;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Parts the user imported, per type. Each imported image is copied into the app's own folder for
 * its type, so it stays readable after the picker's permission ends and is listed again on the
 * next launch.
 */
public class AvatarPartImportManager {
    private static AvatarPartImportManager sInstance;
    private final Map<AvatarPartType, List<AvatarPartBean>> mBeans = new EnumMap<>(AvatarPartType.class);

    public static synchronized AvatarPartImportManager getsInstance() {
        if (sInstance == null) {
            sInstance = new AvatarPartImportManager();
        }
        return sInstance;
    }

    /**
     * The imported parts of the type, oldest first, or null when there are none.
     */
    public List<AvatarPartBean> getImportAvatarPartBeans(AvatarPartType type) {
        List<AvatarPartBean> beans = load(type);
        return beans.isEmpty() ? null : new ArrayList<>(beans);
    }

    public void addAvatarPartBeans(AvatarPartType type, List<AvatarPartBean> beans) {
        load(type).addAll(beans);
    }

    public void delAvatarPartBean(AvatarPartType type, AvatarPartBean bean) {
        load(type).remove(bean);
        Uri uri = bean.getUri();
        if (uri != null && "file".equals(uri.getScheme())) {
            FileUtils.delete(uri.getPath());
        }
    }

    /**
     * Copies the image at the uri into the type's folder and returns a bean for the copy. When the
     * image cannot be read, the bean keeps the uri itself.
     */
    public static AvatarPartBean createImportAvatarPartBean(AvatarPartType type, Uri uri) {
        File dir = getDir(type);
        FileUtils.createOrExistsDir(dir);
        long name = System.currentTimeMillis();
        File file = new File(dir, String.valueOf(name));
        while (file.exists()) {
            file = new File(dir, String.valueOf(++name));
        }
        try (InputStream is = Utils.getApp().getContentResolver().openInputStream(uri)) {
            if (is != null && FileIOUtils.writeFileFromIS(file, is)) {
                return new AvatarPartBean(Uri.fromFile(file));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new AvatarPartBean(uri);
    }

    private List<AvatarPartBean> load(AvatarPartType type) {
        List<AvatarPartBean> beans = mBeans.get(type);
        if (beans == null) {
            beans = new ArrayList<>();
            List<File> files = FileUtils.listFilesInDir(getDir(type),
                    (a, b) -> a.getName().compareTo(b.getName()));
            for (File file : files) {
                beans.add(new AvatarPartBean(Uri.fromFile(file)));
            }
            mBeans.put(type, beans);
        }
        return beans;
    }

    private static File getDir(AvatarPartType type) {
        return new File(PathUtils.getInternalAppDataPath() + "/avatarPart/" + type.name());
    }
}
