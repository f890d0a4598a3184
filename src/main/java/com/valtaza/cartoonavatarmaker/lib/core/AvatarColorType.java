package com.valtaza.cartoonavatarmaker.lib.core;

/**
 * The colours an avatar can be tinted with. {@link AvatarPartType#getColorType()} says which parts
 * each one tints.
 */
public enum AvatarColorType {
    SKIN, EYE_BALL, HAIR
}
