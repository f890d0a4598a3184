/*
 * Holds the preset swatch colours of each colour type and resolves the display title of each part
 * type. Both lookups are static, and titles are read from string resources at call time, indexed
 * by the part type's ordinal.
 */
package com.valtaza.cartoonavatarmaker.lib.core;

import com.blankj.utilcode.util.StringUtils;

import czqf.hhhjj.hdios.R;

import java.util.Arrays;
import java.util.List;

/**
 * Preset colours per colour type and the title of each part type.
 */
public class AvatarConst {
    private static final List<Integer> SKIN_COLORS =
            Arrays.asList(0xFFFFE0CC, 0xFFF5C6A0, 0xFFE0A878, 0xFFB07850, 0xFF7A4E30);
    private static final List<Integer> EYE_BALL_COLORS =
            Arrays.asList(0xFF3E2723, 0xFF1565C0, 0xFF2E7D32, 0xFF757575, 0xFF6A1B9A);
    private static final List<Integer> HAIR_COLORS =
            Arrays.asList(0xFF212121, 0xFF6D4C41, 0xFFFBC02D, 0xFFD84315, 0xFFBDBDBD);

    /** Titles in AvatarPartType order. */
    private static final int[] PART_TITLES = {
            R.string.cam_part_background, R.string.cam_part_body, R.string.cam_part_clothes,
            R.string.cam_part_face, R.string.cam_part_ear, R.string.cam_part_nose,
            R.string.cam_part_eye_frame, R.string.cam_part_eyeball, R.string.cam_part_eyebrow,
            R.string.cam_part_mouth, R.string.cam_part_feature, R.string.cam_part_glasses,
            R.string.cam_part_hair};

    /**
     * The type must not be null, since a switch on a null enum throws. Parts whose getColorType is
     * null have no preset list to ask for. The returned list is fixed-size and shared by every
     * caller.
     */
    public static List<Integer> getColorsByType(AvatarColorType type) {
        switch (type) {
            case SKIN:
                return SKIN_COLORS;
            case EYE_BALL:
                return EYE_BALL_COLORS;
            default:
                return HAIR_COLORS;
        }
    }

    public static String getAvatarPartTitle(AvatarPartType type) {
        // PART_TITLES must list one title per AvatarPartType constant in enum order. For example,
        // hair has ordinal 12 and gets cam_part_hair.
        return StringUtils.getString(PART_TITLES[type.ordinal()]);
    }
}
