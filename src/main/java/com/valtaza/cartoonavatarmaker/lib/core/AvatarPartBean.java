/*
 * Identifies one part image either by a drawable id or by a uri: the id constructor leaves the uri
 * null, and the uri constructor sets the id to 0. Equality and hashing use both fields, so
 * built-in beans match by id and imported ones match by uri.
 */
package com.valtaza.cartoonavatarmaker.lib.core;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Objects;

/**
 * One part image: a built-in drawable, or an imported image read from its uri.
 */
public class AvatarPartBean implements Serializable {
    private final int imgId;
    private final Uri uri;

    public AvatarPartBean(int imgId) {
        this.imgId = imgId;
        this.uri = null;
    }

    public AvatarPartBean(Uri uri) {
        this.imgId = 0;
        this.uri = uri;
    }

    public int getImgId() {
        return imgId;
    }

    @Nullable
    public Uri getUri() {
        return uri;
    }

    /**
     * A bean made from a null uri counts as built-in with id 0.
     */
    public boolean isImport() {
        return uri != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AvatarPartBean)) return false;
        AvatarPartBean that = (AvatarPartBean) o;
        return imgId == that.imgId && Objects.equals(uri, that.uri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(imgId, uri);
    }
}
