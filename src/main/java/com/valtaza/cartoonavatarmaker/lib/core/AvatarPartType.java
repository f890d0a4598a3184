package com.valtaza.cartoonavatarmaker.lib.core;

/**
 * The parts of an avatar. The enum order is the drawing order (first drawn at the bottom) and the
 * editors' tab order.
 */
public enum AvatarPartType {
    background, body, clothes, face, ear, nose, eyeFrame, eyeball, eyebrow, mouth, feature, glasses, hair;

    /**
     * The colour type that tints this part, or null when the part keeps its own colours.
     */
    public AvatarColorType getColorType() {
        switch (this) {
            case body:
            case face:
            case ear:
                return AvatarColorType.SKIN;
            case eyeball:
                return AvatarColorType.EYE_BALL;
            case hair:
            case eyebrow:
                return AvatarColorType.HAIR;
            default:
                return null;
        }
    }
}
