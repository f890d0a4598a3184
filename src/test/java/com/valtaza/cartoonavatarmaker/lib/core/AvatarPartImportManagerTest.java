/*
 * Checks the import store for avatar parts from start to finish. A picked image is copied into a
 * file of its own, and a new manager reading the disk lists the copy again. Deleting the part
 * removes the copy, and an unreadable source keeps its own uri. Clearing sInstance through
 * reflection makes getsInstance build a fresh manager, as a restarted process would.
 */
package com.valtaza.cartoonavatarmaker.lib.core;

import static org.junit.Assert.*;

import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AvatarPartImportManagerTest {
    @Test
    public void importCopiesTheImageKeepsItAcrossRestartAndDeletes() throws Exception {
        File source = File.createTempFile("picked", ".png");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        // The test starts with no manager, so lists loaded by other tests do not carry over. A
        // type with nothing imported yields null, not an empty list.
        ReflectionHelpers.setStaticField(AvatarPartImportManager.class, "sInstance", null);
        AvatarPartImportManager manager = AvatarPartImportManager.getsInstance();
        assertNull(manager.getImportAvatarPartBeans(AvatarPartType.background));

        // The bean's uri points at the copy, not at the source, which is why the copy's bytes are
        // compared with the three that were written.
        AvatarPartBean bean = AvatarPartImportManager.createImportAvatarPartBean(AvatarPartType.background, Uri.fromFile(source));
        File copy = new File(bean.getUri().getPath());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));
        manager.addAvatarPartBeans(AvatarPartType.background, Collections.singletonList(bean));
        assertNull(manager.getImportAvatarPartBeans(AvatarPartType.hair));

        // A new process lists the copies from disk.
        ReflectionHelpers.setStaticField(AvatarPartImportManager.class, "sInstance", null);
        manager = AvatarPartImportManager.getsInstance();
        assertEquals(Collections.singletonList(bean), manager.getImportAvatarPartBeans(AvatarPartType.background));
        manager.delAvatarPartBean(AvatarPartType.background, bean);
        assertFalse(copy.exists());
        assertNull(manager.getImportAvatarPartBeans(AvatarPartType.background));

        // An image that cannot be read keeps its own uri.
        Uri missing = Uri.fromFile(new File(source.getParent(), "gone.png"));
        // A source that cannot be read is not copied, and the bean falls back to the uri it was
        // given.
        assertEquals(missing, AvatarPartImportManager.createImportAvatarPartBean(AvatarPartType.background, missing).getUri());
    }
}
