package com.valtaza.cartoonavatarmaker.lib.core;

/**
 * One colour swatch. A swatch with an image (the "none" or the picker entry) shows the image; the
 * others show {@code color}. The colour 0 means no tint.
 */
public class AvatarColorBean {
    public int imgId;
    public int color;
}
