package com.valtaza.cartoonavatarmaker.lib.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AvatarPartImportManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void importCopiesTheImageKeepsItAcrossRestartAndDeletes() throws Exception {
        File source = tmp.newFile("picked.png");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        ReflectionHelpers.setStaticField(AvatarPartImportManager.class, "sInstance", null);
        AvatarPartImportManager manager = AvatarPartImportManager.getsInstance();
        assertNull(manager.getImportAvatarPartBeans(AvatarPartType.background));

        AvatarPartBean bean = AvatarPartImportManager.createImportAvatarPartBean(
                AvatarPartType.background, Uri.fromFile(source));
        assertTrue(bean.isImport());
        File copy = new File(bean.getUri().getPath());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));
        manager.addAvatarPartBeans(AvatarPartType.background, Collections.singletonList(bean));
        assertNull(manager.getImportAvatarPartBeans(AvatarPartType.hair));

        // A new process lists the copies from disk.
        ReflectionHelpers.setStaticField(AvatarPartImportManager.class, "sInstance", null);
        manager = AvatarPartImportManager.getsInstance();
        List<AvatarPartBean> beans = manager.getImportAvatarPartBeans(AvatarPartType.background);
        assertEquals(Collections.singletonList(bean), beans);

        manager.delAvatarPartBean(AvatarPartType.background, beans.get(0));
        assertFalse(copy.exists());
        assertNull(manager.getImportAvatarPartBeans(AvatarPartType.background));
    }

    @Test
    public void unreadableUriKeepsTheUri() {
        Uri missing = Uri.fromFile(new File(tmp.getRoot(), "gone.png"));
        AvatarPartBean bean = AvatarPartImportManager.createImportAvatarPartBean(AvatarPartType.background, missing);
        assertEquals(missing, bean.getUri());
    }
}
