/*
 * Lists the built-in part drawables of each AvatarPartType as a table indexed by the type's
 * ordinal. getAvatarPart wraps a row in fresh beans on every call, and the row order fixes which
 * drawable a template's variant number picks.
 */
package com.valtaza.cartoonavatarmaker.lib.core;

import czqf.hhhjj.hdios.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The built-in parts of each type.
 */
public class AvatarDataProvider {
    /** Drawables in AvatarPartType order. */
    private static final int[][] PARTS = {
            {R.drawable.cam_part_background_1, R.drawable.cam_part_background_2, R.drawable.cam_part_background_3},
            {R.drawable.cam_part_body_1, R.drawable.cam_part_body_2},
            {R.drawable.cam_part_clothes_1, R.drawable.cam_part_clothes_2, R.drawable.cam_part_clothes_3},
            {R.drawable.cam_part_face_1, R.drawable.cam_part_face_2, R.drawable.cam_part_face_3},
            {R.drawable.cam_part_ear_1, R.drawable.cam_part_ear_2},
            {R.drawable.cam_part_nose_1, R.drawable.cam_part_nose_2},
            {R.drawable.cam_part_eyeframe_1, R.drawable.cam_part_eyeframe_2},
            {R.drawable.cam_part_eyeball_1, R.drawable.cam_part_eyeball_2},
            {R.drawable.cam_part_eyebrow_1, R.drawable.cam_part_eyebrow_2},
            {R.drawable.cam_part_mouth_1, R.drawable.cam_part_mouth_2},
            {R.drawable.cam_part_feature_1, R.drawable.cam_part_feature_2},
            {R.drawable.cam_part_glasses_1, R.drawable.cam_part_glasses_2},
            {R.drawable.cam_part_hair_1, R.drawable.cam_part_hair_2, R.drawable.cam_part_hair_3}};

    /**
     * Beans compare by drawable id, so beans from separate calls are equal. For example, body
     * gives a two-item list, cam_part_body_1 then cam_part_body_2. A null type throws on ordinal.
     */
    public static List<AvatarPartBean> getAvatarPart(AvatarPartType type) {
        List<AvatarPartBean> beans = new ArrayList<>();
        for (int imgId : PARTS[type.ordinal()]) {
            beans.add(new AvatarPartBean(imgId));
        }
        return beans;
    }
}
